package com.jalvitro.doiap.main.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.doiap.main.SplashScreenActivity;
import com.jalvitro.doiap.main.ui.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import lombok.Getter;

/**
 * Tracks whether the app is in the foreground by counting started activities. The first start
 * while in the background (the process start included) gives RETURNED_TO_FOREGROUND, on which
 * BaseActivity asks for the password; any further started activity turns it into FOREGROUND.
 * SplashScreenActivity is not counted.
 * APP_BACKGROUND and APP_RETURN_TO_FOREGROUND are posted from here alone.
 */
public class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public enum AppStatus {
        FOREGROUND, BACKGROUND, RETURNED_TO_FOREGROUND
    }

    // No screen has started yet when the process starts (a push may start it alone).
    @Getter
    private AppStatus mAppStatus = AppStatus.BACKGROUND;

    // 실행중인 액티비티 수
    private int runningActivityCount = 0;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The splash only hands on to ToDoActivity, which must still find the app returned.
        if (activity instanceof SplashScreenActivity) return;
        runningActivityCount++;
        if (runningActivityCount == 1 && mAppStatus == AppStatus.BACKGROUND) {
            // 백그라운드에서 복귀 (첫 실행 포함)
            mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.APP_RETURN_TO_FOREGROUND));
        } else if (runningActivityCount > 1) {
            mAppStatus = AppStatus.FOREGROUND;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity instanceof SplashScreenActivity) return;
        runningActivityCount--;
        // A screen rebuilt for a configuration change (rotation) starts again at once, so the
        // app does not count as gone to the background.
        if (runningActivityCount <= 0 && !activity.isChangingConfigurations()) {
            // 백그라운드로 이동
            runningActivityCount = 0;
            mAppStatus = AppStatus.BACKGROUND;
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.APP_BACKGROUND));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
