/*
 * Carries the data for one settings row in the repeat-edit screen, adding a Color to the fields
 * SettingItemData already holds.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

/**
 * Equality and hash code include the superclass fields, so two rows with the same color but
 * different titles are not equal.
 */
@Getter @Setter
@EqualsAndHashCode(callSuper = true)
@ToString
@SuperBuilder
public class RepeatEditItemData extends SettingItemData {
    public Color color;

    public RepeatEditItemData(CellConstant.SETTING_CELL type, String title, String extraTitle, String value,
                              String desc, Drawable icon, int height,
                              View.OnClickListener listener, View.OnClickListener listener2,
                              Color color) {
        // Passes the first nine arguments to the superclass in the same order, then sets color.
        super(type, title, extraTitle, value, desc, icon, height,
                listener, listener2);
        this.color = color;
    }
}
