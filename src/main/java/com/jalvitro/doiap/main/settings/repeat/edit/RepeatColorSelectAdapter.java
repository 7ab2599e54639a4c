/*
 * Supplies the color swatch grid inside the repeat edit list. Each cell draws its preview through
 * ThemeUtil. It marks the view model's current color code with a check, or with an on/off "none"
 * icon for code 8. Taps go to the listener carried by each item. The item list is read once at
 * construction, while the selected code is re-read on every bind.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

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

/**
 * 反復編集画面の色選択用アダプター
 */
public class RepeatColorSelectAdapter extends RecyclerView.Adapter<RepeatColorSelectAdapter.ColorViewHolder> {
    public Context context;
    public List<RepeatEditItemData> colorItems;
    public RepeatEditViewModel viewModel;

    public RepeatColorSelectAdapter(Context context, RepeatEditViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;

        // The list is fetched once, so items the view model adds later aren't seen until a new
        // adapter is built; getItemCount treats a null list as empty.
        this.colorItems = viewModel.getColorItemList();
    }


    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemColorSelectBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_color_select, parent, false);
        return new ColorViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        RepeatEditItemData data = colorItems.get(position);
        int color = data.getColor().getColor();
        // Read on each bind, so rebinding after a selection shows the new check without rebuilding
        // the list.
        int selectedColor = this.viewModel.getColorCodeRepeat();

        holder.binding.getRoot().setOnClickListener(data.getListener());

        Drawable drawable = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 1, color);
        holder.binding.viewPreview.setBackground(drawable);

        // No color指定(8)かどうかに応じて表示を調整
        if (color == 8) {
            holder.binding.ivNone.setVisibility(View.VISIBLE);
            holder.binding.ivCheck.setVisibility(View.GONE);
            boolean isColorNoneSelected = (selectedColor == 8);
            holder.binding.ivNone.setImageResource(isColorNoneSelected ? R.drawable.icon_color_none_on : R.drawable.icon_color_none_off);
            if (ThemeUtil.Companion.getInstance().isDarkTheme() && !isColorNoneSelected) {
                holder.binding.ivNone.setColorFilter(ContextCompat.getColor(this.context, R.color.color_white));
            } else {
                holder.binding.ivNone.clearColorFilter();
            }
        } else {
            holder.binding.ivNone.setVisibility(View.GONE);
            // Any other color shows the check only when its code equals the selected code.
            holder.binding.ivCheck.setVisibility((selectedColor == color) ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return colorItems != null ? colorItems.size() : 0;
    }


    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ItemColorSelectBinding binding;

        /**
         * Clipping, preview size and check-icon placement are applied once when the holder is
         * created, not on each bind.
         */
        public ColorViewHolder(ItemColorSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // カラープレビューの角丸を適用
            ThemeUtil.Companion.getInstance().applyColorPreviewClipping(binding.containerPreview);

            // カラープレビューのサイズを調整
            ThemeUtil.Companion.getInstance().adjustColorPreviewSize(binding.viewPreview);

            // チェック画像の位置とサイズを調整
            ThemeUtil.Companion.getInstance().positionColorCheckIcon(binding.ivCheck);
        }
    }
}
