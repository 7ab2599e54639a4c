/*
 * Shows completed tasks in the settings list and lets the user delete them one at a time or all
 * together. onCreateView observes the view model's done-task LiveData, then creates the adapter,
 * and only then starts the load. Each emission rebuilds the view model's rows, shows or hides the
 * delete option and redraws the list. Row actions change the repository on a disk-IO thread, then
 * play a sound and refresh on the main thread; the rows themselves change only through the next
 * LiveData emission.
 */
package com.jalvitro.doiap.main.settings.done;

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
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.tasks.TaskItemActionListener;
import com.jalvitro.doiap.main.util.AppExecutors;

import org.jetbrains.annotations.NotNull;

public class DoneTasksFragment extends BaseSettingFragment implements TaskItemActionListener {

  public DoneTasksViewModel viewModel;

  public DoneTasksFragment() {
    super();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // set strings
    binding.setTitle(getString(R.string.text_done_task));
    binding.setOptionMenuText(getString(R.string.text_delete));

    // Stays hidden until the observer receives a non-empty list, so "delete all" is not offered
    // when there is nothing to delete.
    binding.optionMenu.setVisibility(View.GONE);
    binding.optionMenu.setTextColor(getContext().getColor(R.color.color_red));
    binding.setOptionListener(v -> {
      deleteDoneTasks();
    });

    viewModel = new ViewModelProvider(this).get(DoneTasksViewModel.class);
    // The view model's list starts as null, so the first delivery is dropped by the guard below,
    // and so is any delivery that arrives before the adapter exists.
    viewModel.getTaskList().observe(getViewLifecycleOwner(), taskList -> {
      if (adapter == null || binding == null || viewModel == null || taskList == null) {
        return;
      }

      binding.optionMenu.setVisibility(taskList.isEmpty() ? View.GONE : View.VISIBLE);
      viewModel.setItemList(taskList);
      adapter.notifyDataSetChanged();
    });

    // The adapter shares this view model, so it binds from the same rows that setItemList refills.
    adapter = new DoneTasksAdapter(getViewLifecycleOwner(), viewModel, this);
    binding.recyclerSettings.setAdapter(adapter);
    binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());
    // The load starts after the observer and adapter are in place, so the first real list reaches
    // a ready adapter.
    viewModel.loadDoneTasks();
    // Swipe handling goes through a callback built on the adapter, whose getMovementFlags allows
    // horizontal swipes only.
    ItemTouchHelper.Callback swipeCallback = new DoneTaskItemTouchHelperCallback(adapter);
    new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerSettings);

    if (fragmentDelegate != null) {
      fragmentDelegate.fragmentViewCreated(this);
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The observers are removed using the same view lifecycle owner they were registered with,
    // then the reference is dropped.
    if (viewModel != null) {
      viewModel.getTaskList().removeObservers(getViewLifecycleOwner());
      viewModel = null;
    }

    fragmentDelegate = null;
  }

  /**
   * Sends a synthetic ACTION_UP at (0,0) to the recycler, with the event time set 100 ms after the
   * down time.
   */
  private void refreshListView() {
    MotionEvent touch = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0);
    binding.recyclerSettings.dispatchTouchEvent(touch);
  }

  /**
   * Deletion needs two confirmations: the warning dialog opens only from the first dialog's delete
   * button. Its delete button starts the loading view and runs the removal on a disk-IO thread.
   */
  private void deleteDoneTasks() {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
    builder.setMessage(getString(R.string.dialog_title_delete_all_done_task));
    builder.setNegativeButton(getString(R.string.text_cancel), null);
    builder.setPositiveButton(getString(R.string.text_delete), (dialog, which) -> {
      MaterialAlertDialogBuilder deleteBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.AlertDialogTheme);
      deleteBuilder.setMessage(getString(R.string.msg_delete_warning));
      deleteBuilder.setNegativeButton(getString(R.string.text_cancel), null);
      deleteBuilder.setPositiveButton(getString(R.string.text_delete), (d, w) -> {
        startLoadingProgressView();
        AppExecutors executors = new AppExecutors();
        executors.diskIO().execute(() -> {
          // delete done tasks
          BaseApp.sharedInstance().getRepository().removeCompleteTasks();
          // The sync runs on the same background thread after the removal, so it always follows
          // it.
          FirebaseManager.sharedInstance().syncToServer();
        });
      });
      deleteBuilder.show();
    });
    // getButton is called on the dialog returned by show(), so only the first dialog's delete
    // button is tinted red.
    builder.show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
  }

  @Override
  public void onClickDone(Task task) {
    executors.diskIO().execute(() -> {
      repository.setCompleteTask(task);

      executors.mainThread().execute(() -> {
        soundPoolPlayer.playRandomEraseSound();
        refreshListView();
      });
    });
  }

  /**
   * The pin, modify, group-move, list-item and repeat actions do nothing on this screen.
   */
  @Override
  public void onClickPin(Task task) {

  }

  @Override
  public void onClickModify(Task task) {

  }

  @Override
  public void onClickGroupMove(Task task) {

  }

  @Override
  public void onClickListItem() {

  }

  @Override
  public void onClickRepeat(Task task) {

  }

  @Override
  public void onClickCopy(Task task) {
    // The clip is labelled with the app name from FlavorManager and holds the task's item text.
    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText(FlavorManager.sharedInstance().getAppName(),
        task.getItemText());
    clipboardManager.setPrimaryClip(clipData);
    Toast.makeText(getContext(), getString(R.string.text_copy_to_clipboard_success), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onClickDelete(Task task) {
    // Same threading as onClickDone, but the task is removed and a removal sound is played.
    executors.diskIO().execute(() -> {
      repository.removeTask(task);

      executors.mainThread().execute(() -> {
        soundPoolPlayer.playRandomRemoveSound();
        refreshListView();
      });
    });
  }
}
