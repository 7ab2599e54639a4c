/*
 * One row of the color order list, holding the common setting row fields plus the Color entity it
 * shows. The color is null for the description row. Lombok generates the accessors, equality that
 * includes the parent's fields, and the builder the view model uses.
 */
package com.jalvitro.doiap.main.settings.task.color;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

/**
 * 태스크 색상 설정 아이템 클래스
 */
@Data
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class ColorOrderItemData extends SettingItemData {
    public Color color;

    public ColorOrderItemData(CellConstant.SETTING_CELL type, String title, String extraTitle, String value,
            String desc, Drawable icon, int height, View.OnClickListener listener, View.OnClickListener listener2,
            Color color) {
        super(type, title, extraTitle, value, desc, icon, height, listener, listener2);
        this.color = color;
    }
}
