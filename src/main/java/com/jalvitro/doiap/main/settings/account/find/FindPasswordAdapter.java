/*
 * Binds the password-reset form's rows. Rows whose item carries a value name are set up here by
 * that name, and all others fall back to the shared setting adapter. In reset mode the email row
 * is locked to the signed-in account's address; otherwise it is wired to the view model's text and
 * watcher. In both modes the keyboard's done action goes to the view model, which forwards it to
 * the fragment's apply.
 */
package com.jalvitro.doiap.main.settings.account.find;

import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class FindPasswordAdapter extends SettingAdapter {
    public Context context;
    /**
     * True when the screen was opened to change the signed-in account's password. It is fixed at
     * construction, so the fragment must decide it before creating the adapter.
     */
    public boolean resetPassword;

    public FindPasswordAdapter(final Context context, final LifecycleOwner lifecycleOwner, final FindPasswordViewModel viewModel, final boolean resetPassword) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.resetPassword = resetPassword;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final SettingItemData itemData = (SettingItemData) viewModel.getItemList().get(position);
        if (itemData.getValue() != null) { //각 위치 별 해당 데이터를 검색하여 value에 따라 어댑터 뷰를 설정하기 위한 값
            // The stored value is a constant's name(), so this resolves through the enum's
            // built-in name lookup rather than the int lookup declared on the enum.
            FindPasswordViewModel.Value value = FindPasswordViewModel.Value.valueOf(itemData.getValue());
            switch (value) {
                case APPLY:
                    ((CenterButtonViewHolder)holder).setData(itemData);
                    break;
                case EMAIL:
                    final CommonInputViewHolder emailViewHolder = ((CommonInputViewHolder)holder);
                    if (resetPassword) {
                        // No watcher is attached here because the field is disabled, and the
                        // fragment has already seeded the view model's emailText with this same
                        // address.
                        emailViewHolder.setData(itemData, FirebaseManager.sharedInstance().getEmail(), null);
                        emailViewHolder.setEnabled(false);
                    } else {
                        // Passing the view model's current text restores what was typed when rows
                        // are rebound after an error reload; the watcher keeps that text updated
                        // on every edit.
                        emailViewHolder.setData(itemData, ((FindPasswordViewModel) viewModel).getEmailText(), ((FindPasswordViewModel) viewModel).getEmailWatcher());
                        emailViewHolder.setEnabled(true);
                    }
                    emailViewHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    emailViewHolder.setOnEditorActionListener(((FindPasswordViewModel) viewModel).getPasswordDoneAction());
                    emailViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;
                case ERROR_MESSAGE:
                    final CommonTextViewHolder errorMessageView = ((CommonTextViewHolder)holder);
                    errorMessageView.setData(itemData);
                    // The error row is always bound, even with an empty message, and is tinted red
                    // here rather than by the shared text row.
                    errorMessageView.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    break;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

}
