/*
 * Binds the font settings list: rows tagged as font size or font type are drawn as check rows
 * shown in the font they stand for, and every other row is left to the base adapter. It reads all
 * rows, the size list and the type list from FontViewModel. A row is checked when its index within
 * its group matches the index stored under "fontSize" or "fontType" in pref. Pixel sizes come from
 * the same array resource the view model counts to build its size rows, so row index and array
 * index line up.
 */
package com.jalvitro.doiap.main.settings.general.font;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.util.FontsLoader;

public class FontAdapter extends SettingAdapter {

    public Context context;
    /**
     * Text sizes in the order of the size rows; indexed by getIndexFontSize.
     */
    public int[] fontSizeList;

    public FontAdapter(Context context,
                       LifecycleOwner lifecycleOwner,
                       FontViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
        fontSizeList = context.getResources().getIntArray(R.array.taskContentSizeList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A row's value holds the name of a FontViewModel.Value constant, so the enum's name
        // lookup maps it back; rows without a value are headers or spacers.
        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);
        if (item.getValue() != null) {
            FontViewModel.Value value = FontViewModel.Value.valueOf(item.getValue());
            switch (value) {
                case FONT_SIZE:
                    CommonCheckViewHolder fontSizeHolder = (CommonCheckViewHolder) holder;
                    fontSizeHolder.setData(item);
                    // Size is the array entry times the current font's ratio, truncated: an entry
                    // of 16 with a ratio of 1.1 gives 17.
                    fontSizeHolder.setTitleTypeface(FontsLoader.sharedInstance().getTypeface(),
                                                    (int)(fontSizeList[getIndexFontSize(item)] * FontsLoader.sharedInstance().getFontSizeRatio()));
                    // Checked by comparing titles with the size row at the stored index, not by
                    // position in the full list, which also holds headers and spacers.
                    fontSizeHolder.setChecked(item.getTitle().equals(((FontViewModel) viewModel).getSizeList().get(pref.getInt("fontSize")).getTitle()));
                    break;

                case FONT_TYPE:
                    CommonCheckViewHolder fontTypeHolder = (CommonCheckViewHolder) holder;
                    fontTypeHolder.setData(item);
                    // Each font row previews its own font: 14 scaled by that font's ratio.
                    fontTypeHolder.setTitleTypeface(FontsLoader.sharedInstance().getTypeface(getIndexFontType(item)),
                                                    (int)(14 * FontsLoader.sharedInstance().getFontSizeRatio(getIndexFontType(item))));
                    // Descriptions always use the first font
                    fontTypeHolder.setDescTypeface(FontsLoader.sharedInstance().getTypeface(0),
                                                   (int)(12 * FontsLoader.sharedInstance().getFontSizeRatio(0)));
                    fontTypeHolder.setChecked(item.getTitle().equals(((FontViewModel) viewModel).getTypeList().get(pref.getInt("fontType")).getTitle()));
                    break;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Returns the index of the size row equal to item, the last one if several match, or 0 when
     * none does.
     */
    public final int getIndexFontSize(SettingItemData item) {
        int index = 0;
        for (int i = 0; i < ((FontViewModel) viewModel).getSizeList().size(); i ++) {
            if (item.equals(((FontViewModel) viewModel).getSizeList().get(i))) {
                index = i;
            }
        }
        return index;
    }

    public final int getIndexFontType(SettingItemData item) {
        int index = 0;
        for (int i = 0; i < ((FontViewModel) viewModel).getTypeList().size(); i ++) {
            if (item.equals(((FontViewModel) viewModel).getTypeList().get(i))) {
                index = i;
            }
        }
        return index;
    }

}
