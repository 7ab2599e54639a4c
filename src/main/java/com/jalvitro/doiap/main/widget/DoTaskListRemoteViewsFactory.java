/*
 * Supplies the rows of a home-screen task-list widget. The constructor reads the widget's stored
 * configuration, and onCreate fetches the repository and an empty row list. Each onDataSetChanged
 * call runs setData, which reloads the configuration, resolves the group, rebuilds widgetItemList
 * from that group's tasks and appends one placeholder row. getViewAt then turns each row into a
 * RemoteViews, using the theme and text-size fields that loadConfigureData set. Every row gets a
 * fill-in intent carrying its item id, and all state is shared through the public fields.
 */
package com.jalvitro.doiap.main.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DoTaskListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory{
    public Context context = null;
    public int appWidgetID = 0;
    public DataRepository dataRepository;
    public String groupId;
    public String widgetTheme;
    /**
     * Kept as a string and parsed to an int only when the repository query runs in setData.
     */
    public String completedTask;
    /**
     * A value of -1 means no size is configured, so getViewAt leaves the layout's own text size.
     */
    public int textSizeIndex = -1;
    public List<Task> taskList;
    public ArrayList<WidgetItem> widgetItemList;

    public DoTaskListRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        // If the intent has no id extra, the widget id becomes INVALID_APPWIDGET_ID and the
        // configuration lookup uses that id.
        appWidgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        loadConfigureData();
    }

    @Override
    public void onCreate() {
        // setData needs this repository, so onCreate must run before the first onDataSetChanged.
        dataRepository = BaseApp.sharedInstance().getRepository();
        widgetItemList = new ArrayList<>();
    }

    @Override
    public void onDataSetChanged() {
        // All repository queries happen here, through setData, not in getViewAt.
        setData();
    }

    @Override
    public int getCount() {
        // After the first setData this is never below 1, because the trailing placeholder row is
        // always appended.
        return widgetItemList.size();
    }

    @Override
    public RemoteViews getViewAt(int position){
        int bigColor = PreferencesManager.sharedInstance().getInt("isBigColor", 0);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_item_task);

        // These defaults stay in place if the position is past the list's end, so the row renders
        // as an empty placeholder with its separator hidden.
        String itemID = "dummy";
        Boolean isDone = false;
        Boolean isTarget = false;
        long date = 0;
        String itemText = "";

        boolean isOverdue = groupId != null && groupId.equals("GROUP_ID_OVERDUE");
        boolean isToday = groupId != null && groupId.equals("GROUP_ID_TODAY");
        boolean isTomorrow = groupId != null && groupId.equals("GROUP_ID_TOMORROW");

        // Stored colors outside 1..16 fall back to 8; for example, both 0 and 17 become 8.
        int color = 8;
        try {
            itemID = widgetItemList.get(position).id;
            isDone = widgetItemList.get(position).isDone;
            color = widgetItemList.get(position).color;
            itemText = widgetItemList.get(position).text;
            isTarget = widgetItemList.get(position).isTarget;
            date = widgetItemList.get(position).date;
            if(color > 16 || color <= 0){
                color = 8;
            }
        } catch (IndexOutOfBoundsException ignore) { }

        views.setTextViewText(
                R.id.tv_content, isDone ? getStrikeAddedItemText(itemText) : itemText
        );
        // widgetTheme must hold a numeric string, because it is parsed on every call here and
        // below.
        views.setTextColor(R.id.tv_content, ThemeUtil.Companion.getInstance().getWidgetTaskContentTextColor(Integer.parseInt(widgetTheme), false));
        if (textSizeIndex >= 0) {
            // A configured textSizeIndex is used as an index into the widgetTextSizeIndex array,
            // so it must be within that array's length.
            views.setTextViewTextSize(R.id.tv_content, TypedValue.COMPLEX_UNIT_SP, context.getResources().getIntArray(R.array.widgetTextSizeIndex)[textSizeIndex]);
        }

        // Preference value 2 uses the same label style as 1, so 0 stays 0 and both 1 and 2 become
        // 1.
        int bigColorType = bigColor == 2 ? 1 : bigColor;
        views.setInt(R.id.iv_color, "setBackgroundResource", ThemeUtil.Companion.getInstance().getTaskColorLabelDrawableResourceID(context, bigColorType, color));
        // The target date shows only for targeted tasks, and only when the group is not the
        // overdue, today or tomorrow group.
        if (isTarget && !isOverdue && !isToday && !isTomorrow) {
            views.setViewVisibility(R.id.tv_date, View.VISIBLE);
            views.setTextViewText(R.id.tv_date, getVisibleTargetDate(date));
            views.setTextColor(R.id.tv_date, ThemeUtil.Companion.getInstance().getWidgetTaskDateTextColor(Integer.parseInt(widgetTheme), false));
        } else {
            views.setViewVisibility(R.id.tv_date, View.GONE);
        }

        views.setInt(R.id.iv_separator, "setBackgroundResource", ThemeUtil.Companion.getInstance().getWidgetTaskListSeparatorColorID(Integer.parseInt(widgetTheme)));

        // The placeholder row uses INVISIBLE rather than GONE, so the separator space is kept but
        // nothing is drawn.
        if(itemID.equals("dummy")) {
            views.setViewVisibility(R.id.iv_separator, View.INVISIBLE);
        } else {
            views.setViewVisibility(R.id.iv_separator, View.VISIBLE);
        }

        // The framework merges this intent into the collection's pending-intent template, so a
        // click sends the done action with this row's itemId, which is "dummy" for the
        // placeholder.
        Intent fillInIntent = new Intent();
        fillInIntent.setAction("com.jalvitro.do.widget.done");
        fillInIntent.putExtra("itemId", itemID);
        views.setOnClickFillInIntent(R.id.layout_root, fillInIntent);

        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(context.getPackageName(), R.layout.widget_loading_view);
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, and hasStableIds reports these as stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDestroy() { }


    public void setData() {
        loadConfigureData();
        Group group = null;

        // The five built-in group ids are resolved by getWidgetGroupById. Any other id is looked
        // up as a user group and accepted only if its useYn is not "N" and showWidget is non-zero,
        // in which case its taskCount is filled in.
        if(groupId.equals("GROUP_ID_OVERDUE") ||
                groupId.equals("GROUP_ID_TODAY") ||
                groupId.equals("GROUP_ID_TOMORROW") ||
                groupId.equals("GROUP_ID_COLOR") ||
                groupId.equals("GROUP_ID_ALL")){
            group = dataRepository.getWidgetGroupById(groupId);
        } else if((group = dataRepository.getGroup(groupId)) != null && !group.getUseYn().equals("N") && group.getShowWidget() != 0){
            group.taskCount = dataRepository.getTaskCountForWidget(groupId);
        } else {
            // groupId is overwritten so that the task query below also runs for the all-tasks
            // group.
            groupId = "GROUP_ID_ALL";
            group = dataRepository.getWidgetGroupById("GROUP_ID_ALL");
        }

        // completedTask defaults to "2" when the configuration has no entry for it.
        taskList = dataRepository.getTasksForWidget(groupId, Integer.parseInt(completedTask));
        if (widgetItemList == null) {
            widgetItemList = new ArrayList<>();
        }
        // The list is reused, so clearing it drops the rows from the previous refresh.
        widgetItemList.clear();
        if (taskList != null) {
            for (int i = 0; i < taskList.size(); i++) {
                Task task = taskList.get(i);
                String itemID = task.getItemID();
                boolean isDone = task.isDone();
                int color = task.getColor();
                String itemText = task.getItemText();
                boolean isTarget = task.isTarget();
                long date = task.getTargetDate();
                widgetItemList.add(new WidgetItem(itemID, isDone, color, itemText, isTarget, date));
            }
        }
        // Trailing placeholder row, drawn without a separator
        widgetItemList.add(new WidgetItem("dummy", false, 8, "", false, 0));
        // Stores the resolved group's id and display name under this widget id, so a fallback is
        // recorded as GROUP_ID_ALL.
        if (group != null) {
            WidgetPreferenceUtil.setGroupIdAndName(appWidgetID, group.getGroupID(), group.getVisibleGroupName(false));
        }
    }

    public final void loadConfigureData() {
        // Defaults are reset on every call, so a key missing from the stored configuration reverts
        // to its default rather than keeping an old value.
        groupId = "GROUP_ID_ALL";
        widgetTheme = Integer.toString(0);
        completedTask = Integer.toString(2);

        Map<String, String> configData = WidgetPreferenceUtil.loadData(appWidgetID);

        if (configData != null && configData.containsKey("groupId")) {
            groupId = configData.get("groupId");
        }
        if (configData != null && configData.containsKey("themeIndex")) {
            widgetTheme = configData.get("themeIndex");
        }
        if (configData != null && configData.containsKey("completedTask")) {
            completedTask = configData.get("completedTask");
        }
        if (configData != null && configData.containsKey("textSizeIndex")) {
            textSizeIndex = Integer.parseInt(configData.get("textSizeIndex"));
        } else {
            textSizeIndex = -1;
        }
    }

    /**
     * originalDate is in epoch seconds; Date takes milliseconds, hence the multiplication by 1000.
     */
    public final String getVisibleTargetDate(long originalDate){
        Date date = new Date(originalDate * 1000L);

        int dDayStyle = PreferencesManager.sharedInstance().getInt("dDayStyle");
        String pattern;
        PreferencesManager.sharedInstance().getInt("weekday");
        int dateDisplay = PreferencesManager.sharedInstance().getInt("dateDisplayType");

        // Each dateDisplay value picks a month/day pattern, and any unknown value falls back to
        // "M.d".
        switch(dateDisplay){
            case 0: pattern = "M.d"; break;
            case 1: pattern = "d.M"; break;
            case 2: pattern = "M/d"; break;
            case 3: pattern = "d/M"; break;
            default: pattern = "M.d";
        }
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        Date now = new Date();
        // A date counts as today when its formatted string equals now's formatted string under the
        // chosen pattern.
        if(dateFormat.format(now).equals(dateFormat.format(date))){
            return dDayStyle > 0 ? "D-Day" : BaseApp.sharedInstance().getLocalizedString(R.string.text_today);
        } else {
            if(dDayStyle > 0){
                LocalDate nowLocalDate = LocalDate.now();
                LocalDate targetLocalDate = Instant.ofEpochSecond(originalDate).atZone(ZoneId.systemDefault()).toLocalDate();

                // Days are counted from the target to today, so a past date gives a positive
                // range. A target three days ago gives "D+3", and one two days ahead gives -2,
                // shown as "D-2".
                long range = ChronoUnit.DAYS.between(targetLocalDate, nowLocalDate);
                return range > 0
                        ? "D+" + String.valueOf(range)
                        :"D" + String.valueOf(range);
            } else {
                return dateFormat.format(date);
            }
        }
    }

    public final SpannableStringBuilder getStrikeAddedItemText(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The span covers the whole text. With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at
        // either edge is not struck, and empty text gets a 0..0 span.
        ssb.setSpan(strikethroughSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

}
