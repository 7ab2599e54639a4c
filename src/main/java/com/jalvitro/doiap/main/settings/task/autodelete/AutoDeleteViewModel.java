/*
 * Supplies the auto-delete options as check rows and reports a tapped option by its position.
 * getTypeList builds the option labels once, in a fixed order. The constructor creates one
 * COMMON_CHECK row per label, each tagged DELETE_TYPE and holding a lambda that passes its index
 * to the AutoDeleteClickListener. That index is the value saved and later used to index typeList
 * again, so the array order defines what each stored number means.
 */
package com.jalvitro.doiap.main.settings.task.autodelete;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 설정 페이지 - 자동 삭제
 */
public class AutoDeleteViewModel extends SettingViewModel {
    @Setter
    public AutoDeleteClickListener listener;

    public String[] typeList;

    /**
     * Fills the array on first use, or again if it is null or empty, with 13 labels: index 0 holds
     * text_auto_delete_no and index 12 holds text_auto_delete_after_6m. Later calls return the
     * same array.
     */
    public String[] getTypeList() {
        if (typeList == null || typeList.length == 0) {
            typeList = new String[]{
                    context.getString(R.string.text_auto_delete_no),
                    context.getString(R.string.text_auto_delete_immediately),
                    context.getString(R.string.text_auto_delete_after_3h),
                    context.getString(R.string.text_auto_delete_after_6h),
                    context.getString(R.string.text_auto_delete_after_12h),
                    context.getString(R.string.text_auto_delete_after_1d),
                    context.getString(R.string.text_auto_delete_after_2d),
                    context.getString(R.string.text_auto_delete_after_3d),
                    context.getString(R.string.text_auto_delete_after_1w),
                    context.getString(R.string.text_auto_delete_after_1m),
                    context.getString(R.string.text_auto_delete_after_2m),
                    context.getString(R.string.text_auto_delete_after_3m),
                    context.getString(R.string.text_auto_delete_after_6m)
            };
        }
        return typeList;
    }

    public enum Value {
        DELETE_TYPE(1),
        ;

        @Getter public final int value;
        Value(int value) {
            this.value = value;
        }
        /**
         * Returns DELETE_TYPE for 1 and null for every other code.
         */
        static public Value valueOf(int value) {
            for(Value v : values()) {
                if(v.getValue() == value)
                    return v;
            }
            return null;
        }
    }

    public List<SettingItemData> itemList = super.getItemList();

    public AutoDeleteViewModel(@NonNull Application application) {
        super(application);

        for (int i = 0; i < getTypeList().length; i++) {
            // Copies the loop counter into an effectively final local, because the lambda cannot
            // capture i. Tapping the third row therefore calls setAutoDeleteType(2).
            final int typeIndex = i;

            itemList.add(SettingItemData
                    .builder()
                    .type(SETTING_CELL.COMMON_CHECK)
                    .title(getTypeList()[i])
                    .value(Value.DELETE_TYPE.name())
                    .listener((view) -> {
                        // Checked at tap time, so rows built here before the fragment calls
                        // setListener still work once it does.
                        if (listener != null) {
                            listener.setAutoDeleteType(typeIndex);
                        }
                    })
                    .build()
            );
        }
    }
}
