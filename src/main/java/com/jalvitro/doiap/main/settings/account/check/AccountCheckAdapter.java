/*
 * Binds the rows of the password check screen, each row coming from the view model's item list. A
 * row whose value is set is read as the name of an AccountCheckViewModel.Value and bound with
 * settings specific to this screen: the password input, the red error line or the centred confirm
 * button. Rows with no value, such as the header and spacers, use SettingAdapter's default
 * binding. Each branch casts the holder to the view holder class it expects for that kind of row.
 */
package com.jalvitro.doiap.main.settings.account.check;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class AccountCheckAdapter extends SettingAdapter {

    public Context context;

    /**
     * lifecycleOwner and viewModel are fields inherited from SettingAdapter.
     */
    public AccountCheckAdapter(Context context, LifecycleOwner lifecycleOwner, AccountCheckViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);
        if (item.getValue() != null) {
            // This calls the enum's built-in lookup by name, not the int overload. The strings
            // come from Value.X.name() in the view model, and a name with no matching constant
            // throws IllegalArgumentException.
            switch (AccountCheckViewModel.Value.valueOf(item.getValue())) {
                case PASSWORD: {
                    CommonInputViewHolder viewHolder = (CommonInputViewHolder)holder;
                    // The view model's current text and its watcher are passed in, so each edit
                    // updates passwordText in the view model.
                    viewHolder.setData(item, ((AccountCheckViewModel)viewModel).getPasswordText(),
                            ((AccountCheckViewModel)viewModel).getPasswordWatcher());
                    // IME_FLAG_NO_FULLSCREEN keeps the keyboard from opening a fullscreen editor.
                    // IME_ACTION_DONE shows a Done key, which fires passwordDoneAction.
                    viewHolder.setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                    // The password variation masks the typed characters.
                    viewHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    viewHolder.setOnEditorActionListener(((AccountCheckViewModel)viewModel).getPasswordDoneAction());
                    viewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;
                }
                case ERROR_MESSAGE: {
                    CommonTextViewHolder viewHolder = (CommonTextViewHolder)holder;
                    viewHolder.setData(item);
                    viewHolder.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    break;
                }
                case CONFIRM: {
                    CenterButtonViewHolder centerButtonViewHolder = (CenterButtonViewHolder)holder;
                    centerButtonViewHolder.setData(item);
                    break;
                }
            }
        } else {
            // Rows with a null value go to the base adapter's default binding.
            super.onBindViewHolder(holder, position);
        }
    }
}
