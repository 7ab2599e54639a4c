package com.jalvitro.doiap.main.ui;

import androidx.annotation.Nullable;

/**
 * A value sent through LiveData that is meant to be handled once. An observer that gets the same
 * event again (e.g. after a configuration change) receives null from getContentIfNotHandled.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null on every later call.
     */
    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
