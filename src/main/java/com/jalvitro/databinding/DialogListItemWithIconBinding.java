/*
 * Holds typed references to the icon and text of a dialog list item laid out in a LinearLayout.
 * The inflate methods build the view tree and pass it to bind, which looks up both children by id
 * and fails if either is absent.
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

public final class DialogListItemWithIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogItemIcon;

  @NonNull
  public final TextView dialogItemText;

  public DialogListItemWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogItemIcon, @NonNull TextView dialogItemText) {
    this.rootView = rootView;
    this.dialogItemIcon = dialogItemIcon;
    this.dialogItemText = dialogItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees this layout's own root; when
    // attachToParent is true the parent is added to afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_list_item_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemWithIconBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block names exactly the child
    // that was not found.
    missingId: {
      id = R.id.dialogItemIcon;
      ImageView dialogItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemIcon == null) {
        break missingId;
      }

      id = R.id.dialogItemText;
      TextView dialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemText == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new DialogListItemWithIconBinding((LinearLayout) rootView, dialogItemIcon,
          dialogItemText);
    }
    // Turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
