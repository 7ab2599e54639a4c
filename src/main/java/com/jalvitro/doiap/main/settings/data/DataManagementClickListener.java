/*
 * Click callbacks for each row on the data management screen; DataManagementFragment implements
 * them and DataManagementViewModel calls them.
 */
package com.jalvitro.doiap.main.settings.data;

public interface DataManagementClickListener {
    void manualSync();
    void resetDataSync();
    void removeTasks();
    void removeTasksAndGroups();
    void backupDropbox();
    void backupEmail();
    void helpDropbox();
    void helpEmail();
}
