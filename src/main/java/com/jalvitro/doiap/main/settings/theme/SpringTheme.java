/*
 * Lists the spring-style themes in display order, each paired with the index saved in preferences,
 * and converts between list position and saved index.
 */
package com.jalvitro.doiap.main.settings.theme;

public enum SpringTheme {
    ORIGINAL("Original", 0),
    FLY_AWAY("Fly away", 1),
    BALLOON_RIDE("Balloon Ride", 2),
    CLEAN_WHITE("Clean White", 3),
    /**
     * Position and saved index differ for the last two constants. For example, getSavedIndexAt(4)
     * gives 5 (HIGHLIGHT), and getPositionOf(4) gives 5 (DARK).
     */
    HIGHLIGHT("Highlight", 5),
    DARK("Dark", 4);

    public final String displayName;
    public final int savedIndex;

    SpringTheme(String displayName, int savedIndex) {
        this.displayName = displayName;
        this.savedIndex = savedIndex;
    }

    public static SpringTheme fromSavedIndex(int idx) {
        for (SpringTheme theme : values()) {
            if (theme.savedIndex == idx) return theme;
        }
        // An unmatched saved index falls back to ORIGINAL.
        return ORIGINAL;
    }

    public static int getSavedIndexAt(int position) {
        SpringTheme[] themes = values();
        if (position >= 0 && position < themes.length) {
            return themes[position].savedIndex;
        }
        // An out-of-range position falls back to ORIGINAL's saved index, 0.
        return ORIGINAL.savedIndex;
    }

    public static int getPositionOf(int savedIndex) {
        SpringTheme[] themes = values();
        for (int i = 0; i < themes.length; i++) {
            if (themes[i].savedIndex == savedIndex) return i;
        }
        // An unmatched saved index gives position 0, which is ORIGINAL's row.
        return 0;
    }
}
