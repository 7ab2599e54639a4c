/*
 * Holds direct references to the views of the context menu popup, built from the
 * popup_context_menu layout without data binding. inflate creates the layout detached and then
 * hands it to bind. bind looks up each child by id and throws if one is missing, so a returned
 * object always has all four children.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvitro.R;

/**
 * The type Popup context menu binding.
 * 
 * Context(컨텍스트) 메뉴 팝업창 UI
 */
public final class PopupContextMenuBinding implements ViewBinding {
  /**
   * Root hierarchy view
   * 
   * 최상위 카드뷰
   */
  @NonNull
  public final CardView rootView;

  /**
   * 메뉴 컨테이너 역할을 하는 레이아웃
   */
  @NonNull
  public final LinearLayout menuContainer;

  /**
   * Distinct from menuContainer: each is looked up by its own id, and bind fails if either is
   * absent.
   */
  @NonNull
  public final LinearLayout menuItemsContainer;

  /**
   * 스크롤 뷰
   */
  @NonNull
  public final ScrollView menuScrollView;

  /**
   * 메뉴 텍스트
   */
  @NonNull
  public final TextView menuTitle;

  /**
   * Only stores the views; bind is the path that checks they exist.
   */
  public PopupContextMenuBinding(@NonNull CardView rootView, @NonNull LinearLayout menuContainer,
      @NonNull LinearLayout menuItemsContainer, @NonNull ScrollView menuScrollView,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuItemsContainer = menuItemsContainer;
    this.menuScrollView = menuScrollView;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate from LayoutInflater
   */
  @NonNull
  public static PopupContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. parent must therefore
    // be non-null whenever attachToParent is true, or the addView call fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_context_menu, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PopupContextMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuItemsContainer;
      LinearLayout menuItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsContainer == null) {
        break missingId;
      }

      id = R.id.menuScrollView;
      ScrollView menuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollView == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other type fails this cast with
      // ClassCastException.
      return new PopupContextMenuBinding((CardView) rootView, menuContainer, menuItemsContainer,
          menuScrollView, menuTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
