/*
 * Builds the rows of the font screen and turns taps into listener calls. The constructor appends
 * to the base item list, in order: a size header, one check row per entry of the size array, a
 * spacer 20 high, a font header and one check row per font name. The size and font rows are also
 * kept in sizeList and typeList as the same objects, so the adapter can find a row's index within
 * its group. Each row's click calls selectFontSize or selectFontType with its index, which records
 * it and forwards it to the listener.
 */
package com.jalvitro.doiap.main.settings.general.font;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class FontViewModel extends SettingViewModel {

    @Setter
    public FontClickListener listener;

    @Getter
    public int selectedFontSizePosition;
    @Getter
    public int selectedFontTypePosition;

    public String[] fontTypes;
    public String[] fontTypesSupportLanguage;

    /**
     * Same list object as the base class's item list, which the adapter reads; rows added here are
     * what it shows.
     */
    public List<SettingItemData> itemList;
    @Getter
    public List<SettingItemData> sizeList;
    @Getter
    public List<SettingItemData> typeList;

    public FontViewModel(@NonNull Application application) {
        super(application);

        selectedFontSizePosition = pref.getInt("fontSize");
        selectedFontTypePosition = pref.getInt("fontType");
        fontTypes = context.getResources().getStringArray(R.array.font_name);
        fontTypesSupportLanguage = context.getResources().getStringArray(R.array.font_name_desc);
        itemList = (List<SettingItemData>) super.getItemList();
        sizeList = new ArrayList<>();
        typeList = new ArrayList<>();

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_font_size))
                .build());

        // Row count follows the same array the adapter uses for pixel sizes, keeping indices
        // matched.
        int sizeListCount = context.getResources().getIntArray(R.array.taskContentSizeList).length;
        for (int i = 0; i < sizeListCount; i++) {
            // Titles are numbered from 1, so index 0 gives "1. " followed by the size label.
            String title = (i + 1) + ". " + context.getString(R.string.text_font_size);
            // The third size is marked as the default
            if (i == 2)
                title = title + " (" + context.getString(R.string.text_font_size_default) + ")";
            // A per-iteration copy, since the lambda can only capture an effectively final
            // variable.
            int sizeIndex = i;
            sizeList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                    .title(title)
                    .value(Value.FONT_SIZE.name())
                    .listener(view -> selectFontSize(sizeIndex))
                    .build());
        }
        itemList.addAll(sizeList);

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(20)
                .build());

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_font))
                .build());

        for (int j = 0; j < fontTypes.length; j++) {
            int typeIndex = j;
            // The first font gets no description; the others take the entry at the same index, so
            // the description array must be at least as long as the name array.
            typeList.add(SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                        .title(fontTypes[j])
                        .desc(j == 0 ? null : fontTypesSupportLanguage[j])
                        .value(Value.FONT_TYPE.name())
                        .listener(view -> selectFontType(typeIndex))
                        .build());
        }
        itemList.addAll(typeList);

    }

    public enum Value {
        FONT_SIZE(1),
        FONT_TYPE(2);

        public final int value;

        private Value(int value) {
            this.value = value;
        }

        /**
         * Looks a constant up by its int code, returning null when none matches, as for 3.
         */
        public static Value valueOf(int value) {
            for (Value e : values()) {
                if (e.getValue() == value)
                    return e;
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Without a listener only the field changes; nothing is saved.
     */
    public void selectFontSize(int position) {
        selectedFontSizePosition = position;
        if (listener != null) {
            listener.changeFontSize(selectedFontSizePosition);
        }
    }

    public void selectFontType(int position) {
        selectedFontTypePosition = position;
        if (listener != null) {
            listener.changeFontType(selectedFontTypePosition);
        }
    }

}
