/*
 * Binds the email-change settings rows to their view holders. Each row's value string names an
 * EmailEditViewModel.Value constant, and that constant picks which holder to cast to and how to
 * set it up. Rows without a value, such as blank spacers, are passed to SettingAdapter. The two
 * input rows are wired to the view model's text, watchers and done action, so typed text ends up
 * in the view model that the fragment later reads.
 */
package com.jalvitro.doiap.main.settings.account.email;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

/**
 * 이메일 변경 어댑터
 */
public class EmailEditAdapter extends SettingAdapter {
    public Context context;

    /**
     * Keeps the view model so onBindViewHolder can look up rows by position in its item list.
     */
    public EmailEditAdapter(Context context, LifecycleOwner lifecycleOwner, EmailEditViewModel viewModel){
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the row directly from the view model's list by position, so that list must still
        // match what the adapter last reported when this bind runs.
        SettingItemData itemData = (SettingItemData) viewModel.getItemList().get(position);
        if(itemData.getValue() != null) {
            // The stored value is a constant name such as "EMAIL", so the enum's built-in
            // valueOf(String) maps it back to a constant; a name matching no constant would throw
            // IllegalArgumentException.
            EmailEditViewModel.Value type = EmailEditViewModel.Value.valueOf(itemData.getValue());
            switch(type) {
                case HEADER:{
                    CommonTextBoxViewHolder boxHolder = (CommonTextBoxViewHolder) holder;
                    // The current email from FirebaseManager is the format argument for the two
                    // joined strings, which are separated by a blank line; the row's title is
                    // overwritten on every bind.
                    String headerText = String.format(context.getString(R.string.header_email_current) + "\n\n" + context.getString(R.string.header_email_format_warning), FirebaseManager.sharedInstance().getEmail());
                    itemData.setTitle(headerText);
                    boxHolder.setData(itemData);
                    break;
                }
                case EMAIL:{
                    CommonInputViewHolder inputHolder = (CommonInputViewHolder) holder;
                    inputHolder.setData(itemData, ((EmailEditViewModel)viewModel).getEmailText(), ((EmailEditViewModel)viewModel).getEmailWatcher());
                    inputHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    inputHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;
                }
                case CONFIRM_EMAIL:{
                    CommonInputViewHolder inputHolder = (CommonInputViewHolder) holder;
                    inputHolder.setData(itemData, ((EmailEditViewModel)viewModel).getConfirmEmailText(), ((EmailEditViewModel)viewModel).getConfirmEmailWatcher());
                    inputHolder.setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN|EditorInfo.IME_ACTION_DONE);
                    inputHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    // Pressing Done on the confirm field runs the same changeEmail path as the
                    // center button.
                    inputHolder.setOnEditorActionListener(((EmailEditViewModel)viewModel).getEmailDoneAction());
                    inputHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;
                }
                case ERROR_MESSAGE:{
                    CommonTextViewHolder textHolder = (CommonTextViewHolder) holder;
                    textHolder.setData(itemData);
                    textHolder.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    break;
                }
                case CONFIRM:{
                    CenterButtonViewHolder textHolder = (CenterButtonViewHolder) holder;
                    textHolder.setData(itemData);
                    break;
                }
            }
        } else {
            // Spacer rows carry no value, so SettingAdapter binds them.
            super.onBindViewHolder(holder, position);
        }
    }

}
