/*
 * Binds each row of the sign-up list. A row whose item carries a value is matched by that value's
 * name to a SignUpViewModel.Value and filled from the view model's typed text, watchers and
 * listeners. A row without a value falls through to SettingAdapter's binding. The list is read at
 * bind time, so callers rebuild it in the view model and then notify the adapter.
 */
package com.jalvitro.doiap.main.settings.account.signup;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class SignUpAdapter extends SettingAdapter {

    public Context context;

    public SignUpAdapter(Context context, LifecycleOwner lifecycleOwner, SignUpViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        // With stable ids, RecyclerView matches rows across notifyDataSetChanged by getItemId, so
        // an item's id must stay the same while it is in the list.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes the view model's current list, the one reloadData rebuilds.
        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);
        if (item.getValue() != null) {
            // The value holds a Value constant's name, as reloadData sets it with name(). The
            // enum's own valueOf(String) turns it back and throws IllegalArgumentException for a
            // name with no constant. Each cast below assumes the holder at this position is of the
            // class its case uses.
            switch (SignUpViewModel.Value.valueOf(item.getValue())) {
                case EMAIL:
                    ((CommonInputViewHolder)viewHolder).setData(item, ((SignUpViewModel) viewModel).getEmailText(),
                            ((SignUpViewModel)viewModel).getEmailWatcher());
                    ((CommonInputViewHolder)viewHolder).setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    ((CommonInputViewHolder)viewHolder).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    ((CommonInputViewHolder)viewHolder).setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;

                // Same steps as the email row, but the password variation masks the typed
                // characters.
                case PASSWORD:
                    ((CommonInputViewHolder)viewHolder).setData(item, ((SignUpViewModel) viewModel).getPasswordText(),
                            ((SignUpViewModel)viewModel).getPasswordWatcher());
                    ((CommonInputViewHolder)viewHolder).setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    ((CommonInputViewHolder)viewHolder).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((CommonInputViewHolder)viewHolder).setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;

                // IME_ACTION_DONE makes the keyboard show Done, and the listener set here turns
                // that key into a sign-up attempt; only this row gets such a listener.
                case CONFIRM_PASSWORD:
                    ((CommonInputViewHolder)viewHolder).setData(item, ((SignUpViewModel) viewModel).getConfirmPasswordText(),
                            ((SignUpViewModel)viewModel).getConfirmPasswordWatcher());
                    ((CommonInputViewHolder)viewHolder).setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                    ((CommonInputViewHolder)viewHolder).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((CommonInputViewHolder)viewHolder).setOnEditorActionListener(((SignUpViewModel) viewModel).getPasswordDoneAction());
                    ((CommonInputViewHolder)viewHolder).setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;

                case SIGN_UP:
                    ((CenterButtonViewHolder)viewHolder).setData(item);
                    break;

                case ERROR_MESSAGE:
                    ((CommonTextViewHolder)viewHolder).setData(item);
                    ((CommonTextViewHolder)viewHolder).setTextColor(ContextCompat.getColor(BaseApp.sharedInstance(), R.color.color_red));
                    break;

                case POLICY_TERM:
                    ((CommonTextViewHolder)viewHolder).setData(item);
                    // The links and listeners are paired by index: the first link opens the
                    // privacy policy, the second the terms.
                    String[] links = new String[] {BaseApp.sharedInstance().getLocalizedString(R.string.text_privacy_policy_link1),
                            BaseApp.sharedInstance().getLocalizedString(R.string.text_privacy_policy_link2)};
                    ((CommonTextViewHolder)viewHolder).setHyperLinkText(BaseApp.sharedInstance().getLocalizedString(R.string.text_privacy_policy),
                            links, new View.OnClickListener[] {((SignUpViewModel)viewModel).getPolicyClickListener(),
                                    ((SignUpViewModel)viewModel).getTermClickListener()});
                    ((CommonTextViewHolder)viewHolder).setAlignCenter(0,0);
                    break;

                default:
                    break;
            }
            // A handled row returns here, so the base binding does not also run on it.
            return;
        }
        super.onBindViewHolder(viewHolder, position);
    }
}
