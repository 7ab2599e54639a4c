/*
 * Backs a RecyclerView of option labels in which at most one row is shown as selected. The
 * constructor installs the layout manager on the given view. The flag only adds trailing space
 * after the last item; the list scrolls horizontally either way. setItems and setSelectedIndex
 * each store their value and force a full rebind. onBindViewHolder then colours the matching row
 * and shows its check mark. Taps reach the caller as adapter positions through the listener
 * registered with setOnItemClickListener.
 */
package com.jalvitro.doiap.main.widget.configure;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class WidgetOptionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<WidgetOptionItem> mItems;

    /**
     * -1 matches no position because positions start at 0, so until setSelectedIndex is called
     * every row binds white with its check hidden.
     */
    public int selectedIndex = -1;

    public OnItemClickListener clickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public WidgetOptionRecyclerAdapter(Context context, ArrayList<WidgetOptionItem> itemList, RecyclerView view, boolean isHorizontalAdapter) {
        this.context = context;
        this.mItems = itemList;

        LinearLayoutManager scrollLayoutManager = new SmoothScrollLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, 100f);
        view.setLayoutManager(scrollLayoutManager);

        if(isHorizontalAdapter) {
            view.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only the row at the last adapter position gets an offset, so earlier items
                    // keep their normal spacing.
                    if (parent.getChildViewHolder(view).getAdapterPosition() == state.getItemCount() - 1) {
                        // Right padding is a third of the full screen width minus 60dp. For
                        // example, on a 1080px-wide screen this is 356px minus the pixel size of
                        // 60dp, which lets the last option scroll further in from the edge.
                        outRect.right = ((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.33f)) - ScreenUtils.dpToPx(60);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.clickListener = mListener;
    }

    public void setItems(ArrayList<WidgetOptionItem> itemList) {
        mItems = itemList;
        // The new list replaces the old one without any diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // A full rebind is needed because both the previously selected row and the newly selected
        // row must change appearance.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_item_option, parent, false);
        return new WidgetOptionHolder(v);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WidgetOptionItem item = mItems.get(position);
        WidgetOptionHolder mHolder = (WidgetOptionHolder) holder;

        mHolder.tvText.setTextColor(position == selectedIndex ? Color.parseColor("#4B90F1") : Color.WHITE);
        // INVISIBLE rather than GONE keeps the check mark's space, so labels stay aligned whether
        // or not a row is selected.
        mHolder.ivCheck.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);

        // The literal "defaultGroupName" is replaced by the localized default group name, and any
        // other label is shown as-is; text1 must be non-null for this comparison.
        if(item.text1.equals("defaultGroupName"))
            mHolder.tvText.setText(context.getString(R.string.group_default_name));
        else
            mHolder.tvText.setText(item.text1);
    }

    public class WidgetOptionHolder extends RecyclerView.ViewHolder {

        public ImageView ivCheck;
        public TextView tvText;

        public WidgetOptionHolder(final View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvText = itemView.findViewById(R.id.tv_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position can be NO_POSITION while the holder is being removed or a data
                    // change awaits layout; taps in that state are dropped.
                    if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        clickListener.onItemClick(itemView, getAdapterPosition());
                }
            });

        }
    }

}
