/*
 * Binds Task rows into a RecyclerView and handles gestures on them: reordering by drag,
 * swipe-revealed left and right side menus, single, double and long clicks, and a one-time guide
 * animation on two special rows. A drag reaches onItemMove as a chain of neighbour swaps. Each
 * swap exchanges the two tasks' seq values, saves both on the disk executor and restarts one
 * shared delayed server sync. Before that, canItemMove checks the move against the current sort
 * settings. Each TaskViewHolder keeps its menus' full widths from setData and tracks isMenuShowing
 * so hideMenu can close the menus after any action. onItemMove and canItemMove read taskList
 * directly, so they rely on setList having supplied a list.
 */
package com.jalvitro.doiap.main.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.databinding.ItemTaskBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.SortManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragListener;
import com.jalvitro.doiap.main.tasks.todolist.TaskEditActionListener;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DateUtils;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.TaskViewHolder>  implements SwipeDragListener {

    /**
     * Shared across every adapter and holder because it is static. movedTaskUpdate clears it and
     * posts one sync runnable, so a burst of moves leads to a single sync one second after the
     * last swap.
     */
    public static final Handler syncHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    removeMessages(0);
            }

        }
    };

    public Context context;

    /**
     * Held by reference, not copied: onItemMove swaps entries in this same list and changes the
     * seq of the Task objects in it.
     */
    public List<Task> taskList;
    /**
     * Passed to each holder so rows show their completed date.
     */
    public boolean isDoneGroup = false;

    public TaskEditActionListener actionListener;
    public TasksAdapterDataSource dataSource;



    public TasksAdapter(
            @NonNull Context context,
            @NonNull TaskEditActionListener listener,
            @NonNull TasksAdapterDataSource dataSource)
    {

        this.context = context;
        this.actionListener = listener;
        this.dataSource = dataSource;

        // IDs come from getItemId, so RecyclerView can keep row views matched to tasks across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }


    public void setDoneGroup(boolean isDoneGroup) {
        this.isDoneGroup = isDoneGroup;
    }

    public boolean isDoneGroup() {
        return this.isDoneGroup;
    }




    @Override
    @NonNull
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaskBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_task, parent, false);

        return new TaskViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        Task task = this.taskList.get(position);
        holder.setData(context, task, this.actionListener, isDoneGroup);
        holder.binding.executePendingBindings();
    }



    @Override
    public int getItemCount() {
        return taskList == null ? 0 : taskList.size();
    }

    public void replaceData(List<Task> tasks) {
        setList(tasks);
    }


    public final void setList(List<Task> tasks) {
        // A null list is ignored and the current rows stay. The first list is announced as an
        // insert of all its rows. Any later list replaces the old one with a full refresh, since
        // no diff is computed.
        if (tasks == null) return;

        if (this.taskList == null) {
            this.taskList = tasks;
            notifyItemRangeInserted(0, tasks.size());
        } else {
            this.taskList = tasks;
            notifyDataSetChanged();
        }

    }


    @Override
    public long getItemId(int position) {
        // Derived from the task's item ID string, so the same task keeps the same ID when the list
        // is replaced or reordered.
        return taskList.get(position).getItemID().hashCode();
    }


    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int swipedPos, SwipeDragCallback.ButtonsState state) {

        // LEFT_VISIBLE opens the left menu; every other state opens the right one.
        if (state == SwipeDragCallback.ButtonsState.LEFT_VISIBLE)
            ((TaskViewHolder) viewHolder).showLeftMenuAnimate();
        else
            ((TaskViewHolder) viewHolder).showRightMenuAnimate();

    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Moves the dragged task one slot at a time toward toPosition and exchanges seq with each
        // neighbour it passes. The task ends with the seq of the slot it lands in, and the tasks
        // in between shift by one. Example: with seqs A=1, B=2, C=3, a move from 0 to 2 first
        // swaps A with B, giving B=1, A=2. It then swaps A with C, giving C=2, A=3, so the list
        // reads B, C, A.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Task task1 = taskList.get(i);
                Task task2 = taskList.get(i + 1);

                // Equal seq values would make the exchange change nothing. Bumping one by 0.001
                // makes the two differ: two tasks both at 5 become 5 and 5.001 before the swap.
                if (task1.getSeq() == task2.getSeq()) {
                    task2.setSeq(task2.getSeq() + 0.001);
                }
                movedTaskUpdate(task1, task2);
                Collections.swap(taskList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Task task1 = taskList.get(i);
                Task task2 = taskList.get(i - 1);

                if (task1.getSeq() == task2.getSeq()) {
                    task1.setSeq(task1.getSeq() + 0.001);
                }
                movedTaskUpdate(task1, task2);
                Collections.swap(taskList, i, i - 1);
            }
        }
        // Only one move is reported, because the in-between swaps have already happened in
        // taskList.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }



    /*
     * 설정에 따라 순서변경 가능하게 하기
     */
    @Override
    public boolean canItemMove(int fromPosition, int toPosition) {

        // Positions outside 0 to size-1 are rejected before any list access.
        if(fromPosition + 1 > taskList.size()) {
            return false;
        }

        if(toPosition + 1 > taskList.size()) {
            return false;
        }

        if (fromPosition < 0) {
            return false;
        }

        if (toPosition < 0) {
            return false;
        }

        boolean canOrderChange = false;

        // An adjacent move compares the two tasks directly. A longer move compares the dragged
        // task only with its next neighbour in the direction of travel.
        if (Math.abs(fromPosition - toPosition) == 1) {
            canOrderChange = canChangeOrder(taskList.get(fromPosition), taskList.get(toPosition));
        } else if (fromPosition > toPosition) {
            canOrderChange = canChangeOrder(taskList.get(fromPosition), taskList.get(fromPosition - 1));
        } else if (fromPosition < toPosition) {
            canOrderChange = canChangeOrder(taskList.get(fromPosition), taskList.get(fromPosition + 1));
        }

        // A refused move is reported through onFailedOrderChange when a listener is set.
        if (canOrderChange == false) {

            if(actionListener != null) {
                actionListener.onFailedOrderChange();
            }

        }

        return canOrderChange;

    }

    /**
     * Decides whether two tasks may trade places under the current settings, and pinned and
     * unpinned tasks never mix. With autoAlignment 0, isNoneTaskSeparate requires both tasks to
     * have a target date or both to lack one. Otherwise moveToBottom requires the same completion
     * state, and if neither is set any pair passes. With automatic alignment, scheduled sort
     * allows pairs whose target dates fall on the same day or pairs that both lack one. Colour
     * sort allows equal colours, and any other sort type refuses every move.
     */
    public final boolean canChangeOrder(Task task1, Task task2) {

        if (task1.getIsTop() != task2.getIsTop()) {
            return false;
        }

        PreferencesManager preferencesManager = PreferencesManager.sharedInstance();

        if (preferencesManager.getInt("autoAlignment") == 0) {

            if (preferencesManager.getInt("isNoneTaskSeparate") == 1) {

                return task1.isTarget() == task2.isTarget();

            } else if (preferencesManager.getInt("moveToBottom") == 1) {

                return (task1.getIsComplete() == 1) == (task2.getIsComplete() == 1);

            } else {

                return true;

            }

        } else {

            if (SortManager.taskSortType() == SortManager.SORT_TYPE.ORDER_BY_SCHEDULED) {

                if (task1.isTarget() && task2.isTarget()) {

                    // The target date is read as seconds and scaled to milliseconds for Date; the
                    // long literal keeps the product in long arithmetic.
                    Date d1 = new Date(task1.getTargetDate() * 1000L);
                    Date d2 = new Date(task2.getTargetDate() * 1000L);

                    return DateUtils.isSameDay(d1, d2);

                } else if (task1.isTarget() || task2.isTarget()) {

                    return false;

                } else {

                    return true;

                }

            } else if (SortManager.taskSortType() == SortManager.SORT_TYPE.ORDER_BY_COLOR) {

                return task1.getColor() == task2.getColor();

            } else {

                return false;

            }
        }
    }


    /*
     * 변경된 task값 업데이트
     */
    public final void movedTaskUpdate(Task task1, Task task2) {

        // Exchanges the two seq values in memory first, so the list order and the saved order
        // agree before the background write.
        double tempSeq = task1.getSeq();

        task1.setSeq(task2.getSeq());
        task2.setSeq(tempSeq);

        AppExecutors executors = new AppExecutors();
        // Both tasks are saved on the disk executor, so the database write stays off the UI
        // thread.
        executors.diskIO().execute(() -> {

            DataRepository repository = BaseApp.sharedInstance().getRepository();
            repository.updateTask(task1, false);
            repository.updateTask(task2, false);

        });

        // Clearing every pending callback first makes this a debounce. Each further move within
        // one second pushes the sync back, so only the last move triggers syncToServer on the
        // network executor.
        syncHandler.removeCallbacksAndMessages(null);
        syncHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppExecutors executors = new AppExecutors();
                executors.networkIO().execute(() -> {
                    FirebaseManager.sharedInstance().syncToServer();
                });
            }
        }, 1000);
    }


    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {

        // When the data source allows side menus, -1 is returned. It has every bit set and so
        // enables all movement flags; otherwise neither drag nor swipe is allowed.
        if (this.dataSource.canShowSideMenu())  {
            return -1;
        } else {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
    }


    /**
     * Holds one row's binding and the state of its side menus and click detection. setData must
     * run before the menu and click methods, since it measures the menu widths and installs the
     * listeners they use.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        public final ItemTaskBinding binding;

        /**
         * True between a first click and either a second click or the 400 ms timeout.
         */
        public boolean touched = false;

        public Handler singleClickHandler = new Handler(Looper.getMainLooper());
        /**
         * Full widths of the two menus as measured in setData; the drag and animation methods use
         * them as the open size.
         */
        public int leftMenuContainerWidth;
        public int rightMenuContainerWidth;
        /**
         * Kept so dragRightMenu can cancel a left-menu opening that is still running.
         */
        private ValueAnimator leftMenuAnimator;

        /**
         * Set when either menu starts to open and cleared when a hide starts, so hideMenu does
         * nothing when no menu is open.
         */
        public boolean isMenuShowing;

        public TaskItemActionListener taskItemActionListener;

        public PreferencesManager prefManager = PreferencesManager.sharedInstance();

        public TaskViewHolder(ItemTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void setData(
                Context context,
                @NonNull Task task,
                TaskEditActionListener listener,
                boolean isDoneGroup)
        {

            // set data
            binding.setTask(task);
            binding.setShowCompletedDate(isDoneGroup);
            binding.setIsTrashMode(false);
            binding.setIsDoneTaskMode(false);
            binding.executePendingBindings();


            // measure(0, 0) uses an unspecified spec, so the measured width is the menu's natural
            // width even while it is hidden or collapsed.
            binding.containerLeftMenu.measure(0, 0);
            leftMenuContainerWidth = binding.containerLeftMenu.getMeasuredWidth();

            binding.containerRightMenu.measure(0, 0);
            rightMenuContainerWidth = binding.containerRightMenu.getMeasuredWidth();

            binding.setShowGroup(ScreenUtils.isShowGroup(context));


            // Wraps the screen's edit listener so each button action also closes the open menu; a
            // plain item tap only forwards onClose.
            taskItemActionListener = new TaskItemActionListener() {

                @Override public void onClickListItem() {
                    listener.onClose();
                }

                @Override public void onClickDone(Task task) {
                    listener.onDone(task);
                    hideMenu();
                }

                @Override public void onClickPin(Task task) {
                    listener.onPin(task);
                    hideMenu();
                }

                @Override public void onClickRepeat(Task task) {
                    listener.onRepeat(task);
                    hideMenu();
                }

                @Override public void onClickCopy(Task task) {
                    listener.onCopy(task);
                    hideMenu();
                }

                @Override public void onClickModify(Task task) {
                    listener.onModify(task);
                    hideMenu();
                }

                @Override public void onClickGroupMove(Task task) {
                    listener.onGroupMove(task);
                    hideMenu();
                }

                @Override
                public void onClickDelete(Task taskItem) {
                    listener.onDelete(taskItem);
                    hideMenu();
                }
            };

            setEventListener(taskItemActionListener);

            // 사이드 메뉴 설정 다시 데이터 바인딩
            binding.executePendingBindings();

            // 첫 사용자 가이드
            boolean hasShowLeftTutGuide =
                    binding.containerLeftMenu.getTag() != null && (boolean)binding.containerLeftMenu.getTag();
            boolean hasShowRightTutGuide =
                    binding.containerRightMenu.getTag() != null && (boolean)binding.containerRightMenu.getTag();

            // Rows whose item ID is leftToRight or rightToLeft play the matching swipe guide. It
            // plays once per view, as marked by the container tag, and only until isInitialGuide
            // is saved as true.
            if(task.getItemID().equals("leftToRight") && !hasShowLeftTutGuide &&
                    prefManager.getBoolean("isInitialGuide", false) == false) {

                binding.containerLeftMenu.setTag(true);

                showLeftTutorial();

            } else if(task.getItemID().equals("rightToLeft") && !hasShowRightTutGuide &&
                    prefManager.getBoolean("isInitialGuide", false) == false) {

                binding.containerRightMenu.setTag(true);

                showRightTutorial();
            }

        }




        public void setEventListener(@NonNull TaskItemActionListener listener) {

            binding.setListener(listener);

            // Tells a single click from a double click with a 400 ms window. The first click
            // schedules doubleClickEvent; a second click within the window cancels it and calls
            // onClickDone instead.
            itemView.setOnClickListener((view) -> {

                // 더블클릭 감지를 위한 터치 설정
                if(touched == false) {

                    touched = true;
                    singleClickHandler.postDelayed(doubleClickEvent, 400);

                } else {

                    // 두 번 클릭이면, 이벤트 실행
                    touched = false;
                    singleClickHandler.removeCallbacksAndMessages(null);

                    listener.onClickDone(binding.getTask());
                }
            });


            // 롱프레스 시 사용자가 설정한 기능 실행
            itemView.setOnLongClickListener((view) -> {

                boolean isConsume = false;

                touched = false;
                // Drops any pending single-click timeout, so a long press never turns into a
                // delayed item tap.
                singleClickHandler.removeCallbacksAndMessages(null);// 더블클릭 이벤트 제거

                // Only a longPressFunc of 1 opens editing and consumes the event. Other values
                // return false, leaving the press unconsumed.
                if (prefManager.getInt("longPressFunc") == 1) {

                    listener.onClickModify(binding.getTask());
                    isConsume = true;
                }

                return isConsume;
            });

        }


        // 두 번째 클릭이 없으면 단일 클릭 이벤트 전달
        public Runnable doubleClickEvent = new Runnable() {
            @Override
            public void run() {

                // Runs 400 ms after a first click. If touched is still true, no second click came,
                // so it counts as a single tap.
                if(touched == true) {

                    touched = false;

                    taskItemActionListener.onClickListItem();
                }

            }
        };



        /*
             Side Menu Event
        */

        public void dragLeftMenu(float dX) {

            // Closes the right menu at once so only one side is open. The menu width follows the
            // drag up to its full width: with a 240 px menu, dX 100 gives 100 and dX 300 gives
            // 240. The row shifts by the same amount so the menu appears beside it.
            hideRightMenuAnimate(0, null);

            int targetWidth = (leftMenuContainerWidth <= dX) ? leftMenuContainerWidth : (int)dX;

            binding.containerLeftMenu.getLayoutParams().width = targetWidth;
            binding.containerLeftMenu.requestLayout();
            binding.containerLeftMenu.setVisibility(View.VISIBLE);
            binding.containerLeftMenu.requestFocus();

            binding.containerTaskItem.setTranslationX(targetWidth);
            binding.containerTaskItem.requestLayout();

            isMenuShowing = true;

        }

        public void dragRightMenu(float dX) {

            if (leftMenuAnimator != null) {
                leftMenuAnimator.cancel();
            }
            hideLeftMenuAnimate(0, null);

            // dX is negative for a leftward drag. The menu is placed at max(-dX, width) + dX. With
            // a 240 px menu, dX -100 leaves it at 140, so 100 px show, and any drag past -240
            // gives 0, which is fully open.
            int translationWidth = (-dX >= rightMenuContainerWidth) ? (int)-dX : rightMenuContainerWidth;

            binding.containerRightMenu.setTranslationX(translationWidth + dX);
            binding.containerRightMenu.setVisibility(View.VISIBLE);
            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;

        }

        public void cancelAllDrag() {
            hideMenu();
        }

        public void showLeftMenuAnimate() {
            // Opens from whatever width the left menu was last measured at, over 300 ms.
            showLeftMenuAnimate(binding.containerLeftMenu.getMeasuredWidth(), 300, null);
        }

        public void showLeftMenuAnimate(int beforeWidth, int duration, Animator.AnimatorListener listener) {

            if (binding.containerLeftMenu.getVisibility() != View.VISIBLE) {
                binding.containerLeftMenu.setVisibility(View.VISIBLE);
            }

            // Width and row translation are set to the same value on each frame, so the row slides
            // right exactly as far as the menu grows.
            ValueAnimator va = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofInt("width", beforeWidth, leftMenuContainerWidth));
            leftMenuAnimator = va;

            va.addUpdateListener((animation) -> {

                int value = (int)animation.getAnimatedValue("width");

                binding.containerLeftMenu.getLayoutParams().width = value;
                binding.containerLeftMenu.requestLayout();

                binding.containerTaskItem.setTranslationX(value);
                binding.containerTaskItem.requestLayout();

            });

            if (listener != null) {
                va.addListener(listener);
            }

            va.setDuration(duration);
            va.start();

            binding.containerLeftMenu.requestFocus();

            isMenuShowing = true;

        }


        public void hideLeftMenuAnimate() {
            hideLeftMenuAnimate(300, null);
        }

        public void hideLeftMenuAnimate(int duration, Animator.AnimatorListener listener) {
            // Skipped when the menu is already gone, but isMenuShowing is cleared either way.
            if (binding.containerLeftMenu.getVisibility() != View.GONE) {

                ValueAnimator va = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("width", binding.containerLeftMenu.getMeasuredWidth(), 0));

                va.addUpdateListener((animation) -> {

                    int value = (int) animation.getAnimatedValue("width");

                    binding.containerLeftMenu.getLayoutParams().width = value;
                    binding.containerLeftMenu.requestLayout();

                    binding.containerTaskItem.setTranslationX(value);
                    binding.containerTaskItem.requestLayout();

                    // The menu becomes GONE only once the animation reaches 0.
                    if (value == 0) {
                        binding.containerLeftMenu.setVisibility(View.GONE);
                    }

                });

                if (listener != null) {
                    va.addListener(listener);
                }

                va.setDuration(duration);
                va.start();

            }

            isMenuShowing = false;
        }


        public void showRightMenuAnimate() {
            showRightMenuAnimate(300, null);
        }


        public void showRightMenuAnimate(int duration, Animator.AnimatorListener listener) {

            if (binding.containerRightMenu.getVisibility() != View.VISIBLE) {
                binding.containerRightMenu.setVisibility(View.VISIBLE);
            }

            binding.containerRightMenu.clearAnimation();
            // A view property animation starts by itself on the next frame, so no start call
            // follows. Translation 0 is the fully open position, and setListener replaces any
            // earlier listener, even with null.
            binding.containerRightMenu.animate()
                    .translationX(0)
                    .setStartDelay(0)
                    .setDuration(duration)
                    .setListener(listener)
                    .withLayer();

            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;

        }


        public void hideRightMenuAnimate() {
            hideRightMenuAnimate(300, null);
        }


        public void hideRightMenuAnimate(int duration, Animator.AnimatorListener listener) {

            if (binding.containerRightMenu.getVisibility() != View.GONE) {

                binding.containerRightMenu.clearAnimation();
                // Slides the menu out by its full width and marks it GONE when the slide ends.
                binding.containerRightMenu.animate()
                        .translationX(rightMenuContainerWidth)
                        .setStartDelay(0)
                        .setDuration(duration)
                        .setListener(listener)
                        .withEndAction(() ->  {
                            binding.containerRightMenu.setVisibility(View.GONE);
                        })
                        .withLayer();

            }

            isMenuShowing = false;
        }

        public void hideMenu() {

            // Both sides are hidden because isMenuShowing does not record which one is open.
            if (isMenuShowing == true) {
                hideLeftMenuAnimate();
                hideRightMenuAnimate();
            }

        }



        /*
             Feature Tutorial
         */

        // 왼쪽 메뉴(오른쪽 슬라이드) 동작 보여주기
        public void showLeftTutorial() {

            Handler uiHandler = new Handler(Looper.getMainLooper());

            // After 750 ms, opens the left menu from 0 over one second, waits 500 ms after that
            // ends, then closes it over one second. The guide flag is not saved here.
            uiHandler.postDelayed(()  -> {
                TaskViewHolder holder = this;

                holder.hideRightMenuAnimate(0, null);

                Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            holder.hideLeftMenuAnimate(1000, null);

                        }, 500);
                    }
                };

                holder.showLeftMenuAnimate(0, 1000, listener);

            }, 750);
        }


        public void showRightTutorial() {

            TaskViewHolder holder = this;

            // Places the right menu off screen by its measured width and slides it in after a 3 s
            // delay over one second. After 500 ms it slides back out. Only when the slide-out ends
            // is isInitialGuide saved as true, which stops both guides in later setData calls.
            hideLeftMenuAnimate(0, null);

            if (binding.containerRightMenu.getVisibility() != View.VISIBLE) {
                binding.containerRightMenu.setVisibility(View.VISIBLE);
            }

            binding.containerRightMenu.measure(0, 0);

            int measuredMenuWidth = binding.containerRightMenu.getMeasuredWidth();

            binding.containerRightMenu.setTranslationX(measuredMenuWidth);

            binding.containerRightMenu.animate()
                    .translationX(0)
                    .setStartDelay(3000)
                    .setDuration(1000)
                    .withEndAction(() -> {

                        // If the menu was hidden in the meantime, the slide-out and the flag save
                        // are skipped.
                        if (binding.containerRightMenu.getVisibility() != View.GONE) {

                            binding.containerRightMenu.clearAnimation();
                            binding.containerRightMenu.animate()
                                    .translationX(measuredMenuWidth)
                                    .setStartDelay(500)
                                    .setDuration(1000)
                                    .setListener(null)
                                    .withEndAction(() -> {
                                        binding.containerRightMenu.setVisibility(View.GONE);
                                        isMenuShowing = false;

                                        holder.prefManager.put("isInitialGuide", true);
                                        binding.containerRightMenu.clearAnimation();
                                    })
                                    .withLayer();
                        }
                    })
                    .withLayer();

            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;
        }

    }


    /**
     * Lets the screen decide, through getMovementFlags, whether rows may be dragged or swiped.
     */
    public interface TasksAdapterDataSource {
        boolean canShowSideMenu();
    }

}
