/*
 * Builds one check row per entry of the language name array and records which one is tapped. Each
 * row's value is the name of the Value constant whose code equals the row index, which the adapter
 * compares with the stored "language" int. Its click calls selectLanguage with that index, which
 * forwards it to the listener.
 */
package com.jalvitro.doiap.main.settings.general.language;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class LanguageViewModel extends SettingViewModel {

    @Setter
    public LanguageClickListener listener;

    @Getter
    public int selectedPosition;

    public String[] languageNameList;
    public String[] languageDescList;

    public List<SettingItemData> itemList;

    public LanguageViewModel(@NonNull Application application) {
        super(application);

        selectedPosition = pref.getInt("language");
        languageNameList = context.getResources().getStringArray(R.array.language_list);
        languageDescList = context.getResources().getStringArray(R.array.language_desc_list);
        itemList = (List<SettingItemData>) super.getItemList();

        // Index i is mapped through Value.valueOf(i), so the name array can have at most four
        // entries, codes 0 to 3, and the description array needs at least as many entries as the
        // name array.
        for (int i = 0; i < languageNameList.length; i ++) {
            int languageIndex = i;
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                    .title(languageNameList[i])
                    .desc(languageDescList[i])
                    .value(Value.valueOf(i).name())
                    .listener(view -> selectLanguage(languageIndex))
                    .build());
        }
    }

    public enum Value {
        LANG_EN(0),
        LANG_JA(1),
        LANG_KO(2),
        LANG_CN(3);

        public final int value;

        private Value(int value) {
            this.value = value;
        }

        public static LanguageViewModel.Value valueOf(int value) {
            for (LanguageViewModel.Value e : values()) {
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
     * Without a listener only selectedPosition changes; nothing is saved.
     */
    public void selectLanguage(int position) {
        selectedPosition = position;
        if (listener != null) {
            listener.changeLanguage(selectedPosition);
        }
    }

}
