/*
 * Checks the PIN once on top of the base sheet. Four digits are compared with the stored PIN: a
 * match notifies the listener and dismisses. A mismatch shows the wrong-password error in red and
 * clears the input for another try.
 */
package com.jalvitro.doiap.main.settings.general.password;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class PasswordLockBottomSheet extends BasePasswordBottomSheet {

    public String txtMessagePassword;
    public String txtErrorMessage;

    public OnPasswordVerifiedListener listener;

    public interface OnPasswordVerifiedListener {
        void onPasswordVerified();
    }

    public void setOnPasswordVerifiedListener(OnPasswordVerifiedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSetupComplete() {
        txtMessagePassword = getString(R.string.text_password);
        txtErrorMessage = getString(R.string.err_password_wrong);
        // Sets the same prompt and color as resetMessage for the first attempt.
        binding.setMessage(txtMessagePassword);
        binding.tvMessage.setTextColor(ThemeUtil.Companion.getInstance().getSettingActivityTitleColor());
        resetInputState();
    }

    @Override
    public void resetMessage() {
        binding.setMessage(txtMessagePassword);
        binding.tvMessage.setTextColor(ThemeUtil.Companion.getInstance().getSettingActivityTitleColor());
    }

    @Override
    public void onPasswordInputComplete() {
        if (currentPass.equals(correctPass)) {
            // The listener is called before dismiss, so it runs ahead of the base class's
            // onDismissListener.
            if (listener != null) listener.onPasswordVerified();
            dismiss();
        } else {
            showWarningMessage(txtErrorMessage);
            resetInputState();
        }
    }
}
