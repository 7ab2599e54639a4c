/*
 * Renders a vertical, non-clickable preview of widget task rows using the currently chosen theme
 * and text size. The three setters only store values and do not notify the adapter, so the caller
 * must trigger a rebind afterwards for the change to show. On each bind, label drawables and text
 * colours come from ThemeUtil keyed by selectedThemeIndex. The content size comes from the
 * widgetTextSizeIndex integer array at selectedTextSizeIndex.
 */
package com.jalvitro.doiap.main.widget.configure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.ArrayList;

public class WidgetPreviewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<WidgetPreviewItem> mItems;
    public int selectedThemeIndex = 0;
    /**
     * Indexes textSizeItems, so the default picks its second entry. Any value set later must stay
     * within the array's length, or binding throws.
     */
    public int selectedTextSizeIndex = 1;

    public int[] textSizeItems;

    public WidgetPreviewRecyclerAdapter(Context context, ArrayList<WidgetPreviewItem> itemList, RecyclerView view) {
        this.context = context;
        this.mItems = itemList;

        // Read once here; every bind reuses this array rather than querying resources again.
        textSizeItems = this.context.getResources().getIntArray(R.array.widgetTextSizeIndex);

        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setItems(ArrayList<WidgetPreviewItem> itemList) {
        // A null list is accepted because getItemCount treats it as empty.
        this.mItems = itemList;
    }

    public void setThemeIndex(int index) {
        this.selectedThemeIndex = index;
    }

    public void setTextSizeIndex(int index) { this.selectedTextSizeIndex = index; }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item_task, parent, false);
        return new WidgetPreviewHolder(v);
    }

    @Override
    public int getItemCount() {
        if(mItems == null) return 0;
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WidgetPreviewHolder mHolder = (WidgetPreviewHolder) holder;
        WidgetPreviewItem item = mItems.get(position);

        int color = item.color;
        // Colours outside 1–16, including 0 and negatives, fall back to 8; for example, 20 becomes
        // 8.
        if(color <= 0 || color > 16)
            color = 8;

        // Colour 8 is treated as "no label": a colour-1 drawable is set but hidden, and INVISIBLE
        // keeps its slot so content lines up with labelled rows.
        if(color == 8) {
            Drawable background = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 0, 1);
            mHolder.ivColor.setBackground(background);
            mHolder.ivColor.setVisibility(View.INVISIBLE);
        } else {
            Drawable background = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 0, color);
            mHolder.ivColor.setBackground(background);
            mHolder.ivColor.setVisibility(View.VISIBLE);
        }

        mHolder.tvContent.setText(item.content);
        mHolder.tvContent.setTextColor(ThemeUtil.Companion.getInstance().getWidgetTaskContentTextColor(selectedThemeIndex, false));
        // Size is in sp and taken from the resource array; for example, index 1 uses the array's
        // second integer.
        mHolder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeItems[selectedTextSizeIndex]);

        mHolder.tvDate.setText(item.date);
        mHolder.tvDate.setTextColor(ThemeUtil.Companion.getInstance().getWidgetTaskDateTextColor(selectedThemeIndex, false));

        mHolder.ivSeparator.setBackgroundColor(ThemeUtil.Companion.getInstance().getWidgetTaskListSeparatorColor(selectedThemeIndex));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type suffices.
        return 0;
    }

    public class WidgetPreviewHolder extends RecyclerView.ViewHolder {

        public ImageView ivColor;
        public TextView tvContent;
        public TextView tvDate;
        public ImageView ivSeparator;

        public WidgetPreviewHolder(final View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.iv_color);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDate = itemView.findViewById(R.id.tv_date);
            ivSeparator = itemView.findViewById(R.id.iv_separator);
        }
    }

}
