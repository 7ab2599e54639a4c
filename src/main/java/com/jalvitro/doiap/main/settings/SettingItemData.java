/*
 * Holds the data for one settings row: its cell type, texts, icon, height and up to two click
 * listeners. Lombok generates the accessors, an all-args constructor and a builder that subclasses
 * can extend.
 */
package com.jalvitro.doiap.main.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Data
@AllArgsConstructor
public class SettingItemData {
    public CellConstant.SETTING_CELL type;
    public CharSequence title;
    public String extraTitle;
    public String value;
    public String desc;
    public Drawable icon;
    public int height;
    public View.OnClickListener listener;
    public View.OnClickListener listener2;
}
