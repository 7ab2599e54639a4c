/*
 * Base for the app's fragments: on view creation it builds the shared helpers (repository,
 * preferences, executors, sound player, input method manager), tracks pause state, and forwards
 * progress and ad requests to the host through FragmentDelegate. Activity launches made through
 * startActivity, startActivityForResult or launchActivityForResult block touches on the host
 * window, fill in default animation extras via putDefaultTransition, launch, and then apply the
 * start animations via overridePendingTransition. putDefaultTransition must run before the launch
 * so that the finish animation extras travel with the intent. A result of 1001 for request 1000 is
 * passed on to the host activity.
 */
package com.jalvitro.doiap.main.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.EdgeToEdgeManager;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;
import com.jalvitro.doiap.main.util.ThemeUtil;

import lombok.Setter;

import org.jetbrains.annotations.NotNull;

public class BaseFragment extends Fragment {
    public DataRepository repository;
    public PreferencesManager pref;
    public AppExecutors executors;
    public SoundPoolPlayer soundPoolPlayer;
    public boolean inProgress = false;
    /**
     * Set false in onResume and true in onPause, so event handlers can skip foreground-only work,
     * such as showing a dialog, while the fragment is not resumed.
     */
    public boolean isPaused = false;
    public long backKeyPressedTime = 0;
    public InputMethodManager imm;
    /**
     * Keyboard state shared with subclasses: keyboardHeight is measured from the visible window
     * frame, and isKeyboardShowing is derived from it each time the content height changes.
     */
    public boolean isKeyboardShowing;
    public int keyboardHeight;
    /**
     * Starts at -1 so that the first measured height, which is never negative, always counts as a
     * change.
     */
    public int previousContentHeight = -1;

    // 프래그먼트에서 액티비티로의 통신을 위한 인터페이스
    public interface FragmentDelegate {
        // 프래그먼트 뷰 생성 완료 알림
        void fragmentViewCreated(Fragment fragment);

        // AD 표시/숨김 요청
        void showAD();
        void hideAD();
        
        // 프로그레스 표시/숨김 요청
        void showProgress();
        void hideProgress();
        
        // 프래그먼트 네비게이션 요청 (액티비티가 처리)
        default boolean navigateToFragment(Class<? extends Fragment> fragmentClass) {
            return false; // 기본적으로 처리하지 않음
        }
        
        /**
         * These navigation defaults return false, meaning not handled, so callers fall back to
         * launching a new activity; a host overrides them and returns true when it swaps fragments
         * itself.
         */
        default boolean navigateToFragment(Class<? extends Fragment> fragmentClass, Bundle args) {
            return false; // 기본적으로 처리하지 않음
        }
        
        // 현재 프래그먼트를 다른 프래그먼트로 교체
        default boolean replaceCurrentFragment(Class<? extends Fragment> fragmentClass, Bundle args) {
            return false; // 기본적으로 처리하지 않음
        }

        default boolean navigateBack() {
            return false; // 기본적으로 처리하지 않음
        }
    }

