/*
 * Supplies the widget list's row factory, passing it the application context and the adapter
 * intent that carries the widget id.
 */
package com.jalvitro.doiap.main.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class DoWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new DoTaskListRemoteViewsFactory(getApplicationContext(), intent);
    }
}
