/*
 * Callbacks for actions chosen while editing a task, each given the task, plus a close and a
 * failed-order-change notice.
 */
package com.jalvitro.doiap.main.tasks.todolist;

import com.jalvitro.doiap.main.data.entity.Task;

public interface TaskEditActionListener {
    void onCopy(Task task);
    void onRepeat(Task task);
    void onPin(Task task);
    void onDelete(Task task);
    void onClose();
    void onModify(Task task);
    void onGroupMove(Task task);
    void onDone(Task task);
    void onFailedOrderChange();
}
