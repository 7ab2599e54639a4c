/*
 * Renders the grid of selectable group colors that sits inside the color row of the group edit
 * list. Each cell takes its item, click listener and preview drawable from the view model's color
 * item list. A cell is marked when its code equals the view model's current group color, so
 * rebinding this adapter is what moves the check mark after a selection.
 */
package com.jalvitro.doiap.main.settings.group.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.databinding.ItemColorSelectBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.List;

public class ColorSelectInnerAdapter extends RecyclerView.Adapter<ColorSelectInnerAdapter.ColorViewHolder> {
    /**
     * Holds one inflated color cell. The ThemeUtil clipping, sizing and positioning calls run once
     * per holder at creation, not on every bind.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ItemColorSelectBinding binding;
        public ColorViewHolder(ItemColorSelectBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

            ThemeUtil.Companion.getInstance().applyColorPreviewClipping(itemBinding.containerPreview);
            ThemeUtil.Companion.getInstance().adjustColorPreviewSize(itemBinding.viewPreview);
            ThemeUtil.Companion.getInstance().positionColorCheckIcon(itemBinding.ivCheck);
        }
    }

    public Context context;
    /**
     * Read once in the constructor; getItemCount treats null as an empty grid.
     */
    public List<GroupEditItemData> colorItems;
    public GroupEditViewModel viewModel;

    public ColorSelectInnerAdapter(Context context, GroupEditViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        this.colorItems = viewModel.getColorItemList();
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemColorSelectBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_color_select, parent, false);
        return new ColorViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // The item's code is compared with the group's code below. For example, item 3 with group
        // color 3 shows ivCheck, while item 5 with group color 3 hides it.
        GroupEditItemData itemData = colorItems.get(position);
        int colorCode = itemData.getColor().getColor();
        int colorCodeGroup = viewModel.getColorCodeGroup();

        holder.binding.getRoot().setOnClickListener(itemData.getListener());

        Drawable background = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 1, colorCode);
        holder.binding.viewPreview.setBackground(background);

        // color code 8 is the "no color" entry
        if(colorCode == 8){
            holder.binding.ivNone.setVisibility(View.VISIBLE);
            holder.binding.ivCheck.setVisibility(View.GONE);
            boolean checked =  colorCodeGroup == 8;
            holder.binding.ivNone.setImageResource(checked ? R.drawable.icon_color_none_on : R.drawable.icon_color_none_off);
            if(ThemeUtil.Companion.getInstance().isDarkTheme() && !checked)
                holder.binding.ivNone.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
            else
                holder.binding.ivNone.clearColorFilter();
        }
        else{
            holder.binding.ivNone.setVisibility(View.GONE);
            holder.binding.ivCheck.setVisibility(colorCodeGroup == colorCode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colorItems != null ? colorItems.size() : 0;
    }
}
