/*
 * Holds the state of the password change screen: the row list the adapter reads, the text typed
 * into each of the three password inputs, and the current error message. reloadData rebuilds the
 * rows from scratch and adds an error row only while errorMessage is non-empty. The text watchers
 * keep the three strings current as the user types. The confirm button row and the Done key action
 * both forward to the listener's changePassword, and the listener is set by the fragment.
 */
package com.jalvitro.doiap.main.settings.account.password;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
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

public class PasswordEditViewModel extends SettingViewModel {
    /**
     * When the base list is non-null this is the same object the adapter reads through
     * getItemList, so refilling it in place changes the adapter's rows.
     */
    public List<SettingItemData> itemList;

    @Setter
    public PasswordEditClickListener listener;

    /**
     * Starts empty so the fragment's isEmpty checks work before anything is typed.
     */
    @Getter
    public String currentPasswordText = "";

    @Getter
    public String newPasswordText = "";

    @Getter
    public String confirmPasswordText = "";

    /**
     * Set by the fragment and read only when reloadData next runs.
     */
    @Getter
    @Setter
    public String errorMessage = "";

    public PasswordEditViewModel(@NonNull Application application) {
        super(application);

        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    /**
     * Constant names are stored as row values and decoded by the adapter; the numbers 1 to 6 serve
     * only the int lookup.
     */
    public enum Value {
        HEADER(1),
        CURRENT_PASSWORD(2),
        NEW_PASSWORD(3),
        NEW_PASSWORD_CONFIRM(4),
        ERROR_MESSAGE(5),
        CONFIRM(6);

        public final int value;

        Value(final int newValue) { value = newValue; }
        public int getValue() { return value; }

        /**
         * Linear scan over the constants: valueOf(4) gives NEW_PASSWORD_CONFIRM, and a number
         * outside 1 to 6 gives null.
         */
        public static Value valueOf(int value) {
            for (Value item : Value.values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Without an error this builds nine rows, ending with the button at index 8; with an error a
     * spacer and the error row are inserted at indices 7 and 8, pushing the button to index 10.
     */
    public void reloadData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        itemList.clear();

        // The header row has no title here; the adapter sets it from resources when binding.
        itemList.add(SettingItemData.builder().type(SETTING_CELL.TEXT_BOX).value(Value.HEADER.name()).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(30).build());

        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_password_current))
                .extraTitle(context.getString(R.string.text_password_current))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.CURRENT_PASSWORD.name()).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(30).build());

        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_password_new))
                .extraTitle(context.getString(R.string.text_password_new))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.NEW_PASSWORD.name()).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(10).build());

        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_password_new_check))
                .extraTitle(context.getString(R.string.text_password_new_check))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.NEW_PASSWORD_CONFIRM.name()).build());

        // TextUtils.isEmpty treats both null and "" as no error.
        if (!TextUtils.isEmpty(errorMessage)) {
            itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(6).build());
            itemList.add(SettingItemData.builder()
                    .type(SETTING_CELL.TEXT)
                    .title(errorMessage)
                    .value(Value.ERROR_MESSAGE.name()).build());
        }

        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(30).build());

        itemList.add(SettingItemData.builder()
                .type(SETTING_CELL.CENTER_BUTTON)
                .title(context.getString(R.string.text_change_password))
                .value(Value.CONFIRM.name())
                .listener(v -> {
                    // The listener is read at click time, so a click before the fragment sets it
                    // does nothing.
                    if (listener != null) {
                        listener.changePassword();
                    }
                }).build());
    }

    @Getter
    public TextWatcher currentPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged records input, replacing the whole stored string on each edit.
            currentPasswordText = s.toString();
        }
    };

    @Getter
    public TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            newPasswordText = s.toString();
        }
    };

    @Getter
    public TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmPasswordText = s.toString();
        }
    };

    @Getter
    public TextView.OnEditorActionListener passwordDoneAction = (textView, actionId, event) -> {
        // Returning true consumes Done even while no listener is set; other actions return false
        // for default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (listener != null) {
                listener.changePassword();
            }
            return true;
        }
        return false;
    };
}
