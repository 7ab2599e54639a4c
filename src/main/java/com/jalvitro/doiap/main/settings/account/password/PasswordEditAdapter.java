/*
 * Binds the rows built by the password-change view model to their view holders. Each row is
 * matched by its value string, the name of a PasswordEditViewModel.Value constant. The three
 * password inputs get a masked input type, a keyboard action and the view model's text and
 * watcher. Rows with no value (the spacers) go to the base adapter. Next on the current or new
 * password input scrolls to the following input and focuses it after a delay, while Done on the
 * confirmation input uses the view model's done action.
 */
package com.jalvitro.doiap.main.settings.account.password;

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

import lombok.Setter;

public class PasswordEditAdapter extends SettingAdapter {
    /**
     * Used only by scrollToNextInputAndFocus, which does nothing while this is still null, so the
     * fragment has to set it after creating the adapter.
     */
    @Setter
    public RecyclerView recyclerView;
    public Context context;

    /**
     * lifecycleOwner and viewModel are inherited fields; stable ids let RecyclerView match rows by
     * id when the fragment calls notifyDataSetChanged to add or remove the error row.
     */
    public PasswordEditAdapter(Context context, LifecycleOwner lifecycleOwner, PasswordEditViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        setHasStableIds(true);
    }

    /**
     * Scans for the first row whose value equals next's constant name; with the list reloadData
     * builds and no error, NEW_PASSWORD is found at index 4 and NEW_PASSWORD_CONFIRM at index 6.
     */
    public final void scrollToNextInputAndFocus(PasswordEditViewModel.Value next) {
        if (recyclerView == null) return;

        int position = -1;
        for (int i = 0; i < viewModel.getItemList().size(); i++) {
            SettingItemData item = (SettingItemData) viewModel.getItemList().get(i);
            if (null != item.getValue() && item.getValue().equals(next.name())) {
                position = i;
                break;
            }
        }
        // A constant with no matching row leaves position at -1 and nothing scrolls.
        if (position < 0) return;

        recyclerView.smoothScrollToPosition(position);
        // The lambda needs an effectively final copy because position is reassigned inside the
        // loop.
        int finalPosition = position;
        // Give the scroll time to bring the input on screen before focusing it
        recyclerView.postDelayed(() -> {
            // After 200 ms the row may still not be laid out, giving a null holder; the instanceof
            // check then skips the focus request.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(finalPosition);
            if (holder instanceof CommonInputViewHolder) {
                ((CommonInputViewHolder)holder).binding.etInput.requestFocus();
            }
        }, 200);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes every entry of the shared item list is a SettingItemData.
        SettingItemData data = (SettingItemData) viewModel.getItemList().get(position);

        if (data.getValue() != null) {
            // This is the enum's built-in name lookup, not the int overload, and it throws
            // IllegalArgumentException for a string that is no constant name; each case's cast
            // throws ClassCastException if the holder is not of the expected type.
            switch (PasswordEditViewModel.Value.valueOf(data.getValue())) {

                case HEADER:
                    CommonTextBoxViewHolder textBoxViewHolder = (CommonTextBoxViewHolder)holder;
                    // The header row is built without a title, so it is filled from resources here
                    // on every bind.
                    data.setTitle(context.getString(R.string.header_password_change));
                    textBoxViewHolder.setData(data);
                    break;

                case CURRENT_PASSWORD:
                    CommonInputViewHolder currentPasswordViewHolder = (CommonInputViewHolder)holder;
                    // Hands the input the text last recorded by the view model together with the
                    // watcher that keeps recording it.
                    currentPasswordViewHolder.setData(data, ((PasswordEditViewModel) viewModel).getCurrentPasswordText(), ((PasswordEditViewModel)viewModel).getCurrentPasswordWatcher());
                    // Combining the text class with the password variation masks the typed
                    // characters.
                    currentPasswordViewHolder.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // NO_FULLSCREEN keeps the keyboard from covering the whole screen in
                    // landscape, so the list stays visible.
                    currentPasswordViewHolder.setImeOption(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    // Returning true consumes Next so only the scroll-and-focus moves the cursor;
                    // any other action is left to default handling.
                    currentPasswordViewHolder.setOnEditorActionListener((v, actionId, event) -> {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            scrollToNextInputAndFocus(PasswordEditViewModel.Value.NEW_PASSWORD);
                            return true;
                        }
                        return false;
                    });
                    currentPasswordViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;

                case NEW_PASSWORD:
                    CommonInputViewHolder newPasswordViewHolder = (CommonInputViewHolder)holder;
                    newPasswordViewHolder.setData(data, ((PasswordEditViewModel) viewModel).getNewPasswordText(), ((PasswordEditViewModel)viewModel).getNewPasswordWatcher());
                    newPasswordViewHolder.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    newPasswordViewHolder.setImeOption(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    newPasswordViewHolder.setOnEditorActionListener((v, actionId, event) -> {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            scrollToNextInputAndFocus(PasswordEditViewModel.Value.NEW_PASSWORD_CONFIRM);
                            return true;
                        }
                        return false;
                    });
                    newPasswordViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;

                case NEW_PASSWORD_CONFIRM:
                    CommonInputViewHolder confirmPasswordViewHolder = (CommonInputViewHolder)holder;
                    confirmPasswordViewHolder.setData(data, ((PasswordEditViewModel) viewModel).getConfirmPasswordText(), ((PasswordEditViewModel)viewModel).getConfirmPasswordWatcher());
                    confirmPasswordViewHolder.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Done on the last input runs the view model's action, which starts the
                    // password change through its listener.
                    confirmPasswordViewHolder.setImeOption(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                    confirmPasswordViewHolder.setOnEditorActionListener(((PasswordEditViewModel) viewModel).getPasswordDoneAction());
                    confirmPasswordViewHolder.setTintIfDarkTheme(ContextCompat.getColor(context, R.color.color_white));
                    break;

                case ERROR_MESSAGE:
                    CommonTextViewHolder warningViewHolder = (CommonTextViewHolder)holder;
                    warningViewHolder.setData(data);
                    // Error rows are the only rows drawn red; the message text itself comes from
                    // the row's title.
                    warningViewHolder.setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    break;

                case CONFIRM:
                    CenterButtonViewHolder confirmButtonViewHolder = (CenterButtonViewHolder)holder;
                    confirmButtonViewHolder.setData(data);
                    break;
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

}
