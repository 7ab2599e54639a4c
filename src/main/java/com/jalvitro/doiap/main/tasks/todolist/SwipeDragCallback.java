package com.jalvitro.doiap.main.tasks.todolist;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.tasks.TasksAdapter;

/**
 * ItemTouchHelper callback over a SwipeDragListener (the task list, the group list and the
 * settings lists). Movement flags come from the listener, where -1 means "drag up/down and swipe
 * left/right". A drag moves an item only where the listener allows it. A swipe does not push the
 * row out: a task row opens its side menu under the finger, and on release the menu opens fully
 * (listener.onItemSwiped) once it was pulled past half its width, or closes again.
 */
public class SwipeDragCallback extends ItemTouchHelper.Callback {

    /**
     * Which side menu a swipe opened. Swiping to the right shows the left menu.
     */
    public enum ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    /**
     * Told true when an item starts being dragged and false when the drag ends.
     */
    public interface DragStateListener {
        void onDragStateChanged(boolean onDrag);
    }

    public final SwipeDragListener listener;

    public DragStateListener dragStateListener;

    // 드래그 중 여부
    public boolean isDragging = false;

    // The row being swiped by the finger and how far it was pulled.
    public RecyclerView.ViewHolder swipingViewHolder;
    public float swipingDx;

    public SwipeDragCallback(SwipeDragListener listener) {
        this.listener = listener;
    }

    public void setDragStateListener(DragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int flags = listener.getMovementFlags(viewHolder);
        if (flags == -1) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }
        return flags;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        if (!listener.canItemMove(fromPosition, toPosition)) {
            return false;
        }
        return listener.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Not reached: the thresholds below keep ItemTouchHelper from completing a swipe, and
        // the menu is opened from onChildDraw instead.
        listener.onItemSwiped(viewHolder, direction, toButtonsState(direction));
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            isDragging = true;
            if (dragStateListener != null) dragStateListener.onDragStateChanged(true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && isDragging) {
            isDragging = false;
            if (dragStateListener != null) dragStateListener.onDragStateChanged(false);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        if (isCurrentlyActive) {
            // The finger is down: the side menu follows it.
            swipingViewHolder = viewHolder;
            swipingDx = dX;
            if (viewHolder instanceof TasksAdapter.TaskViewHolder) {
                TasksAdapter.TaskViewHolder holder = (TasksAdapter.TaskViewHolder) viewHolder;
                if (dX > 0) {
                    holder.dragLeftMenu(dX);
                } else if (dX < 0) {
                    holder.dragRightMenu(dX);
                }
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
            return;
        }

        // First frame after release; the following frames of ItemTouchHelper's way back are
        // ignored.
        if (viewHolder == swipingViewHolder) {
            float releasedDx = swipingDx;
            swipingViewHolder = null;
            swipingDx = 0;

            if (Math.abs(releasedDx) >= getOpenThreshold(viewHolder, releasedDx)) {
                int direction = releasedDx > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT;
                listener.onItemSwiped(viewHolder, direction, toButtonsState(direction));
            } else if (viewHolder instanceof TasksAdapter.TaskViewHolder) {
                ((TasksAdapter.TaskViewHolder) viewHolder).cancelAllDrag();
            }
        }
        if (!(viewHolder instanceof TasksAdapter.TaskViewHolder)) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Half the width of the menu on the pulled side; for rows without menus a quarter of the row.
     */
    public float getOpenThreshold(RecyclerView.ViewHolder viewHolder, float dX) {
        int menuWidth = 0;
        if (viewHolder instanceof TasksAdapter.TaskViewHolder) {
            TasksAdapter.TaskViewHolder holder = (TasksAdapter.TaskViewHolder) viewHolder;
            menuWidth = dX > 0 ? holder.leftMenuContainerWidth : holder.rightMenuContainerWidth;
        }
        if (menuWidth > 0) {
            return menuWidth / 2f;
        }
        return viewHolder.itemView.getWidth() / 4f;
    }

    public static ButtonsState toButtonsState(int direction) {
        if (direction == ItemTouchHelper.RIGHT || direction == ItemTouchHelper.END) {
            return ButtonsState.LEFT_VISIBLE;
        } else if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.START) {
            return ButtonsState.RIGHT_VISIBLE;
        }
        return ButtonsState.GONE;
    }
}
