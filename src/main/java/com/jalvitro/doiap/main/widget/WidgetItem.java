/*
 * One row of the widget list: task rows use viewType 0 with an id, completion flag, color, text,
 * target flag and date, while text-only rows take a caller-chosen viewType with an empty id, color
 * 8 and zeroed other fields.
 */
package com.jalvitro.doiap.main.widget;

public class WidgetItem {
    public int viewType;
    public String id;
    public boolean isDone;
    public int color;
    public String text;
    public boolean isTarget;
    public long date;

    // 일반 항목 (viewType 0)
    public WidgetItem(String id, boolean isDone, int color, String text, boolean isTarget, long date) {
        this.viewType = 0;
        this.id = id;
        this.isDone = isDone;
        this.color = color;
        this.text = text;
        this.isTarget = isTarget;
        this.date = date;
    }

    // 텍스트만 가지는 항목 (viewType 지정)
    public WidgetItem(int viewType, String text) {
        this.viewType = viewType;
        this.id = "";
        this.isDone = false;
        this.color = 8;
        this.text = text;
        this.isTarget = false;
        this.date = 0;
    }
}
