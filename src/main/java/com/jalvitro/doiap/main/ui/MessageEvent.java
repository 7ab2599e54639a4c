/*
 * Pairs an EVENT_TYPE with an optional map of extra values keyed by string; the one-argument
 * constructor leaves the map null, so readers must check getData before using it.
 */
package com.jalvitro.doiap.main.ui;

import java.util.HashMap;

import lombok.Getter;

public class MessageEvent {
    @Getter
    public EVENT_TYPE type;
    @Getter
    public HashMap<String, Object> data;

    public MessageEvent(EVENT_TYPE type) {
        this.type = type;
        this.data = null;
    }

    public MessageEvent(EVENT_TYPE type, HashMap<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Each constant names one kind of change or app state a receiver can switch on.
     */
    public enum EVENT_TYPE {
        APP_RETURN_TO_FOREGROUND, APP_BACKGROUND,
        ACCOUNT_INFO_CHANGED, CHANGED_DATA_FROM_SERVER,
        CLOSE_ALL_ACTIVITY, GROUP_CHANGED, TASK_CHANGED, COLOR_CHANGED, FONT_CHANGED, THEME_CHANGED, LANGUAGE_CHANGED, PURCHASE_RAD, SET_FRESH_CONDITION,
        SIGNED_LIST_CHANGE, SIGN_OUT_OTHER_DEVICE, RESET_ADD_BUTTON, SHOW_GROUP_SETTING_CHANGED, SHOW_BADGE_SETTING_CHANGED,
        SHOW_PROGRESS_APP_CONTEXT, HIDE_PROGRESS_APP_CONTEXT, SYNC_DATA_COMPLETE
    }
}
