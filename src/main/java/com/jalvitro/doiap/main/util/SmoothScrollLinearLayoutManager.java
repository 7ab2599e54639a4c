package com.jalvitro.doiap.main.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smoothScrollToPosition brings the item to the centre of the list,
 * at a set speed (milliseconds per inch; a higher value scrolls slower).
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    // LinearSmoothScroller의 기본 속도
    public static final float DEFAULT_MILLISECONDS_PER_INCH = 25f;

    public final float millisecondsPerInch;

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(context, orientation, reverseLayout, DEFAULT_MILLISECONDS_PER_INCH);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout, float speed) {
        super(context, orientation, reverseLayout);
        this.millisecondsPerInch = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // The distance that puts the item's centre on the list's centre.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
