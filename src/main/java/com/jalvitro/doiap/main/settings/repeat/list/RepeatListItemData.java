/*
 * Row data for the repeat list, made of the common SettingItemData fields plus the Repeat the row
 * shows. Lombok generates accessors, toString, a builder and an equals and hashCode that include
 * the superclass fields.
 */
package com.jalvitro.doiap.main.settings.repeat.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@ToString
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
public class RepeatListItemData extends SettingItemData {
    public Repeat repeat;

    public RepeatListItemData(CellConstant.SETTING_CELL type, String title, String extraTitle, String value,
            String desc, Drawable icon, int height, View.OnClickListener listener, View.OnClickListener listener2,
            Repeat repeat) {
        super(type, title, extraTitle, value, desc, icon, height, listener, listener2);
        // A null repeat marks a row that RepeatListAdapter refuses as a drop target.
        this.repeat = repeat;
    }
}
