/*
 * Callback contract with three actions, done, copy and delete, each passed the one Task it applies
 * to.
 */
package com.jalvitro.doiap.main.settings.done;

import com.jalvitro.doiap.main.data.entity.Task;

public interface DoneTasksClickListener {
    void onClickDone(Task task);

    void onClickCopy(Task task);

    void onClickDelete(Task task);
}
