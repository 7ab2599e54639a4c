/*
 * Holds the account-deletion screen's state and row list: the typed password, the current error
 * message, and a listener that receives delete requests and password edits. reloadData rebuilds
 * the rows from that state. The adapter hands the watcher and editor action defined here to the
 * password row, so typing and the done key flow back through the listener to the fragment.
 */
package com.jalvitro.doiap.main.settings.account.delete;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class AccountDeleteViewModel extends SettingViewModel {

    @Getter
    public String passwordText = "";       // 패스워드 입력창에 입력된 텍스트
    @Getter
    @Setter
    public String errorMessage = "";       // 에러 메세지

    /* 리스너 */
    @Setter
    public AccountDeleteClickListener listener;

    public List<SettingItemData> itemList;

    public AccountDeleteViewModel(@NonNull Application application) {
        super(application);
        // Keeps the base class's list reference; reloadData clears and refills this same object
        // rather than replacing it, so anyone holding the reference sees the new rows.
        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    /* Data 재설정 */
    public void reloadData() {
        if (itemList == null)
            itemList = new ArrayList<>();

        itemList.clear();

        // Without an error the list has seven rows: header, 30 spacer, email, 10 spacer, password,
        // 30 spacer, confirm. Spacers carry no value, so the adapter leaves them to its base
        // class.
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.TEXT_BOX).title(context.getString(R.string.msg_account_delete)).value(Value.HEADER.name()).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(30).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.COMMON_INPUT).title("e-mail").extraTitle("e-mail").value(Value.EMAIL.name()).icon(ContextCompat.getDrawable(context, R.drawable.icon_email_light)).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(10).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.COMMON_INPUT).title(context.getString(R.string.text_password)).extraTitle(context.getString(R.string.text_password)).value(Value.PASSWORD.name()).icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light)).build());
        // A non-empty message inserts a 6 spacer and the error row after the password, giving nine
        // rows and moving the confirm button from position 6 to 8.
        if (!TextUtils.isEmpty(errorMessage)) {
            itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(6).build());
            itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.TEXT).title(errorMessage).value(Value.ERROR_MESSAGE.name()).build());
        }

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(30).build());
        // The confirm button only forwards to the listener; with no listener set, a tap does
        // nothing.
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.CENTER_BUTTON).title(context.getString(R.string.text_account_delete)).value(Value.CONFIRM.name()).listener(v -> {
            if (listener != null)
                listener.deleteAccount();
        }).build());

    }

    //////////////////////////////////// View Holder Listener ////////////////////////////////////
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

            // Only a real change updates the stored text and notifies the listener, so setting the
            // field to its current text triggers no callback.
            if (!passwordText.equals(s.toString())) {
                passwordText = s.toString();
                if (listener != null)
                    listener.passwordTextChange();
            }
        }
    };

    @Getter
    public TextView.OnEditorActionListener passwordDoneAction = (v, actionId, event) -> {
        // Returning true consumes the done action and starts a delete request; other actions
        // return false so the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (listener != null)
                listener.deleteAccount();
            return true;
        }
        return false;
    };

    //////////////////////////////////// End View Holder Listener ////////////////////////////////////

    /* 식별자 */
    public enum Value {
        HEADER(1),
        EMAIL(2),
        PASSWORD(3),
        CONFIRM(4),
        ERROR_MESSAGE(5),
        ;

        public final int value;





        Value(int value) {
            this.value = value;
        }


        /**
         * Linear scan over the numeric codes; an unknown number such as 0 or 6 returns null. The
         * adapter resolves rows by constant name instead.
         */
        public static Value valueOf(int value) {
            for (Value v : Value.values()) {
                if (v.getValue() == value)
                    return v;
            }

            return null;
        }

        public int getValue() {
            return value;
        }


    }
}
