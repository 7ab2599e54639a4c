/*
 * Holds the state of the change-email screen: the two typed email strings, the current error
 * message, and the list of setting rows the adapter binds. Text watchers copy edits into the
 * string fields, and the Done action and the button row both call the listener's changeEmail.
 * reloadData rebuilds the rows from errorMessage, giving seven rows, or nine when an error is set
 * (a spacer plus the error text before the final spacer and button).
 */
package com.jalvitro.doiap.main.settings.account.email;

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

/**
 * 이메일 변경 화면 ViewModel
 */
public class EmailEditViewModel extends SettingViewModel {
    /**
     * Tags the rows that need custom binding; rows store the constant's name(), not the int.
     */
    public enum Value{
        HEADER(1), EMAIL(2), CONFIRM_EMAIL(3), ERROR_MESSAGE(4), CONFIRM(5);

        public final int value;

        Value(int value){
            this.value = value;
        }

        /**
         * Linear search by the int code; returns null when no constant has that code, for example
         * 0.
         */
        public static Value valueOf(int value) {
            for (Value type : Value.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }


        public int getValue(){
            return value;
        }
    }

    @Setter
    public EmailEditClickListener listener;
    @Getter
    public String emailText = "";
    @Getter
    public String confirmEmailText = "";
    @Getter
    @Setter
    public String errorMessage = "";
    @Getter
    public TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Copies the full field text after each edit, so this field always mirrors the input
            // box.
            emailText = s.toString();
        }
    };
    @Getter
    public TextWatcher confirmEmailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmEmailText = s.toString();
        }
    };
    @Getter
    public TextView.OnEditorActionListener emailDoneAction = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(listener != null) {
                listener.changeEmail();
            }
            return true;
        }
        return false;
    };
    public List<SettingItemData> itemList;

    public EmailEditViewModel(@NonNull Application application) {
        super(application);
        // Keeps the parent's list object, so the adapter, which reads getItemList(), sees what
        // reloadData fills.
        itemList = (List<SettingItemData>) super.getItemList();
        reloadData();
    }

    /**
     * Clears and refills the same list rather than replacing it, so references held elsewhere stay
     * valid; callers must notify the adapter afterwards.
     */
    public void reloadData(){
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        itemList.clear();
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.TEXT_BOX).value(Value.HEADER.name()).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(30).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.COMMON_INPUT).title(context.getString(R.string.text_email_new)).extraTitle(context.getString(R.string.text_email_new)).icon(ContextCompat.getDrawable(context, R.drawable.icon_email_light)).value(Value.EMAIL.name()).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(10).build());
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.COMMON_INPUT).title(context.getString(R.string.text_email_check)).extraTitle(context.getString(R.string.text_email_check)).icon(ContextCompat.getDrawable(context, R.drawable.icon_email_light)).value(Value.CONFIRM_EMAIL.name()).build());
        // The error row and its 6-pixel spacer exist only while errorMessage is non-empty, so
        // setting "" removes them on the next reload.
        if(!TextUtils.isEmpty(errorMessage)){
            itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(6).build());
            itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.TEXT).title(errorMessage).value(Value.ERROR_MESSAGE.name()).build());
        }
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(30).build());
        // The button defers to the listener, which is null until the fragment calls setListener;
        // taps before that do nothing.
        itemList.add(SettingItemData.builder().type(CellConstant.SETTING_CELL.CENTER_BUTTON).title(context.getString(R.string.text_change_email)).value(Value.CONFIRM.name()).listener(v -> {
            if(listener != null) {
                listener.changeEmail();
            }
        }).build());
    }
}
