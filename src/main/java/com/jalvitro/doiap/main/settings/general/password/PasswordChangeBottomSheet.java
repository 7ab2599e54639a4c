/*
 * Changes the PIN in three steps on top of the base sheet: step 0 checks the current PIN, step 1
 * takes a new one and step 2 asks for it again. Only a matching confirmation stores the new PIN
 * under "password", notifies the listener and dismisses. changePwStep also indexes
 * txtChangePwTitle for the prompt, so it stays within 0 to 2.
 */
package com.jalvitro.doiap.main.settings.general.password;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class PasswordChangeBottomSheet extends BasePasswordBottomSheet {

    /**
     * Current step, 0 to 2; resetMessage uses it as the index into txtChangePwTitle.
     */
    public int changePwStep = 0;
    public String newPassConfirm = "";

    public String[] txtChangePwTitle;
    public String[] txtErrorMessage;

    public OnPasswordChangedListener listener;

    public interface OnPasswordChangedListener {
        void onPasswordChanged();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSetupComplete() {
        txtChangePwTitle = new String[]{
                getString(R.string.text_password_current),
                getString(R.string.text_password_new),
                getString(R.string.text_password_new_check)
        };
        txtErrorMessage = new String[]{
                getString(R.string.err_password_wrong),
                getString(R.string.err_password_not_match)
        };
        // onSetupComplete runs on every onCreateView, so a rebuilt view starts again at the
        // current-PIN check.
        changePwStep = 0;
        resetMessage();
        resetInputState();
    }

    @Override
    public void resetMessage() {
        binding.setMessage(txtChangePwTitle[changePwStep]);
        binding.tvMessage.setTextColor(ThemeUtil.Companion.getInstance().getSettingActivityTitleColor());
    }

    @Override
    public void onPasswordInputComplete() {
        switch (changePwStep) {
            case 0:
                if (currentPass.equals(correctPass)) {
                    changePwStep++;
                    resetMessage();
                    resetInputState();
                } else {
                    showWarningMessage(txtErrorMessage[0]);
                    resetInputState();
                }
                break;
            case 1:
                // Any four digits are accepted as the new PIN; they are only checked against the
                // confirmation in step 2.
                newPassConfirm = currentPass;
                changePwStep++;
                resetMessage();
                resetInputState();
                break;
            case 2:
                if (currentPass.equals(newPassConfirm)) {
                    // Saved before the listener runs, so the listener sees the new PIN in
                    // preferences.
                    pref.put("password", currentPass);
                    if (listener != null) listener.onPasswordChanged();
                    dismiss();
                } else {
                    showWarningMessage(txtErrorMessage[1]);
                    resetInputState();
                }
                break;
        }
    }
}
