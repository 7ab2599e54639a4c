/*
 * Full-screen keypad for the PIN, driven by the int extra "passwordInputType". Type 0 is a lock
 * check: the cancel key is hidden, and back, the header back action and the background event all
 * leave the screen open. Type 1 is a check that can be left, and type 2 runs the three-step
 * change. The result is RESULT_OK after a correct PIN or a saved change, and RESULT_CANCELED from
 * the cancel key. onCreate loads texts, drawables and the stored PIN, onResume binds the
 * indicators, reads the extra and clears the input, and rotation re-places the layout guidelines.
 */
package com.jalvitro.doiap.main.settings.general.password;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvitro.databinding.ActivityPasswordInputBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ThemeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class PasswordInputActivity extends BaseActivity implements PasswordInputClickListener {

    public ActivityPasswordInputBinding binding;

    public String correctPass = "";
    public String currentPass = "";
    /**
     * New PIN taken at change step 1 and compared at step 2.
     */
    public String newPassConfirm= "";

    /**
     * 0, 1 or 2 from the intent extra; it stays 0 if no extras are ever delivered.
     */
    public int passwordInputType;

    public ImageView[] pass = new ImageView[4];
    public String[] txtTitle;
    /**
     * Change step, 0 to 2, and the index into txtChangePwTitle; initLayout does not reset it, so
     * it survives later onResume calls.
     */
    public int changePwStep;
    public String txtMessagePassword;
    public String[] txtChangePwTitle;
    public String[] txtErrorMessage;

    public Drawable passwordDigitNormal;
    public Drawable passwordDigitFiled;

    public Vibrator vibrator;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and so ahead of every getString call below.
        BaseApp.sharedInstance().initializeLocalizedResources();
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy; required for onMessageEvent to receive events.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_input);
        binding.setLifecycleOwner(this);
        binding.setTitle(getString(R.string.text_security));

        // The callback is always enabled, so for type 0 back is consumed and does nothing; types 1
        // and 2 close.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(passwordInputType != 0){
                    finish();
                }
            }
        });
        // The header back action follows the same rule as the system back.
        binding.setDoBack( view ->{
            if(passwordInputType != 0){
                finish();
            }
        });
        binding.setListener(this);
        binding.setFontsLoader(FontsLoader.sharedInstance());
        binding.setThemeUtil(ThemeUtil.Companion.getInstance());
        getWindow().getDecorView().setBackground(ThemeUtil.Companion.getInstance().getSettingActivityBackground());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Read once here; the activity finishes right after saving a changed PIN, so it does not
        // need to be read again.
        correctPass = pref.getString("password");
        txtTitle = new String[]{getString(R.string.text_password_lock),getString(R.string.text_change_password)};
        txtMessagePassword = getString(R.string.text_password);
        txtChangePwTitle = new String[]{ getString(R.string.text_password_current), getString(R.string.text_password_new), getString(R.string.text_password_new_check) };
        txtErrorMessage = new String[] {getString(R.string.err_password_wrong),getString(R.string.err_password_not_match)};
        passwordDigitNormal = DrawableCompat.wrap(getDrawable(R.drawable.password_digit));
        DrawableCompat.setTint(passwordDigitNormal, ThemeUtil.Companion.getInstance().getPasswordDigitNormalColor());

        passwordDigitFiled = DrawableCompat.wrap(getDrawable(R.drawable.password_digit));
        DrawableCompat.setTint(passwordDigitFiled, getColor(R.color.color_blue));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume: the indicators are rebound and the typed digits cleared each time
        // the screen comes back.
        initLayout();
        initPosition();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing transition with no animation.
        overridePendingTransition(0, 0);
    }
    
    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Guideline percentages depend on orientation, so they are reapplied on rotation.
        initPosition();
    }

    public final void initLayout() {
        pass[0] = binding.passwordDigit1;
        pass[1] = binding.passwordDigit2;
        pass[2] = binding.passwordDigit3;
        pass[3] = binding.passwordDigit4;

        // The extras are read and then cleared, so a later onResume keeps the current type, header
        // and message; only the typed digits are reset.
        if(getIntent().getExtras() != null){
            passwordInputType = getIntent().getExtras().getInt("passwordInputType");
            if(passwordInputType == 0){
                // INVISIBLE rather than GONE keeps the key's space, so the keypad layout does not
                // shift.
                binding.keypadCancel.setVisibility(View.INVISIBLE);
            }
            resetHeader();
            resetMessage();
            getIntent().replaceExtras((Bundle) null);
        }

        resetInputState();
    }

    public final void initPosition() {

        // Some layouts may lack these guidelines; the null checks below skip any pair that is
        // missing.
        Guideline topTarget = findViewById(R.id.guideline_top);
        Guideline bottomTarget = findViewById(R.id.guideline_bottom);
        Guideline startTarget = findViewById(R.id.guideline_start);
        Guideline endTarget = findViewById(R.id.guideline_end);

        if(topTarget != null && bottomTarget != null){
            ConstraintLayout.LayoutParams layoutParamsTop = (ConstraintLayout.LayoutParams) topTarget.getLayoutParams();
            // In portrait the content sits between 20% and 80% of the height; in landscape it uses
            // the full height. The start and end guides are 20% and 80% in both orientations.
            layoutParamsTop.guidePercent = isOrientationPortrait() ? 0.20f : 0.0f;
            topTarget.setLayoutParams(layoutParamsTop);

            ConstraintLayout.LayoutParams layoutParamsBottom = (ConstraintLayout.LayoutParams) bottomTarget.getLayoutParams();
            layoutParamsBottom.guidePercent = isOrientationPortrait() ? 0.80f : 1.0f;
            bottomTarget.setLayoutParams(layoutParamsBottom);
        }
        if(startTarget != null && endTarget != null){
            ConstraintLayout.LayoutParams layoutParamsStart = (ConstraintLayout.LayoutParams) startTarget.getLayoutParams();
            layoutParamsStart.guidePercent = isOrientationPortrait() ? 0.20f : 0.2f;
            startTarget.setLayoutParams(layoutParamsStart);

            ConstraintLayout.LayoutParams layoutParamsEnd = (ConstraintLayout.LayoutParams) endTarget.getLayoutParams();
            layoutParamsEnd.guidePercent = isOrientationPortrait() ? 0.80f : 0.8f;
            endTarget.setLayoutParams(layoutParamsEnd);
        }
    }

    /**
     * The header is hidden for type 0; types 0 and 1 show the lock title and type 2 the change
     * title. Any other value leaves the header as it is.
     */
    public final void resetHeader() {
        switch (passwordInputType) {
            case 0:
                binding.containerHeaderTitle.setVisibility(View.GONE);
                binding.setTitle(txtTitle[0]);
                break;
            case 1:
                binding.containerHeaderTitle.setVisibility(View.VISIBLE);
                binding.setTitle(txtTitle[0]);
                break;
            case 2:
                binding.containerHeaderTitle.setVisibility(View.VISIBLE);
                binding.setTitle(txtTitle[1]);
                break;
        }
    }

    private void resetMessage() {
        // Restores the normal text color after a warning; for type 2 the prompt follows
        // changePwStep.
        binding.tvMessage.setTextColor(ThemeUtil.Companion.getInstance().getSettingActivityTitleColor());
        switch (passwordInputType) {
            case 0:
                binding.containerHeaderTitle.setVisibility(View.GONE);
                binding.setMessage(txtMessagePassword);
                break;
            case 1:
                binding.containerHeaderTitle.setVisibility(View.VISIBLE);
                binding.setMessage(txtMessagePassword);
                break;
            case 2:
                binding.containerHeaderTitle.setVisibility(View.VISIBLE);
                binding.setMessage(txtChangePwTitle[changePwStep]);
                break;
        }
    }

    private void showWarningMessage(String message) {
        vibrator.vibrate(500);
        binding.setMessage(message);
        binding.tvMessage.setTextColor(getColor(R.color.color_red));
    }

    private void resetInputState() {
        for(ImageView img : pass){
            img.setImageDrawable(passwordDigitNormal);
        }
        currentPass = "";
    }

    /**
     * The same three steps as PasswordChangeBottomSheet, except that success sets RESULT_OK and
     * finishes instead of calling a listener.
     */
    public final void handlePasswordChange() {
        switch (changePwStep) {
            case 0:
                if(currentPass.equals(correctPass)){
                    changePwStep ++;
                    resetMessage();
                    resetInputState();
                } else {
                    showWarningMessage(txtErrorMessage[0]);
                    resetInputState();
                }
                break;
            case 1:
                newPassConfirm = currentPass;
                changePwStep ++;
                resetMessage();
                resetInputState();
                break;
            case 2:
                if(currentPass.equals(newPassConfirm)){
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    pref.put("password",currentPass);
                    finish();
                } else {
                    vibrator.vibrate(500);
                    showWarningMessage(txtErrorMessage[1]);
                    resetInputState();
                }
                break;
        }
    }

    @Override
    public void onKeyPadNumber(View view, int number) {

        // Same input rules as the base sheet: at most four digits, the first digit restores the
        // prompt, and the indicator at the current length is filled.
        if(currentPass.length() < 4){
            if(currentPass.length() == 0)
                resetMessage();
            pass[currentPass.length()].setImageDrawable(passwordDigitFiled);
            currentPass += String.valueOf(number);
            if(currentPass.length() == 4){
                // Types 0 and 1 check the PIN the same way; they differ only in how the screen can
                // be left.
                switch (passwordInputType){
                    case 0:
                        if(currentPass.equals(correctPass)){
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showWarningMessage(txtErrorMessage[0]);
                            resetInputState();
                        }
                        break;
                    case 1:
                        if(currentPass.equals(correctPass)){
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showWarningMessage(txtErrorMessage[0]);
                            resetInputState();
                        }
                        break;
                    case 2:
                        handlePasswordChange();
                        break;
                }
            }
        }

    }

    @Override
    public void onKeyPadCancel() {
        // The cancel key is hidden for type 0, so this is reachable only for types 1 and 2.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onKeyPadBackspace(View view) {
        if(currentPass.length() > 0){
            currentPass = currentPass.substring(0, currentPass.length() - 1);
            pass[currentPass.length()].setImageDrawable(passwordDigitNormal);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        switch (message.getType()){
            case APP_BACKGROUND:
                // Moving to the background closes types 1 and 2 with no result set here; type 0
                // stays, so the lock remains on screen.
                if(passwordInputType != 0){
                    finish();
                }
                break;
        }
    }
}
