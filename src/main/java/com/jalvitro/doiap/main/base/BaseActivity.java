/*
 * Base Android activity that the app's screens build on. At creation it applies the locale and
 * edge-to-edge system bar styling. On resume it guards the screen with a password prompt and a
 * secure-window flag when the stored preference asks for it. It carries transition animation ids
 * through intent extras, so each launched activity knows how to animate its own finish. It also
 * drives one loading overlay: startLoadingProgressView shows it and blocks touches, a 1.2 s intro
 * hands off to an endless spin, and a main-looper handler hides it after a timeout. On every stop
 * it counts tasks on a disk executor and posts a silent notification whose number carries the
 * launcher badge count.
 */
package com.jalvitro.doiap.main.base;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.SplashScreenActivity;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.general.password.PasswordInputActivity;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DLog;
import com.jalvitro.doiap.main.util.EdgeToEdgeManager;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.ThemeUtil;
import com.jalvitro.doiap.main.widget.configure.DoWidgetConfigureActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Window in milliseconds for checkDoubleClick, measured against SystemClock.elapsedRealtime.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;

    public PreferencesManager pref;

    public boolean isPaused;

    public boolean skipFinishRequest = false;

    /**
     * Set when a child started with request 1000 returned result 1001, just before this activity
     * passes the same result up and finishes.
     */
    public boolean skipFinishWithSuccess = false;

    /**
     * elapsedRealtime of the last click that checkDoubleClick let through; 0 means none recorded
     * yet.
     */
    public long btnClickTime = 0;

    /**
     * Read from the launching intent's extras in onCreate; a missing key leaves 0, and finish()
     * overrides its transition only when both finish ids are non-zero.
     */
    public int startActivityEnterAnimation;
    public int startActivityExitAnimation;
    public int finishActivityEnterAnimation;
    public int finishActivityExitAnimation;

    // 시작 애니메이션 각도
    public int rotationStart = 270;

    // 로딩 시 최대 딜레이
    public int loadingTimeOut = 10;

    // 로딩중 여부
    public boolean inProgress;

    // 로딩 컨테이너
    public ConstraintLayout loadingProgressBarContainer;

    // 로딩 프로그레스 원
    public ProgressBar loadingProgressBar;

    /**
     * Set when startLoadingProgressView makes the container visible; hideLoadingProgressView does
     * nothing while this is false.
     */
    public boolean isLoadingViewShowing;

    public boolean isCtrlPressed = false;

    /**
     * 비밀번호 체크 화면으로 이동한다.
     */
    public ActivityResultLauncher<Intent> passwordUnlockLauncher;

    /**
     * Registers the password launcher, calls super, reads the transition ids the launcher placed
     * in the extras, then styles the system bars.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LocaleUtil.onLocaleChange(this, false);

        // registerForActivityResult must run before the activity reaches STARTED, which
        // registering in onCreate satisfies; the empty callback means the password screen's result
        // is ignored here.
        passwordUnlockLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {}
        );

        super.onCreate(savedInstanceState);

        pref = PreferencesManager.sharedInstance();

        // These extras normally come from putDefaultTransition in the BaseActivity that started
        // this one; Bundle.getInt yields 0 for any absent key.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            startActivityEnterAnimation = bundle.getInt("startActivityEnterAnim");
            startActivityExitAnimation = bundle.getInt("startActivityExitAnim");
            finishActivityEnterAnimation = bundle.getInt("finishActivityEnterAnim");
            finishActivityExitAnimation = bundle.getInt("finishActivityExitAnim");
        }
        // Runs after super.onCreate, because setupEdgeToEdge looks up android.R.id.content on the
        // window.
        setupEdgeToEdge();
    }

    /**
     * Clears the touch block that startActivity and its variants set before leaving, reapplies
     * locale and bar colors, and then decides whether the password screen must appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        
        // 터치 차단 해제
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        
        LocaleUtil.onLocaleChange(this, false);
        // Posted to the decor view so the colors are applied from the view's message queue rather
        // than inside onResume itself.
        getWindow().getDecorView().post(this::updateSystemBarsForCurrentTheme);
        BannerAdManager.getInstance().onActivityResume(this);

        // The splash, widget-configure and password screens skip the lock; the password screen has
        // to be excluded, or resuming it would launch another copy of itself.
        if(this instanceof SplashScreenActivity
                || this instanceof DoWidgetConfigureActivity
                || this instanceof PasswordInputActivity) {

        } else if(pref.getInt("isRequiredPassword") == 1) {
            // 비밀번호 설정활성화 시

            // 화면 캡처 처리
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

            // 앱이 백그라운드로 이동되었을 경우
            if(BaseApp.sharedInstance().isReturnedForeground()) {
                // Opened only when BaseApp reports that the app came back from the background, so
                // switching between the app's own screens does not prompt again.
                Intent intent = new Intent(this, PasswordInputActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                // 비밀번호 입력화면으로 이동한다.
                intent.putExtra("passwordInputType", 0);
                passwordUnlockLauncher.launch(intent);
                overridePendingTransition(0, 0);
            }
        } else {
            // With the lock off, the secure flag is removed so a screen resumed after the lock was
            // disabled can be captured again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * isPaused is what getIsPaused reports to callers.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        BannerAdManager.getInstance().onActivityPause(this);
    }

    /**
     * The badge is recomputed each time a screen stops, so leaving the app reflects the latest
     * task list.
     */
    @Override
    public void onStop() {
        super.onStop();
        updateBadgeCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the loading animators and the pending timeout, so they do not keep this
        // activity alive.
        hideLoadingProgressView();
        BannerAdManager.getInstance().detachFromActivity(this);
    }

    /**
     * Uses the finish ids handed over at launch. If either is 0, the system's default transition
     * stays in effect.
     */
    @Override
    public void finish() {
        super.finish();
        if (finishActivityEnterAnimation != 0 && finishActivityExitAnimation != 0) {
            overridePendingTransition(finishActivityEnterAnimation,
                    finishActivityExitAnimation);
        }
    }

    /**
     * Applies the given ids regardless of what the launching intent carried.
     */
    public void finish(int enterAnim, int exitAnim) {
        super.finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Calls the framework finish directly, bypassing the override above and its stored transition.
     */
    public void finishWithoutTransition() {
        super.finish();
    }

    /**
     * Lets a result propagate up a chain. If A started B and B started C, each with request 1000,
     * and C returns 1001, then B finishes with 1001 and A does the same in turn. Only results
     * delivered through onActivityResult take part.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000 &&
                resultCode == 1001) {

            skipFinishWithSuccess = true;
            setResult(1001);
            
            // When the data carries an exit id but no enter id, the fallback is activity_hold, and
            // activity_fade_out_immediately covers the opposite case.
            if (null != data && data.hasExtra("finishActivityExitAnim")) {
                finish(data.getIntExtra("finishActivityEnterAnim", com.jalvitro.doiap.R.anim.activity_hold),
                        data.getIntExtra("finishActivityExitAnim", com.jalvitro.doiap.R.anim.activity_fade_out_immediately));
            } else {
                finish();
            }
            
        }
    }

    /**
     * Touches stay blocked until this activity's onResume, or initializeLoadingProgressView,
     * clears the flag. Defaults are filled in before super so the new activity receives complete
     * extras, and the override follows super because it applies to the pending transition.
     */
    @Override
    public void startActivity(Intent intent) {
        // 화면 전환 중 터치 차단
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        putDefaultTransition(intent);
        super.startActivity(intent);
        overridePendingTransition(intent);
    }

    /**
     * The inner startActivity already applied the extras' ids. This second call comes later, so
     * the explicit ids replace them.
     */
    public void startActivity(Intent intent, int enterAnim, int exitAnim) {
        this.startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Same touch-block and transition steps as startActivity, for the legacy request-code path.
     */
    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode) {
        // 화면 전환 중 터치 차단
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        putDefaultTransition(intent);
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(intent);
    }

    /**
     * Same steps as startActivity, for callers using the Activity Result API.
     */
    public void launchActivityForResult(ActivityResultLauncher<Intent> launcher, Intent intent) {
        // 화면 전환 중 터치 차단
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        putDefaultTransition(intent);
        launcher.launch(intent);
        overridePendingTransition(intent);
    }

    /**
     * Reapplies the locale, since a configuration change can reset the resources' locale.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtil.onLocaleChange(this, false);
    }

    public boolean getIsPaused() {
        return isPaused;
    }

    /**
     * Returns true for a click within 500 ms of the last accepted one. Rejected clicks do not move
     * the timestamp. Example: accepted at 10,000 ms, then 10,300 returns true and 10,600 returns
     * false and records 10,600.
     */
    public boolean checkDoubleClick() {
        if(SystemClock.elapsedRealtime() - btnClickTime < DOUBLE_CLICK_TIME_DELTA) {
            return true;
        }
        btnClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Only ORIENTATION_PORTRAIT gives true; landscape and any undefined orientation give false.
     */
    public boolean isOrientationPortrait() {
        boolean isPortrait = false;
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                isPortrait = false;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                isPortrait = true;
                break;
        }
        return isPortrait;
    }

    /**
     * Fills each transition id the caller left at 0 and keeps any non-zero one. popupType 1, the
     * default, slides horizontally, 2 fades, and any other value slides vertically. For example,
     * popupType 3 with only a custom start enter id keeps that id and gets bottom slides for the
     * other three. An intent with no extras is left unchanged, so the new activity's finish ids
     * stay 0.
     */
    public void putDefaultTransition(Intent intent) {
        if (null != intent.getExtras()) {
            int popupType = intent.getIntExtra("popupType", 1);
            int startActivityEnterAnim = intent.getIntExtra("startActivityEnterAnim", 0);
            int startActivityExitAnim = intent.getIntExtra("startActivityExitAnim", 0);
            int finishActivityEnterAnim = intent.getIntExtra("finishActivityEnterAnim", 0);
            int finishActivityExitAnim = intent.getIntExtra("finishActivityExitAnim", 0);

            if (popupType == 1) {
                intent.putExtra("startActivityEnterAnim",
                        (0 == startActivityEnterAnim) ?
                                com.jalvitro.doiap.R.anim.activity_right_to_center : startActivityEnterAnim);
                intent.putExtra("startActivityExitAnim",
                        (0 == startActivityExitAnim) ?
                                com.jalvitro.doiap.R.anim.activity_center_to_left : startActivityExitAnim);
                intent.putExtra("finishActivityEnterAnim",
                        (0 == finishActivityEnterAnim) ?
                                com.jalvitro.doiap.R.anim.activity_left_to_center : finishActivityEnterAnim);
                intent.putExtra("finishActivityExitAnim",
                        (0 == finishActivityExitAnim) ?
                                com.jalvitro.doiap.R.anim.activity_center_to_right : finishActivityExitAnim);
            } else if (popupType == 2) {
                intent.putExtra("startActivityEnterAnim",
                        (0 == startActivityEnterAnim) ?
                                com.jalvitro.doiap.R.anim.activity_fade_in_immediately : startActivityEnterAnim);
                intent.putExtra("startActivityExitAnim",
                        (0 == startActivityExitAnim) ?
                                com.jalvitro.doiap.R.anim.activity_fade_out_immediately : startActivityExitAnim);
                intent.putExtra("finishActivityEnterAnim",
                        (0 == finishActivityEnterAnim) ?
                                com.jalvitro.doiap.R.anim.activity_fade_in_immediately : finishActivityEnterAnim);
                intent.putExtra("finishActivityExitAnim",
                        (0 == finishActivityExitAnim) ?
                                com.jalvitro.doiap.R.anim.activity_fade_out_immediately : finishActivityExitAnim);
            } else {
                intent.putExtra("startActivityEnterAnim",
                        (0 == startActivityEnterAnim) ?
                                com.jalvitro.doiap.R.anim.activity_bottom_to_center : startActivityEnterAnim);
                intent.putExtra("startActivityExitAnim",
                        (0 == startActivityExitAnim) ?
                                com.jalvitro.doiap.R.anim.activity_center_to_bottom : startActivityExitAnim);
                intent.putExtra("finishActivityEnterAnim",
                        (0 == finishActivityEnterAnim) ?
                                com.jalvitro.doiap.R.anim.activity_bottom_to_center : finishActivityEnterAnim);
                intent.putExtra("finishActivityExitAnim",
                        (0 == finishActivityExitAnim) ?
                                com.jalvitro.doiap.R.anim.activity_center_to_bottom : finishActivityExitAnim);

            }
        }
    }

    /**
     * Normally runs after putDefaultTransition has filled all four ids, so the fallbacks apply
     * only when a key is still absent. Type 2 falls back to the horizontal slide ids, not the fade
     * ids.
     */
    public void overridePendingTransition(Intent intent) {
        if (null != intent.getExtras()) {
            int popupType = intent.getIntExtra("popupType", 1);
            if (popupType == 1 || popupType == 2) {
                overridePendingTransition(intent.getIntExtra(
                                "startActivityEnterAnim",
                                com.jalvitro.doiap.R.anim.activity_right_to_center),
                        intent.getIntExtra(
                                "startActivityExitAnim",
                                com.jalvitro.doiap.R.anim.activity_center_to_left)
                );
            } else {
                overridePendingTransition(intent.getIntExtra(
                                "startActivityEnterAnim",
                                com.jalvitro.doiap.R.anim.activity_bottom_to_center),
                        intent.getIntExtra(
                                "startActivityExitAnim",
                                com.jalvitro.doiap.R.anim.activity_center_to_bottom)
                );
            }
        }
    }

    /**
     * 시스템 내비게이션 바 색상 변경을 스킵해야 하는 액티비티인지 확인
     */
    public boolean shouldSkipNavigationBarColorChange() {
        // Matches on a substring of the fully qualified class name, so any activity whose name
        // contains that text is treated as a popup host.
        String className = getClass().getName();
        return className.contains("PopupHostActivity");
    }

    /**
     * Public entry point for reapplying bar colors from outside, for example after a theme change;
     * it logs which screen asked.
     */
    public void invalidateStatusBarColor() {
        DLog.d("invalidateStatusBarColor called for " + getClass().getSimpleName());
        updateSystemBarsForCurrentTheme();
    }

    /**
     * The paid flavor hides the ad container and never attaches a banner. If the layout has no
     * container, nothing is attached in either flavor.
     */
    public void initializeBanner() {
        // 페이드 전용
        if(FlavorManager.sharedInstance().isPaid()
            && findViewById(R.id.container_ad) != null) {

            findViewById(R.id.container_ad).setVisibility(View.GONE);
            return;
        }

        ViewGroup adContainer = findViewById(R.id.container_ad);
        if (adContainer != null) {
            BannerAdManager.getInstance().attachToActivity(this, adContainer);
        }
    }

    /**
     * Returns the overlay to its idle state: the touch block is lifted, both animators are
     * cancelled, and the container is hidden. It is wrapped in runOnUiThread so callers on other
     * threads can use it.
     */
    public void initializeLoadingProgressView() {
        this.runOnUiThread(() -> {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Views are looked up once and cached. The layout must contain both ids, or
            // loadingProgressBar stays null and the setProgress call below throws.
            if(loadingProgressBarContainer == null) {
                loadingProgressBarContainer = this.findViewById(com.jalvitro.doiap.R.id.container_loading_progress);
            }
            if(loadingProgressBar == null) {
                loadingProgressBar = this.findViewById(com.jalvitro.doiap.R.id.loading_progress);
            }

            // Resetting the rotation makes the next intro start again from rotationStart.
            loadingProgressBar.setProgress(0);
            loadingProgressBar.setRotation(rotationStart);

            // The view tags hold the running animators, so they can be cancelled here without
            // separate fields.
            Object tag = loadingProgressBar.getTag();
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).cancel();
                loadingProgressBar.setTag(null);
            }

            Object containerTag = loadingProgressBarContainer.getTag();
            if (containerTag instanceof ValueAnimator) {
                ((ValueAnimator) containerTag).cancel();
                loadingProgressBarContainer.setTag(null);
            }
            loadingProgressBar.clearAnimation();
            loadingProgressBarContainer.setVisibility(View.GONE);
        });
    }

    /**
     * rad 값이 저장되어 있는지 체크한다.
     */
    public boolean isExistRad() {
        // True when the stored "rad" string is neither null nor empty.
        return !TextUtils.isEmpty(PreferencesManager.sharedInstance().getString("rad"));
    }

    /**
     * 로딩뷰를 시작한다.
     */
    public void startLoadingProgressView() {

        // Requires a prior initializeLoadingProgressView call to find the container; otherwise
        // this silently does nothing. inProgress ensures the touch-blocking flag is added once,
        // while every call starts a new intro animation.
        if(this.loadingProgressBarContainer == null) {
            return;
        }

        if(this.loadingProgressBarContainer.getVisibility() != View.VISIBLE) {
            this.loadingProgressBarContainer.setVisibility(View.VISIBLE);
            this.isLoadingViewShowing = true;
        }

        if (!inProgress) {
            inProgress = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        startLoadingProgressAnimation();
    }

    /**
     * 로딩뷰 ProgressBar 회전 및 진행 애니메이션 시작
     */
    public void startLoadingProgressAnimation() {

        // Runs the intro: the bar turns half a circle while its progress fills from 0 to 80, both
        // linearly over 1200 ms. With rotationStart 270, the rotation goes from 270 to 450.
        if (this.loadingProgressBar == null) {
            return;
        }

        // 회전 애니메이션 ( 시작 각도 ~ +180도 )
        int rotationStart = this.rotationStart;
        float[] rotationValues = {rotationStart, rotationStart + 180};
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(this.loadingProgressBar, "rotation", rotationValues);
        rotationAnimator.setDuration(1200);
        rotationAnimator.setInterpolator(new LinearInterpolator());

        // 회전 애니메이션 시작
        rotationAnimator.start();

        // Progress 애니메이션 ( 0 ~ 80 )
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 80);
        progressAnimator.setDuration(1200);
        progressAnimator.setInterpolator(new LinearInterpolator());
        // The null check guards frames that arrive after the bar field is cleared.
        progressAnimator.addUpdateListener(animation -> {
            if (this.loadingProgressBar != null) {
                int progress = (int) animation.getAnimatedValue();
                this.loadingProgressBar.setProgress(progress);
            }
        });

        // Once the intro finishes, the bar switches to endless spinning and the auto-hide timeout
        // starts.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // cancel() also triggers onAnimationEnd. Without this flag, a hide during the
                // intro would restart the spin and re-arm the timeout.
                if (cancelled) {
                    return;
                }
                // 회전 애니메이션 재시작
                startLoadingProgressRotateAnimation();

                // 일정 시간 후 로딩뷰를 숨긴다.
                loadingProgressHandler.sendEmptyMessageDelayed(999,
                        (loadingTimeOut * 1000));
            }
        });

        // 컨테이너에 애니메이션 저장 (정리용)
        loadingProgressBarContainer.setTag(progressAnimator);
        // Stored on the container tag before starting, so initializeLoadingProgressView can cancel
        // it mid-intro.
        progressAnimator.start();
    }

    /**
     * 로딩뷰 ProgressBar 회전 애니메이션 시작
     */
    public void startLoadingProgressRotateAnimation() {
        // Any earlier spinner is cancelled first, so only one animator writes the rotation.
        if (this.loadingProgressBar == null) {
            return;
        }

        Object previous = this.loadingProgressBar.getTag();
        if (previous instanceof ObjectAnimator) {
            ((ObjectAnimator) previous).cancel();
        }

        // 현재 각도에서 360도씩 무한 회전
        float currentRotation = this.loadingProgressBar.getRotation();
        // Spinning starts from the current angle, 450 after the default intro, so the handoff from
        // the intro does not jump; each 360-degree turn takes 800 ms.
        float targetRotation = currentRotation + 360;

        ObjectAnimator anim = ObjectAnimator.ofFloat(this.loadingProgressBar, "rotation", currentRotation, targetRotation);
        anim.setDuration(800); // 적당한 속도로 조절
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        // Kept in the bar's tag so initializeLoadingProgressView can cancel the infinite animator;
        // otherwise it would keep running.
        this.loadingProgressBar.setTag(anim);
    }

    /**
     * 로딩뷰를 종료한다.
     */
    public void hideLoadingProgressView() {
        // Resets inProgress, drops pending timeouts, and returns the views to idle.
        if(!this.isLoadingViewShowing) {
            return;
        }

        this.inProgress = false;
        // Removes every pending message, including the 999 timeout, so a stale timeout cannot hide
        // a later loading run early.
        loadingProgressHandler.removeCallbacksAndMessages(null);

        this.initializeLoadingProgressView();
    }

    /**
     * 프로그레스 바 핸들러
     */
    public final Handler loadingProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    // Drops any other queued 999 messages, so overlapping timeouts lead to a
                    // single hide.
                    loadingProgressHandler.removeMessages(999);
                    hideLoadingProgressView();
                    break;
                default:
                    // Any other message id only clears its own queued duplicates.
                    loadingProgressHandler.removeMessages(msg.what);
                    break;
            }
        }
    };

    // ====================================================================================
    // 뱃지
    // ====================================================================================

    /**
     * 뱃지 카운트를 갱신한다.
     */
    public void updateBadgeCount() {

        // Today's local midnight is computed here on the calling thread. The four bucket counts
        // and the repository query run on the disk executor, and only the posting of the
        // notification returns to the main thread.
        int badgeCompleteTask = this.pref.getInt("badgeCompleteTask");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date currentDate = cal.getTime();

        AppExecutors executors = new AppExecutors();
        executors.diskIO().execute(() -> {
            // Queried off the main thread; the counters below all read this one list.
            List<Task> tasks = BaseApp.sharedInstance().getRepository().getBadgeTasks();
            int badgeCountPast = getBadgeCountPast(tasks, currentDate, badgeCompleteTask);
            int badgeCountToday = getBadgeCountToday(tasks, currentDate, badgeCompleteTask);
            int badgeCountUpcoming = getBadgeCountUpcoming(tasks, currentDate, badgeCompleteTask);
            int badgeCountNone = getBadgeCountNone(tasks, currentDate, badgeCompleteTask);

            // The dated buckets do not overlap. With today's midnight M and tomorrow's midnight T,
            // a task at M-1 is past, at M and at T-1 it is today, and at T it is upcoming. Undated
            // tasks fall only in the last bucket, so with all four flags on the total equals every
            // task that passes the completion filter.
            final int totalCount = badgeCountPast + badgeCountToday + badgeCountUpcoming + badgeCountNone;

            executors.mainThread().execute(() -> {
                sendBroadcastBadgeNumberUpdate(totalCount);
            });
        });
    }

    /**
     * 갱신된 뱃지 카운트로 알림을 발생시킨다.
     */
    public void sendBroadcastBadgeNumberUpdate(int badgeCount) {
        // Makes sure the badge channel exists with silent, minimum-importance, badge-showing
        // settings, then replaces any shown notification with one carrying the new count.
        String channelId = getString(R.string.badge_channel_channel_id);
        String channelName = getString(R.string.badge_channel_channel_name);

        // The id used by the previous badge notification; the next one is derived from it.
        final int notificationId = this.pref.getInt("badgeNotificationID");

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle("Do!")
                        .setAutoCancel(true)
                        .setNumber(badgeCount)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setSilent(true)
                        .setOnlyAlertOnce(true)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setVisibility(NotificationCompat.VISIBILITY_SECRET);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Both branches apply the same channel settings: an existing channel is reconfigured and
        // registered again, and a missing one is created.
        if (notificationManager.getNotificationChannel(channelId) != null) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            channel.setName(channelName);
            channel.setImportance(NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(true);
            channel.setSound(null, null); // 알림 소리 제거
            channel.enableVibration(false); // 진동 비활성화
            channel.enableLights(false); // 조명 비활성화
            channel.setBypassDnd(false); // 방해금지 모드를 무시하지 않음
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            notificationManager.createNotificationChannel(channel);
        } else {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(null, null); // 알림 소리 제거
            notificationChannel.enableVibration(false); // 진동 비활성화
            notificationChannel.enableLights(false); // 조명 비활성화
            notificationChannel.setBypassDnd(false); // 방해금지 모드를 무시하지 않음
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // 모든 기존 알림 제거
        notificationManager.cancelAll();

        // cancelAll has already removed every notification this app posted, not only the badge
        // one. A count of 0 therefore leaves nothing shown and clears the badge.
        if( badgeCount > 0) {
            // 새로운 알림 전송 (ID 순환)
            int nextNotificationId = notificationId + 1;
            // Ids advance by one and wrap. A stored 1998 gives 1999; a stored 1999 gives 2000,
            // which is reset to 1000.
            final int MIN_RANGE = 1000;
            final int MAX_RANGE = 2000;

            // ID가 1000~1999 범위를 벗어나면 다시 1000부터 시작
            if (nextNotificationId >= MAX_RANGE) {
                nextNotificationId = MIN_RANGE;
            }

            // Posting under a fresh id, after the cancel above, makes the badge reflect only the
            // new count.
            notificationManager.notify(nextNotificationId, notificationBuilder.build());

            // 다음 알림 ID 저장
            pref.put("badgeNotificationID", nextNotificationId);
        }
    }

    /**
     * 과거 뱃지 카운트를 구한다.
     */
    public int getBadgeCountPast(List<Task> tasks, Date currentDate, int badgeCompleteTask) {
        // A badgePast preference of 0 turns this bucket off. Completed tasks count only when
        // badgeCompleteTask is non-zero, and undated tasks are skipped.
        if (this.pref.getInt("badgePast") == 0) {
            return 0;
        }

        int badgeCount = 0;
        // Today's midnight in epoch seconds; task target dates are compared in the same unit.
        long currentTimeStamp = currentDate.getTime() / 1000;

        // 과거
        for (Task task : tasks) {
            if( badgeCompleteTask == 0 && task.getIsComplete() == 1 ) {
                continue;
            }
            if(task.getIsTargetDate() == 0) {
                continue;
            }

            // 오늘 이후 날짜는 제외한다.
            if (task.getTargetDate() >= currentTimeStamp) {
                continue;
            }

            badgeCount++;
        }
        return badgeCount;
    }

    /**
     * 오늘의 뱃지 카운트를 구한다.
     */
    public int getBadgeCountToday(List<Task> tasks, Date currentDate, int badgeCompleteTask) {
        // Counts dated tasks from today's local midnight up to, but not including, tomorrow's,
        // under the same preference and completion rules as the past bucket.
        if (this.pref.getInt("badgeToday") == 0) {
            return 0;
        }

        int badgeCount = 0;

        ZoneId zone = ZoneId.systemDefault();
        // Converting through the system zone keeps the day boundaries local.
        LocalDate localDate = currentDate.toInstant().atZone(zone).toLocalDate();

        long todayStart = localDate.atStartOfDay(zone).toInstant().getEpochSecond();
        // Subtracting one second lets the <= test below keep a task set exactly at midnight.
        long todayStartTimestamp = todayStart - 1L; // 당일의 시작 시간

        LocalDate tomorrowLocalDate = localDate.plusDays(1); // todayLocalDate로부터 다음 날짜
        Instant tomorrowStartInstant = tomorrowLocalDate.atStartOfDay(zone).toInstant();
        // plusDays with atStartOfDay follows the zone's rules, so days of 23 or 25 hours still end
        // at the real next midnight.
        long tomorrowStartTimestamp = tomorrowStartInstant.getEpochSecond();


        // 오늘의
        for (Task task : tasks) {
            if( badgeCompleteTask == 0 && task.getIsComplete() == 1 ) {
                continue;
            }
            if(task.getIsTargetDate() == 0) {
                continue;
            }

            if(task.getTargetDate() <= todayStartTimestamp) {
                continue;
            }

            if(task.getTargetDate() >= tomorrowStartTimestamp) {
                continue;
            }

            badgeCount++;
        }
        return badgeCount;
    }

    /**
     * 미래 뱃지 카운트를 구한다.
     */
    public int getBadgeCountUpcoming(List<Task> tasks, Date currentDate, int badgeCompleteTask) {
        // Counts dated tasks from tomorrow's local midnight onward, under the same preference and
        // completion rules as the other buckets.
        if (this.pref.getInt("badgeUpcoming") == 0) {
            return 0;
        }

        int badgeCount = 0;

        ZoneId zone = ZoneId.systemDefault();
        LocalDate currentLocalDate = currentDate.toInstant().atZone(zone).toLocalDate();
        Instant currentInstant = currentLocalDate.plusDays(1).atStartOfDay(zone).toInstant();
        // This is the last second of today, so the <= test below excludes everything up to and
        // including today.
        long currentTimestamp = currentInstant.getEpochSecond() - 1L;

        // 미래
        for (Task task : tasks) {
            if( badgeCompleteTask == 0 && task.getIsComplete() == 1 ) {
                continue;
            }
            if(task.getIsTargetDate() == 0) {
                continue;
            }

            // 내일 이전 날짜는 제외한다.
            if (task.getTargetDate() <= currentTimestamp) {
                continue;
            }

            badgeCount++;
        }
        return badgeCount;
    }

    /**
     * 날짜 없음 뱃지 카운트를 구한다.
     */
    public int getBadgeCountNone(List<Task> tasks, Date currentDate, int badgeCompleteTask) {

        // Counts tasks without a target date, under the same preference and completion rules; the
        // date argument plays no part in it.
        if (this.pref.getInt("badgeNone") == 0) {
            return 0;
        }

        int badgeCount = 0;

        for (Task task : tasks) {
            if( badgeCompleteTask == 0 && task.getIsComplete() == 1 ) {
                continue;
            }

            if(task.getIsTargetDate() != 0) {
                continue;
            }

            badgeCount++;
        }

        return badgeCount;
    }

    // ====================================================================================
    // Edge-to-Edge 관련 메서드
    // ====================================================================================

    /**
     * Edge-to-Edge 설정을 초기화합니다.
     */
    public void setupEdgeToEdge() {
        // Skip system navigation bar color change for PopupHostActivity
        if (shouldSkipNavigationBarColorChange()) {
            EdgeToEdgeManager.setupPopupWindow(this);
            return;
        }

        // Non-popup screens get colors from their type's config and padding on all four sides,
        // covering both the system bars and the keyboard.
        ThemeUtil.SystemBarsConfig config = getSystemBarsConfig();
        EdgeToEdgeManager.setup(
            this,
            config.getSystemBarColor(),
            config.isLightSystemBar()
        );

        // 컨텐츠 뷰에 시스템바 및 키보드 영역만큼 패딩 적용
        View contentView = findViewById(android.R.id.content);
        // The content view is null-checked before the padding is applied.
        if (contentView != null) {
            EdgeToEdgeManager.applySystemBarsAndImePadding(contentView, true, true, true, true);
        }
    }

    /**
     * 액티비티 타입에 따른 시스템바 설정을 반환합니다.
     */
    public ThemeUtil.SystemBarsConfig getSystemBarsConfig() {
        if (this instanceof ToDoActivity) {
            // 할 일 화면용 시스템바 설정
            return ThemeUtil.Companion.getInstance().getTaskActivitySystemBarsConfig();
        } else {
            return ThemeUtil.Companion.getInstance().getSettingActivitySystemBarsConfig();
        }
    }

    /**
     * 현재 테마에 맞게 시스템바를 업데이트합니다.
     */
    public void updateSystemBarsForCurrentTheme() {
        // Skip system navigation bar color change for PopupHostActivity
        if (shouldSkipNavigationBarColorChange()) {
            // Popup hosts keep the window setup from setupPopupWindow, so their bar colors are not
            // repainted here.
            return;
        }
        
        // Re-reads the config on each call, so a theme switch is picked up on the next resume or
        // invalidateStatusBarColor.
        ThemeUtil.SystemBarsConfig config = getSystemBarsConfig();
        EdgeToEdgeManager.updateSystemBarsColor(
            this,
            config.getSystemBarColor(),
            config.isLightSystemBar()
        );
    }
}
