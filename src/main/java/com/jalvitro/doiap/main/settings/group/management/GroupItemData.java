/*
 * Carries one row of the group settings list: the shared setting-row fields kept by
 * SettingItemData plus the Group that row stands for. Lombok generates accessors, a builder, and
 * equality that also compares the superclass fields.
 */
package com.jalvitro.doiap.main.settings.group.management;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@EqualsAndHashCode(callSuper = true)
@Data
@ToString
@SuperBuilder
public class GroupItemData extends SettingItemData {
	/**
	 * canItemMove refuses a drag when this is null on either the dragged row or the target row.
	 */
	private Group group;

	public GroupItemData(CellConstant.SETTING_CELL settingCellType, String title, String subTitle, String value, String description, Drawable icon, int titleTextColor, View.OnClickListener onLabelClickListener, View.OnClickListener onClickListener, Group group) {
		super(settingCellType, title, subTitle, value, description, icon, titleTextColor, onLabelClickListener, onClickListener);
		this.group = group;
	}
}
