/*
 * Binds the account-deletion settings list: each row from the view model is matched by its value
 * name to a role and set up for it, while rows without a value fall back to the base adapter. The
 * email row shows the signed-in address read-only, and the password row gets the view model's
 * watcher and done action. The confirm button's holder is kept so its enabled state can follow the
 * password text, which the fragment re-checks through checkConfirmBtn whenever the password
 * changes.
 */
package com.jalvitro.doiap.main.settings.account.delete;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class AccountDeleteAdapter extends SettingAdapter {

    /* 확인버튼 */
    public SettingAdapter.CenterButtonViewHolder   confirmBtnViewHolder;

    public Context context;

    public AccountDeleteAdapter(Context context, LifecycleOwner lifecycleOwner, AccountDeleteViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Positions index the view model's list directly, so the list must match what the adapter
        // was last told about.
        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);

        if(item.getValue() != null) {
            // The implicit enum valueOf(String) is used here, so a value string that is not an
            // exact constant name throws IllegalArgumentException rather than falling through to
            // the base adapter.
            switch (AccountDeleteViewModel.Value.valueOf(item.getValue())) {
                case HEADER:{
                    ((SettingAdapter.CommonTextBoxViewHolder) holder).setData(item);
                }break;
                case EMAIL:{
                    SettingAdapter.CommonInputViewHolder inputViewHolder = (SettingAdapter.CommonInputViewHolder) holder;
                    inputViewHolder.setData(item, FirebaseManager.sharedInstance().getEmail(), null);
                    inputViewHolder.setEnabled(false);
                    inputViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                }break;
                case PASSWORD:{
                    SettingAdapter.CommonInputViewHolder inputViewHolder = (SettingAdapter.CommonInputViewHolder) holder;
                    inputViewHolder.setData(item, ((AccountDeleteViewModel) viewModel).getPasswordText(), ((AccountDeleteViewModel)viewModel).getPasswordWatcher());
                    inputViewHolder.setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                    inputViewHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    inputViewHolder.setOnEditorActionListener(((AccountDeleteViewModel)viewModel).getPasswordDoneAction());
                    inputViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                }break;
                case ERROR_MESSAGE:{
                    SettingAdapter.CommonTextViewHolder commonTextViewHolder = (SettingAdapter.CommonTextViewHolder)holder;
                    commonTextViewHolder.setData(item);
                    commonTextViewHolder.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                }break;
                case CONFIRM:{
                    SettingAdapter.CenterButtonViewHolder centerButtonViewHolder = (SettingAdapter.CenterButtonViewHolder) holder;
                    centerButtonViewHolder.setData(item);
                    centerButtonViewHolder.setButtonColor(context.getColor(R.color.color_red));

                    // Remembered so later password edits can toggle the button without rebinding;
                    // the check right after applies the current text at bind time.
                    confirmBtnViewHolder = centerButtonViewHolder;
                    checkConfirmBtn();


                }break;
            }
        }
        else {
            // Rows with no value, such as the blank spacers, have no role here and are bound by
            // the base adapter.
            super.onBindViewHolder(holder, position);
        }
    }

    public void checkConfirmBtn(){
        if(confirmBtnViewHolder != null) {

            // Enabled only when some password text is present: an empty string gives false, "a"
            // gives true.
            boolean enable = !TextUtils.isEmpty(((AccountDeleteViewModel)viewModel).getPasswordText());
            confirmBtnViewHolder.setEnable(enable);
        }
    }

}
