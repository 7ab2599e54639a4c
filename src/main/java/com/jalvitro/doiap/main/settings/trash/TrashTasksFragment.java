/*
 * Shows the trash screen: the removed tasks from TrashTasksViewModel, a header option that empties
 * the whole trash, and per-task restore, copy and permanent delete actions. The view model's task
 * LiveData drives the screen. Each emission rebuilds the row list, notifies the adapter and shows
 * or hides the delete option. Restore and delete confirm through dialogs, run the repository call
 * on the disk executor, then play a sound and send a touch-up to the list on the main thread. The
 * rows themselves are rebuilt only when the observed task list emits again.
 */
package com.jalvitro.doiap.main.settings.trash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.tasks.TaskItemActionListener;

import org.jetbrains.annotations.NotNull;

public class TrashTasksFragment extends BaseSettingFragment implements TaskItemActionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The observer's null guard relies on this.
     */
    public TrashTasksViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_trash));
        binding.setOptionMenuText(getString(R.string.text_delete));
        // Hidden until a task list arrives, because the observer decides its visibility.
        binding.optionMenu.setVisibility(View.GONE);
        binding.optionMenu.setTextColor(getContext().getColor(R.color.color_red));
        binding.setOptionListener(v -> flushTrash());

        // Scoped to this fragment, so the view model and its loaded source survive a re-creation
        // of the view.
        viewModel = new ViewModelProvider(this).get(TrashTasksViewModel.class);
        viewModel.getTaskList().observe(this.getViewLifecycleOwner(), taskList -> {
            // This skips the initial null the view model publishes and any emission that arrives
            // after onDestroyView has cleared the view model.
            if (adapter == null || binding == null || viewModel == null || taskList == null) return;

            // The flush option shows only when the trash holds at least one task.
            binding.optionMenu.setVisibility(taskList.isEmpty() ? View.GONE : View.VISIBLE);

            // Replaces every row at once, so a full data-set notification follows instead of
            // per-item updates.
            viewModel.setItemList(taskList);
            adapter.notifyDataSetChanged();
        });

        // The adapter reads rows from this same view model, and this fragment receives its row
        // actions.
        adapter = new TrashTasksAdapter(this.getViewLifecycleOwner(), viewModel, this);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // Attaches the repository's trash list to the mediator. The observer registered above
        // receives it once the view lifecycle is started.
        viewModel.loadTrashTasks();

        // Swipes reach this callback under the adapter's movement flags, which allow left and
        // right with no drag.
        TrashTaskItemTouchHelperCallback callback = new TrashTaskItemTouchHelperCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recyclerSettings);

        if (fragmentDelegate != null) fragmentDelegate.fragmentViewCreated(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the observer and drops the view model so late callbacks hit the null guard.
        if (viewModel != null) {
            viewModel.getTaskList().removeObservers(getViewLifecycleOwner());
            viewModel = null;
        }

        fragmentDelegate = null;
    }

    // Sends a synthetic touch-up event to the list so swiped rows are redrawn
    private void refreshListView() {
        long downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis() + 100;

        // A touch-up at coordinate (0, 0) with no meta state, timed 100 ms after its down time.
        MotionEvent motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_UP,
                0, 0,
                0
        );
        binding.recyclerSettings.dispatchTouchEvent(motionEvent);
    }

    /**
     * Uses two confirmations. Only the positive button of the second warning dialog runs
     * deleteRemovedTasks, off the main thread, followed by the remove sound and the list touch on
     * the main thread.
     */
    public final void flushTrash() {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);

        builder.setMessage(getString(R.string.dialog_title_trash_flush_alert));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_delete), (dialog, which) -> {
            MaterialAlertDialogBuilder completeAlertBuilder =
                    new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
            completeAlertBuilder.setMessage(getString(R.string.msg_delete_warning));
            completeAlertBuilder.setNegativeButton(getString(R.string.text_cancel), null);
            completeAlertBuilder.setPositiveButton(getString(R.string.text_delete), (dialog1, which1) -> {
                // The repository call runs on the disk executor. The sound and view work then move
                // back to the main executor.
                executors.diskIO().execute(() -> {
                    repository.deleteRemovedTasks();

                    executors.mainThread().execute(() -> {
                        soundPoolPlayer.playRandomRemoveSound();
                        refreshListView();
                    });
                });
            });
            completeAlertBuilder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
        });
        // getButton returns the button only after the dialog is shown, so the red color is set on
        // the result of show().
        builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
    }

    /**
     * These callbacks are empty. On this screen only restore, copy and permanent delete act on a
     * task.
     */
    @Override
    public void onClickListItem() {}

    @Override
    public void onClickDone(Task task) {}

    @Override
    public void onClickPin(Task task) {}

    @Override
    public void onClickRepeat(Task task) {}

    @Override
    public void onClickGroupMove(Task task) {}

    @Override
    public void onClickModify(Task task) {}

    @Override
    public void onClickDelete(Task task) {}

    /**
     * Needs a single confirmation. The restore runs on the disk executor, then the pen sound plays
     * and the list gets a touch-up.
     */
    @Override
    public void onClickRestore(Task task) {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);

        builder.setMessage(getString(R.string.dialog_title_trash_restore));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_confirm), (dialog, which) -> {
            executors.diskIO().execute(() -> {
                repository.restoreTask(task);

                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomPenSound();
                    refreshListView();
                });
            });
        });

        builder.show();
    }

    @Override
    public void onClickCopy(Task task) {
        ClipboardManager clipboardManager =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // The clip is labelled with the app name, and its text is the task's item text.
        ClipData clipData = ClipData.newPlainText(FlavorManager.sharedInstance().getAppName(), task.getItemText());
        clipboardManager.setPrimaryClip(clipData);

        Toast.makeText(getContext(), getString(R.string.text_copy_to_clipboard_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClickCompletelyDelete(Task task) {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);

        builder.setMessage(getString(R.string.dialog_title_trash_delete_alert));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setPositiveButton(getString(R.string.text_delete), (dialog, which) -> {
            MaterialAlertDialogBuilder completeAlertBuilder =
                    new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
            completeAlertBuilder.setMessage(getString(R.string.msg_delete_warning));
            completeAlertBuilder.setNegativeButton(getString(R.string.text_cancel), null);
            completeAlertBuilder.setPositiveButton(getString(R.string.text_delete), (dialog1, which1) -> {
                executors.diskIO().execute(() -> {
                    repository.deleteTask(task);

                    executors.mainThread().execute(() -> {
                        soundPoolPlayer.playRandomRemoveSound();
                        refreshListView();
                    });
                });
            });
            completeAlertBuilder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
        });
        builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
    }

}
