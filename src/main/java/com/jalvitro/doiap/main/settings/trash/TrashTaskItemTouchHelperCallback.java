/*
 * Reuses the done task callback's whole swipe flow and changes only the row type it applies to.
 * Each override here checks for, or casts to, TrashTaskViewHolder.
 */
package com.jalvitro.doiap.main.settings.trash;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.done.DoneTaskItemTouchHelperCallback;

/**
 * Swipe handling for the trash task rows, the same as for the done task rows: only
 * TrashTaskViewHolder rows react, and their side menu follows the finger.
 */
public class TrashTaskItemTouchHelperCallback extends DoneTaskItemTouchHelperCallback {

    public TrashTaskItemTouchHelperCallback(SettingAdapter adapter) {
        super(adapter);
    }

    /**
     * The base checks this in both getMovementFlags and onChildDraw, so the casts below only ever
     * see trash rows.
     */
    @Override
    public boolean hasMenus(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof SettingAdapter.TrashTaskViewHolder;
    }

    @Override
    public void dragMenu(RecyclerView.ViewHolder viewHolder, float dX) {
        SettingAdapter.TrashTaskViewHolder holder = (SettingAdapter.TrashTaskViewHolder) viewHolder;
        if (dX > 0) {
            holder.dragLeftMenu(dX);
        } else {
            holder.dragRightMenu(dX);
        }
    }

    /**
     * Example: released at dX 120 with a left menu 200 wide gives a threshold of 100, so the menu
     * opens. A width of 0 makes the base use a quarter of the row width instead.
     */
    @Override
    public int menuWidth(RecyclerView.ViewHolder viewHolder, float dX) {
        SettingAdapter.TrashTaskViewHolder holder = (SettingAdapter.TrashTaskViewHolder) viewHolder;
        return dX > 0 ? holder.leftMenuContainerWidth : holder.rightMenuContainerWidth;
    }

    /**
     * Runs on release when the pull fell short of the threshold.
     */
    @Override
    public void cancelDrag(RecyclerView.ViewHolder viewHolder) {
        ((SettingAdapter.TrashTaskViewHolder) viewHolder).cancelAllDrag();
    }
}
