/*
 * One task row for the widget preview. color is a label number that the adapter clamps into 1–16,
 * and spring defaults to false.
 */
package com.jalvitro.doiap.main.widget.configure;

public class WidgetPreviewItem {

    public boolean spring;
    public int color;
    public String content;
    public String date;

    public WidgetPreviewItem(int color, String content, String date) {
        this.color = color;
        this.content = content;
        this.date = date;
    }

    public WidgetPreviewItem(boolean spring, int color, String content, String date) {
        this.spring = spring;
        this.color = color;
        this.content = content;
        this.date = date;
    }
}
