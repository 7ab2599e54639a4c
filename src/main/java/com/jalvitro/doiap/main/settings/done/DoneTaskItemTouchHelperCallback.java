package com.jalvitro.doiap.main.settings.done;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;

/**
 * Swipe handling for the done task rows. Flags come from the adapter; only DoneTaskViewHolder
 * rows react. A swipe does not push the row out: the side menu follows the finger, and on release
 * it opens fully through the adapter's onItemSwiped once it was pulled past half its width, or
 * closes again.
 */
public class DoneTaskItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public final SettingAdapter adapter;

    // The row being swiped by the finger and how far it was pulled.
    public RecyclerView.ViewHolder swipingViewHolder;
    public float swipingDx;

    public DoneTaskItemTouchHelperCallback(SettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!hasMenus(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        return adapter.getMovementFlags(viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Not reached: the thresholds below keep ItemTouchHelper from completing a swipe, and
        // the menu is opened from onChildDraw instead.
        adapter.onItemSwiped(viewHolder, viewHolder.getAdapterPosition(), SwipeDragCallback.toButtonsState(direction));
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
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || !hasMenus(viewHolder)) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        if (isCurrentlyActive) {
            // The finger is down: the side menu follows it.
            swipingViewHolder = viewHolder;
            swipingDx = dX;
            if (dX != 0) {
                dragMenu(viewHolder, dX);
            }
            return;
        }

        // First frame after release; the following frames of ItemTouchHelper's way back are
        // ignored.
        if (viewHolder == swipingViewHolder) {
            float releasedDx = swipingDx;
            swipingViewHolder = null;
            swipingDx = 0;

            int menuWidth = menuWidth(viewHolder, releasedDx);
            float threshold = menuWidth > 0 ? menuWidth / 2f : viewHolder.itemView.getWidth() / 4f;
            if (Math.abs(releasedDx) >= threshold) {
                int direction = releasedDx > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT;
                adapter.onItemSwiped(viewHolder, viewHolder.getAdapterPosition(), SwipeDragCallback.toButtonsState(direction));
            } else {
                cancelDrag(viewHolder);
            }
        }
    }

    // The row type with the swipe menus, and how its menus follow the finger. The trash callback
    // answers these for its own row type.

    public boolean hasMenus(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof SettingAdapter.DoneTaskViewHolder;
    }

    /** dX > 0 pulls the left menu, dX < 0 the right one. */
    public void dragMenu(RecyclerView.ViewHolder viewHolder, float dX) {
        SettingAdapter.DoneTaskViewHolder holder = (SettingAdapter.DoneTaskViewHolder) viewHolder;
        if (dX > 0) {
            holder.dragLeftMenu(dX);
        } else {
            holder.dragRightMenu(dX);
        }
    }

    /** The width of the menu on the pulled side. */
    public int menuWidth(RecyclerView.ViewHolder viewHolder, float dX) {
        SettingAdapter.DoneTaskViewHolder holder = (SettingAdapter.DoneTaskViewHolder) viewHolder;
        return dX > 0 ? holder.leftMenuContainerWidth : holder.rightMenuContainerWidth;
    }

    public void cancelDrag(RecyclerView.ViewHolder viewHolder) {
        ((SettingAdapter.DoneTaskViewHolder) viewHolder).cancelAllDrag();
    }
}
