/*
 * Binds the rows of the trash list that the view model holds. A row whose value names a
 * TrashTasksViewModel.Value constant is bound as a trash task holder that carries the fragment's
 * action listener. Any other row goes through the shared setting adapter binding. Rows can be
 * swiped left or right but never dragged.
 */
package com.jalvitro.doiap.main.settings.trash;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.tasks.TaskItemActionListener;

public class TrashTasksAdapter extends SettingAdapter {

    public TaskItemActionListener listener;

    public TrashTasksAdapter(LifecycleOwner lifecycleOwner,
                             TrashTasksViewModel viewModel,
                             TaskItemActionListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrashTasksItemData data = (TrashTasksItemData) viewModel.getItemList().get(position);
        // Only task rows carry a value. Guide, spacer and empty-list label rows have none, so they
        // fall through to the superclass binding.
        if (data.getValue() != null) {
            // This uses the enum's built-in lookup by name, not its int valueOf. The value must
            // therefore be exactly a constant name such as TASK_ITEM.
            switch (TrashTasksViewModel.Value.valueOf(data.getValue())) {
                case TASK_ITEM:
                    ((SettingAdapter.TrashTaskViewHolder) holder).setData(data, listener);
                    return;
                default:
                    return;
            }
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }
}
