// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data binding adapters (not
// served): the android:text and android:textSize setters the generated bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Leaves the view alone when it already shows this text, so a field being edited keeps its cursor.
     * Styled text counts as the same only with the same spans.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        boolean same;
        if (text == null) {
            same = shown.length() == 0;
        } else if (text instanceof Spanned) {
            same = text.equals(shown);
        } else {
            same = TextUtils.equals(text, shown);
        }
        if (!same) {
            view.setText(text);
        }
    }

    /** The size is in pixels. */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
