/*
 * Declares the actions the repeat edit screen handles when its rows are tapped or toggled, from
 * choosing a color or repeat type to deleting or saving.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

/**
 * 反復のクリックリスナーです
 */
public interface RepeatEditClickListener {
    public void useColor(boolean useColor);
    public void colorSelected(int color);
    public void setGroup();
    public void setYearly();
    public void deleteRepeat();
    public void saveData();
    public void setPin(boolean toSet);
    public void setRepeatType(int repeatType);
    public void toggleWeekdaySelection();
    public void toggleMonthdaySelection();
}
