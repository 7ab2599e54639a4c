/*
 * Callbacks the font view model uses to report a chosen size or font index to the screen that
 * stores it.
 */
package com.jalvitro.doiap.main.settings.general.font;

public interface FontClickListener {

    void changeFontSize(int sizeType);
    void changeFontType(int fontType);

}