    /**
     * The host activity sets this; each call made through it is null-checked, so a fragment
     * without a delegate skips its progress, ad and navigation requests.
     */
    @Setter
    public FragmentDelegate fragmentDelegate;

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        Context newContext = BaseAppContextWrapper.wrap(context, LocaleUtil.getLanguage());
        super.onAttach(newContext);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the helpers before the view is returned, so subclasses that call
        // super.onCreateView first can use them while inflating; the fragment is already attached
        // at this point, so getContext() is available.
        initializeObjects();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the player made in initializeObjects; a new one is created on the next
        // onCreateView.
        if (soundPoolPlayer != null) {
            soundPoolPlayer.release();
        }
    }

    public void initializeObjects() {
        executors = new AppExecutors();
        repository = BaseApp.sharedInstance().getRepository();
        pref = PreferencesManager.sharedInstance();

        // SoundPoolPlayer and InputMethodManager both take the current context, which is null
        // unless the fragment is attached.
        soundPoolPlayer = new SoundPoolPlayer(getContext());
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void invalidateStatusBarColor() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            ThemeUtil.SystemBarsConfig systemBarsConfig;
            if (getActivity() instanceof ToDoActivity) {
                systemBarsConfig = ThemeUtil.Companion.getInstance().getTaskActivitySystemBarsConfig();
            }
            else {
                systemBarsConfig = ThemeUtil.Companion.getInstance().getSettingActivitySystemBarsConfig();
            }
            EdgeToEdgeManager.updateSystemBarsColor(getActivity(), systemBarsConfig.getSystemBarColor(), systemBarsConfig.isLightSystemBar());
        }
    }

    public void startLoadingProgressView() {
        if (getActivity() != null) {
            // Posted to the UI thread so it can be called from background work such as the
            // executors; the delegate is checked inside the runnable at the time it runs, and
            // nothing is posted when the fragment is detached.
            getActivity().runOnUiThread(() -> {
                if (fragmentDelegate != null) {
                    fragmentDelegate.showProgress();
                }
            });
        }
    }

    public void hideLoadingProgressView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (fragmentDelegate != null) {
                    fragmentDelegate.hideProgress();
                }
            });
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // FLAG_NOT_TOUCHABLE is set on the host window before the launch, so taps made while the
        // transition plays are not delivered to this window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        putDefaultTransition(intent);
        super.startActivity(intent);
        // Called after the launch because Activity.overridePendingTransition applies to the
        // activity that was just started.
        overridePendingTransition(intent);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        putDefaultTransition(intent);
        // Launched through the host activity, so the result is delivered to the activity's
        // onActivityResult with this request code.
        getActivity().startActivityForResult(intent, requestCode);
        overridePendingTransition(intent);
    }

    public void launchActivityForResult(
            ActivityResultLauncher<Intent> activityLauncher,
            Intent intent) {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        putDefaultTransition(intent);
        // Same steps as startActivity, but the result returns to the callback registered with the
        // launcher.
        activityLauncher.launch(intent);
        overridePendingTransition(intent);
    }

    @Override
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the code openSubSettingMenu uses when asked for a result, and 1001 is
        // the code the settings close button sets; passing it on gives each activity in a chain of
        // settings screens the same close result.
        if (requestCode == 1000 && resultCode == 1001) {
            getActivity().setResult(1001, data);
        }
    }

    private void putDefaultTransition(Intent intent) {
        // Runs only when the intent already carries extras; an intent with none gets no animation
        // extras, and overridePendingTransition then does nothing either.
        if (intent.getExtras() != null) {
            int popupType = intent.getIntExtra("popupType", 1);
            int startActivityEnterAnim = intent.getIntExtra("startActivityEnterAnim", 0);
            int startActivityExitAnim = intent.getIntExtra("startActivityExitAnim", 0);
            int finishActivityEnterAnim = intent.getIntExtra("finishActivityEnterAnim", 0);
            int finishActivityExitAnim = intent.getIntExtra("finishActivityExitAnim", 0);

            // popupType 1 and 2 (normal activity and right popup) slide horizontally, and any
            // other value slides vertically; a missing popupType counts as 1. Only animation
            // values left at 0 are replaced, so caller-supplied ones win. Example: popupType 3
            // with no animation extras gives start enter activity_bottom_to_center, start exit
            // activity_center_to_bottom, finish enter activity_bottom_to_center and finish exit
            // activity_center_to_bottom.
            if (popupType == 1 || popupType == 2) {
                startActivityExitAnim = (startActivityExitAnim == 0) ? R.anim.activity_center_to_left : startActivityExitAnim;
                finishActivityEnterAnim = (finishActivityEnterAnim == 0) ? R.anim.activity_left_to_center : finishActivityEnterAnim;
                finishActivityExitAnim = (finishActivityExitAnim == 0) ? R.anim.activity_center_to_right : finishActivityExitAnim;

                // The enter animation is written back here, and the finish pair is stored as well,
                // so it travels with the intent to the started activity.
                intent.putExtra("startActivityEnterAnim", (startActivityEnterAnim == 0) ? R.anim.activity_right_to_center : startActivityEnterAnim);
                intent.putExtra("startActivityExitAnim", startActivityExitAnim);
                intent.putExtra("finishActivityEnterAnim", finishActivityEnterAnim);
                intent.putExtra("finishActivityExitAnim", finishActivityExitAnim);
            }
            else {
                startActivityExitAnim = (startActivityExitAnim == 0) ? R.anim.activity_center_to_bottom : startActivityExitAnim;
                finishActivityEnterAnim = (finishActivityEnterAnim == 0) ? R.anim.activity_bottom_to_center : finishActivityEnterAnim;
                finishActivityExitAnim = (finishActivityExitAnim == 0) ? R.anim.activity_center_to_bottom : finishActivityExitAnim;

                intent.putExtra("startActivityEnterAnim", (startActivityEnterAnim == 0) ? R.anim.activity_bottom_to_center : startActivityEnterAnim);
                intent.putExtra("startActivityExitAnim", startActivityExitAnim);
                intent.putExtra("finishActivityEnterAnim", finishActivityEnterAnim);
                intent.putExtra("finishActivityExitAnim", finishActivityExitAnim);
            }
        }
    }

    private void overridePendingTransition(Intent intent) {
        if (intent.getExtras() != null) {
            int popupType = intent.getIntExtra("popupType", 1);

            // The defaults mirror those of putDefaultTransition, so the same animations play
            // whether or not that method filled the extras.
            if (popupType == 1 || popupType == 2) {
                getActivity().overridePendingTransition(
                        intent.getIntExtra("startActivityEnterAnim", R.anim.activity_right_to_center),
                        intent.getIntExtra("startActivityExitAnim", R.anim.activity_center_to_left));
            } else {
                getActivity().overridePendingTransition(
                        intent.getIntExtra("startActivityEnterAnim", R.anim.activity_bottom_to_center),
                        intent.getIntExtra("startActivityExitAnim", R.anim.activity_center_to_bottom));
            }
        }
    }
}
