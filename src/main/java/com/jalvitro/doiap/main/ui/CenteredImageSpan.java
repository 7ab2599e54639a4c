package com.jalvitro.doiap.main.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan drawn centred on the text line instead of on the baseline. The drawable must have
 * its bounds set.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        if (fm != null) {
            // The line keeps the font's height; it only grows when the image is taller than the
            // text, and then by the same amount above and below.
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            int drawableHeight = rect.height();
            int centerY = fontMetrics.ascent + fontHeight / 2;

            int top = Math.min(fontMetrics.ascent, centerY - drawableHeight / 2);
            int bottom = Math.max(fontMetrics.descent, centerY + drawableHeight / 2);
            fm.ascent = top;
            fm.top = top;
            fm.descent = bottom;
            fm.bottom = bottom;
        }

        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();

        // Centre of the text between ascent and descent around the baseline y.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int textCenterY = y + (fontMetrics.descent + fontMetrics.ascent) / 2;
        int transY = textCenterY - drawable.getBounds().height() / 2;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
