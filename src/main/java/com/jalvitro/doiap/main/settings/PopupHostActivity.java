/*
 * Hosts one settings fragment inside a popup-shaped activity, with the shape chosen by the
 * launching intent. onCreate reads the intent extras, picks the theme and system bar colors, and
 * sizes the popup card through initializeSettingPopup. It then shows either the fragment the
 * framework restored or a new one built by reflection from the "targetFragment" class name.
 * Fragments reach the activity through the FragmentDelegate methods to push, replace or pop
 * screens, drive the progress view and show or hide the banner. popupType selects the layout and
 * insets handling (2 custom anchored, 3 middle, 4 wide).
 */
package com.jalvitro.doiap.main.settings;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseFragment;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.util.EdgeToEdgeManager;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.lang.reflect.Constructor;

public class PopupHostActivity extends BaseActivity implements BaseFragment.FragmentDelegate {

    /**
     * Assigned in onCreate and set to null in onDestroy, so the delegate navigation methods check
     * it for null before use.
     */
    public FragmentManager fragmentManager;

    public String fragmentName;
    /**
     * Default 1 is kept when the intent omits "headerType"; pushed screens always get 1
     * regardless.
     */
    public int headerType = 1;
    /**
     * Only 2, 3 and 4 change the layout in initializeSettingPopup and applyInsetsToFragment; any
     * other value leaves the card's XML layout params and installs no insets listener.
     */
    public int popupType = 3;
    public boolean dimBackground = true;
    public boolean cancelable = true; // 팝업 주변 배경 터치 시 Activity 종료 가능 여부
    public int marginTop = 0;     // 팝업 상단 마진 (px)
    public int marginRight = 0;   // 팝업 우측 마진 (px)

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate because the no-dim theme must be set before
        // the window is created; the remaining extras are read after setContentView.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            this.dimBackground = bundle.getBoolean("dimBackground", true);
        }

        if (!dimBackground) {
            setTheme(R.style.PopupActivityThemeNoDim);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_popup_host);

        if (bundle != null) {
            this.fragmentName = bundle.getString("targetFragment", "");
            this.headerType = bundle.getInt("headerType", this.headerType);
            this.popupType = bundle.getInt("popupType", 3);
            this.cancelable = bundle.getBoolean("cancelable", true);
            this.marginTop = bundle.getInt("popupMarginTop", 0);
            this.marginRight = bundle.getInt("popupMarginRight", 0);
        }

        // 배경이 dim 처리된 경우 시스템 바 색상은 투명으로 설정
        if (dimBackground) {
            // With a dimmed background the bars stay transparent over the dim; without it they
            // take the settings background color and the matching light or dark icon style.
            EdgeToEdgeManager.updateSystemBarsColor(this, Color.TRANSPARENT, false);
        } else {
            ThemeUtil theme = ThemeUtil.Companion.getInstance();
            EdgeToEdgeManager.updateSystemBarsColor(this, theme.getSettingActivityBackgroundColorInt(), theme.isLightTheme());
        }

        // Popup sizing needs the inflated container_setting view, so this must follow
        // setContentView.
        initializeSettingPopup();
        initializeLoadingProgressView();

        fragmentManager = getSupportFragmentManager();

        // Back first pops a pushed screen; with an empty stack the root fragment decides through
        // performBackNavigation, because the root is added without a back stack entry.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    BaseSettingFragment baseSettingFragment = (BaseSettingFragment) fragmentManager.findFragmentById(R.id.container_fragment);
                    if (baseSettingFragment != null) {
                        baseSettingFragment.performBackNavigation();
                    }
                }
            }
        });

        // After a pop the fragment now shown is a different instance, so the delegate is attached
        // to it again here.
        fragmentManager.addOnBackStackChangedListener(() -> {
            Fragment currentFragment = fragmentManager.findFragmentById(R.id.container_fragment);
            if (currentFragment instanceof BaseSettingFragment) {
                ((BaseSettingFragment)currentFragment).setFragmentDelegate(this);
            }
        });

        // On recreation the FragmentManager has already put the old fragment back, so adding a new
        // one would stack a duplicate; only the delegate is re-attached.
        Fragment restoredFragment = savedInstanceState != null ? fragmentManager.findFragmentById(R.id.container_fragment) : null;
        Object targetFragment = restoredFragment != null ? restoredFragment : getTargetFragment(fragmentName);
        if (targetFragment != null) {
            if (restoredFragment == null) {
                beginTransaction((Fragment) targetFragment);
            } else if (restoredFragment instanceof BaseSettingFragment) {
                ((BaseSettingFragment) restoredFragment).setFragmentDelegate(this);
            }

            // 팝업 주변 배경 클릭 시 팝업을 종료하기 위해, 팝업 Container외에 클릭 영역 배치
            findViewById(R.id.activity_root).setOnClickListener((view -> {
                // activity_root sits behind the card, so a tap outside the popup lands here; the
                // empty listener on container_setting keeps taps inside the card from reaching it.
                if (cancelable) {
                    finish();  // cancelable이 true일 때만 배경 클릭으로 종료 가능
                }
            }));

            // 팝업 setting 영역 클릭이 배경으로 전달되지 않도록 빈 리스너 등록
            findViewById(R.id.container_setting).setOnClickListener(view -> {});
        } else {
            // Closes the activity when there is nothing to show, for example an empty or unknown
            // class name.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // No transaction is committed once the manager reports destroyed.
        if (fragmentManager.isDestroyed()) {
            return;
        }

        Fragment targetFragment = fragmentManager.findFragmentById(R.id.container_fragment);
        if (targetFragment != null) {
            fragmentManager.beginTransaction().remove(targetFragment).commit();
            targetFragment.onDestroyView();
            targetFragment.onDestroy();
        }

        fragmentManager = null;
    }

    @Override
    public void finish() {
        super.finish();

        // Only the middle popup swaps in the hold and immediate fade-out animations; they are
        // applied right after super.finish so they replace the default exit transition.
        if (popupType == 3) {
            // 팝업 종료 시 애니메이션 비활성화
            overridePendingTransition(R.anim.activity_hold, R.anim.activity_fade_out_immediately);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation changes the percentage sizes below, so the card is re-measured and its insets
        // listener is installed again.
        initializeSettingPopup();
    }

    /**
     * The class needs a public no-argument constructor; any failure (empty name, missing class,
     * constructor error) is swallowed and yields null, which onCreate treats as "close the popup".
     */
    public Object getTargetFragment(String fragmentName) {
        try {
            Class<?> clazz = Class.forName(fragmentName);
            Constructor constructor = clazz.getConstructor();
            Object object = constructor.newInstance();
            return object;
        } catch (Exception e) {}

        return null;
    }

    /**
     * The root fragment is added rather than replaced and is not put on the back stack, so an
     * empty back stack always means the root is showing.
     */
    public void beginTransaction(Fragment fragment) {
        if (fragmentManager.isDestroyed()) {
            return;
        }

        if (fragment instanceof BaseSettingFragment) {
            ((BaseSettingFragment)fragment).setFragmentDelegate(this);
        }

        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        // Intent extras overwrite matching keys already in the fragment's arguments, then
        // headerType and popupType are written last so the activity's values win.
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }

        bundle.putInt("headerType", this.headerType);
        bundle.putInt("popupType", this.popupType);
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction().add(R.id.container_fragment, fragment, "popupFragment").commit();
    }

    public void initializeSettingPopup() {
        CardView container = findViewById(R.id.container_setting);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        boolean isPortrait = isOrientationPortrait();

        // Sizes use ConstraintLayout percent constraints: a width or height of 0 means match
        // constraint, and the percent is then taken from the parent.
        if (this.popupType == 4) {
            // Wide Popup 스타일: 가로 전체 + 하단 고정
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = 0;
            // In portrait the wide sheet gets at most 70% of the height; in landscape 85%, since
            // the screen is shorter.
            lp.matchConstraintPercentHeight = isPortrait ? 0.7f : 0.85f; // 최대 높이 제한
            lp.verticalBias = 1.0f; // 하단 고정
            lp.horizontalBias = 0.5f; // 좌우 가운데 (Window Insets는 applyInsetsToFragment에서 적용)
            lp.setMargins(0, 0, 0, 0); // 패딩 대신 마진 사용

            // 그림자와 둥근 모서리 제거
            container.setElevation(0);
            container.setRadius(0);

        } else if (this.popupType == 3) {
            // Middle Popup 스타일
            lp.width = 0; // Match constraint for width
            lp.height = 0; // Match constraint for height
            // Example in portrait on a 1080 px wide parent: the width is 0.7 × 1080 = 756 px; in
            // landscape only half the width is used.
            lp.matchConstraintPercentWidth = isPortrait ? 0.7f : 0.5f;
            lp.matchConstraintPercentHeight = isPortrait ? 0.6f : 0.8f;
            lp.verticalBias = 0.5f;
            lp.horizontalBias = 0.5f;
            lp.setMargins(0, 0, 0, 0);
            // 패딩은 CardView 자체 또는 내부 컨텐츠에서 관리

        } else if (this.popupType == 2) {
            // Custom Popup 스타일: 지정된 위치에 표시
            float dpFactor = getResources().getDisplayMetrics().density;

            // 현재 화면 크기 가져오기
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;

            // 최대 가능한 가로/세로 크기 계산 (우측/상단 마진 고려)
            int maxPossibleWidth = screenWidth - this.marginRight;
            // Example with density 2.0, a 1080×2000 screen, marginRight 100 and marginTop 200:
            // available space is 980×1800, so the width is min(960, 882) = 882 px and the height
            // is min(1200, 1620) = 1200 px.
            int maxPossibleHeight = screenHeight - this.marginTop;

            // 팝업 크기를 기본 크기와 가능한 최대 크기 중 작은 값으로 설정
            lp.width = Math.min((int)(480 * dpFactor), (int)(maxPossibleWidth * 0.9f)); // 기본 너비 또는 가능한 최대 너비의 90%
            lp.height = Math.min((int)(600 * dpFactor), (int)(maxPossibleHeight * 0.9f)); // 기본 높이 또는 가능한 최대 높이의 90%

            // 제약 조건 변경
            // 하단 대신 상단에 고정
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET; // 하단 제약 해제
            // Constraining to the parent's top and end only anchors the card at the top-right
            // corner, offset by the two margins.
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;   // 상단 제약 설정

            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;   // 우측 제약 설정
            lp.startToStart = ConstraintLayout.LayoutParams.UNSET;   // 좌측 제약 해제

            // 마진을 상단/우측만 사용하도록 재설정
            lp.setMargins(0, this.marginTop, this.marginRight, 0); // 상단/우측 마진만 적용, 하단과 좌측은 0

            container.setCardBackgroundColor(ThemeUtil.Companion.getInstance().getSettingActivityBackgroundColorInt());
        }

        // The params object is edited in place, but setLayoutParams is what makes the view lay out
        // again.
        container.setLayoutParams(lp);

        applyInsetsToFragment(container);
    }

    public final void applyInsetsToFragment(View container) {
        // The middle popup pads the fragment area inside the card; the other two types move the
        // card itself with margins instead.
        if (this.popupType == 3) {
            View fragmentView = findViewById(R.id.container_fragment);
            if (fragmentView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(container, (v, windowInsets) -> {
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    Insets displayCutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

                    // Each side uses the larger of the system bar and cutout inset, so content
                    // clears both.
                    fragmentView.setPadding(
                            Math.max(systemBars.left, displayCutout.left),
                            Math.max(systemBars.top, displayCutout.top),
                            Math.max(systemBars.right, displayCutout.right),
                            Math.max(systemBars.bottom, displayCutout.bottom)
                    );
                    // Insets are returned unconsumed, so child views still receive them.
                    return windowInsets;
                });
                ViewCompat.requestApplyInsets(container);
            }
        } else if (this.popupType == 2) {

            ViewCompat.setOnApplyWindowInsetsListener(container, (v, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets displayCutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
                int topInset = Math.max(systemBars.top, displayCutout.top);
                int rightInset = Math.max(systemBars.right, displayCutout.right);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                // Insets are added on top of the requested margins; for example marginTop 200 with
                // a 60 px status bar places the card 260 px from the top.
                params.setMargins(0, this.marginTop + topInset, this.marginRight + rightInset, 0);
                container.setLayoutParams(params);

                return windowInsets;
            });
            ViewCompat.requestApplyInsets(container);

        } else if (this.popupType == 4) {
            ViewCompat.setOnApplyWindowInsetsListener(container, (v, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets displayCutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

                int leftInset = Math.max(systemBars.left, displayCutout.left);
                int rightInset = Math.max(systemBars.right, displayCutout.right);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();

                // 양쪽 노치 영역 때문에 컨텐츠가 잘리지 않도록 좌/우 마진을 Insets에 맞춤
                if (params.leftMargin != leftInset || params.rightMargin != rightInset) {
                    params.setMargins(leftInset, 0, rightInset, 0);
                    container.setLayoutParams(params);
                }

                return windowInsets;
            });
            ViewCompat.requestApplyInsets(container);
        }
    }
  
    @Override
    public void fragmentViewCreated(Fragment fragment) {
        // WIDE 타입인 경우에만 Recycler View에 Insets 적용
        if (this.popupType == 4) {
            // Only the wide popup needs this, because its sheet sits against the bottom edge and
            // its list must scroll clear of the navigation bar.
            View fragmentView = fragment.getView(); // 실제 Fragment의 View 계층
            if (fragmentView != null) {
                applyInsetsToFragmentContent(fragmentView);
            }
        }
    }
  
    /**
     * Fragment 내용물 View에 WindowInsets를 적용하여 하단 노치 영역 등을 고려합니다.
     * @param fragmentView Fragment의 전체 View 계층
     */
    public final void applyInsetsToFragmentContent(View fragmentView) {
        View recyclerView = fragmentView.findViewById(R.id.recycler_settings);
        // Fragments without recycler_settings are left unpadded.
        if (recyclerView == null) return;
        
        ViewCompat.setOnApplyWindowInsetsListener(fragmentView, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets displayCutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

            int bottomPadding = Math.max(systemBars.bottom, displayCutout.bottom);
            int existingBottomPadding = recyclerView.getPaddingBottom();
            
            // 기존 패딩과 insets 패딩 중 큰 값으로 설정 (기존 패딩 보존)
            int finalBottomPadding = Math.max(existingBottomPadding, bottomPadding);

            // RecyclerView에 패딩 적용 (기존 패딩 보존)
            recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                finalBottomPadding
            );

            // RecyclerView가 패딩 영역까지 그리도록 설정
            if (recyclerView instanceof RecyclerView) {
                ((RecyclerView) recyclerView).setClipToPadding(false);
            }

            // 소비하지 않고 그대로 반환
            return windowInsets;
        });
        
        // 한번 insets 적용 요청
        ViewCompat.requestApplyInsets(fragmentView);
    }
  
    @Override
    public void showProgress() {
        // Both progress calls go to the loading view set up in onCreate by
        // initializeLoadingProgressView.
        startLoadingProgressView();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgressView();
    }

    @Override
    public void showAD() {
        // The banner is shown only when FlavorManager does not report a paid build and
        // isExistRad() is false; otherwise it is explicitly hidden.
        if (!FlavorManager.sharedInstance().isPaid() && !isExistRad()) {
            BannerAdManager.getInstance().showBanner();
        } else {
            // 유료 버전이거나 광고를 표시하지 않는 경우 배너 숨김
            hideAD();
        }
    }

    @Override
    public void hideAD() {
        BannerAdManager.getInstance().hideBanner();
    }

    @Override
    public boolean navigateToFragment(Class<? extends Fragment> clazz) {
        // Same as the two-argument form with no extra arguments.
        return navigateToFragment(clazz, null);
    }

    @Override
    public boolean navigateToFragment(Class<? extends Fragment> clazz, Bundle bundle) {
        // Returns false instead of committing once the activity has been torn down.
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return false;
        }

        try {
            // Class.newInstance requires an accessible no-argument constructor; any exception
            // there falls through to return false.
            Fragment fragment = clazz.newInstance();

            if (fragment instanceof BaseSettingFragment) {
                ((BaseSettingFragment)fragment).setFragmentDelegate(this);
            }

            // The argument order is intent extras, then the caller's bundle overriding them, then
            // the fixed headerType 1 and the current popupType.
            Bundle newBundle = new Bundle();

            if (getIntent().getExtras() != null) {
                newBundle.putAll(getIntent().getExtras());
            }

            if (bundle != null) {
                newBundle.putAll(bundle);
            }

            // 하위 화면은 headerType 1로 고정
            newBundle.putInt("headerType", 1);
            newBundle.putInt("popupType", this.popupType);
            fragment.setArguments(newBundle);

            // replace plus addToBackStack lets the back handler or navigateBack restore the
            // previous screen with the reverse slide animations.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.activity_right_to_center,    // 다음 프래그먼트가 들어오는 애니메이션
                            R.anim.activity_center_to_left,     // 현재 프래그먼트가 나가는 애니메이션
                            R.anim.activity_left_to_center,     // 뒤로가기 시 이전 프래그먼트가 들어오는 애니메이션
                            R.anim.activity_center_to_right     // 뒤로가기 시 현재 프래그먼트가 나가는 애니메이션
                    )
                    .replace(R.id.container_fragment, fragment, "popupFragment")
                    .addToBackStack(null)
                    .commit();
            return true;

        } catch (Exception e) {}

        return false;
    }

    @Override
    public boolean replaceCurrentFragment(Class<? extends Fragment> clazz, Bundle bundle) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return false;
        }

        try {
            // 현재 백스택의 최상위 프래그먼트를 제거하고 새 프래그먼트 추가
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // The pop runs synchronously so the old top screen is gone before the new one
                // replaces the container; the stack depth stays the same. With an empty stack the
                // root is replaced and one entry is added.
                fragmentManager.popBackStackImmediate();
            }

            Fragment fragment = clazz.newInstance();

            if (fragment instanceof BaseSettingFragment) {
                ((BaseSettingFragment)fragment).setFragmentDelegate(this);
            }

            Bundle newBundle = new Bundle();

            if (getIntent().getExtras() != null) {
                newBundle.putAll(getIntent().getExtras());
            }

            if (bundle != null) {
                newBundle.putAll(bundle);
            }

            // 하위 화면은 headerType 1로 고정
            newBundle.putInt("headerType", 1);
            newBundle.putInt("popupType", this.popupType);
            fragment.setArguments(newBundle);

            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.activity_right_to_center,
                            R.anim.activity_center_to_left,
                            R.anim.activity_left_to_center,
                            R.anim.activity_center_to_right)
                    .replace(R.id.container_fragment, fragment, "popupFragment")
                    .addToBackStack(null)
                    .commit();

            return true;
        } catch (Exception e) {}

        return false;
    }

    @Override
    public boolean navigateBack() {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return false;
        }

        // Returns true only when there was a screen to pop; the pop itself is asynchronous, so the
        // previous screen appears after this method returns.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }

        return false;
    }
}
