/*
 * Drives a home-screen task list widget: each instance's look, click targets and list adapter are
 * rebuilt from its stored settings, and taps on list rows mark tasks complete. Broadcasts arrive
 * in onReceive, which sends the refresh actions to onUpdate and so to updateAppWidget, the
 * group-name action to a partial update, and row taps to handleTaskDoneAction and then
 * setCompleteTask. Per-widget settings and sizes come from WidgetPreferenceUtil, while the state
 * that pairs two taps for double-tap completion lives in PreferencesManager keys shared by all
 * instances. Database reads and writes run on the disk executor, after which the host is told to
 * reload the list.
 */
package com.jalvitro.doiap.main.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.CommonUtils;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;
import com.jalvitro.doiap.main.widget.configure.DoWidgetConfigureActivity;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class DoTaskListWidget extends AppWidgetProvider {
    /**
     * DEFAULT_THEME_INDEX, DEFAULT_TEXT_SIZE_INDEX, DEFAULT_ALPHA and DEFAULT_COMPLETE_METHOD are
     * also the values WidgetPreferenceUtil.putItem writes for missing keys, so changing them
     * changes newly saved settings as well as fallbacks here.
     */
    public static final int DEFAULT_THEME_INDEX = 0;
    public static final int DEFAULT_TEXT_SIZE_INDEX = 1;
    public static final int DEFAULT_ALPHA = 10;
    public static final int DEFAULT_COMPLETED_TASK = 2;
    public static final int DEFAULT_COMPLETE_METHOD = 1;
    /**
     * Keys inside the per-widget JSON map; KEY_WIDGET_SETTING is instead the prefix that, joined
     * with the widget id, names the preference holding that map and the two size entries.
     */
    public static final String KEY_WIDGET_SETTING = "appWidgetSettings";
    public static final String KEY_WIDGET_THEME = "themeIndex";
    public static final String KEY_WIDGET_TEXT_SIZE = "textSizeIndex";
    public static final String KEY_WIDGET_ALPHA = "alphaValue";
    public static final String KEY_WIDGET_GROUP_ID = "groupId";
    public static final String KEY_WIDGET_GROUP_NAME = "groupName";
    public static final String KEY_WIDGET_ITEM_ID = "itemId";
    public static final String KEY_WIDGET_COMPLETE_METHOD = "completeMethod";
    public static final String KEY_WIDGET_COMPLETED_TASK = "completedTask";
    /**
     * Values for the completed-task display setting; DEFAULT_COMPLETED_TASK (2) selects
     * WIDGET_COMPLETED_TASK_LAST_ONE.
     */
    public static final int WIDGET_COMPLETED_TASK_SHOW = 0;
    public static final int WIDGET_COMPLETED_TASK_HIDE = 1;
    public static final int WIDGET_COMPLETED_TASK_LAST_ONE = 2;
    /**
     * Saved width at or above which applyTheme shows the date line, for example 300 hides it and
     * 310 shows it.
     */
    public static final int WIDTH_DATE_SHOW_THRESHOLD = 310;

    /**
     * View method that RemoteViews calls on the background image by name, with a float argument on
     * Android 12 and later and an int argument before.
     */
    public static final String METHOD_WIDGET_SET_ALPHA = "setAlpha";

    /**
     * Debounces resizes: each message's what is a widget id and its obj a Runnable run when the
     * message fires, so removeMessages(id) cancels only that widget's pending refresh. Being
     * static, pending messages outlive the provider instance that queued them.
     */
    public static final Handler resizeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Runnable r = (Runnable) msg.obj;
            if (r != null) {
                r.run();
            }
        }
    };

    /**
     * Carries the delayed reset of the remembered tapped row; removeCallbacksAndMessages(null) on
     * it cancels that reset, and a what-0 message only clears other queued what-0 messages.
     */
    public static final Handler singleClickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    removeMessages(0);
                    break;
            }
        }
    };

    /**
     * Rebuilds each listed instance in full through updateAppWidget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Writes an empty JSON map for each removed instance, so later loadData calls return an
        // empty map and getGroupID returns null for that id.
        for (int appWidgetId : appWidgetIds) {
            WidgetPreferenceUtil.deleteData(Integer.toString(appWidgetId));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 0 is the fallback when the intent carries no single widget id; handleTaskDoneAction
        // treats 0 as no widget and ignores the tap.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, DoTaskListWidget.class);
        // Only the group-name action uses this RemoteViews, filling it and applying it as a
        // partial update.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_listview);

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // 위젯 업데이트
            int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            // System update broadcasts are handled here instead of by super, and they refresh
            // every instance of this provider, not only the ids named in the intent.
            onUpdate(context, appWidgetManager, allWidgetIds);
        } else if ("com.jalvitro.do.widget.sync".equals(action)) {
            // 위젯 업데이트
            onUpdate(context, appWidgetManager, appWidgetIds);
        } else if ("com.jalvitro.do.widget.groupName".equals(action)) {
            // 그룹 이름 표시
            handleGroupNameAction(context, appWidgetManager, remoteViews, appWidgetId);
        } else if ("com.jalvitro.do.widget.done".equals(action)) {
            // 항목 완료 처리
            handleTaskDoneAction(context, intent, appWidgetId);
        } else if ("com.jalvitro.do.widget.config".equals(action)) {
            // 위젯 업데이트
            onUpdate(context,appWidgetManager,appWidgetIds);
        } else {
            // 그 외의 경우
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Host-reported minimum width and height are saved first so that applyTheme, run after the
        // debounce, reads the new width.
        int width = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int height = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        WidgetPreferenceUtil.saveWidgetSize(appWidgetId, width, height);

        // Drops any refresh still pending for this widget and queues a new one 500 ms out, so a
        // drag that sends several option changes ends in one rebuild.
        resizeHandler.removeMessages(appWidgetId);
        Runnable r = () -> handleAppWidgetOptionsChanged(context, appWidgetId);
        Message msg = Message.obtain(resizeHandler, appWidgetId, r);
        resizeHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * Full rebuild of one instance, run from the debounced resize message.
     */
    public final void handleAppWidgetOptionsChanged(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        updateAppWidget(context, appWidgetManager, appWidgetId);
    }

    /**
     * Re-themes every instance of this provider through the one passed RemoteViews, pushing a full
     * update after each applyTheme call.
     */
    public final void handleAppWidgetInitialize(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, ComponentName thisWidget) {
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        for (int appWidgetId : appWidgetIds) {
            applyTheme(context, appWidgetManager, remoteViews, appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * Looks up the group on the disk executor and, when both a stored group id and its group
     * exist, partially updates only the title, date and launch icon; otherwise nothing is sent to
     * the host.
     */
    public final void handleGroupNameAction(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, int appWidgetId) {
        BaseApp.sharedInstance().getAppExecutors().diskIO().execute(() -> {
            String groupId = WidgetPreferenceUtil.getGroupID(appWidgetId);

            if (groupId != null) {
                Group group = BaseApp.sharedInstance().getRepository().getWidgetGroupById(groupId);

                if (group != null) {
                    // groupShowNumber defaults to 1, and any nonzero value passes true to
                    // getVisibleGroupName.
                    boolean isShowBadgeCount = (PreferencesManager.sharedInstance().getInt("groupShowNumber", 1) != 0);
                    remoteViews.setTextViewText(R.id.tv_group, group.getVisibleGroupName(isShowBadgeCount));
                    remoteViews.setTextViewText(R.id.tv_date, getDateText(groupId));
                    remoteViews.setViewVisibility(R.id.iv_launch, View.VISIBLE);
                    // partiallyUpdateAppWidget merges these changes into the views the host
                    // already shows instead of replacing them.
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                }
            }
        });
    }

    public final void handleTaskDoneAction(Context context, Intent intent, int appWidgetId) {
        String itemId = intent.getStringExtra(KEY_WIDGET_ITEM_ID);

        // Ignores taps without a widget id, rows with an empty id and rows whose id is "dummy".
        if (appWidgetId == 0 || itemId == null || itemId.isEmpty() || itemId.equals("dummy")) {
            return;
        }

        // The stored method is parsed as an int; getCompleteMethod returns "1" when unset, which
        // selects double-tap completion.
        int completeMethod = Integer.parseInt(WidgetPreferenceUtil.getCompleteMethod(appWidgetId));
        // 완료 방식 0: 한 번 클릭으로 즉시 완료, 그 외: 같은 항목 두 번 클릭 시 완료
        boolean isCompleteImmediately = (completeMethod == 0);

        // The last tapped widget and row are kept in preferences, not in fields, because each
        // broadcast may be delivered to a new provider instance.
        int last_clicked_id = PreferencesManager.sharedInstance().getInt("clickedWidgetId", 0);
        String last_clicked_task_id = PreferencesManager.sharedInstance().getString("clickedTaskId", "");

        if (isCompleteImmediately) {
            setCompleteTask(context, itemId);
        } else {
            // A second tap on the same row of the same widget before the 400 ms reset runs cancels
            // the reset, forgets the pair and completes the task. Example: tap A then A again 200
            // ms later completes A; tap A then B replaces the pair with B and restarts the timer.
            if (last_clicked_id == appWidgetId && last_clicked_task_id.equals(itemId)) {
                singleClickHandler.removeCallbacksAndMessages(null);
                PreferencesManager.sharedInstance().remove("clickedWidgetId", "clickedTaskId");
                setCompleteTask(context, itemId);
            } else {
                // A first tap, or a tap on another row or widget, remembers this pair and queues
                // its removal after 400 ms, so a tap after that counts as a new first tap.
                singleClickHandler.removeCallbacksAndMessages(null);
                PreferencesManager.sharedInstance().put("clickedWidgetId", appWidgetId);
                PreferencesManager.sharedInstance().put("clickedTaskId", itemId);
                singleClickHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PreferencesManager.sharedInstance().remove("clickedWidgetId", "clickedTaskId");
                    }
                }, 400);
            }
        }
    }

    public final void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // A new RemoteViews is built on every call, so every view setting the widget needs is set
        // again below.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_listview);

        // Theme goes first; when applyTheme returns early the layout keeps its own look.
        applyTheme(context, appWidgetManager, remoteViews, appWidgetId);

        // [TEMPLATE] 항목 클릭 이벤트
        Intent templateIntent = new Intent(context, DoTaskListWidget.class);
        templateIntent.setAction("com.jalvitro.do.widget.done");
        templateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id is the request code so each instance gets its own PendingIntent; with
        // FLAG_UPDATE_CURRENT a matching one would have its extras replaced. The item id read by
        // handleTaskDoneAction is not put here but comes from each row's fill-in intent, which is
        // why the template must be mutable on Android 12 and later.
        PendingIntent templatePendingIntent = PendingIntent.getBroadcast(context, appWidgetId, templateIntent, getPendingIntentFlag());
        remoteViews.setPendingIntentTemplate(R.id.widget_listview, templatePendingIntent);

        // [SETTING] 설정 버튼 클릭 이벤트
        Intent settingIntent = new Intent(context, DoWidgetConfigureActivity.class);
        settingIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from outside any activity
        // context.
        PendingIntent settingPendingIntent = PendingIntent.getActivity(context, appWidgetId, settingIntent, getPendingIntentFlag());
        remoteViews.setOnClickPendingIntent(R.id.iv_setting, settingPendingIntent);

        // [ADD] 추가 버튼 클릭 이벤트
        Intent addIntent = new Intent(context, ToDoActivity.class);
        addIntent.setAction("com.jalvitro.do.widget.addTask");
        addIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        addIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same component and request code as the open-app intent below, but the different action
        // keeps the two PendingIntents apart, so each button keeps its own action.
        PendingIntent addPendingIntent = PendingIntent.getActivity(context, appWidgetId, addIntent, getPendingIntentFlag());
        remoteViews.setOnClickPendingIntent(R.id.iv_add, addPendingIntent);

        // [GROUP NAME] 앱 실행 클릭 이벤트
        Intent openAppIntent = new Intent(context, ToDoActivity.class);
        openAppIntent.setAction("com.jalvitro.do.widget.appLaunch");
        openAppIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(context, appWidgetId, openAppIntent, getPendingIntentFlag());
        remoteViews.setOnClickPendingIntent(R.id.layout_open_app, openAppPendingIntent);

        // [LISTVIEW] 설정 - Adapter 연결
        Intent serviceIntent = new Intent(context, DoWidgetService.class);
        // Random data makes the service intent differ under Intent.filterEquals on each rebuild,
        // since extras are not compared, so the host binds a new factory instead of reusing one
        // made for an equal intent.
        serviceIntent.setData(Uri.fromParts("content", String.valueOf(new Random().nextInt()), null));
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        remoteViews.setRemoteAdapter(R.id.widget_listview, serviceIntent);
        // empty_view is shown whenever the adapter reports no rows.
        remoteViews.setEmptyView(R.id.widget_listview, R.id.empty_view);

        // The group lookup runs on the disk executor and the widget is pushed only afterwards, so
        // the first full update already carries the group name and date; with no stored group id
        // or no group found it is pushed without them.
        BaseApp.sharedInstance().getAppExecutors().diskIO().execute(() -> {
            String widgetGroupName = "";
            String groupId = WidgetPreferenceUtil.getGroupID(appWidgetId);

            if (groupId != null) {
                Group group = BaseApp.sharedInstance().getRepository().getWidgetGroupById(groupId);

                if (group != null) {
                    boolean isShowBadgeCount = (PreferencesManager.sharedInstance().getInt("groupShowNumber", 1) != 0);
                    widgetGroupName = group.getVisibleGroupName(isShowBadgeCount);
                    remoteViews.setTextViewText(R.id.tv_group, widgetGroupName);
                    remoteViews.setTextViewText(R.id.tv_date, getDateText(groupId));
                    remoteViews.setViewVisibility(R.id.iv_launch, View.VISIBLE);
                }
            }

            // 업데이트된 RemoteViews를 앱 위젯 매니저에 전달
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Makes the list's factory reload its rows for this instance.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_listview);
        });
    }

    public final void setCompleteTask(Context context, String itemId) {
        // Null or empty ids are dropped before any work is queued.
        if (itemId == null || itemId.isEmpty()) {
            return;
        }

        AppExecutors appExecutors = BaseApp.sharedInstance().getAppExecutors();
        DataRepository dataRepository = BaseApp.sharedInstance().getRepository();

        appExecutors.diskIO().execute(() -> {
            // A row whose task is no longer found is dropped without any refresh.
            Task task = dataRepository.getTask(itemId);

            if (task == null) {
                return;
            }

            // State is read before the repository call so that lastDoneID is stored only when the
            // task was incomplete before this tap.
            boolean taskCompleted = (task.getIsComplete() == 1);

            // DB에서 업데이트
            dataRepository.setCompleteTask(task);

            // Every instance of this provider is collected so that all lists, not only the tapped
            // widget's, reload after the write.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentWidget = new ComponentName(context, DoTaskListWidget.class);

            // 완료 처리된 경우, 데이터 ID 보관
            if (!taskCompleted) {
                PreferencesManager.sharedInstance().put("lastDoneID", itemId);
            }

            // Sync 패스 설정
            PreferencesManager.sharedInstance().put("syncPass", true);

            // 리스트 갱신 (전체 위젯)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(componentWidget), R.id.widget_listview);
        });
    }

    /**
     * Maps a widget's stored theme, background transparency and saved width onto the given
     * RemoteViews. It changes nothing for widget id 0 or when no group id, or an empty one, is
     * stored (for example after onDeleted), so callers then keep the layout defaults.
     */
    public final void applyTheme(Context context, AppWidgetManager appWidgetManager, RemoteViews remoteViews, int appWidgetId) {
        if (appWidgetId == 0)
            return;

        Map<String, String> settings = WidgetPreferenceUtil.loadData(appWidgetId);
        String groupId = WidgetPreferenceUtil.getGroupID(appWidgetId);

        if (settings == null || groupId == null || groupId.isEmpty()) {
            return;
        }

        // 테마 적용 - 배경 이미지, 버튼 이미지, 글꼴 색상 등 변경
        // 저장된 값이 없으면 기본값 사용
        int currentThemeIndex =  settings.containsKey(KEY_WIDGET_THEME)
                ? Integer.parseInt(settings.get(KEY_WIDGET_THEME))
                : DEFAULT_THEME_INDEX;
        // Values are stored as strings and parsed here; a missing key falls back to its default
        // before the bounds below are applied.
        int currentAlpha = settings.containsKey(KEY_WIDGET_ALPHA)
                ? Integer.parseInt(settings.get(KEY_WIDGET_ALPHA))
                : DEFAULT_ALPHA;

        // Theme index is passed through CommonUtils.clamp with bounds 0 to 5, and alpha with
        // bounds 0 to 100.
        int themeIndex = CommonUtils.clamp(currentThemeIndex, 0, 5);
        int alphaValue = CommonUtils.clamp(currentAlpha, 0, 100);

        // 배경 테마 변경
        remoteViews.setImageViewResource(R.id.view_bg, ThemeUtil.Companion.getInstance().getWidgetBackgroundDrawableID(themeIndex));

        // alphaValue is a transparency percent, and 100 hides the background view entirely.
        if (alphaValue == 100) {
            remoteViews.setViewVisibility(R.id.view_bg, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.view_bg, View.VISIBLE);

            // Opacity is the complement of that percent, e.g. 50 gives 0.5; Android 12 and later
            // take it as a float, earlier versions as 0 to 255, where 0.5 becomes
            // Math.round(127.5) = 128.
            float alpha = (100 - alphaValue) / 100f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                remoteViews.setFloat(R.id.view_bg, METHOD_WIDGET_SET_ALPHA, alpha);
            } else {
                int a = Math.round(alpha * 255);
                remoteViews.setInt(R.id.view_bg, METHOD_WIDGET_SET_ALPHA, a);
            }
        }

        // 설정 아이콘 변경
        remoteViews.setImageViewResource(R.id.iv_setting, themeIndex == 4 ? R.drawable.widget_icon_setting_d : R.drawable.widget_icon_setting_w);

        // 추가 아이콘 변경
        remoteViews.setImageViewResource(R.id.iv_add, themeIndex == 4 ? R.drawable.widget_icon_add_d : R.drawable.widget_icon_add_w);

        // 그룹 이름 글자 색 변경
        remoteViews.setTextColor(R.id.tv_group, ThemeUtil.Companion.getInstance().getWidgetGroupTextColor(themeIndex));
        // The date line uses the group name's text color. Below, theme 4 picks the _d icon
        // variants and the white_a10 separator, and every other theme picks the _w icons and
        // black_a10.
        remoteViews.setTextColor(R.id.tv_date, ThemeUtil.Companion.getInstance().getWidgetGroupTextColor(themeIndex));

        // 그룹 이름 이미지 변경
        remoteViews.setImageViewResource(R.id.iv_launch, themeIndex == 4 ? R.drawable.widget_icon_open_d : R.drawable.widget_icon_open_w);

        // 구분선 변경
        remoteViews.setImageViewResource(R.id.iv_separator, themeIndex == 4 ? R.color.color_white_a10 : R.color.color_black_a10);

        // Width comes from the size saved in onAppWidgetOptionsChanged and stays 0 until that has
        // run, which hides the date line.
        int width = WidgetPreferenceUtil.getWidgetWidth(appWidgetId);
        boolean isWide = width >= WIDTH_DATE_SHOW_THRESHOLD; // 임계값
        remoteViews.setViewVisibility(R.id.tv_date,
                isWide ? View.VISIBLE : View.GONE);

        // The group title's maximum width is fixed at dpToPx(220) whatever the widget's size.
        int maxTextWidth = ScreenUtils.dpToPx(220);

        remoteViews.setInt(R.id.tv_group,
                "setMaxWidth",
                maxTextWidth
        );
    }

    /**
     * Formats today's date, or tomorrow's when the group id is "GROUP_ID_TOMORROW", in the
     * locale's preferred arrangement of full weekday, full month name and day, taken at local
     * midnight in the system time zone.
     */
    public final String getDateText(String groupId) {
        Locale locale = getSystemLocale();
        String javaPattern = DateFormat.getBestDateTimePattern(locale, "EEEEMMMMd");
        java.text.DateFormat dateFormat = new SimpleDateFormat(javaPattern, locale);
        LocalDate today = LocalDate.now();
        LocalDate targetDate = "GROUP_ID_TOMORROW".equals(groupId) ? today.plusDays(1) : today;

        return dateFormat.format(new Date(
                targetDate
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
        ));
    }

    /**
     * Reads the system configuration, so the date follows the device's first locale even if the
     * app's own resources use another.
     */
    public final Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * Android 12 and later require every PendingIntent to state its mutability, and mutable lets
     * the list template take per-row fill-in extras. FLAG_UPDATE_CURRENT lets a rebuild refresh
     * the extras of an existing matching PendingIntent.
     */
    public final int getPendingIntentFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
