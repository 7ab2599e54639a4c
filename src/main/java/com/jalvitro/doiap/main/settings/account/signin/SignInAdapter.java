/*
 * Binds each sign-in row to its view holder according to the row's value tag, which
 * SignInViewModel.reloadData sets to the name of a Value constant. Input rows get the view model's
 * current text and its TextWatcher. Typing therefore flows back into the view model, and a rebind
 * after notifyDataSetChanged restores what was typed. Rows without a tag, such as the blank
 * spacers, are bound by the base SettingAdapter.
 */
package com.jalvitro.doiap.main.settings.account.signin;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class SignInAdapter extends SettingAdapter {
    public Context context;
    public boolean isTablet;

    /**
     * Stores the view model and lifecycle owner in fields inherited from SettingAdapter. isTablet
     * only changes how the description row is aligned.
     */
    public SignInAdapter(Context context, LifecycleOwner lifecycleOwner, SignInViewModel viewModel, boolean isTablet) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.isTablet = isTablet;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the view model's list directly, so the adapter must be notified
        // every time reloadData rebuilds that list.
        SettingItemData data = (SettingItemData) ((SignInViewModel)this.viewModel).getItemList().get(position);
        if(data.getValue() != null) {
            // The tag is a constant's name, so the enum's built-in name lookup applies here rather
            // than the int overload Value.valueOf(int). A name that matches no constant throws
            // IllegalArgumentException.
            switch (SignInViewModel.Value.valueOf(data.getValue())) {
                case EMAIL: {
                    ((CommonInputViewHolder)holder).setData(data, ((SignInViewModel)this.viewModel).getEmailText(), ((SignInViewModel)this.viewModel).getEmailWatcher());
                    ((CommonInputViewHolder)holder).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    ((CommonInputViewHolder)holder).setTintIfDarkTheme(ContextCompat.getColor(this.context, R.color.color_white));
                }
                break;

                // The password field ends with a Done key whose listener, passwordDoneAction,
                // starts sign-in the same way the sign-in button does.
                case PASSWORD: {
                    ((CommonInputViewHolder)holder).setData(data, ((SignInViewModel)this.viewModel).getPasswordText(), ((SignInViewModel)this.viewModel).getPasswordWatcher());
                    ((CommonInputViewHolder)holder).setImeOption(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    ((CommonInputViewHolder)holder).setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((CommonInputViewHolder)holder).setOnEditorActionListener(((SignInViewModel)this.viewModel).getPasswordDoneAction());
                    ((CommonInputViewHolder)holder).setTintIfDarkTheme(ContextCompat.getColor(this.context, R.color.color_white));
                }
                break;

                case DESCRIPTION: {
                    CommonTextViewHolder viewHolder = ((CommonTextViewHolder) holder);
                    viewHolder.setData(data);
                    // On tablets the description is start-aligned on a single line; otherwise it
                    // is centered.
                    if(isTablet) {
                        viewHolder.setAlignStart(0);
                        viewHolder.setSingleLine(true);
                    }
                    else viewHolder.setAlignCenter(0, 0);
                }
                break;

                case ERROR_MESSAGE: {
                    ((CommonTextViewHolder)holder).setData(data);
                    ((CommonTextViewHolder)holder).setTextColor(ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_red));
                }
                break;

                case SIGN_IN: {
                    ((CenterButtonViewHolder)holder).setData(data);
                }
                break;

                case SIGN_UP_AND_FIND_PASSWORD: {
                    ((TwoButtonViewHolder)holder).setData(data);
                }
                break;
            }
        }
        else {
            // Spacer rows carry no value tag, so they are bound by the base adapter.
            super.onBindViewHolder(holder, position);
        }
    }
}
