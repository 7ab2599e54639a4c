/*
 * Collects a four-digit PIN on a keypad. On phones it shows as a bottom sheet, and on screens
 * whose smallest width is at least 600dp it shows as a centered dialog. onCreateView inflates the
 * layout and loads the stored PIN, falling back to "0000". It then builds the empty and filled
 * indicator images, fills the pass array and calls onSetupComplete so the subclass can set its
 * texts. Keypad callbacks append to or trim currentPass and swap indicator images. The fourth
 * digit hands control to the subclass through onPasswordInputComplete, and the first digit of each
 * new attempt calls the subclass's resetMessage.
 */
package com.jalvitro.doiap.main.settings.general.password;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalvitro.databinding.BottomSheetPasswordLockBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class BasePasswordBottomSheet extends DialogFragment implements PasswordInputClickListener {

    public BottomSheetPasswordLockBinding binding;
    public PreferencesManager pref;
    public Vibrator vibrator;

    /**
     * Stored PIN loaded in onCreateView; subclasses compare currentPass against it.
     */
    public String correctPass = "";
    /**
     * Digits typed so far, from zero to four characters; its length is also the index of the next
     * indicator to fill.
     */
    public String currentPass = "";

    /**
     * Indicator images bound in onCreateView; pass[i] shows whether digit i has been typed.
     */
    public ImageView[] pass = new ImageView[4];

    /**
     * Built in onCreateView from the same drawable resource, one with the theme's normal tint and
     * one tinted blue for a typed digit.
     */
    public Drawable passwordDigitNormal;
    public Drawable passwordDigitFilled;
    /**
     * Runs from onDismiss, so it fires however the dialog closes: cancel key, successful entry or
     * a touch outside on tablets.
     */
    public Runnable onDismissListener;

    /**
     * smallestScreenWidthDp does not change on rotation, so a device stays on the same path in
     * both orientations; for example, 411dp takes the phone path and 800dp takes the tablet path.
     */
    public boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public void setOnDismissListener(Runnable listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.run();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets drop the frame so setupTabletDialog can give the window a transparent background
        // and draw its own rounded card.
        if (isTablet()) {
            setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onViewCreated tests for BottomSheetDialog to pick its setup path, so the type chosen
        // here decides phone or tablet handling.
        return isTablet() ? new Dialog(requireContext(), getTheme())
                : new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_password_lock, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Keypad buttons in the layout call back into this fragment through the
        // PasswordInputClickListener methods.
        binding.setListener(this);
        binding.setFontsLoader(FontsLoader.sharedInstance());
        binding.setThemeUtil(ThemeUtil.Companion.getInstance());

        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        pref = PreferencesManager.sharedInstance();
        correctPass = pref.getString("password");
        // With no stored password, "0000" is the expected PIN.
        if (correctPass == null) correctPass = "0000";

        passwordDigitNormal = DrawableCompat.wrap(requireContext().getDrawable(R.drawable.password_digit));
        DrawableCompat.setTint(passwordDigitNormal, ThemeUtil.Companion.getInstance().getPasswordDigitNormalColor());
        passwordDigitFilled = DrawableCompat.wrap(requireContext().getDrawable(R.drawable.password_digit));
        DrawableCompat.setTint(passwordDigitFilled, requireContext().getColor(R.color.color_blue));

        // Must be filled before onSetupComplete, because subclasses call resetInputState there,
        // which walks all four images.
        pass[0] = binding.passwordDigit1;
        pass[1] = binding.passwordDigit2;
        pass[2] = binding.passwordDigit3;
        pass[3] = binding.passwordDigit4;

        // Subclass hook; binding, pref, correctPass and both drawables are ready when it runs.
        onSetupComplete();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() instanceof BottomSheetDialog) {
            // Phone: BottomSheet behavior
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            // Not draggable and opened expanded with the collapsed state skipped, so the whole
            // keypad shows and the sheet cannot be swiped away.
            dialog.getBehavior().setDraggable(false);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.getBehavior().setSkipCollapsed(true);
            dialog.setOnShowListener(dialogInterface -> {
                // The sheet container is looked up when the dialog shows; if it is not found, the
                // default background stays.
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackground(ThemeUtil.Companion.getInstance().getSettingActivityBackground());
                }
            });
        } else if (getDialog() != null) {
            // Tablet: Centered dialog
            setupTabletDialog();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Size fractions depend on orientation, so they are recomputed after rotation.
        if (isTablet() && getDialog() != null) {
            updateTabletDialogSize();
        }
    }

    public final void setupTabletDialog() {
        // Called only from onViewCreated after getDialog was checked for null.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.6f);
        }
        updateTabletDialogSize();

        float density = getResources().getDisplayMetrics().density;
        binding.executePendingBindings();
        GradientDrawable bg = new GradientDrawable();
        // Radius and elevation are given in dp and converted with density; at density 2.0 this
        // gives a 26px radius and a 20px elevation, and setClipToOutline clips content to the
        // rounded corners.
        bg.setCornerRadius(13f * density);
        bg.setColor(ThemeUtil.Companion.getInstance().getPopupWindowBackgroundColor());
        binding.bottomSheetRoot.setBackground(bg);
        binding.bottomSheetRoot.setClipToOutline(true);
        binding.bottomSheetRoot.setElevation(10f * density);
    }

    /**
     * Window size as a fraction of the screen: 70% wide and 60% high in portrait, 50% and 80% in
     * landscape; for example, a 1600x2560 portrait screen gives 1120x1536.
     */
    public final void updateTabletDialogSize() {
        Window window = getDialog().getWindow();
        if (window == null) return;
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * (isPortrait ? 0.7f : 0.5f));
        int height = (int) (getResources().getDisplayMetrics().heightPixels * (isPortrait ? 0.6f : 0.8f));
        window.setLayout(width, height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; resetMessage, showWarningMessage and the subclass
        // hooks dereference it, so they must not run after this.
        binding = null;
    }

    public abstract void onSetupComplete();

    public abstract void onPasswordInputComplete();

    public abstract void resetMessage();

    /**
     * Clears all four indicators and the typed digits; subclasses call it after every finished
     * attempt, whether it passed a step or failed.
     */
    public void resetInputState() {
        for (ImageView img : pass) {
            img.setImageDrawable(passwordDigitNormal);
        }
        currentPass = "";
    }

    public void showWarningMessage(String message) {
        // Vibrates for 500ms; the red message stays until resetMessage runs on the next first
        // digit.
        vibrator.vibrate(500);
        this.binding.setMessage(message);
        this.binding.tvMessage.setTextColor(requireContext().getColor(R.color.color_red));
    }

    @Override
    public void onKeyPadCancel() {
        // Dismissing triggers onDismiss and therefore onDismissListener.
        dismiss();
    }

    @Override
    public void onKeyPadBackspace(View v) {
        if (currentPass.length() > 0) {
            // After dropping the last character, the length equals that digit's index; for
            // example, "123" becomes "12" and pass[2] is reset.
            currentPass = currentPass.substring(0, currentPass.length() - 1);
            pass[currentPass.length()].setImageDrawable(passwordDigitNormal);
        }
    }

    @Override
    public void onKeyPadNumber(View v, int number) {
        // Digits beyond the fourth are ignored.
        if (currentPass.length() < 4) {
            // The first digit of a new attempt restores the prompt, replacing any red warning.
            if (currentPass.length() == 0) resetMessage();
            // Filled before appending, so the index is this digit's position: with "" the image
            // pass[0] fills.
            pass[currentPass.length()].setImageDrawable(passwordDigitFilled);
            currentPass += String.valueOf(number);
            // At exactly four digits the subclass decides what happens; it either resets the input
            // or dismisses.
            if (currentPass.length() == 4) {
                onPasswordInputComplete();
            }
        }
    }
}
