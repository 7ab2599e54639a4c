/*
 * Callback receiving the loaded device entries, each as a string-keyed map.
 */
package com.jalvitro.doiap.main.manager.firebase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface OnCompleteDeviceListListener {
   void onComplete(@NonNull List<Map<String, Object>> deviceList);
}
