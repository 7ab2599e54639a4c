/*
 * Defines the rows of the help settings list: a contact section with one arrow row, a spacer, and
 * a guide section with two label rows. Row taps forward to the HelpClickListener set from outside,
 * so the model holds no navigation logic itself.
 */
package com.jalvitro.doiap.main.settings.help;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Setter;

public class HelpViewModel extends SettingViewModel {

    @Setter
    public HelpClickListener listener;
    /**
     * Holds the same object the base class returns from getItemList, since the cast does not copy
     * it. Rows are appended in display order.
     */
    public List<SettingItemData> itemList;

    public HelpViewModel(@NonNull Application application) {
        super(application);

        itemList = (List<SettingItemData>) super.getItemList();
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_contact_us))
                .build());

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_ARROW)
                .title(context.getString(R.string.text_contact_us))
                .listener(v -> listener.contact())
                .build());

        // Spacer row between the two sections. It has no title or listener.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(10)
                .build());

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.SECTION)
                .title(context.getString(R.string.text_guide))
                .build());

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_guide_dropbox))
                .listener(v -> listener.helpDropbox())
                .build());

        // Both guide rows use COMMON_LABEL, while the contact row uses COMMON_ARROW.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                .title(context.getString(R.string.text_guide_email))
                .listener(v -> listener.helpEmail())
                .build());
    }
}
