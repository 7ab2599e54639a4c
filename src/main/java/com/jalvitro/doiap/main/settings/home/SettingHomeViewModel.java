/*
 * Builds the row list for the settings home screen and turns row clicks into calls on a
 * SettingHomeClickListener. The constructor takes the list from SettingViewModel and fills it
 * through reloadData, which clears it and appends one SettingItemData per row. Each row records
 * its Value by name and carries a lambda that forwards the click to the listener. Because the
 * lambdas read the listener field only when clicked, the listener can be set after construction,
 * and until it is set clicks do nothing. The account row depends on the Firebase login state and
 * the extra rows depend on BaseApp.DEBUG, both read only at reload time, so reloadData must run
 * again after either changes.
 */
package com.jalvitro.doiap.main.settings.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class SettingHomeViewModel extends SettingViewModel {
    /**
     * Rows store name(), not these integers; the integers are reached through getValue or
     * valueOf(int). The numbering does not set the row order: TRASH is 7 and DONE_TASK is 8, yet
     * reloadData adds the completed-task row first.
     */
    public static enum Value {
        ACCOUNT(1),
        IAP(2),
        THEME(3),
        TASK_MANAGEMENT(4),
        GROUP_MANAGEMENT(5),
        REPEAT_MANAGEMENT(6),
        TRASH(7),
        DONE_TASK(8),
        GENERAL(9),
        DATA_MANAGEMENT(10),
        HELP(11),
        REVIEW(12),
        DEBUG_LOADING_TEST(13),
        DEBUG_RESET_PURCHASE(14),
        DEBUG_DUMMY_1(15),
        DEBUG_DUMMY_2(16),
        DEBUG_DUMMY_3(17);


        @Getter
        public final int value;

        Value(int value) {
            this.value = value;
        }
        /**
         * Overload of the generated valueOf(String) that scans values() linearly for a matching
         * number. For example, valueOf(13) gives DEBUG_LOADING_TEST, while a number with no
         * constant, such as 0 or 18, returns null instead of throwing.
         */
        public static Value valueOf(int value) { //리턴값 : Value
            for(Value e : Value.values()) {
                if(e.getValue() == value) return e;
            }
            return null;
        }
    }


    /**
     * Holds the list obtained from SettingViewModel in the constructor; reloadData clears and
     * refills this same object rather than assigning a new one.
     */
    public List<SettingItemData> itemList;

    /**
     * Receives every row click; while it is null, each row lambda skips the call.
     */
    @Setter
    public SettingHomeClickListener listener;

    /**
     * Starts at GENERAL; reloadData neither reads nor changes it.
     */
    @Getter @Setter
    public Value currentMenu = Value.GENERAL;


    /**
     * The list must be taken from the superclass before reloadData, because reloadData calls clear
     * on it with no null check.
     */
    public SettingHomeViewModel(@NonNull Application application) {
        super(application);

        itemList = super.getItemList();

        reloadData();
    }

    /**
     * Rebuilds all rows from scratch, so calling it twice leaves one set of rows rather than
     * duplicates. Row order is the order of the add calls below, and strings and drawables come
     * from the inherited context.
     */
    public void reloadData() {
        itemList.clear();


        {
            // When signed in, the row shows the account email with an icon and opens the account
            // screen. When signed out, it becomes a sign-in prompt with a title, a description and
            // a sign-in label but no icon. Both use ACCOUNT, so a lookup by value finds the row in
            // either state.
            if(FirebaseManager.sharedInstance().isUserLogined()) {
                itemList.add(SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.ICON_LABEL)
                        .title(FirebaseManager.sharedInstance().getEmail())
                        .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_account))
                        .value(Value.ACCOUNT.name())
                        .listener(view -> {
                            if(listener != null) listener.openAccount();
                        })
                        .build());
            } else {
                itemList.add(SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.ICON_LABEL_SIGNIN)
                        .title(context.getString(R.string.text_signin_guide_title))
                        .desc(context.getString(R.string.text_signin_guide_desc))
                        .extraTitle(context.getString(R.string.text_signin))
                        .value(Value.ACCOUNT.name())
                        .listener(view -> {
                            if(listener != null) listener.openSignIn();
                        })
                        .build());
            }
        }

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_in_app_purchases))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_iap))
                .value(Value.IAP.name())
                .listener(view -> {
                    if(listener != null) listener.openIap();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_theme))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_theme))
                .value(Value.THEME.name())
                .listener(view -> {
                    if(listener != null) listener.openTheme();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_task_settings))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_task_management))
                .value(Value.TASK_MANAGEMENT.name())
                .listener(view -> {
                    if(listener != null) listener.openTaskManagement();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_group_settings))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_group_management))
                .value(Value.GROUP_MANAGEMENT.name())
                .listener(view -> {
                    if(listener != null) listener.openGroupManagement();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_repeat))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_repeat_management))
                .value(Value.REPEAT_MANAGEMENT.name())
                .listener(view -> {
                    if(listener != null) listener.openRepeatManagement();
                })
                .build());
        // Added before the trash row although its Value number is higher.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_done_task))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_completed_task))
                .value(Value.DONE_TASK.name())
                .listener(view -> {
                    if(listener != null) listener.openCompletedTask();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_trash))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_trash))
                .value(Value.TRASH.name())
                .listener(view -> {
                    if(listener != null) listener.openTrash();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_general))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_general))
                .value(Value.GENERAL.name())
                .listener(view -> {
                    if(listener != null) listener.openGeneral();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_data_management))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_data_management))
                .value(Value.DATA_MANAGEMENT.name())
                .listener(view -> {
                    if(listener != null) listener.openDataManagement();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_help))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_help))
                .value(Value.HELP.name())
                .listener(view -> {
                    if(listener != null) listener.openHelp();
                })
                .build());
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.ICON_LABEL)
                .title(context.getString(R.string.text_write_review))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_review))
                .value(Value.REVIEW.name())
                .listener(view -> {
                    if(listener != null) listener.openWriteReview();
                })
                .build());


        // Debug builds get a spacer followed by five tool rows; without the flag the list ends at
        // the review row.
        if(BaseApp.DEBUG) {
            // BLANK row carrying only a height of 40, with no title, value or listener, separating
            // the debug rows from the regular ones.
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.BLANK)
                    .height(40)
                    .build());

            // Debug titles are literal text rather than string resources, and every debug row
            // reuses the general icon.
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.ICON_LABEL)
                    .title("🔧 로딩 테스트")
                    .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_general))
                    .value(Value.DEBUG_LOADING_TEST.name())
                    .listener(view -> {
                        if(listener != null) listener.openLoadingTest();
                    })
                    .build());

            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.ICON_LABEL)
                    .title("🔄 구매 상태 초기화")
                    .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_general))
                    .value(Value.DEBUG_RESET_PURCHASE.name())
                    .listener(view -> {
                        if(listener != null) listener.resetPurchaseState();
                    })
                    .build());

            // The three dummy rows have empty listeners, so tapping them does nothing even when a
            // listener is set.
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.ICON_LABEL)
                    .title("📝 더미 항목 1")
                    .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_general))
                    .value(Value.DEBUG_DUMMY_1.name())
                    .listener(view -> {})
                    .build());

            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.ICON_LABEL)
                    .title("📊 더미 항목 2")
                    .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_general))
                    .value(Value.DEBUG_DUMMY_2.name())
                    .listener(view -> {})
                    .build());

            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.ICON_LABEL)
                    .title("🎨 더미 항목 3")
                    .icon(ContextCompat.getDrawable(context, R.drawable.icon_settings_general))
                    .value(Value.DEBUG_DUMMY_3.name())
                    .listener(view -> {})
                    .build());
        }
    }
}
