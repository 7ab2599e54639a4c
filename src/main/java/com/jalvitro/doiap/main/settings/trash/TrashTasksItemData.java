/*
 * Row model for the trash list. It holds the shared setting row fields plus the Task a row stands
 * for, which stays unset for guide, spacer and label rows. Lombok generates the builder that
 * TrashTasksViewModel uses, and its equality includes the superclass fields.
 */
package com.jalvitro.doiap.main.settings.trash;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
public class TrashTasksItemData extends SettingItemData {

    public Task task;

    public TrashTasksItemData(CellConstant.SETTING_CELL type, String title, String extraTitle, String value,
                              String desc, Drawable icon, int height, View.OnClickListener listener,
                              View.OnClickListener listener2, Task task) {
        super(type, title, extraTitle, value, desc, icon, height, listener, listener2);
        this.task = task;
    }

}
