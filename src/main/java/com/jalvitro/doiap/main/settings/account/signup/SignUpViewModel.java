/*
 * Holds the sign-up screen's state: the email, password and confirmation text kept current by
 * three TextWatchers, the error message, and the setting items the adapter shows. reloadData
 * rebuilds those items from scratch, copying the current error message into the error row. It tags
 * interactive rows with a Value name for the adapter to dispatch on. The button, Done key and link
 * listeners forward to the SignUpClickListener and do nothing until one is set.
 */
package com.jalvitro.doiap.main.settings.account.signup;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class SignUpViewModel extends SettingViewModel {

    @Getter
    public String emailText = "";

    @Getter
    public String passwordText = "";

    @Getter
    public String confirmPasswordText = "";

    /**
     * Read only when reloadData builds the error row, so a new message shows once the list is
     * rebuilt and the adapter notified.
     */
    @Getter @Setter
    public String errorMessage = "";

    @Setter
    public SignUpClickListener listener;

    public List<SettingItemData> itemList;

    /**
     * Tags for the rows the adapter binds itself. Items carry the constant's name, and the numbers
     * are used by the int lookup below.
     */
    public enum Value {
        EMAIL(1),
        PASSWORD(2),
        CONFIRM_PASSWORD(3),
        SIGN_UP(4),
        ERROR_MESSAGE(5),
        POLICY_TERM(6);

        public final int value;
        Value(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in order; a number with no match, such as 7, gives null. This
         * overload takes an int, unlike the enum's own valueOf(String) that the adapter uses.
         */
        public static Value valueOf(int value) {
            for (Value settingValue : Value.values()) {
                if (settingValue.getValue() == value) {
                    return settingValue;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    public SignUpViewModel(@NonNull Application application) {
        super(application);

        // Keeps the list object the base class handed back, so reloadData refills it in place. If
        // it is null, reloadData makes a new list instead.
        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    /**
     * Builds 11 rows in order: three inputs (email, password, confirmation) with 10-high blanks
     * between the first two pairs, the error text, blanks of 6 and 30, the sign-up button, a
     * 20-high blank, then the policy and terms text. Blank rows are built without a value.
     */
    public void reloadData() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Clearing first stops a rebuild from adding a second copy of every row.
        itemList.clear();

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_email))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_email_light))
                .value(Value.EMAIL.name()).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(10).build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_password))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.PASSWORD.name()).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(10).build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.COMMON_INPUT)
                .title(context.getString(R.string.text_password_check))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.CONFIRM_PASSWORD.name()).build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.TEXT)
                .title(errorMessage)
                .value(Value.ERROR_MESSAGE.name()).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(6).build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(30).build());
        // The button forwards its tap to the same applySignUp that the Done key reaches.
        itemList.add(SettingItemData.builder().type(SETTING_CELL.CENTER_BUTTON)
                .title(context.getString(R.string.text_signin_join_member))
                .value(Value.SIGN_UP.name())
                .listener(view -> {
                    if (listener != null) {
                        listener.applySignUp();
                    }
                })
                .build());

        itemList.add(SettingItemData.builder().type(SETTING_CELL.BLANK).height(20).build());
        itemList.add(SettingItemData.builder().type(SETTING_CELL.TEXT)
                .value(Value.POLICY_TERM.name()).build());
    }

    @Getter
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Only afterTextChanged copies the text, whole and untrimmed, for the fragment's
        // validation.
        @Override
        public void afterTextChanged(Editable editable) {
            emailText = editable.toString();
        }
    };

    @Getter
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            passwordText = editable.toString();
        }
    };

    @Getter
    public TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            confirmPasswordText = editable.toString();
        }
    };

    @Getter
    public View.OnClickListener policyClickListener = view -> {
        if (listener != null) {
            listener.openPrivacyPolicy();
        }
    };

    @Getter
    public View.OnClickListener termClickListener = view -> {
        if (listener != null) {
            listener.openTerm();
        }
    };

    @Getter
    public TextView.OnEditorActionListener passwordDoneAction = (textView, actionId, keyEvent) -> {
        // Returning true consumes the Done action; any other action returns false, so the editor
        // handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (listener != null) {
                listener.applySignUp();
            }
            return true;
        }
        return false;
    };
}
