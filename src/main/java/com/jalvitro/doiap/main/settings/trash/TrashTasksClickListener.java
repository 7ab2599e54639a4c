/*
 * Callback contract with three actions on a single Task: copy, restore and complete deletion.
 */
package com.jalvitro.doiap.main.settings.trash;

import com.jalvitro.doiap.main.data.entity.Task;

public interface TrashTasksClickListener {
    void onClickCopy(Task task);

    void onClickRestore(Task task);

    void onClickCompletelyDelete(Task task);
}
