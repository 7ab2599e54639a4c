package com.jalvitro.doiap.main;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.databinding.PopupCalendarPickerBinding;
import com.jalvitro.databinding.PopupColorPickerBinding;
import com.jalvitro.databinding.PopupSearchOptionsBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupsAdapter;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.LocaleUtil;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;
import com.jalvitro.doiap.main.util.ThemeUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the group long-press menu and reacts to app-wide MessageEvent broadcasts by reloading
 * groups, colors and rebinding views.
 */
public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {
    public ActivityTodoBinding binding;

    public GroupsViewModel groupsViewModel;
    public DataRepository repository;
    public ColorsViewModel colorsViewModel;

    public GroupsAdapter groupListAdapter;
    public TasksAdapter tasksListAdapter;
    public ColorsAdapter colorsSearchAdapter;
    public ColorsAdapter colorsListAdapter;

    public PopupCalendarPickerBinding calendarPickerBinding;
    public PopupColorPickerBinding colorPickerBinding;
    public PopupSearchOptionsBinding searchOptionsBinding;

    public PreferencesManager pref;

    public AppExecutors executors;
    public SoundPoolPlayer soundPoolPlayer;

    /**
     * Kept so a new order-change error can cancel the previous toast instead of queueing behind
     * it.
     */
    public Toast failedOrderChangeMessage;

    /**
     * At most one group menu is kept here; it is null whenever no menu has been created since the
     * last dismiss.
     */
    public PopupWindow groupContextMenu;

    public boolean pendingLanguageRecreate = false;

    /**
     * Set from GROUP_CHANGED data only while no task is waiting to move groups.
     */
    public String pendingGroupID = null;

    // 待移動到其他群組的任務
    public Task pendingGroupMoveTask = null;

    // 記錄 Activity 是否已 pause
    public boolean isPaused = false;

    // 群組長按選單的項目
    public static class ContextMenuItem {
        public final String text;
        public final int iconResId;
        public final Runnable action;
        public final boolean isDivider;
        public final boolean isDestructive;

        public ContextMenuItem(String text, int iconResId, Runnable action) {
            this(text, iconResId, action, false, false);
        }

        public ContextMenuItem(String text, int iconResId, Runnable action, boolean isDivider,
                        boolean isDestructive) {
            this.text = text;
            this.iconResId = iconResId;
            this.action = action;
            this.isDivider = isDivider;
            this.isDestructive = isDestructive;
        }

        public static ContextMenuItem divider() {
            return new ContextMenuItem(null, 0, null, true, false);
        }

        public static ContextMenuItem destructive(String text, int iconResId, Runnable action) {
            return new ContextMenuItem(text, iconResId, action, false, true);
        }
    }

    /**
     * The ADD group has no menu, and a group whose list comes back empty, such as the COLOR group,
     * shows nothing.
     */
    public final void showGroupLongPressMenu(Group group, View anchorView) {
        if (group == null || group.getGroupID().equals("GROUP_ID_ADD")) return;

        List<ContextMenuItem> items = buildGroupMenuItems(group);
        if (items.isEmpty()) return;

        // 顯示選單前清除所有輸入焦點
        clearAllInputFocus();
        // The previous menu is dismissed first because showContextMenu overwrites groupContextMenu
        // with the new window.
        dismissGroupContextMenu();
        showContextMenu(group.getTodoListGroupName(), items, anchorView);
    }

    public final List<ContextMenuItem> buildGroupMenuItems(Group group) {
        List<ContextMenuItem> items = new ArrayList<>();
        String groupID = group.getGroupID();

        boolean isOverdue = groupID.equals("GROUP_ID_OVERDUE");
        boolean isToday = groupID.equals("GROUP_ID_TODAY");
        boolean isTomorrow = groupID.equals("GROUP_ID_TOMORROW");
        boolean isAll = groupID.equals("GROUP_ID_ALL");
        boolean isDone = groupID.equals("GROUP_ID_DONE");
        // Any ID not in the built-in list counts as a user group and gets every bulk action.
        boolean isCustom = !(isOverdue || isToday || isTomorrow || isAll || isDone
                || groupID.equals("GROUP_ID_ADD")
                || groupID.equals("GROUP_ID_COLOR"));

        Calendar todayCal = Calendar.getInstance();
        int todayDay = todayCal.get(Calendar.DAY_OF_MONTH);
        Calendar tomorrowCal = Calendar.getInstance();
        // Adding to the day rolls the month over, so on the 31st of January tomorrowDay is 1, not
        // 32.
        tomorrowCal.add(Calendar.DAY_OF_MONTH, 1);
        int tomorrowDay = tomorrowCal.get(Calendar.DAY_OF_MONTH);

        int todayIconResId = getCalendarIconResId(todayDay);
        int tomorrowIconResId = getCalendarIconResId(tomorrowDay);

        String groupName = group.getTodoListGroupName();

        // 1. 延期任務移動到今天
        if (isAll || isOverdue || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_move_overdue_to_today), todayIconResId,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_move_overdue_to_today),
                            () -> moveOverdueTasksToDate(group, true))));
        }

        // 2. 延期任務移動到明天
        if (isAll || isOverdue || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_move_overdue_to_tomorrow), tomorrowIconResId,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_move_overdue_to_tomorrow),
                            () -> moveOverdueTasksToDate(group, false))));
        }

        // 3. 明天任務提前到今天
        if (isAll || isTomorrow || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_move_tomorrow_to_today), R.drawable.ic_arrow_left_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_move_tomorrow_to_today),
                            () -> moveTomorrowTasksToToday(group))));
        }

        // 4. 將今天任務推遲到明天
        if (isAll || isToday || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_postpone_today_to_tomorrow), R.drawable.ic_arrow_right_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_postpone_today_to_tomorrow),
                            () -> moveTodayTasksToTomorrow(group))));
        }

        // 5. 標示所有任務為完成
        if (isAll || isOverdue || isToday || isTomorrow || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_mark_all_complete), R.drawable.ic_check_circle_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_mark_all_complete),
                            () -> markAllComplete(group))));
        }

        // 6. 標示所有任務為未完成
        if (isAll || isToday || isTomorrow || isDone || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_mark_all_incomplete), R.drawable.ic_undo_circle_24,
                    () -> showConfirmAndExecute(groupName,
                            getString(R.string.text_mark_all_incomplete),
                            () -> markAllIncomplete(group))));
        }

        // 匯出任務
        if (isAll || isOverdue || isToday || isTomorrow || isDone || isCustom) {
            items.add(new ContextMenuItem(getString(R.string.text_export_as_text), R.drawable.ic_export_text_24,
                    () -> showExportFormatDialog(group)));
        }

        // 7. 刪除已完成事項
        boolean showDoneGroupSetting = ScreenUtils.isTabletScreen(this)
                || pref.getInt("groupShowDoneGroup") == 1;
        // The Done group always offers deleting finished tasks; other groups offer it only on
        // tablets or when groupShowDoneGroup is 1. The Overdue group never does.
        if (isDone || ((isAll || isToday || isTomorrow || isCustom) && showDoneGroupSetting)) {
            // The divider keeps the destructive item visually apart from the others, so it must
            // stay directly before it.
            items.add(ContextMenuItem.divider());
            items.add(ContextMenuItem.destructive(getString(R.string.text_delete_done_tasks), R.drawable.ic_trash_24,
                    () -> confirmDeleteDoneTasks(group)));
        }

        return items;
    }

    /**
     * Looks up a drawable by name, so day 7 resolves "ic_calendar_7"; getIdentifier returns 0 when
     * no such drawable exists, and the right arrow is used instead.
     */
    public final int getCalendarIconResId(int dayOfMonth) {
        String iconName = "ic_calendar_" + dayOfMonth;
        int resId = getResources().getIdentifier(iconName, "drawable", getPackageName());
        return resId != 0 ? resId : R.drawable.ic_arrow_right_24;
    }

    /**
     * Builds the menu views by hand, then places the popup below the anchor, or above it when
     * there is no room below, keeping it inside the visible display frame.
     */
    public final void showContextMenu(String title, List<ContextMenuItem> items, View anchorView) {
        // 1. 載入模板
        View menuView = getLayoutInflater().inflate(R.layout.popup_context_menu, null);
        TextView menuTitle = menuView.findViewById(R.id.menuTitle);
        LinearLayout menuItemsContainer = menuView.findViewById(R.id.menuItemsContainer);

        // 取得主題顏色
        ThemeUtil themeUtil = ThemeUtil.getInstance();
        int backgroundColor = themeUtil.getPopupWindowBackgroundColor();

        int textColor = themeUtil.getPopupWindowTextColor();

        int titleColor = themeUtil.getPopupWindowDescColor();

        // 分隔線顏色
        int dividerColor = themeUtil.isDarkTheme() ? 0xFF616161 : 0xFFE0E0E0;

        // 套用顏色
        CardView card = (CardView) menuView;
        card.setCardBackgroundColor(backgroundColor);

        // 滾動條樣式
        if (themeUtil.isDarkTheme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ScrollView menuScrollView = menuView.findViewById(R.id.menuScrollView);
            GradientDrawable thumbDrawable = new GradientDrawable();
            thumbDrawable.setColor(0x80FFFFFF);
            thumbDrawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            menuScrollView.setVerticalScrollbarThumbDrawable(thumbDrawable);
        }

        // 設定標題
        if (title != null && !title.isEmpty()) {
            menuTitle.setText(title);
            menuTitle.setTextColor(titleColor);
            menuTitle.setVisibility(View.VISIBLE);
        }

        // 2. 動態產生項目
        for (ContextMenuItem item : items) {
            if (item.isDivider) {
                View divider = new View(this);
                divider.setBackgroundColor(dividerColor);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (1 * getResources().getDisplayMetrics().density)
                );
                params.setMargins(0, (int) (4 * getResources().getDisplayMetrics().density),
                        0, (int) (4 * getResources().getDisplayMetrics().density));
                divider.setLayoutParams(params);
                menuItemsContainer.addView(divider);
                continue;
            }

            View itemView = getLayoutInflater().inflate(R.layout.popup_context_menu_item, menuItemsContainer, false);
            ImageView icon = itemView.findViewById(R.id.menuItemIcon);
            TextView text = itemView.findViewById(R.id.menuItemText);

            text.setText(item.text);

            if (item.isDestructive) {
                text.setTextColor(ContextCompat.getColor(this, R.color.color_red));
            } else {
                text.setTextColor(textColor);
            }

            // An icon ID of 0 means no icon; the text's start margin is then removed so it does
            // not leave a blank gap.
            if (item.iconResId != 0) {
                icon.setImageResource(item.iconResId);
                icon.setVisibility(View.VISIBLE);
                if (item.isDestructive) {
                    // 刪除選項固定用紅色 icon，與文字一致
                    icon.setImageTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(this, R.color.color_red)));
                } else {
                    icon.setImageTintList(ColorStateList.valueOf(textColor));
                }
            } else {
                icon.setVisibility(View.GONE);
                // 無圖示時移除文字的起始邊距
                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) text.getLayoutParams();
                textParams.setMarginStart(0);
                text.setLayoutParams(textParams);
            }

            // The menu is dismissed before the action runs, so any confirm dialog the action opens
            // appears with the menu already gone.
            itemView.setOnClickListener(v -> {
                dismissGroupContextMenu();
                item.action.run();
            });

            menuItemsContainer.addView(itemView);
        }

        // 3. 手動計算位置與放置
        menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured with UNSPECIFIED specs, so this is the full content height before any cap.
        int menuHeight = menuView.getMeasuredHeight();

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorY = location[1];

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // 取得可見顯示範圍（螢幕坐標）
        Rect visibleFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int safeTop = visibleFrame.top;
        int safeBottom = visibleFrame.bottom;
        int safeHeight = safeBottom - safeTop;

        // 安全邊距（與彈窗上下各留一點空隙，不貼邊）
        int margin = (int) (8 * displayMetrics.density);

        // 彈窗最大可用高度 = 安全區域高度 - 上下邊距
        int availableHeight = safeHeight - margin * 2;

        // 決定是否需要限制高度（內容超過可用空間時）
        int popupHeight;
        if (menuHeight > availableHeight) {
            // 內容高於可用空間：限制彈窗高度，由 ScrollView 處理滾動
            popupHeight = availableHeight;
        } else {
            // 內容未超過可用空間：使用完整內容高度，不限制
            popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // 彈窗與錨點之間的固定間距，與安全邊距相同
        int verticalGap = margin;

        groupContextMenu = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                popupHeight, true);
        // 提高彈窗 elevation
        groupContextMenu.setElevation(16);

        groupContextMenu.setOutsideTouchable(true);
        // The transparent background lets the card's own background show through while the window
        // still has a background drawable for outside-touch dismissal.
        groupContextMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 使用系統 Dialog 的進出動畫
        groupContextMenu.setAnimationStyle(android.R.style.Animation_Dialog);

        // 觸發按鈕區塊（錨點）的頂部與底部
        int actionAreaTop = anchorY;
        int actionAreaBottom = anchorY + anchorView.getHeight();

        // 計算 Y 位置：優先顯示在錨點下方，空間不足時改為顯示在錨點上方，兩者皆保留 verticalGap 的間距。
        int effectiveHeight = Math.min(menuHeight, availableHeight);
        int popupTop;  // 彈窗頂部位置（螢幕坐標）

        // 嘗試將彈窗頂部放在觸發按鈕行下緣 + verticalGap（向下浮出）
        popupTop = actionAreaBottom + verticalGap;

        // 若向下浮出會超出安全區域下邊界，改為在觸發按鈕行上緣 - verticalGap - 彈窗高度（向上浮出）
        if (popupTop + effectiveHeight > safeBottom - margin) {
            // Example: anchor at 1800 with height 100 puts the top at 1916; a 400 px menu would
            // end at 2316, past 1984, so the top becomes 1800 - 16 - 400 = 1384.
            popupTop = actionAreaTop - verticalGap - effectiveHeight;
        }

        // 防止彈窗超出安全區域上邊界
        if (popupTop < safeTop + margin) {
            // Applied after the flip, so a menu too tall for either side is pinned near the top
            // even if it then covers the anchor.
            popupTop = safeTop + margin;
        }

        int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; // TOP 對齊 + 水平置中
        // popupTop is in screen coordinates and is passed as the offset from the top with TOP
        // gravity.
        int yOffset = popupTop;

        // 顯示彈窗
        groupContextMenu.showAtLocation(anchorView, gravity, 0, yOffset);
    }

    public final void showConfirmAndExecute(String title, String message, Runnable action) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_confirm), (dialog, which) -> {
            // The action runs only on confirm; cancel just closes the dialog.
            action.run();
        });
        builder.show();
    }

    @Override
    public void onDelete(Task task) {
        // The list is refreshed before the removal finishes on the disk thread.
        refreshListView();

        executors.diskIO().execute(() -> {
            repository.removeTask(task);

            // 只在群組顯示數量時播放音效並更新群組以顯示新計數
            if (pref.getInt("groupShowNumber") != 0) {
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomRemoveSound();
                    groupsViewModel.loadGroups(this);
                });
            }
        });
    }

    @Override
    public void onFailedOrderChange() {
        if (failedOrderChangeMessage != null) failedOrderChangeMessage.cancel();
        failedOrderChangeMessage = Toast.makeText(this, getString(R.string.err_order_condition), Toast.LENGTH_SHORT);
        failedOrderChangeMessage.show();
    }

    // --- 訊息處理 ---

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread per the ThreadMode.MAIN subscription, so views can be touched
        // directly.
        switch (event.getType()) {
            case CHANGED_DATA_FROM_SERVER:
                hideTaskRefreshingArrow();
                hideLoadingProgressView();

                // 刷新群組列表
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(this);
                }
                break;
            case PURCHASE_RAD:
                hideAD();
                break;

            case SIGN_OUT_OTHER_DEVICE:
                // A sign-out notice arriving while paused is dropped, not deferred.
                if (!isPaused) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                            R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.dialog_msg_signout_device_from_other));
                    builder.setPositiveButton(getString(R.string.text_confirm), null);
                    builder.show();
                }
                break;
            case RESET_ADD_BUTTON:
                binding.fabAdd.resetPosition();
                break;
            case COLOR_CHANGED:
                // With no colors view model nothing here runs, including the group reload.
                if (colorsViewModel != null) {
                    colorsViewModel.loadColors();

                    if (colorsListAdapter != null) {
                        colorsListAdapter.notifyDataSetChanged();
                    }
                    if (colorsSearchAdapter != null) {
                        colorsSearchAdapter.notifyDataSetChanged();
                    }

                    // 確保群組列表也獲得更新以反映可能的顏色變化
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(this);
                    }
                }
                break;
            case GROUP_CHANGED:
                if (groupsViewModel != null) {
                    // 群組資料變更時，將需要選取的群組ID存入
                    if (pendingGroupMoveTask == null && event.getData() != null && event.getData().containsKey("groupID")) {
                        pendingGroupID = (String) event.getData().get("groupID");
                    }
                    groupsViewModel.loadGroups(this);
                }
                break;

            case LANGUAGE_CHANGED:
                if (ScreenUtils.isTabletScreen(this)) {
                    // Tablets only flag the change for later; phones apply the locale right away.
                    pendingLanguageRecreate = true;
                } else {
                    LocaleUtil.onLocaleChange(this, true);
                }
                break;
            // Every binding and adapter is rebound so colors come from the new theme.
            case THEME_CHANGED:
                getWindow().getDecorView().setBackground(ThemeUtil.getInstance().getTaskActivityBackground());
                invalidateStatusBarColor(); // 確保狀態列繪製外觀與當前主題顏色一致
                binding.invalidateAll();
                if (calendarPickerBinding != null) calendarPickerBinding.invalidateAll();
                if (colorPickerBinding != null) colorPickerBinding.invalidateAll();
                if (searchOptionsBinding != null) searchOptionsBinding.invalidateAll();

                if (groupListAdapter != null) groupListAdapter.notifyDataSetChanged();
                if (tasksListAdapter != null) tasksListAdapter.notifyDataSetChanged();
                if (colorsSearchAdapter != null) colorsSearchAdapter.notifyDataSetChanged();
                if (colorsListAdapter != null) colorsListAdapter.notifyDataSetChanged();

                updateSpringAccVisibility();
                break;
            case FONT_CHANGED:
                binding.invalidateAll();

                // 通知適配器字體改變
                if (tasksListAdapter != null) {
                    tasksListAdapter.notifyDataSetChanged();
                }
                if (searchOptionsBinding != null) searchOptionsBinding.invalidateAll();

                // 字體改變時也刷新群組列表
                if (groupListAdapter != null) {
                    groupListAdapter.notifyDataSetChanged();
                }
                break;
            case SHOW_GROUP_SETTING_CHANGED:
                HashMap<String, Object> data = event.getData();
                // Events without data are ignored.
                if (data == null) break;
                handleShowGroupSettingChanged(data);
                break;
            case CLOSE_ALL_ACTIVITY:
                // 只刷新群組資料
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(this);
                }
                break;
            case SET_FRESH_CONDITION:
                refreshSortButtonText();
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(this);
                }
                break;
            default:
                break;
        }
    }

    public final void dismissGroupContextMenu() {
        if (groupContextMenu != null && groupContextMenu.isShowing()) {
            groupContextMenu.dismiss();
        }
        // Cleared even when the menu was not showing, so a stale window is never reused.
        groupContextMenu = null;
    }
}
