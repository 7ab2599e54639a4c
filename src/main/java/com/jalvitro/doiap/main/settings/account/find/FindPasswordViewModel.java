/*
 * Holds the password-reset form's state and builds its fixed list of seven setting rows, with the
 * current error message placed in a text row. Edits in the email field reach emailText through the
 * watcher. The done key and the confirm row both hand that text to the listener, which the
 * fragment sets to itself, and the fragment calls reloadData whenever the message changes.
 */
package com.jalvitro.doiap.main.settings.account.find;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant.SETTING_CELL;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class FindPasswordViewModel extends SettingViewModel {
    @Setter public FindPasswordClickListener listener;
    @Getter @Setter public String emailText = "";
    @Getter @Setter public String errorMessage = "";

    /**
     * Copies the whole field text into emailText after each change, so apply receives the latest
     * input; the other two callbacks do nothing.
     */
    @Getter public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setEmailText(editable.toString());
        }
    };

    @Getter
    public TextView.OnEditorActionListener passwordDoneAction = (v, actionId, event) -> {
        // Only the done action submits and is reported as handled; other actions return false so
        // the editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (listener != null) {
                listener.apply(emailText);
            }
            return true;
        }
        return false;
    };

    public List<SettingItemData> itemList;

    public FindPasswordViewModel(@NonNull Application application) {
        super(application);
        // Holds the list returned by the base class; reloadData clears and refills this same
        // object instead of replacing it.
        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    public enum Value {
        EMAIL(1),
        APPLY(2),
        ERROR_MESSAGE(3);

        public final int value;

        Value(int value) {
            this.value = value;
        }

        /**
         * This code lookup returns null when no constant matches, e.g. valueOf(4). Rows store
         * name() instead, so the adapter resolves them by name.
         */
        public static Value valueOf(int value) {
            for (final Value enumValue : Value.values()) {
                if (enumValue.getValue() == value) {
                    return enumValue;
                }
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public void reloadData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Clearing first keeps repeated reloads from appending a second copy of the rows. The
        // build order puts email at index 2, error at index 4 and confirm at index 6.
        itemList.clear();

        SettingItemData.SettingItemDataBuilder builder;

        //텍스트 구분자
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.TEXT_BOX);
        builder.title(context.getString(R.string.header_password_forgot));
        itemList.add(builder.build());

        //블랭크(height:30)
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.BLANK);
        builder.height(30);
        itemList.add(builder.build());

        //이메일 입력
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.COMMON_INPUT);
        builder.title(context.getString(R.string.text_email));
        builder.icon(ContextCompat.getDrawable(context, R.drawable.icon_email_light));
        builder.value(Value.EMAIL.name());
        itemList.add(builder.build());

        //블랭크(height:6)
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.BLANK);
        builder.height(6);
        itemList.add(builder.build());

        //에러 메시지
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.TEXT);
        // The error row is always present, with an empty title until a message is set.
        builder.title(errorMessage);
        builder.value(Value.ERROR_MESSAGE.name());
        itemList.add(builder.build());

        //블랭크(height:30)
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.BLANK);
        builder.height(30);
        itemList.add(builder.build());

        //확인
        builder = SettingItemData.builder();
        builder.type(SETTING_CELL.CENTER_BUTTON);
        builder.title(context.getString(R.string.text_confirm));
        builder.value(Value.APPLY.name());
        // Reads emailText at click time, not when the rows were built, so text typed after a
        // reload is still submitted.
        builder.listener((v) -> {
            if (listener != null) {
                listener.apply(emailText);
            }
        });
        itemList.add(builder.build());
    }
}
