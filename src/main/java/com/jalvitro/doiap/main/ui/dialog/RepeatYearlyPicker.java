package com.jalvitro.doiap.main.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one RepeatYearlyWheelPicker and a selector view inflated from a layout. It passes wheel
 * selections to the registered listeners and keeps the last selected index.
 */
public class RepeatYearlyPicker extends FrameLayout {

    public static final boolean IS_CURVED_DEFAULT = false;
    public static final boolean IS_CYCLIC_DEFAULT = true;
    public static final int VISIBLE_ITEM_COUNT_DEFAULT = 7;

    public interface OnDateChangedListener {
        void onDateChanged(int selectedIndex);
    }

    @NonNull
    public final RepeatYearlyWheelPicker wheelPicker;
    public View dtSelector;
    /**
     * Strings in setDefaultItem come from this application-wide instance, not from the
     * constructor's context.
     */
    public Context context = BaseApp.sharedInstance();

    @lombok.Getter
    public int currentItemIndex;
    /**
     * A value of -1 means no default has been set, and onAttachedToWindow skips the default step
     * in that case.
     */
    public int defaultItemIndex = -1;

    public List<OnDateChangedListener> listeners = new ArrayList<>();

    public RepeatYearlyPicker(Context context) {
        this(context, null);
    }

    public RepeatYearlyPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepeatYearlyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated before the findViewById calls. init runs last because its
        // setters write to both wheelPicker and dtSelector.
        inflate(context, R.layout.repeat_yearly_picker_wheel, this);

        wheelPicker = (RepeatYearlyWheelPicker) findViewById(R.id.daysOfMonthPicker);
        dtSelector = findViewById(R.id.dtSelector);

        init(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Listeners run before currentItemIndex is updated, so a listener that calls
        // getCurrentItemIndex still sees the previous index.
        wheelPicker.setPickerItemSelectedListener((picker, index) -> {
            updateListener(index);
            currentItemIndex = index;
        });

        // When the wheel finishes a loop, it is scrolled one position past its current item.
        wheelPicker.setOnFinishedLoopListener(picker -> picker.scrollTo(picker.getCurrentItemPosition() + 1));

        // This runs only if setDefaultItem was called before attachment. Posting delays it until
        // after the attach call returns, and selectItem then reapplies the stored index.
        if (defaultItemIndex >= 0) {
            post(() -> {
                setDefaultItem(defaultItemIndex);
                selectItem(currentItemIndex);
            });
        }
    }

    /**
     * Sets default item in the picker.
     *
     * @param index Number shown as the default item
     */
    public void setDefaultItem(int index) {
        defaultItemIndex = index;
        updateItem();

        String unit = context.getString(R.string.text_date_day);
        String locale = "";
        // Language 0 uses English ordinal suffixes
        if (PreferencesManager.sharedInstance().getInt("language") == 0) {
            // i is the last digit and j is the last two digits. Numbers ending in 11 to 13 keep
            // the unit, so 11 shows the unit while 21 shows "21st" and 22 shows "22nd".
            int i = index % 10;
            int j = index % 100;
            if (j < 11 || j > 13) {
                if (i == 1) {
                    locale = "st";
                } else if (i == 2) {
                    locale = "nd";
                } else if (i == 3) {
                    locale = "rd";
                }
            }
        }
        // An empty suffix keeps the localized day unit, which is always the case for any language
        // other than 0.
        if (!locale.isEmpty()) {
            unit = locale;
        }
        wheelPicker.setDefault(index + unit);
    }

    public final void updateItem() {
        // currentItemIndex is pushed into the wheel before the adapter is rebuilt.
        wheelPicker.setCurrentItem(currentItemIndex);
        wheelPicker.updateAdapter();
    }

    public void selectItem(int index) {
        int defIndex = index;
        // A negative index is clamped to the first item, so -1 becomes 0.
        if (defIndex < 0) {
            defIndex = 0;
        }
        currentItemIndex = defIndex;
        wheelPicker.setSelectedItemPosition(defIndex);
    }

