/*
 * A settings row that can also carry a device map, which the account adapter reads to build device
 * rows.
 */
package com.jalvitro.doiap.main.settings.account.info;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@ToString
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
public class AccountItemData extends SettingItemData {

  /**
   * Null on every row except device rows, where it must hold "name", "uid" and "model" entries.
   */
  public Map<String, Object> deviceInfo;

  public AccountItemData(CellConstant.SETTING_CELL type, String title, String extraTitle, String value, String desc,
      Drawable icon, int height, View.OnClickListener listener, View.OnClickListener listener2, Color color) {
    // Only the base-row fields are passed up, and deviceInfo starts null.
    super(type, title, extraTitle, value, desc, icon, height, listener, listener2);
  }

}
