/*
 * Builds the theme settings rows: one check row per theme of the active style, an auto-dark switch
 * on newer platform versions, and a trailing spacer. Check rows carry their own click handler, and
 * the switch gets its handler from the adapter at bind time. All handlers forward to the listener
 * that the fragment sets after construction.
 */
package com.jalvitro.doiap.main.settings.theme;

import android.app.Application;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class ThemeViewModel extends SettingViewModel {

    @Setter
    public ThemeClickListener listener;

    @Getter
    public boolean useAutoDarkTheme = false;

    @Getter
    public CompoundButton.OnCheckedChangeListener useAutoDarkThemeListener
            = (buttonView, isChecked) -> {
        // Updated before the listener check, so the field holds the new state even when no
        // listener is set.
        useAutoDarkTheme = isChecked;

        if (listener != null) {
            listener.useAutoDarkTheme(isChecked);
        }
    };

    /**
     * Row values use only the constant names, in the forms "THEME_<savedIndex>" and
     * "AUTO_DARK_THEME".
     */
    public enum Value {
        THEME(1),
        AUTO_DARK_THEME(2);

        public final int value;

        Value(int value) {
            this.value = value;
        }

        public static Value valueOf(int value) {
            for (Value type : Value.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public List<SettingItemData> itemList;

    public ThemeViewModel(@NonNull Application application) {
        super(application);
        // Rows go into the base class's list, which the adapter indexes by position.
        itemList = (List<SettingItemData>) super.getItemList();

        // The style decides which theme enum supplies the rows. Whichever enum is used, its saved
        // index is what ends up stored as "skin".
        if (FlavorManager.sharedInstance().isSpringStyle()) {
            for (SpringTheme t : SpringTheme.values()) {
                itemList.add(
                        SettingItemData.builder()
                                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                                .title(t.displayName)
                                .value(Value.THEME + "_" + t.savedIndex)
                                .listener(view -> {
                                    if (listener != null) {
                                        // Each lambda captures its own loop constant, so a tap
                                        // reports that theme's saved index, for example 5 for
                                        // HIGHLIGHT.
                                        listener.themeSelected(t.savedIndex);
                                    }
                                })
                                .build()
                );
            }
        } else {
            for (Theme t : Theme.values()) {
                itemList.add(
                        SettingItemData.builder()
                                .type(CellConstant.SETTING_CELL.COMMON_CHECK)
                                .title(t.displayName)
                                .value(Value.THEME + "_" + t.savedIndex)
                                .listener(view -> {
                                    if (listener != null) {
                                        listener.themeSelected(t.savedIndex);
                                    }
                                })
                                .build()
                );
            }
        }

        // The auto-dark switch is added only on API level 29 (Q) and above, so on older versions
        // the list holds only theme rows and the spacer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            itemList.add(
                    SettingItemData.builder()
                            .type(CellConstant.SETTING_CELL.COMMON_SWITCH)
                            .title(context.getString(R.string.text_auto_dark_mode))
                            .value(Value.AUTO_DARK_THEME.name())
                            .build()
            );
        }

        // A blank row of height 1 ends the list.
        itemList.add(
                SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.BLANK)
                        .height(1)
                        .build()
        );
    }
}
