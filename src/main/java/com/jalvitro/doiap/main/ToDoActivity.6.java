package com.jalvitro.doiap.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jalvitro.databinding.ActivityTodoBinding;
import com.jalvitro.databinding.PopupSearchOptionsBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.tasks.TasksAdapter;
import com.jalvitro.doiap.main.tasks.TasksViewModel;
import com.jalvitro.doiap.main.tasks.colors.ColorsAdapter;
import com.jalvitro.doiap.main.tasks.colors.ColorsViewModel;
import com.jalvitro.doiap.main.tasks.groups.GroupsViewModel;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.ui.popup.CalendarPickerPopupWindow;
import com.jalvitro.doiap.main.ui.popup.DateTimePickerPopupWindow;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Main to-do screen. Search mode is tracked by isSearchShowing, and the show/hide methods below
 * return early when the mode already matches, so repeated calls do not restart the animations.
 */
public class ToDoActivity extends BaseActivity implements TaskEditActionListener, TasksAdapter.TasksAdapterDataSource {

    public ActivityTodoBinding binding;
    public PopupSearchOptionsBinding searchOptionsBinding;

    public GroupsViewModel groupsViewModel;
    public TasksViewModel tasksViewModel;
    public ColorsViewModel colorsViewModel;

    public boolean isSearchShowing = false;
    public boolean isHideDoneTaskOnSearch = false;
    /**
     * Starts true, so the first showColorFilterView call is a no-op until hideColorFilterView has
     * run once.
     */
    public boolean isColorFilterShowing = true;

    /**
     * Both heights stay -1 until the matching show method measures its view.
     */
    public int searchViewHeight = -1;
    public int colorFilterHeight = -1;

    public InputMethodManager imm;
    public TasksAdapter tasksListAdapter;
    public ColorsAdapter colorsSearchAdapter;

    public CalendarPickerPopupWindow calendarPopupWindow;
    public DateTimePickerPopupWindow alarmPickerPopupWindow;

    public Task targetTask;
    public Group currentGroup;

    public PopupWindow searchOptionPopupWindow;
    public PreferencesManager pref;

    public final void hideCalendarDialog() {
        if(calendarPopupWindow != null) {
            calendarPopupWindow.dismiss();
        }
    }

    /**
     * The confirm button has no listener and only closes the dialog. "Never show again" stores
     * neverAgainShowPinTip = 1.
     */
    public final void showPinTip() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        builder.setTitle(R.string.text_tip);
        builder.setPositiveButton(getString(R.string.text_confirm), null);

        builder.setNegativeButton(getString(R.string.text_never_show_again), (dialog, which) -> {
            pref.put("neverAgainShowPinTip", 1);
        });

        builder.setMessage(getString(R.string.text_tip_pin));

