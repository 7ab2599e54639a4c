/*
 * Callback through which the repeat list asks its host to edit one repeat.
 */
package com.jalvitro.doiap.main.settings.repeat.list;

import com.jalvitro.doiap.main.data.entity.Repeat;

public interface RepeatListClickListener {
    public void editRepeat(Repeat repeatTask);
}
