package com.jalvitro.doiap.main.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds an empty margin below the last item of a list, so the last row can scroll clear of
 * whatever covers the bottom of the screen.
 */
public class RecyclerBottomMarginDecoration extends RecyclerView.ItemDecoration {

    // 기본 하단 여백(dp)
    public static final int DEFAULT_BOTTOM_MARGIN_DP = 40;

    public final int bottomMarginPx;

    public RecyclerBottomMarginDecoration() {
        this(DEFAULT_BOTTOM_MARGIN_DP);
    }

    public RecyclerBottomMarginDecoration(int dp) {
        bottomMarginPx = ScreenUtils.dpToPx(dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.bottom = bottomMarginPx;
        } else {
            outRect.bottom = 0;
        }
    }
}
