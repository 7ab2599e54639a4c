/*
 * Callbacks a swipe-and-drag handler uses to ask the list whether and how rows may move, and to
 * report moves and swipes with the buttons state.
 */
package com.jalvitro.doiap.main.tasks.todolist;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeDragListener {
    boolean onItemMove(int fromPosition, int toPosition);
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, SwipeDragCallback.ButtonsState buttonsState);
    int getMovementFlags(RecyclerView.ViewHolder viewHolder);
    boolean canItemMove(int fromPosition, int toPosition);
}
