/*
 * Builds the ordered rows of the data management screen and routes each row's click to the
 * DataManagementClickListener that the fragment sets. All rows are added once, in the constructor.
 * A sync section appears first, only when FirebaseManager reports a logged-in user, followed by
 * the delete, backup and help sections with blank spacer rows between them.
 */
package com.jalvitro.doiap.main.settings.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Setter;

public class DataManagementViewModel extends SettingViewModel {
    /**
     * The list comes from the base class, and the constructor appends every row of this screen to
     * it.
     */
    public List<SettingItemData> itemList = super.getItemList();

    /**
     * DataManagementFragment sets this in onCreateView, and every row click is forwarded to it.
     */
    @Setter
    public DataManagementClickListener listener;

    public DataManagementViewModel(@NonNull Application application) {
        super(application);

        // The login state is checked only once, when the view model is created, so logging in
        // while it is alive does not add the sync rows.
        if(FirebaseManager.sharedInstance().isUserLogined()) {
            itemList.add(SettingItemData.builder().type(SETTING_CELL.SECTION).title(context.getString(R.string.text_data_management)).build());
            itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_sync_manual)).listener((view) -> {
                if (listener != null) {
                    listener.manualSync();
                }
            }).build());

            itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_sync_reset)).desc(context.getString(R.string.text_sync_reset_desc)).listener((view) -> {
                if (listener != null) {
                    listener.resetDataSync();
                }
            }).build());
        }

        // The rows from here on are always added. Their handlers call listener without a null
        // check, so the listener must be set before any of these rows is clicked.
        itemList.add(SettingItemData.builder().type(SETTING_CELL.SECTION).title(context.getString(R.string.text_delete_data)).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_delete_all_task)).listener((view) -> {
            listener.removeTasks();
        }).build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_delete_all_group_task)).listener((view -> {
            listener.removeTasksAndGroups();
        })).build());

        // Spacer rows of height 10 separate the sections; the last row is a spacer of height 1.
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(10).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.SECTION).title(context.getString(R.string.text_data_backup)).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_data_backup_dropbox)).listener((view) -> {
            listener.backupDropbox();
        }).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_data_backup_email)).listener((view) -> {
            listener.backupEmail();
        }).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(10).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.SECTION).title(context.getString(R.string.text_help)).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_guide_dropbox)).listener((view) -> {
            listener.helpDropbox();
        }).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_LABEL).title(context.getString(R.string.text_guide_email)).listener((view) -> {
            listener.helpEmail();
        }).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(1).build());
    }
}
