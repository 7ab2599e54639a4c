package com.jalvitro.doiap.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DateFormatterUtil;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.SoundPoolPlayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * It acts as both the task edit listener and the data source for TasksAdapter. Each bulk action
 * writes through the repository off the main thread, syncs, then reloads groups and tasks and
 * pokes the widget.
 */
public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {

    public GroupsViewModel groupsViewModel;
    public TasksViewModel tasksViewModel;
    public DataRepository repository;
    public PreferencesManager pref;
    public SoundPoolPlayer soundPoolPlayer;
    public AppExecutors executors;
    /**
     * This is the group whose tasks are reloaded after any bulk change. It may be null.
     */
    public Group currentGroup;

    /**
     * グループ内の期限切れタスクを今日または明日の日付に移動する。
     *
     * @param group   対象のグループ
     * @param isToday 今日に移動する場合はtrue、明日に移動する場合はfalse
     */
    public final void moveOverdueTasksToDate(Group group, boolean isToday) {
        // Repository reads and writes run on the disk executor. Sound and view-model reloads are
        // posted back to the main thread.
        executors.diskIO().execute(() -> {

            long targetDate;
            if (isToday) {
                targetDate = DateUtils.getTimeAtStartOfTodayInSeconds();
            } else {
                targetDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();
            }

            List<Task> tasks = repository.getOverdueTasksForGroup(group.getGroupID());

            // A null or empty result does nothing: no sync, no sound and no reload.
            if (tasks != null && !tasks.isEmpty()) {
                // targetDate is in seconds and Date expects milliseconds, so it is scaled by 1000
                // (for example 1,700,000,000 s becomes 1,700,000,000,000 ms). The product is long,
                // so it does not overflow. ymd is derived from the same instant so both date
                // fields on each task agree.
                int todayYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
                for (Task t : tasks) {
                    t.setTargetDate(targetDate);
                    t.setYmd(todayYmd);
                    repository.updateTask(t, false);
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                // Every task is updated before syncToServer, so a single sync carries all the
                // moved tasks.
                FirebaseManager.sharedInstance().syncToServer();

                // UIスレッドでUIを更新する
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomPenSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    // This reloads the group currently shown, which may differ from the group that
                    // was changed. Both the view model and currentGroup may be null.
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    // The widget message (what = 2) is sent after 300 ms, once the reloads have
                    // been posted.
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            }
        });
    }

    /**
     * 明日タスクを今日に移動する。
     *
     * @param group   対象のグループ
     */
    public final void moveTomorrowTasksToToday(Group group) {
        executors.diskIO().execute(() -> {

            // Tasks due tomorrow are moved to the start of today, in seconds.
            long targetDate = DateUtils.getTimeAtStartOfTodayInSeconds();

            List<Task> tasks = repository.getTomorrowTasksForGroup(group.getGroupID());

            if (tasks != null && !tasks.isEmpty()) {
                int todayYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
                for (Task t : tasks) {
                    t.setTargetDate(targetDate);
                    t.setYmd(todayYmd);
                    repository.updateTask(t, false);
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                FirebaseManager.sharedInstance().syncToServer();

                // UIスレッドでUIを更新する
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomPenSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            }
        });
    }

    /**
     * 今日タスクを明日に移動する。
     *
     * @param group   対象のグループ
     */
    public final void moveTodayTasksToTomorrow(Group group) {
        executors.diskIO().execute(() -> {

            long targetDate = DateUtils.getTimeAtStartOfTomorrowInSeconds();

            List<Task> tasks = repository.getTodayTasksForGroup(group.getGroupID());

            if (tasks != null && !tasks.isEmpty()) {
                // The target here is tomorrow's start, so this ymd is tomorrow's date despite the
                // variable name.
                int todayYmd = DateFormatterUtil.getYyyyMMddInt(new Date(targetDate * 1000));
                for (Task t : tasks) {
                    t.setTargetDate(targetDate);
                    t.setYmd(todayYmd);
                    repository.updateTask(t, false);
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
                FirebaseManager.sharedInstance().syncToServer();

                // UIスレッドでUIを更新する
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomPenSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            }
        });
    }

    /**
     * グループ内のすべてのタスクを完了状態にする。
     *
     * @param group   対象のグループ
     */
    public final void markAllComplete(Group group) {
        executors.diskIO().execute(() -> {
            // 指定したグループ内のすべてのタスクを完了状態にする。
            int updatedTasksCount = repository.markAllTasksComplete(group.getGroupID());
            // When no row changed, it returns before syncing, playing a sound or reloading.
            if (updatedTasksCount == 0) {
                return;
            }
            // 変更をFirebaseに同期する。
            FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
            FirebaseManager.sharedInstance().syncToServer();
            // UIスレッドでUIを更新する
            executors.mainThread().execute(() -> {
                soundPoolPlayer.playRandomPenSound();
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(ToDoActivity.this);
                }
                if (tasksViewModel != null && currentGroup != null) {
                    tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                }
                BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
            });
        });
    }

    /**
     * グループ内のすべてのタスクを未完了状態にする。
     *
     * @param group 対象のグループ
     */
    public final void markAllIncomplete(Group group) {
        executors.diskIO().execute(() -> {
            // 指定したグループ内のすべてのタスクを未完了状態にする。
            int updatedTasksCount = repository.markAllTasksIncomplete(group.getGroupID());
            if (updatedTasksCount == 0) {
                return;
            }
            // 変更をFirebaseに同期する。
            FirebaseManager.sharedInstance().setWidgetRefreshNeeded();
            FirebaseManager.sharedInstance().syncToServer();
            // UIスレッドでUIを更新する
            executors.mainThread().execute(() -> {
                // Marking tasks incomplete plays the erase sound, not the pen sound used for
                // completion.
                soundPoolPlayer.playRandomEraseSound();
                if (groupsViewModel != null) {
                    groupsViewModel.loadGroups(ToDoActivity.this);
                }
                if (tasksViewModel != null && currentGroup != null) {
                    tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                }
                BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
            });
        });
    }

    /**
     * グループ内の完了済みタスクをすべて削除する確認ダイアログを表示する。
     *
     * @param group 対象のグループ
     */
    public final void confirmDeleteDoneTasks(Group group) {

        String title = group.getTodoListGroupName();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(getString(R.string.dialog_title_delete_all_done_task));
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        // Deletion runs only from the positive button. Cancel passes a null listener, so it just
        // dismisses.
        builder.setPositiveButton(getString(R.string.text_delete), (dialog, which) -> {
            executors.diskIO().execute(() -> {
                // 指定したグループ内の完了済みタスクをすべて削除する。
                if (group.getGroupID().equals("GROUP_ID_DONE")) {
                    repository.removeCompleteTasks();
                } else {
                    List<Task> targetRows = repository.getAllActiveTasksForGroup(group.getGroupID());
                    for (Task t : targetRows) {
                        if (t.getIsComplete() == 1) {
                            repository.removeTask(t);
                        }
                    }
                }

                // 変更をFirebaseに同期する。
                FirebaseManager.sharedInstance().syncToServer();
                executors.mainThread().execute(() -> {
                    soundPoolPlayer.playRandomRemoveSound();
                    if (groupsViewModel != null) {
                        groupsViewModel.loadGroups(ToDoActivity.this);
                    }
                    if (tasksViewModel != null && currentGroup != null) {
                        tasksViewModel.loadTasks(currentGroup.getGroupID(), true);
                    }
                    BaseApp.sharedInstance().widgetRefreshHandler.sendEmptyMessageDelayed(2, 300);
                });
            });
        });
        AlertDialog dialog = builder.show();
        // Dialog buttons exist only after show(), so the red colour is applied after the dialog is
        // shown.
        Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setTextColor(ContextCompat.getColor(this, R.color.color_red));
    }

    /**
     * エクスポート形式を選択するダイアログを表示する。
     *
     * @param group 対象のグループ
     */
    public final void showExportFormatDialog(Group group) {
        // formats and formatIcons are matched by index, and index 1 is treated as Markdown in the
        // click handler. Reordering one array means changing the other and the "which == 1" check.
        String[] formats = {
                getString(R.string.text_export_plain_text),
                getString(R.string.text_export_markdown)
        };
        int[] formatIcons = {
                R.drawable.ic_plain_text_24,
                R.drawable.ic_markdown_24
        };

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return formats.length;
            }

            @Override
            public Object getItem(int position) {
                return formats[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused, so the icon, tint and text are set on every call, not
                // only when inflating.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.dialog_list_item_with_icon, parent, false);
                }
                ImageView icon = convertView.findViewById(R.id.dialogItemIcon);
                TextView text = convertView.findViewById(R.id.dialogItemText);
                icon.setImageResource(formatIcons[position]);
                icon.setImageTintList(ColorStateList.valueOf(0xFF191919));
                text.setText(formats[position]);
                return convertView;
            }
        };

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.text_export_as_text));
        builder.setAdapter(adapter, (dialog, which) -> {
            boolean useMarkdown = (which == 1);
            performExportGroup(group, useMarkdown);
        });
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.show();
    }

    /**
     * グループのタスクを選択した形式でエクスポートする。
     *
     * @param group        対象のグループ
     * @param useMarkdown  Markdown形式の場合はtrue、プレーンテキストの場合はfalse
     */
    public final void performExportGroup(Group group, boolean useMarkdown) {
        executors.diskIO().execute(() -> {
            // テキストに変換する対象のタスクを取得する。
            List<Task> tasks = repository.getTasksForExport(group.getGroupID());
            // With no tasks, a toast is shown on the main thread and nothing is shared.
            if (tasks == null || tasks.isEmpty()) {
                executors.mainThread().execute(() ->
                        Toast.makeText(ToDoActivity.this,
                                getString(R.string.text_export_no_tasks),
                                Toast.LENGTH_SHORT).show());
                return;
            }

            String groupTitle = group.getTodoListGroupName();
            // Dates are left out for the today and tomorrow groups, where every task shares the
            // same day.
            boolean showDate = !(group.getGroupID().equals("GROUP_ID_TODAY")
                    || group.getGroupID().equals("GROUP_ID_TOMORROW"));

            String result;
            if (useMarkdown) {
                result = formatTasksAsMarkdown(groupTitle, tasks, showDate);
            } else {
                result = formatTasksAsPlainText(groupTitle, tasks, showDate);
            }

            // 完了済みの数をカウントする。
            int completedCount = 0;
            for (Task t : tasks) {
                if (t.getIsComplete() == 1) {
                    completedCount++;
                }
            }
            // The chooser subtitle is formatted with the total task count.
            String shareSubtitle = String.format(
                    getString(R.string.text_export_share_subtitle), tasks.size());
            // The lambda below needs an effectively final copy of result.
            String finalResult = result;

            executors.mainThread().execute(() -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, groupTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, finalResult);
                startActivity(Intent.createChooser(shareIntent, shareSubtitle));
            });
        });
    }

    /**
     * タスクリストをプレーンテキスト形式に変換する。
     *
     * @param title    グループのタイトル
     * @param tasks    タスクのリスト
     * @param showDate 期日を表示する場合はtrue、表示しない場合はfalse
     * @return フォーマットされたプレーンテキストの文字列
     */
    public final String formatTasksAsPlainText(String title, List<Task> tasks, boolean showDate) {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ").append(title).append(" ]\n");
        sb.append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");

        // The date pattern comes from user preferences and is formatted in the default locale.
        DateFormat dateFormat = new SimpleDateFormat(getExportDatePattern(), Locale.getDefault());

        int completedCount = 0;
        for (Task t : tasks) {
            boolean isCompleted = (t.getIsComplete() == 1);
            if (isCompleted) completedCount++;
            sb.append(isCompleted ? "☑ " : "☐ ");
            // Null item text is written as an empty string, so the line still gets its checkbox.
            sb.append(t.getItemText() != null ? t.getItemText() : "");

            // A date is appended only when dates are shown, the task has a target date flag of 1
            // and a positive timestamp. An example line is "☐ Buy milk (3/14 Thu)".
            if (showDate && t.getIsTargetDate() == 1 && t.getTargetDate() > 0) {
                sb.append(" (").append(dateFormat.format(new Date(t.getTargetDate() * 1000))).append(")");
            }
            sb.append("\n");
        }

        sb.append("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");
        // The stats line takes the completed count first and the total second, matching the format
        // resource's argument order.
        sb.append(String.format(getString(R.string.text_export_stats), completedCount, tasks.size()));

        return sb.toString();
    }

    /**
     * タスクリストをMarkdown形式に変換する。
     *
     * @param title    グループのタイトル
     * @param tasks    タスクのリスト
     * @param showDate 期日を表示する場合はtrue、表示しない場合はfalse
     * @return フォーマットされたMarkdown形式の文字列
     */
    public final String formatTasksAsMarkdown(String title, List<Task> tasks, boolean showDate) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(title).append("\n\n");

        DateFormat dateFormat = new SimpleDateFormat(getExportDatePattern(), Locale.getDefault());

        int completedCount = 0;
        for (Task t : tasks) {
            boolean isCompleted = (t.getIsComplete() == 1);
            if (isCompleted) completedCount++;

            // These are Markdown task-list markers. The date is wrapped in backticks so it renders
            // as inline code.
            sb.append(isCompleted ? "- [x] " : "- [ ] ");
            sb.append(t.getItemText() != null ? t.getItemText() : "");
            if (showDate && t.getIsTargetDate() == 1 && t.getTargetDate() > 0) {
                sb.append(" `").append(dateFormat.format(new Date(t.getTargetDate() * 1000))).append("`");
            }
            sb.append("\n");
        }
        // The blank line before "---" makes it a horizontal rule. Directly under a text line it
        // would turn that line into a heading.
        sb.append("\n---\n");
        sb.append(String.format(getString(R.string.text_export_stats), completedCount, tasks.size()));

        return sb.toString();
    }

    /**
     * エクスポート用の日付のフォーマットを取得する。
     *
     * @return 日付フォーマットの文字列
     */
    public final String getExportDatePattern() {
        String patternDate;
        // Mapping of dateDisplayType for 14 March: 2 gives "3/14", 1 gives "14.3", 3 gives "14/3",
        // and any other value, including 0, gives "3.14".
        int dateType = pref.getInt("dateDisplayType");
        switch (dateType) {
            case 2:
                patternDate = "M/d";
                break;
            case 1:
                patternDate = "d.M";
                break;
            case 3:
                patternDate = "d/M";
                break;
            default:
                patternDate = "M.d";
                break;
        }

        int weekdayType = pref.getInt("weekday");
        // Only a weekday value of 1 appends the short day name, for example "3/14 Thu" in an
        // English locale.
        if (weekdayType == 1) {
            return patternDate + " EEE";
        } else {
            return patternDate;
        }
    }

    @Override
    public void onClose() {
        // 特に処理なし
    }

    /**
     * コンテキストメニューアイテム。
     */
    public static class ContextMenuItem {
        /**
         * For a divider, text and action are null and iconResId is 0, so readers must check
         * isDivider before using them.
         */
        public final String text;
        public final int iconResId;
        public final Runnable action;
        public final boolean isDivider;
        public final boolean isDestructive;

        public ContextMenuItem(String text, int iconResId, Runnable action) {
            this(text, iconResId, action, false, false);
        }

        public ContextMenuItem(String text, int iconResId, Runnable action, boolean isDivider, boolean isDestructive) {
            this.text = text;
            this.iconResId = iconResId;
            this.action = action;
            this.isDivider = isDivider;
            this.isDestructive = isDestructive;
        }

        /**
         * A separator row carries no text, icon or action.
         */
        public static ContextMenuItem divider() {
            return new ContextMenuItem(null, 0, null, true, false);
        }

        /**
         * This builds a normal, non-divider item flagged as destructive.
         */
        public static ContextMenuItem destructive(String text, int iconResId, Runnable action) {
            return new ContextMenuItem(text, iconResId, action, false, true);
        }
    }
}
