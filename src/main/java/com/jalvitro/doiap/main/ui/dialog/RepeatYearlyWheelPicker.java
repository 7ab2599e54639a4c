/*
 * Wheel of strings whose items come from a list given to setData rather than generated values.
 * generateAdapterValues returns a copy of that list, so new data appears only when the adapter is
 * rebuilt, as the containing picker does after setData. Item selection and finished loops are
 * forwarded to one optional listener each.
 */
package com.jalvitro.doiap.main.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.github.florent37.singledateandtimepicker.widget.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class RepeatYearlyWheelPicker extends WheelPicker<String> {

    public FinishedLoopListener finishedLoopListener;
    public ItemSelectedListener listener;

    @lombok.Getter
    public int currentItemIndex;

    public ArrayList<String> dataArray;

    public RepeatYearlyWheelPicker(Context context) {
        this(context, null);
    }

    public RepeatYearlyWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // Empty
    }

    @Override
    public String initDefault() {
        return "";
    }

    @Override
    public List<String> generateAdapterValues(boolean creatingDefaultMap) {
        // With no data, one empty item is created and kept, so the adapter is never empty.
        if (dataArray == null) {
            dataArray = new ArrayList<>();
            dataArray.add("");
        }
        // A copy, so later edits to the list passed to setData change nothing until the next
        // rebuild.
        return new ArrayList<>(dataArray);
    }

    public void setOnFinishedLoopListener(FinishedLoopListener finishedLoopListener) {
        this.finishedLoopListener = finishedLoopListener;
    }

    @Override
    public void onFinishedLoop() {
        // The base handling runs before the listener.
        super.onFinishedLoop();
        if (finishedLoopListener != null) {
            finishedLoopListener.onFinishedLoop(this);
        }
    }

    public void setPickerItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int position, String item) {
        if (listener != null) {
            listener.onPickerItemSelected(this, position);
        }
    }

    public void setData(ArrayList<String> dataArray) {
        this.dataArray = dataArray;
    }

    public void setCurrentItem(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    public interface FinishedLoopListener {
        void onFinishedLoop(RepeatYearlyWheelPicker picker);
    }

    public interface ItemSelectedListener {
        void onPickerItemSelected(RepeatYearlyWheelPicker picker, int index);
    }
}