        builder.show();
    }


    public final void showDateTimePicker() {
        // The alarm button is marked selected even when the popup is missing or already showing.
        binding.containerKeyboardAlarm.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));

        // Only shows when the popup exists and is not already visible, and it reads targetTask, so
        // targetTask must be set by then.
        if(alarmPickerPopupWindow != null && !alarmPickerPopupWindow.isShowing()) {

            // With no reminder set, the picker defaults to one minute from now, in seconds. For
            // example, 120,000 ms now gives (120,000 + 60,000) / 1000 = 180.
            Date nextRemindTime = new Date();
            nextRemindTime.setTime(nextRemindTime.getTime() + TimeUnit.MINUTES.toMillis(1));

            alarmPickerPopupWindow.setPushDate(targetTask.getIsPush() == 1? targetTask.getPushDate():
                    nextRemindTime.getTime() / 1000L);
            alarmPickerPopupWindow.showAtLocation(binding.containerKeyboardAlarm, Gravity.CENTER, 0, 0);

            // Tablets and landscape phones get a 440dp card. Portrait phones get a full-width
            // card. The size is applied after the popup is shown.
            if(ScreenUtils.isTabletScreen(this)) {
                alarmPickerPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), WindowManager.LayoutParams.WRAP_CONTENT);
            } else if(isOrientationPortrait()) {
                alarmPickerPopupWindow.setCardViewSize(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                alarmPickerPopupWindow.setCardViewSize(ScreenUtils.dpToPx(440), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public final void hideAlarmPickerDialog() {
        if(alarmPickerPopupWindow != null) {
            alarmPickerPopupWindow.dismiss();
        }
    }

    public final void showSearchView() {

        if(isSearchShowing) return;
        isSearchShowing = true;
        // Search results are not treated as the done group, whatever group is current.
        tasksListAdapter.setDoneGroup(false);
        tasksViewModel.loadTasks(null, true);
        // Sends the task list an up event so any touch it is tracking ends before the list is
        // reloaded.
        refreshListView();

        showColorFilterView();

        hideContainerHeaderView();
        hideGroupListView();

        hideFloatingButton();
        hideKeyboardAccView();

        resetSearchFilterSelection();
        resetSearchFilterLayout();

        if(ScreenUtils.isTabletScreen(this)) binding.ivTitle.setVisibility(View.GONE);

        binding.getRoot().clearFocus();

        binding.containerHeaderSearch.setVisibility(View.VISIBLE);
        binding.containerHeaderSearch.setAlpha(0);


        // Measures with the current width fixed and height unbounded to get the header's natural
        // height. The layout height can still be a fixed value from an earlier animation.
        int parentWidth = View.MeasureSpec.makeMeasureSpec(binding.containerHeaderSearch.getWidth(), View.MeasureSpec.EXACTLY);
        int parentHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.containerHeaderSearch.measure(parentWidth, parentHeight);
        this.searchViewHeight = binding.containerHeaderSearch.getMeasuredHeight();

        // Grows from the height of the input row alone to the full header, so the input row never
        // collapses during the animation.
        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", binding.containerSearchInput.getMeasuredHeight(), this.searchViewHeight);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 0, 1);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);

        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.containerHeaderSearch.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.containerHeaderSearch.getLayoutParams().height = height;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.setStartDelay(0);
        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();

        // Waits the same 300 ms as the animation. The flag is checked again because search may
        // have been closed within that delay.
        binding.etInputSearch.postDelayed(() -> {
            if(this.isSearchShowing) {
                binding.etInputSearch.requestFocus();
                binding.etInputSearch.setText(null);
                imm.showSoftInput(binding.etInputSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    public final void hideSearchView() {
        if(!isSearchShowing) return;
        isSearchShowing = false;

        binding.textSearchEmpty.setVisibility(View.GONE);
        binding.listTask.setVisibility(View.VISIBLE);

        // Restores the done-group mode and the group's own task list that showSearchView replaced.
        boolean isDoneGroup =
                this.currentGroup != null && "GROUP_ID_DONE".equals(currentGroup.getGroupID());

        tasksListAdapter.setDoneGroup(isDoneGroup);
        tasksViewModel.loadTasks(this.currentGroup.getGroupID(), true);

        String text=null;
        binding.etInputSearch.setText(text);

        if(ScreenUtils.isShowGroup(this)) showGroupListView();
        showContainerHeaderView();

        if(ScreenUtils.isTabletScreen(this)) binding.ivTitle.setVisibility(View.VISIBLE);

        // Collapses back to the input row's height, using the heights measured in the last layout
        // pass.
        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", binding.containerHeaderSearch.getMeasuredHeight(), binding.containerSearchInput.getMeasuredHeight());
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);


        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.containerHeaderSearch.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.containerHeaderSearch.getLayoutParams().height = height;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Alpha goes back to 1 once the view is GONE. The keyboard is hidden and the
                // floating button shown only after the collapse has finished.
                binding.containerHeaderSearch.setAlpha(1);
                binding.containerHeaderSearch.setVisibility(View.GONE);


                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

                resetMovableMenus();
                showFloatingButton();
            }
        });

        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();
    }

    public final void showSearchOptionsMenu() {
        if(searchOptionPopupWindow != null && !searchOptionPopupWindow.isShowing()) {
            // The label names the action that would flip isHideDoneTaskOnSearch, not its current
            // state.
            searchOptionsBinding.tvText1.setText(getString(isHideDoneTaskOnSearch?
                    R.string.text_search_menu_show_completed_task:
                    R.string.text_search_menu_hide_completed_task)
            );

            // Anchored top-end, 24dp plus the status bar margin down. Tablets add a 15dp
            // horizontal offset.
            searchOptionPopupWindow.showAtLocation(binding.btnSearchOptions, Gravity.TOP | Gravity.END, ScreenUtils.isTabletScreen(this)? ScreenUtils.dpToPx(15): 0, ScreenUtils.dpToPx(24) + ScreenUtils.getStatusBarMargin());
        }
    }

    public final void hideSearchOptionsMenu() {
        if(searchOptionPopupWindow == null) return;

        searchOptionPopupWindow.dismiss();
    }

    public final void showColorFilterView() {
        if(isColorFilterShowing) return;

        this.isColorFilterShowing = true;

        int colorFilterViewParentWidth = View.MeasureSpec.makeMeasureSpec(binding.listSearchColorFilter.getWidth(), View.MeasureSpec.EXACTLY);
        int colorFilterViewParentHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        binding.listSearchColorFilter.measure(colorFilterViewParentWidth, colorFilterViewParentHeight);
        this.colorFilterHeight = binding.listSearchColorFilter.getMeasuredHeight();

        binding.getRoot().clearFocus();
        binding.listSearchColorFilter.setVisibility(View.VISIBLE);
        binding.listSearchColorFilter.setAlpha(0);
        // The list is measured at its natural height and then grown from 1px to that height while
        // fading in.
        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", 1, this.colorFilterHeight);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 0, 1);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);

        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.listSearchColorFilter.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.listSearchColorFilter.getLayoutParams().height = height;
            binding.listSearchColorFilter.requestLayout();

            // The search header is reset to WRAP_CONTENT on every frame. showSearchView leaves it
            // at a fixed pixel height, and without the reset it would not follow the filter list's
            // height.
            binding.containerHeaderSearch.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();

        // While the filter list is open, the selected-filter marker is hidden.
        binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
    }

    public final void hideColorFilterView() {
        if(!isColorFilterShowing) return;

        isColorFilterShowing = false;

        // Collapses to 0 from the last measured height. The view is set to GONE only at the end,
        // with alpha restored so the next show starts clean.
        PropertyValuesHolder heightPropertyHolder = PropertyValuesHolder.ofInt("height", binding.listSearchColorFilter.getMeasuredHeight(), 0);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);

        ValueAnimator bottomSheetAnim = ValueAnimator.ofPropertyValuesHolder(heightPropertyHolder, alphaPropertyHolder);

        bottomSheetAnim.addUpdateListener(animation -> {
            float alpha = (Float) animation.getAnimatedValue("alpha");
            binding.listSearchColorFilter.setAlpha(alpha);

            int height = (Integer) animation.getAnimatedValue("height");
            binding.listSearchColorFilter.getLayoutParams().height = height;
            binding.listSearchColorFilter.requestLayout();

            binding.containerHeaderSearch.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
            binding.containerHeaderSearch.requestLayout();
        });

        bottomSheetAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.listSearchColorFilter.setAlpha(1);
                binding.listSearchColorFilter.setVisibility(View.GONE);
            }
        });

        bottomSheetAnim.setDuration(300);
        bottomSheetAnim.start();

        // After collapsing, the marker shows only when a specific color is chosen rather than the
        // search-all color.
        if(colorsSearchAdapter.getColorSearch().equals(Color.getSearchAllColor())) {
            binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.GONE);
        } else binding.containerSelectedFilter.ivSelectedFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Tablets show groups in a side panel of fixed width. Phones show the group list inline with a
     * separator. Either way, the spring decoration is laid out again afterwards.
     */
    public final void invalidateHeaderAndGroupListView() {
        if(ScreenUtils.isShowGroup(ToDoActivity.this)) {
            if(ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                binding.ivHeaderBackground.setVisibility(View.VISIBLE);

                binding.containerGroup.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.tablet_side_view_width);
                binding.containerGroup.setVisibility(View.VISIBLE);
                binding.containerGroup.requestLayout();
            } else {
                binding.separatorGroup.setVisibility(View.VISIBLE);
                binding.listGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.listGroup.setVisibility(View.VISIBLE);
                binding.listGroup.requestLayout();
            }
        } else {
            if(ScreenUtils.isTabletScreen(ToDoActivity.this)) {
                binding.ivHeaderBackground.setVisibility(View.GONE);

                binding.containerGroup.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.tablet_side_view_width);
                binding.containerGroup.setVisibility(View.GONE);
                binding.containerGroup.requestLayout();
            } else {
                binding.separatorGroup.setVisibility(View.GONE);
                binding.listGroup.setVisibility(View.GONE);
            }
        }

        updateSpringAccVisibility();
    }

    public final void updateSpringAccVisibility() {
        // With no theme drawable, the view is hidden and its image cleared. Otherwise it is set
        // and shown.
        Drawable springAccDrawable = ThemeUtil.Companion.getInstance().getSpringAccDrawable();

        if(ScreenUtils.isTabletScreen(ToDoActivity.this)) {
            if(springAccDrawable != null) {
                binding.ivSpringAcc.setImageDrawable(springAccDrawable);
                binding.ivSpringAcc.setVisibility(View.VISIBLE);
            } else {
                binding.ivSpringAcc.setVisibility(View.GONE);
                binding.ivSpringAcc.setImageDrawable(null);
            }
        } else {
            boolean isShowGroup = ScreenUtils.isShowGroup(ToDoActivity.this);

            // On phones, the no-group separator and a 1dp list top padding appear only when the
            // group list is hidden.
            binding.separatorNoGroup.setVisibility(isShowGroup? View.GONE: View.VISIBLE);

            int listTopPadding = isShowGroup? 0: ScreenUtils.dpToPx(1);
            binding.listTask.setPadding(
                    binding.listTask.getPaddingLeft(),
                    listTopPadding,
                    binding.listTask.getPaddingRight(),
                    binding.listTask.getPaddingBottom()
            );

            if(springAccDrawable != null) {
                // Only one horizontal anchor is kept at a time, with the other side UNSET. Value 0
                // is the parent ID. With groups shown, the decoration sits 24dp from the end;
                // without them, 100dp from the start.
                ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) binding.ivSpringAcc.getLayoutParams());
                if(isShowGroup) {
                    lp.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    lp.setMarginStart(0);
                    lp.endToEnd = 0;
                    lp.setMarginEnd(ScreenUtils.dpToPx(24));
                } else {
                    lp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    lp.setMarginEnd(0);
                    lp.startToStart = 0;
                    lp.setMarginStart(ScreenUtils.dpToPx(100));
                }

                binding.ivSpringAcc.setLayoutParams(lp);
                binding.ivSpringAcc.setImageDrawable(springAccDrawable);
                binding.ivSpringAcc.setVisibility(View.VISIBLE);
            } else {
                binding.ivSpringAcc.setVisibility(View.GONE);
                binding.ivSpringAcc.setImageDrawable(null);
            }
        }
    }

    public final void requestReviewInfo() {
        // The counter is incremented and saved before the check, so every call counts. From the
        // 30th call onward the review flow is requested on every call, because nothing here resets
        // the counter. For example, stored 29 becomes 30 and proceeds.
        int reviewThreshold = PreferencesManager.sharedInstance().getInt("reviewThreshold", 0);

        PreferencesManager.sharedInstance().put("reviewThreshold", ++reviewThreshold);

        if(reviewThreshold < 30) return;

        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // Only launch the review flow while the user is not typing a task
            if(!binding.etInputTask.hasFocus() && task.isSuccessful()) {
                manager.launchReviewFlow(ToDoActivity.this, task.getResult()).addOnCompleteListener(tt -> {
                });
            }
        });
    }

    public final void reloadData() {
        // In search mode, reruns the search with the trimmed query, the selected color and the
        // hide-done flag. Otherwise reloads groups and colors.
        if(isSearchShowing) {
            if(tasksViewModel != null)
                tasksViewModel.searchTasks(binding.etInputSearch.getText().toString().trim(), colorsSearchAdapter.getColorSearch().getColor(), isHideDoneTaskOnSearch);
        } else {
            if(groupsViewModel != null) {
                groupsViewModel.loadGroups(this);
            }

            if(groupsViewModel != null) {
                colorsViewModel.loadColors();
            }
        }

    }

    public final void refreshSortButtonText() {
        String sortText;
        // Any autoAlignment other than 1 means manual sorting, and isSortType is then ignored.
        int autoAlignment = pref.getInt("autoAlignment");

        if(autoAlignment != 1) {
            sortText = getString(R.string.text_sort_manual);
        } else {
            // isSortType: 0 schedule date, 1 created, 2 modified, 3 alphabetical, 4 color, -10
            // custom. Unknown values are shown as schedule date.
            int isSort = pref.getInt("isSortType");

            switch(isSort) {
                case 1: {
                    sortText = getString(R.string.text_order_by_created);
                    break;
                }

                case 2: {
                    sortText = getString(R.string.text_order_by_modified);
                    break;
                }

                case 3: {
                    sortText = getString(R.string.text_order_by_alphabetical);
                    break;
                }

                case 0: {
                    sortText = getString(R.string.text_order_by_schedule_date);
                    break;
                }

                case 4: {
                    sortText = getString(R.string.text_order_by_color);
                    break;
                }

                case -10: {
                    sortText = getString(R.string.text_order_by_custom);
                    break;
                }

                default: {
                    sortText = getString(R.string.text_order_by_schedule_date);
                    break;
                }
            }
        }

        // The sort button is hidden only when the resolved string is empty.
        if(TextUtils.isEmpty(sortText)) {
            binding.btnSort.setVisibility(View.GONE);
            return;
        }

        binding.btnSort.setVisibility(View.VISIBLE);
        binding.tvSort.setText(sortText);
    }

    public final void refreshListView() {
        long now = SystemClock.uptimeMillis();
        // A synthetic up event at (0,0), timed 100 ms after now, delivered straight to the task
        // list.
        MotionEvent cancelEvent = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 0, 0);

        binding.listTask.dispatchTouchEvent(cancelEvent);
    }

    /**
     * The argument is in seconds. The today/tomorrow shortcuts are swapped for the date text and a
     * cancel button, and resetKeyboardAccDate reverses this.
     */
    public final void setKeyboardAccDate(long addDateInSecond) {
        binding.containerKeyboardCalendar.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_selected));
        binding.btnKeyboardToday.setVisibility(View.GONE);
        binding.btnKeyboardTomorrow.setVisibility(View.GONE);
        binding.tvKeyboardDate.setText(getKeyboardDateText(addDateInSecond));
        binding.tvKeyboardDate.setVisibility(View.VISIBLE);
        binding.btnKeyboardDateCancel.setVisibility(View.VISIBLE);
    }

    public final void resetKeyboardAccDate() {
        binding.containerKeyboardCalendar.setBackground(ContextCompat.getDrawable(this, R.drawable.keyboard_acc_button_normal));
        binding.btnKeyboardToday.setVisibility(View.VISIBLE);
        binding.btnKeyboardTomorrow.setVisibility(View.VISIBLE);
        binding.tvKeyboardDate.setText("");
        binding.tvKeyboardDate.setVisibility(View.GONE);
        binding.btnKeyboardDateCancel.setVisibility(View.GONE);
    }

    /**
     * Today and overdue groups default to the start of today. The tomorrow group defaults to the
     * start of today plus 86,400 s. Other groups follow the defaultDateSet preference.
     */
    public final void setTargetTaskDefaultDate() {
        if(this.currentGroup != null && this.currentGroup.getGroupID().equals("GROUP_ID_TODAY")) {
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
        } else if(this.currentGroup != null && this.currentGroup.getGroupID().equals("GROUP_ID_TOMORROW")) {
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
        } else if(this.currentGroup != null && this.currentGroup.getGroupID().equals("GROUP_ID_OVERDUE")) {
            setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
        } else {
            int defaultDateType = pref.getInt("defaultDateSet");

            // 1: no default date, 2: today, 3: tomorrow
            switch(defaultDateType) {
                case 2: {
                    setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds());
                    break;
                }

                case 1: {
                    resetTargetTaskTargetDate();
                    break;
                }

                case 3: {
                    setTargetTaskTargetDate(DateUtils.getTimeAtStartOfTodayInSeconds() + TimeUnit.DAYS.toSeconds(1));
                    break;
                }
            }
        }
    }

}
