/*
 * Describes one settings-list row that can also carry a Color, so the same type serves ordinary
 * cells and color swatches. Lombok generates accessors, a toString, equality that includes the
 * base-class fields, and a builder that chains into the base builder.
 */
package com.jalvitro.doiap.main.settings.group.edit;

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

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public class GroupEditItemData extends SettingItemData {
    /**
     * Null for any row built without .color(...), which covers every non-swatch row the view model
     * creates.
     */
    private Color color;

    public GroupEditItemData(CellConstant.SETTING_CELL type, String title, String extraTitle,
                             String value, String desc, Drawable image, int height,
                             View.OnClickListener clickListener, View.OnClickListener moreListener,
                             Color color) {
        // Passes the nine base fields through in the base constructor's order, then keeps the
        // color.
        super(type, title, extraTitle, value, desc, image, height, clickListener, moreListener);
        this.color = color;
    }
}
