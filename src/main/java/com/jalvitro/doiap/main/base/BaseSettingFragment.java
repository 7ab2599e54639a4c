/*
 * Common base for settings pages: onCreateView inflates FragmentSettingsBinding, sets the header
 * and buttons from the arguments, sizes list margins by screen type, and registers two view tree
 * listeners and an EventBus subscription that onDestroyView removes. The global layout listener
 * measures keyboardHeight, and the pre-draw listener compares it with the content height to decide
 * whether the keyboard is up, then hides or shows the ad through the delegate. EventBus messages
 * refresh fonts, theme and locale, hide the ad or progress, or close activities. Sub-pages open
 * through the delegate when it handles them, otherwise in a new SettingActivity or
 * PopupHostActivity, the latter as a centered popup on tablets.
 */
package com.jalvitro.doiap.main.base;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.databinding.FragmentSettingsBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.PopupHostActivity;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.home.SettingHomeFragment;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.RecyclerBottomMarginDecoration;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class BaseSettingFragment extends BaseFragment {
    public FragmentSettingsBinding binding;
    public ViewTreeObserver.OnPreDrawListener onPreDrawListener;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Taps closer together than this, in milliseconds of elapsedRealtime, count as repeats in
     * checkDoubleClick.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;
    public long btnClickTime = 0;
    /**
     * Set by subclasses; it is redrawn on font and theme changes and dropped together with the
     * view.
     */
    public SettingAdapter adapter;

    /**
     * These are the values passed as popupType; BaseFragment animates 1 and 2 with horizontal
     * slides and 3 and 4 with vertical ones.
     */
    public static final int NORMAL_ACTIVITY = 1;
    public static final int POPUP_RIGHT = 2;
    public static final int POPUP_CENTER = 3;
    public static final int POPUP_BOTTOM = 4;

    /**
     * headerType 1 shows headerType1 and 2 shows headerType2; any other value leaves both as the
     * layout inflates them.
     */
    public static final int HEADER_BACK = 1;
    public static final int HEADER_CLOSE = 2;

    public boolean hideCloseButton = false;
    public int headerType = HEADER_BACK;
    public int popupType = NORMAL_ACTIVITY;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs initializeObjects in BaseFragment first; the super result is discarded because this
        // class inflates its own view.
        super.onCreateView(inflater, container, savedInstanceState);

        // Keeps this instance, and so its fields, across configuration changes of the host.
        setRetainInstance(true);

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // 레이아웃 변화 감지를 위한 리스너 설정
        onPreDrawListener = () -> {
            // Guards against calls that arrive after onDestroyView has set the binding to null.
            if (binding == null || binding.getRoot() == null) {
                return true;
            }
            
            // 전체 뷰 높이 변화를 감지하여 키보드 표시 여부 판단
            int contentHeight = binding.getRoot().getHeight();
            
            // 컨텐츠 높이가 변경된 경우에만 처리하고 이번 그리기는 건너뜀
            if (contentHeight != previousContentHeight) {
                previousContentHeight = contentHeight;
                // The keyboard counts as shown when it takes more than 15% of the root height.
                // Example: a root of 2000 px and a keyboardHeight of 800 gives 800 > 300, so the
                // ad is hidden; a keyboardHeight of 0 shows it. keyboardHeight comes from the
                // latest global layout pass.
                isKeyboardShowing = keyboardHeight > contentHeight * 0.15f;

                if (isKeyboardShowing) {
                    hideAD();
                }
                else {
                    showAD();
                }
                // Returning false cancels this draw pass after the ad change; an unchanged height
                // returns true and draws normally.
                return false;
            }

            return true;
        };
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);

        // 키보드 높이 측정을 위한 별도 리스너 (보조적 역할)
        onGlobalLayoutListener = () -> {
            if (binding == null || binding.getRoot() == null) {
                return;
            }
            
            Rect rect = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(rect);
            int screenHeight = binding.getRoot().getRootView().getHeight();
            // The height hidden below the visible frame is taken as the keyboard height. Example:
            // a root view 2400 px tall with a visible frame bottom of 1600 gives 800; with no
            // keyboard the frame reaches close to the bottom and the value is small.
            keyboardHeight = screenHeight - rect.bottom;
        };
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Registered once per view and unregistered in onDestroyView; EventBus rejects a second
        // registration of the same object, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments override the defaults; without a bundle the screen uses the back header,
            // shows its buttons and behaves as a normal activity.
            hideCloseButton = bundle.getBoolean("hideCloseButton", false);
            headerType = bundle.getInt("headerType", HEADER_BACK);
            popupType = bundle.getInt("popupType", NORMAL_ACTIVITY);
        }

        if (headerType == HEADER_BACK) {
            binding.headerType1.setVisibility(View.VISIBLE);
            binding.headerType2.setVisibility(View.GONE);
        }
        else if (headerType == HEADER_CLOSE) {
            binding.headerType1.setVisibility(View.GONE);
            binding.headerType2.setVisibility(View.VISIBLE);
        }

        // Hides both the back and close buttons, whatever the header type.
        if (hideCloseButton) {
            binding.btnBack.setVisibility(View.GONE);
            binding.btnCloseActivity.setVisibility(View.GONE);

        }

        binding.setThemeUtil(ThemeUtil.Companion.getInstance());
        binding.setPopupType(popupType);
        binding.setFontsLoader(FontsLoader.sharedInstance());
        binding.optionMenu.setVisibility(View.GONE);

        binding.setDoBack(v -> {
            performBackNavigation();
        });

        binding.setCloseListener(v -> {
            // 1001 is the result code that BaseFragment.onActivityResult passes on for request
            // 1000.
            getActivity().setResult(1001);
            getActivity().finish();
        });

        binding.recyclerSettings.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // 설정 홈과 서브 화면, 태블릿 여부에 따라 구분선과 하단 여백 지정
        if (this instanceof SettingHomeFragment) {
            // Settings home on a tablet shows the menu separator and gets no bottom margin; on
            // phones every page gets the default margin. Sub-pages on tablets hide the separator
            // and get 80 in a normal activity or 20 in a popup.
            if (ScreenUtils.isTabletScreen(this)) {
                binding.separatorMenu.setVisibility(View.VISIBLE);
            }
            else {
                binding.recyclerSettings.addItemDecoration(new RecyclerBottomMarginDecoration());
            }
        }
        else {
            if (ScreenUtils.isTabletScreen(this)) {
                binding.separatorMenu.setVisibility(View.GONE);
                if (popupType == NORMAL_ACTIVITY) {
                    binding.recyclerSettings.addItemDecoration(new RecyclerBottomMarginDecoration(80));
                } else {
                    binding.recyclerSettings.addItemDecoration(new RecyclerBottomMarginDecoration(20));
                }
            }
            else {
                binding.recyclerSettings.addItemDecoration(new RecyclerBottomMarginDecoration());
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        DLog.d("BaseSettingFragment.onResume() - " + this.getClass().getSimpleName() + 
                ", isKeyboardShowing: " + isKeyboardShowing + 
                ", fragmentDelegate: " + (fragmentDelegate != null));

        // 키보드가 보이지 않는 상태로 포그라운드로 돌아오면 AD 표시
        if (!isKeyboardShowing && fragmentDelegate != null) {
            DLog.d("Calling fragmentDelegate.showAD()");
            fragmentDelegate.showAD();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistered before the binding is set to null below, so the handlers that call
        // binding.invalidateAll run only while it is set.
        EventBus.getDefault().unregister(this);

        if (binding != null) {
            // Clear listeners
            binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
            // Both listeners are removed from the root's observer before the binding is dropped,
            // and both also return early if they ever run with a null binding.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            onPreDrawListener = null;
            onGlobalLayoutListener = null;


            // Clearing the bound listeners and helpers drops the references the binding holds to
            // this fragment and to the shared singletons.
            binding.setDoBack(null);
            binding.setOptionListener(null);
            binding.setCloseListener(null);
            binding.setFontsLoader(null);
            binding.setThemeUtil(null);
            binding.optionMenu.setOnClickListener(null);
            binding = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            // 서버에서 데이터 변경됨
            case CHANGED_DATA_FROM_SERVER:
                // Data arriving from the server ends any loading indicator started with
                // startLoadingProgressView.
                hideLoadingProgressView();
                break;

            // 폰트 변경
            case FONT_CHANGED:
                // Rebinding all expressions picks up the new fonts, and the adapter is refreshed
                // so list rows pick them up too.
                binding.invalidateAll();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

            // 언어 변경
            case LANGUAGE_CHANGED:
                // On a tablet inside SettingActivity nothing is done here; in any other host the
                // locale is applied to the activity and the fonts are reloaded for the new
                // language.
                if (ScreenUtils.isTabletScreen(this) && getActivity() instanceof SettingActivity) {
                    // Do Nothing
                }
                else {
                    LocaleUtil.onLocaleChange(getActivity(), true);
                    FontsLoader.sharedInstance().loadFonts(BaseApp.sharedInstance());
                }
                break;

            // 테마 변경
            case THEME_CHANGED:
                // Bar colors, bound views and list rows are all refreshed for the new theme.
                invalidateStatusBarColor();
                binding.invalidateAll();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

            // 구매 후 AD 숨김
            case PURCHASE_RAD:
                if (fragmentDelegate != null) {
                    hideAD();
                }
                break;

            // 모든 엑티비티 닫기
            case CLOSE_ALL_ACTIVITY:
                if (getActivity() != null) {
                    // On a tablet, a PopupHostActivity closes through finishWithoutTransition; any
                    // other host simply finishes.
                    if (ScreenUtils.isTabletScreen(this) && getActivity() instanceof PopupHostActivity) {
                        ((PopupHostActivity) getActivity()).finishWithoutTransition();
                    }
                    else {
                        getActivity().finish();
                    }
                }
                break;

            // 다른 기기에서 로그아웃 된 경우
            case SIGN_OUT_OTHER_DEVICE:
                // Shown only while resumed. Dismissing the dialog in any way posts
                // CLOSE_ALL_ACTIVITY, which each registered instance of this class handles by
                // finishing its activity.
                if (!isPaused) {
                    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.dialog_msg_signout_device_from_other);
                    builder.setMessage(getString(R.string.dialog_msg_signout_device_from_other));

                    builder.setPositiveButton(getString(R.string.text_confirm), null);
                    builder.setOnDismissListener(dialogInterface -> {
                        MessageEvent messageEvent = new MessageEvent(MessageEvent.EVENT_TYPE.CLOSE_ALL_ACTIVITY);
                        EventBus.getDefault().post(messageEvent);
                    });
                    builder.show();
                }
                break;
        }
    }

    public void performBackNavigation() {
        // 프래그먼트 델리게이트를 통한 백 네비게이션 처리 시도
        if (fragmentDelegate != null && fragmentDelegate.navigateBack()) {
            return; // 델리게이트가 처리했으므로 여기서 종료
        }
        // Without a delegate that handles it, back closes the whole host activity.
        getActivity().finish();
    }

    public boolean checkDoubleClick() {
        // elapsedRealtime does not jump with wall clock changes, and only accepted taps reset
        // btnClickTime. Example: a tap at 10000 ms is accepted; one at 10300 gives 300 < 500 and
        // returns true; one at 10600 gives 600 and is accepted again.
        long elapsedTime = SystemClock.elapsedRealtime() - btnClickTime;
        if (elapsedTime < DOUBLE_CLICK_TIME_DELTA) {
            return true;
        }

        btnClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public void showAD() {
        if (fragmentDelegate != null) {
            fragmentDelegate.showAD();
        }
    }

    public void hideAD() {
        if (fragmentDelegate != null) {
            fragmentDelegate.hideAD();
        }
    }

    // 서브 설정 메뉴 열기
    public void openSubSettingMenu(Class fragmentClass) {

        // 태블릿의 경우 서브 설정 열때 팝업 형태로 열기
        if (ScreenUtils.isTabletScreen(this)) {
            // On tablets sub-pages open as a centered popup with a close header; startActivity
            // first applies the vertical transition for popupType 3, and the fade set right after
            // it replaces that transition.
            Intent intent = new Intent(getContext(), PopupHostActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("headerType", HEADER_CLOSE);
            intent.putExtra("popupType", POPUP_CENTER);
            intent.putExtra("dimBackground", false);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
        }
        else {
            // On phones sub-pages open in a full SettingActivity with horizontal slide
            // transitions.
            Intent intent = new Intent(getContext(), SettingActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("popupType", NORMAL_ACTIVITY);
            startActivity(intent);
        }
    }

    public void openSubSettingMenu(Class fragmentClass, Bundle bundle, boolean startForResult) {

        // 태블릿의 경우 서브 설정 열때 팝업 형태로 열기
        Intent intent;
        if (ScreenUtils.isTabletScreen(this)) {
            intent = new Intent(getContext(), PopupHostActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("headerType", HEADER_CLOSE);
            intent.putExtra("popupType", POPUP_CENTER);
            intent.putExtra("dimBackground", false);
        }
        else {
            // On phones the bundle's popupType chooses the host: 1 opens SettingActivity and any
            // other value opens PopupHostActivity.
            int popupType =  NORMAL_ACTIVITY;
            if (bundle != null) {
                popupType = bundle.getInt("popupType", NORMAL_ACTIVITY);
            }

            if (popupType == NORMAL_ACTIVITY) {
                intent = new Intent(getContext(), SettingActivity.class);
            }
            else {
                intent = new Intent(getContext(), PopupHostActivity.class);
            }

            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("popupType", NORMAL_ACTIVITY);
        }

        // Bundle extras are copied last, so its keys override those set above. Example: a bundle
        // with popupType 4 on a phone opens PopupHostActivity, and the intent ends up with
        // popupType 4 rather than 1, which gives vertical transitions. An empty bundle adds
        // nothing.
        if (bundle != null && !bundle.isEmpty()) {
            intent.putExtras(bundle);
        }

        if (startForResult) {
            // Request code 1000 is the one BaseFragment.onActivityResult checks for a close result
            // of 1001.
            startActivityForResult(intent, 1000);
        }
        else {
            startActivity(intent);
        }

        if (ScreenUtils.isTabletScreen(this)) {
            getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
        }
    }

    @Deprecated
    public void openSubSettingMenuForResult(Class fragmentClass, int requestCode) {
        Intent intent;
        if (ScreenUtils.isTabletScreen(this)) {
            intent = new Intent(getContext(), PopupHostActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            // Unlike openSubSettingMenu, the tablet popup opened here gets a back header.
            intent.putExtra("headerType", HEADER_BACK);
            intent.putExtra("popupType", POPUP_CENTER);
            intent.putExtra("dimBackground", false);
        }
        else {
            intent = new Intent(getContext(), SettingActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("popupType", NORMAL_ACTIVITY);
        }

        startActivityForResult(intent, requestCode);
        if (ScreenUtils.isTabletScreen(this)) {
            getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
        }
    }

    public void openSubSettingMenuForResult(Class fragmentClass, ActivityResultLauncher<Intent> activityResultLauncher) {
        Intent intent;
        if (ScreenUtils.isTabletScreen(this)) {
            intent = new Intent(getContext(), PopupHostActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("headerType", HEADER_BACK);
            intent.putExtra("popupType", POPUP_CENTER);
            intent.putExtra("dimBackground", false);
        }
        else {
            intent = new Intent(getContext(), SettingActivity.class);
            intent.putExtra("targetFragment", fragmentClass.getName());
            intent.putExtra("popupType", NORMAL_ACTIVITY);
        }

        // The result arrives at the launcher's callback instead of at onActivityResult.
        launchActivityForResult(activityResultLauncher, intent);
        if (ScreenUtils.isTabletScreen(this)) {
            getActivity().overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_hold);
        }
    }

    public void navigateToSubPage(Class fragmentClass) {
        navigateToSubPage(fragmentClass, null);
    }

    public void navigateToSubPage(Class fragmentClass, Bundle bundle) {
        // 프래그먼트 델리게이트를 통한 네비게이션 시도
        if (fragmentDelegate != null) {
            // The delegate is tried first; a false return, including the interface default, falls
            // back to opening a new activity with or without the bundle.
            boolean handled = fragmentDelegate.navigateToFragment(fragmentClass, bundle);
            
            if (handled) {
                return; // 델리게이트가 처리했으므로 여기서 종료
            }
        }

        if (bundle != null) {
            openSubSettingMenu(fragmentClass, bundle, false);
        } else {
            openSubSettingMenu(fragmentClass);
        }
    }

    public void replaceCurrentAndNavigate(Class fragmentClass) {
        replaceCurrentAndNavigate(fragmentClass, null);
    }

    public void replaceCurrentAndNavigate(Class fragmentClass, Bundle bundle) {
        // 프래그먼트 델리게이트를 통한 교체 네비게이션 시도
        if (fragmentDelegate != null) {
            // Same fallback as navigateToSubPage: when the delegate does not replace the fragment,
            // the target opens in a new activity and the current screen is not finished.
            boolean handled = fragmentDelegate.replaceCurrentFragment(fragmentClass, bundle);
            if (handled) {
                return; // 델리게이트가 처리했으므로 여기서 종료
            }
        }

        if (bundle != null) {
            openSubSettingMenu(fragmentClass, bundle, false);
        } else {
            openSubSettingMenu(fragmentClass);
        }
    }

    public interface SettingHomeDelegate {
        void openSettingMenu(String fragment);
    }
}
