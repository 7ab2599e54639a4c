/*
 * Holds the icon and label of one context-menu row inflated from popup_context_menu_item. bind
 * finds both by id and throws when either is missing.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

public final class PopupContextMenuItemBinding implements ViewBinding {
  /**
   * 최상위 레이아웃
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 메뉴 아이콘 이미지 뷰
   */
  @NonNull
  public final ImageView menuItemIcon;

  /**
   * 메뉴 텍스트 (스트링값이 할당되는)
   */
  @NonNull
  public final TextView menuItemText;

  public PopupContextMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuItemIcon, @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContextMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned row where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContextMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_context_menu_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PopupContextMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error can name whichever view was absent.
    missingId: {
      id = R.id.menuItemIcon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menuItemText;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupContextMenuItemBinding((LinearLayout) rootView, menuItemIcon, menuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException that carries the resource name of the
    // absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
