package com.jalvitro.doiap.main.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.jalvitro.doiap.R;

/**
 * An EditText with a clear ("x") icon at its end. The icon shows only while the field has focus
 * and holds text; tapping it empties the field. setClearDrawable(null) turns the icon off.
 * Hardware keys that reach the field before the keyboard (back, enter) are handed to the
 * KeyImeChangeListener.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Receives back (on release) and enter (press and release). Enter with Shift or Ctrl held is
     * passed on release as key code 10, a line break.
     */
    public interface KeyImeChangeListener {
        void onKeyIme(int keyCode, KeyEvent event);
    }

    // Key code handed to the listener for Shift/Ctrl + Enter: the line feed character.
    public static final int KEYCODE_NEW_LINE = 10;

    public Drawable clearDrawable;

    public KeyImeChangeListener keyImeChangeListener;

    // Set once the constructor has run; TextView calls onTextChanged before that.
    private boolean initialized = false;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initialized = true;
        setClearDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.abc_ic_clear_material));
    }

    public void setClearDrawable(@Nullable Drawable drawable) {
        clearDrawable = drawable;
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIconVisible();
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        keyImeChangeListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIconVisible();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (initialized) {
            updateClearIconVisible();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClearIconShowing() && isInClearIconArea(event)) {
            // The whole touch is taken by the icon, so the cursor does not move.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Press and release are both taken; the listener hears the release only, so one
                // back press is handled once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    keyImeChangeListener.onKeyIme(keyCode, event);
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (event.isShiftPressed() || event.isCtrlPressed()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        keyImeChangeListener.onKeyIme(KEYCODE_NEW_LINE, event);
                    }
                } else {
                    keyImeChangeListener.onKeyIme(KeyEvent.KEYCODE_ENTER, event);
                }
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private void updateClearIconVisible() {
        boolean visible = clearDrawable != null && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = visible ? clearDrawable : null;
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    private boolean isClearIconShowing() {
        return clearDrawable != null && getCompoundDrawablesRelative()[2] == clearDrawable;
    }

    private boolean isInClearIconArea(MotionEvent event) {
        int iconWidth = clearDrawable.getBounds().width() + getCompoundDrawablePadding();
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return event.getX() <= getPaddingLeft() + iconWidth;
        }
        return event.getX() >= getWidth() - getPaddingEnd() - iconWidth;
    }
}
