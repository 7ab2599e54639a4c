/*
 * Holds the sign-in form state and builds the row list that SignInAdapter renders. The two
 * TextWatchers copy each edit into emailText and passwordText, the fragment sets errorMessage, and
 * reloadData rebuilds the rows from that state. Clicks on the built rows and the password Done key
 * are forwarded to the SignInClickListener set by the fragment, and each forward is guarded
 * against a null listener.
 */
package com.jalvitro.doiap.main.settings.account.signin;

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

public class SignInViewModel extends SettingViewModel {
    /**
     * Tags that identify rows. Rows store the constant's name(), and the int codes 1 to 6 are
     * reached only through valueOf(int).
     */
    public enum Value {
        DESCRIPTION(1),
        EMAIL(2),
        PASSWORD(3),
        ERROR_MESSAGE(4),
        SIGN_IN(5),
        SIGN_UP_AND_FIND_PASSWORD(6);

        public final int value;

        Value(final int value) {
            this.value = value;
        }

        /**
         * Searches the constants in order and returns null for a code outside 1 to 6, for example
         * valueOf(7).
         */
        public static Value valueOf(final int value) {
            for(final Value item : Value.values()) {
                if(item.getValue() == value) return item;
            }

            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set by SignInFragment.onCreateView. It may be null, so every callback checks it first.
     */
    public @Setter SignInClickListener listener;
    /**
     * Starts empty, so checkWarningSignIn reports the email as missing until the user types.
     */
    public @Getter String emailText = "";
    public @Getter String passwordText = "";
    public @Getter @Setter String errorMessage = "";

    public @Getter TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Replaces the stored email with the full field content after every edit.
            emailText = s.toString();
        }
    };

    public @Getter TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordText = s.toString();
        }
    };

    public @Getter TextView.OnEditorActionListener passwordDoneAction = (v, actionId, event) -> {
        // Returning true consumes only the Done action; other actions return false and keep their
        // default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            if(listener !=null) listener.signIn();
            return true;
        }

        return false;
    };

    public List<SettingItemData> itemList;

    public SignInViewModel(@NonNull Application application) {
        super(application);
        // Takes the list object from the base class so that reloadData fills that same list in
        // place for the adapter's getItemList() calls.
        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    public void reloadData() {
        // The list is cleared and refilled on each call, so the rows follow the current
        // errorMessage.
        if(itemList == null) itemList = new ArrayList<>();
        itemList.clear();

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.COMMON_INPUT).title(context.getString(R.string.text_email))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_email_light)).value(SignInViewModel.Value.EMAIL.name()).build());

        // Spacer rows have no value tag; their heights in order are 20, 10, 50 and 10.
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(20).build());

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.COMMON_INPUT).title(context.getString(R.string.text_password))
                .icon(ContextCompat.getDrawable(context, R.drawable.icon_password_light))
                .value(Value.PASSWORD.name()).build());

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(10).build());

        // The error row exists only while errorMessage is non-empty. When it appears, the
        // positions of all later rows shift by one.
        if(!TextUtils.isEmpty(errorMessage)) {
            itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.TEXT)
                    .title(errorMessage).value(Value.ERROR_MESSAGE.name()).build());
        }

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(50).build());

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.CENTER_BUTTON).title(context.getString(R.string.text_signin))
                .value(Value.SIGN_IN.name()).listener(view -> {
                    // Reads the listener at click time, so a listener set after reloadData still
                    // receives the click.
                    if(listener != null) listener.signIn();
                }).build());

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(10).build());

        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.TWO_BUTTON)
                .title(context.getString(R.string.text_signin_join_member))
                .extraTitle(context.getString(R.string.text_find_password))
                .value(Value.SIGN_UP_AND_FIND_PASSWORD.name())
                .listener(view -> {
                    if(listener != null) listener.openSignUp();
                })
                .listener2(view -> {
                    if(listener != null) listener.openFindPassword();
                }).build());
    }
}
