/*
 * Plain holder for one option label; text2 stays null when the one-argument constructor is used.
 */
package com.jalvitro.doiap.main.widget.configure;

public class WidgetOptionItem {

    public String text1;
    public String text2;

    public WidgetOptionItem(String text1) { this.text1 = text1; }

    public WidgetOptionItem(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

}
