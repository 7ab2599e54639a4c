/*
 * Holds the state of the password check screen and builds its list of rows. passwordWatcher keeps
 * passwordText in step with the input field, and errorMessage decides whether error rows appear;
 * reloadData rebuilds the list from both. The keyboard's Done key and the confirm button both
 * forward to the listener, which the fragment sets.
 */
package com.jalvitro.doiap.main.settings.account.check;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class AccountCheckViewModel extends SettingViewModel {

    /**
     * May be null; every call site checks before calling.
     */
    @Setter
    public AccountCheckClickListener listener;

    @Getter
    public String passwordText = "";
    @Getter
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged stores the text, and it always stores the whole current
            // content of the field.
            passwordText = s.toString();
        }
    };

    @Getter
    public TextView.OnEditorActionListener passwordDoneAction;

    @Getter @Setter
    public String errorMessage = "";

    public List<SettingItemData> itemList;

    /**
     * Each constant carries an int code. The adapter looks rows up by constant name through the
     * built-in valueOf(String), not through the int overload below.
     */
    public enum Value {
        PASSWORD(1), ERROR_MESSAGE(2), CONFIRM(3);
        public final int value;
        Value(int value) {
            this.value = value;
        }

        /**
         * Linear search by code; a code with no match returns null, for example valueOf(4).
         */
        public static Value valueOf(int value) {
            for (Value item : Value.values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public AccountCheckViewModel(@NonNull Application application) {
        super(application);
        // Returns true only for IME_ACTION_DONE, which consumes the event even when no listener is
        // set. Any other action returns false, so the default editor handling goes on.
        passwordDoneAction = ((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (listener != null) {
                    listener.accountCheck();
                }
                return true;
            }
            return false;
        });

        // itemList refers to the list from the base getItemList, so reloadData fills that list in
        // place.
        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    /**
     * Clears and rebuilds the rows in a fixed order: header, 30-high spacer, password input,
     * optional 6-high spacer with error text, 30-high spacer, confirm button. That gives 5 rows
     * with no error and 7 rows with one.
     */
    public void reloadData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.clear();

        // header prompting for the password
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.TEXT_BOX)
                .title(context.getString(R.string.header_password_enter))
                .build());

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(30)
                .build());

        // password input
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_password))
                .extraTitle(context.getString(R.string.text_password))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.PASSWORD.name())
                .build());

        // TextUtils.isEmpty treats null and "" alike, so either one leaves out both error rows.
        if (!TextUtils.isEmpty(errorMessage)) {
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.BLANK)
                    .height(6)
                    .build());

            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.TEXT)
                    .title(errorMessage)
                    .value(Value.ERROR_MESSAGE.name())
                    .build());
        }

        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.BLANK)
                .height(30)
                .build());

        // The button's click handler forwards to the same accountCheck as the keyboard's Done key.
        itemList.add(SettingItemData.builder()
                .type(CellConstant.SETTING_CELL.CENTER_BUTTON)
                .title(context.getString(R.string.text_confirm))
                .value(Value.CONFIRM.name())
                .listener((View v) -> {
                    if (listener != null) {
                        listener.accountCheck();
                    }
                })
                .build());
    }
}