    public void setItemList(ArrayList<String> data) {

        // The wheel keeps this list and copies it when it regenerates adapter values, so
        // updateAdapter must follow.
        wheelPicker.setData(data);
        wheelPicker.updateAdapter();
    }

    /**
     * Sets whether a wheel is curved or not.
     *
     * @param curved True if the wheel should be curved; false otherwise.
     */
    public void setCurved(boolean curved) {
        wheelPicker.setCurved(curved);
    }

    /**
     * Sets whether a wheel is cyclic or not.
     *
     * @param cyclic True if wheel should be cyclic; false otherwise.
     */
    public void setCyclic(boolean cyclic) {
        wheelPicker.setCyclic(cyclic);
    }

    /**
     * Sets the text size of wheel items.
     *
     * @param textSize Text size in pixels.
     */
    public void setTextSize(int textSize) {
        wheelPicker.setItemTextSize(textSize);
    }

    /**
     * Sets the text color for selected item.
     *
     * @param textColor The text color for selected item.
     */
    public void setSelectedTextColor(int textColor) {
        wheelPicker.setSelectedItemTextColor(textColor);
    }

    /**
     * Sets the text color for not selected items.
     *
     * @param textColor The text color for not selected items.
     */
    public void setTextColor(int textColor) {
        wheelPicker.setItemTextColor(textColor);
    }

    /**
     * Sets the color for selector.
     *
     * @param selectorColor The color for selector.
     */
    public void setSelectorColor(int selectorColor) {
        dtSelector.setBackgroundColor(selectorColor);
    }

    /**
     * Sets the width of selector.
     *
     * @param selectorWidth The width of selector.
     */
    public void setSelectorWidth(int selectorWidth) {
        ViewGroup.LayoutParams params = dtSelector.getLayoutParams();
        params.width = selectorWidth;
        dtSelector.setLayoutParams(params);
    }

    /**
     * Sets the height of selector.
     *
     * @param selectorHeight The height of selector.
     */
    public void setSelectorHeight(int selectorHeight) {
        ViewGroup.LayoutParams params = dtSelector.getLayoutParams();
        params.height = selectorHeight;
        dtSelector.setLayoutParams(params);
    }

    /**
     * Sets the number of visible items.
     *
     * @param count The number of visible items.
     */
    public void setVisibleItemCount(int count) {
        wheelPicker.setVisibleItemCount(count);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are called in the order they were registered. Adding or removing a listener inside
     * a callback makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public final void updateListener(int selectedIndex) {
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(selectedIndex);
        }
    }

    /**
     * Each attribute that is absent falls back to a color or dimension resource, or to a class
     * constant.
     */
    public final void init(Context context, AttributeSet attrs) {
        // Loads attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, com.jalvitro.R.styleable.SingleDateAndTimePicker);

        Resources res = getResources();
        int defaultItemTextColor = ContextCompat.getColor(context, R.color.picker_default_text_color);
        int defaultSelectedItemTextColor = ContextCompat.getColor(context, R.color.picker_default_selected_text_color);
        int defaultSelectorColor = ContextCompat.getColor(context, R.color.picker_default_selector_color);
        int defaultWheelSelectorHeight = res.getDimensionPixelSize(R.dimen.wheelSelectorHeight);
        int defaultItemTextSize = res.getDimensionPixelSize(R.dimen.WheelItemTextSize);

        setTextColor(ta.getColor(20, defaultItemTextColor));
        setSelectedTextColor(ta.getColor(14, defaultSelectedItemTextColor));
        setSelectorColor(ta.getColor(15, defaultSelectorColor));
        setSelectorHeight(ta.getDimensionPixelSize(16, defaultWheelSelectorHeight));
        setTextSize(ta.getDimensionPixelSize(21, defaultItemTextSize));
        setCurved(ta.getBoolean(0, IS_CURVED_DEFAULT));
        setCyclic(ta.getBoolean(2, IS_CYCLIC_DEFAULT));
        setVisibleItemCount(ta.getInt(23, VISIBLE_ITEM_COUNT_DEFAULT));

        // The TypedArray must be recycled after the last read.
        ta.recycle();
    }
}
