package com.jalvitro.doiap.main.tasks.groups;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets for the horizontal group tabs on phones. With Gravity.CENTER the first and last tab get
 * room on their outer side, half the list width minus half the tab, so every tab, the first and
 * last included, can be scrolled to the centre of the list (SmoothScrollLinearLayoutManager
 * centres the selected tab). Any other gravity adds no offsets.
 */
public class GroupListDecoration extends RecyclerView.ItemDecoration {

    public final int gravity;

    public GroupListDecoration(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (gravity != Gravity.CENTER) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int itemCount = state.getItemCount();
        boolean isFirst = position == 0;
        boolean isLast = position == itemCount - 1;
        if (!isFirst && !isLast) {
            return;
        }

        // Offsets are asked for before the tab is measured, so it is measured here first.
        int childWidth = view.getMeasuredWidth();
        if (childWidth == 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int widthSpec = (lp != null && lp.width > 0)
                    ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            childWidth = view.getMeasuredWidth();
        }

        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int sideOffset = Math.max(0, (parentWidth - childWidth) / 2);

        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isFirst) {
            if (rtl) outRect.right = sideOffset; else outRect.left = sideOffset;
        }
        if (isLast) {
            if (rtl) outRect.left = sideOffset; else outRect.right = sideOffset;
        }
    }
}
