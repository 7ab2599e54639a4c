/*
 * Binds the rows of the done-task list. A row whose value string names TASK_ITEM is bound as a
 * done-task row and wired to the listener passed in. Every other row falls back to the shared
 * setting adapter. Rows may be swiped left or right but not dragged.
 */
package com.jalvitro.doiap.main.settings.done;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.tasks.TaskItemActionListener;

public class DoneTasksAdapter extends SettingAdapter {

  public TaskItemActionListener listener;

  public DoneTasksAdapter(LifecycleOwner owner, DoneTasksViewModel viewModel, TaskItemActionListener listener) {
    this.lifecycleOwner = owner;
    this.viewModel = viewModel;
    this.listener = listener;
    setHasStableIds(true);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    DoneTasksItemData data = (DoneTasksItemData) viewModel.getItemList().get(position);
    // Rows with no value, such as the empty-list label, skip the switch and are bound by the base
    // adapter.
    if (data.getValue() != null) {
      // The value holds the enum constant's name, so the enum's built-in string valueOf resolves
      // it; a name matching no constant would throw IllegalArgumentException.
      DoneTasksViewModel.Value valueType = DoneTasksViewModel.Value.valueOf(data.getValue());
      switch (valueType) {
        case TASK_ITEM:
          DoneTaskViewHolder doneTaskViewHolder = (DoneTaskViewHolder) holder;
          doneTaskViewHolder.setData(data, listener);
          return;
      }
    }

    super.onBindViewHolder(holder, position);
  }

  @Override
  public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
    // Drag flags are 0, so rows can be swiped off horizontally but never reordered.
    int deleteFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    return ItemTouchHelper.Callback.makeMovementFlags(0, deleteFlags);
  }
}
