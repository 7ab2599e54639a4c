/*
 * Declares the views and bindable state of a popup row that shows a group, and the static entry
 * points that create or find such a row. The two short inflate overloads fill in DataBindingUtil's
 * default component and delegate to the component-taking versions. Those versions call
 * inflateInternal with the item_popup_group_list layout. The setters are abstract, so a subclass
 * must record the change and schedule the view update; the getters here just return the stored
 * fields.
 */
package com.jalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemPopupGroupListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivColorLabel;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * The four views arrive already resolved and are kept final. _localFieldCount is handed
     * straight to the base class.
     */
    public ItemPopupGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivColorLabel
        , ConstraintLayout layoutRoot
        , TextView tvDesc
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivColorLabel = ivColorLabel;
        this.layoutRoot = layoutRoot;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public abstract void setThemeUtil(@Nullable ThemeUtil ThemeUtil);

    @Nullable
    public ThemeUtil getThemeUtil() {
        return mThemeUtil;
    }

    public abstract void setGroup(@Nullable Group Group);

    @Nullable
    public Group getGroup() {
        return mGroup;
    }

    @Bindable
    public ThemeUtil mThemeUtil;
    @Bindable
    public Group mGroup;

    @NonNull
    public static ItemPopupGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPopupGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true. A null root with
        // attachToRoot false yields a detached row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_popup_group_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPopupGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPopupGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_popup_group_list, null, false, component);
    }

    public static ItemPopupGroupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPopupGroupListBinding bind(@NonNull View view, @Nullable Object component) {
        // This is for a view that was already inflated from item_popup_group_list. The lookup uses
        // that layout id, and the result is cast to this type.
        return (ItemPopupGroupListBinding)bind(component, view, R.layout.item_popup_group_list);
    }
}
