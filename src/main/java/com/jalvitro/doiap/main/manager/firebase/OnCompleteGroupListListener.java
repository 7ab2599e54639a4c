/*
 * Callback receiving the loaded group entries, each as a string-keyed map.
 */
package com.jalvitro.doiap.main.manager.firebase;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface OnCompleteGroupListListener {
   void onComplete(@NonNull List<Map<String, Object>> groupList);
}
