// Stand-in for com.github.florent37.singledateandtimepicker.widget.WheelPicker of the SingleDateAndTimePicker
// UI library (not served): a wheel of values drawn by a plain NumberPicker. A subclass supplies the values
// (generateAdapterValues) and hears about selections (onItemSelected) and about the wheel wrapping from
// its last item to its first (onFinishedLoop).
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelPicker<V> extends FrameLayout {

    private final NumberPicker numberPicker;
    private final List<V> values = new ArrayList<>();
    private boolean cyclic = true;
    private int itemTextColor;
    private int selectedItemTextColor;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        numberPicker = new NumberPicker(context);
        // The wheel is picked by scrolling only; its text field never takes the keyboard.
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(numberPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        itemTextColor = numberPicker.getTextColor();
        selectedItemTextColor = itemTextColor;

        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onItemSelected(newVal, values.get(newVal));
            if (oldVal == picker.getMaxValue() && newVal == picker.getMinValue()) {
                onFinishedLoop();
            }
        });

        init();
        updateAdapter();
        setDefault(initDefault());
    }

    protected abstract void init();

    protected abstract V initDefault();

    protected abstract List<V> generateAdapterValues(boolean creatingDefaultMap);

    protected void onItemSelected(int position, V item) {
    }

    protected void onFinishedLoop() {
    }

    /**
     * Rebuilds the wheel from generateAdapterValues, keeping the selected position where it still exists.
     */
    public void updateAdapter() {
        int position = numberPicker.getValue();
        values.clear();
        values.addAll(generateAdapterValues(false));

        String[] labels = new String[Math.max(1, values.size())];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = i < values.size() ? String.valueOf(values.get(i)) : "";
        }
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(labels.length - 1);
        numberPicker.setDisplayedValues(labels);
        numberPicker.setWrapSelectorWheel(cyclic);
        numberPicker.setValue(Math.min(position, labels.length - 1));
    }

    /**
     * Selects the item equal to the given value, when the wheel holds one.
     */
    public void setDefault(V defaultValue) {
        int position = values.indexOf(defaultValue);
        if (position >= 0) {
            setSelectedItemPosition(position);
        }
    }

    public void setSelectedItemPosition(int position) {
        numberPicker.setValue(Math.max(0, Math.min(position, numberPicker.getMaxValue())));
    }

    public int getCurrentItemPosition() {
        return numberPicker.getValue();
    }

    /**
     * Moves the wheel to the given item and reports it as selected. Past the last item, a cyclic wheel
     * goes on from the first.
     */
    public void scrollTo(int itemPosition) {
        int count = numberPicker.getMaxValue() + 1;
        int position = cyclic ? Math.floorMod(itemPosition, count) : Math.max(0, Math.min(itemPosition, count - 1));
        if (position != numberPicker.getValue()) {
            numberPicker.setValue(position);
            onItemSelected(position, values.get(position));
        }
    }

    /**
     * A NumberPicker draws a flat wheel, so this has no visible effect.
     */
    public void setCurved(boolean curved) {
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        numberPicker.setWrapSelectorWheel(cyclic);
    }

    /**
     * A NumberPicker always shows three items, so this has no visible effect.
     */
    public void setVisibleItemCount(int visibleItemCount) {
    }

    public void setItemTextSize(int textSize) {
        numberPicker.setTextSize(textSize);
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        applyTextColors();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        applyTextColors();
    }

    /**
     * The NumberPicker shows its middle item in its own text field: that one gets the selected color.
     */
    private void applyTextColors() {
        numberPicker.setTextColor(itemTextColor);
        EditText selected = findSelectedItemText();
        if (selected != null) {
            selected.setTextColor(selectedItemTextColor);
        }
    }

    private EditText findSelectedItemText() {
        for (int i = 0; i < numberPicker.getChildCount(); i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }
}
