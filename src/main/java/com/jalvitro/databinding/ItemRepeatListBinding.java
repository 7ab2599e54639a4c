/*
 * Declares the views and bindable state of a list row that shows a Repeat, and the static ways to
 * inflate or find such a row. The two-argument and four-argument inflate overloads without a
 * component supply DataBindingUtil's default component. The component-taking versions pass the
 * item_repeat_list layout to inflateInternal. setThemeUtil and setRepeat are abstract so the
 * subclass can flag changes and schedule view updates; the getters return the stored fields
 * directly.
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
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.util.ThemeUtil;

public abstract class ItemRepeatListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnArrow;
    @NonNull
    public final ImageView ivColorLabel;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvExtraTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * All five views arrive already resolved and are kept final. _localFieldCount goes straight to
     * the base class.
     */
    public ItemRepeatListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnArrow
        , ImageView ivColorLabel
        , ConstraintLayout layoutRoot
        , TextView tvExtraTitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArrow = btnArrow;
        this.ivColorLabel = ivColorLabel;
        this.layoutRoot = layoutRoot;
        this.tvExtraTitle = tvExtraTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setThemeUtil(@Nullable ThemeUtil ThemeUtil);

    @Nullable
    public ThemeUtil getThemeUtil() {
        return mThemeUtil;
    }

    public abstract void setRepeat(@Nullable Repeat Repeat);

    @Nullable
    public Repeat getRepeat() {
        return mRepeat;
    }

    @Bindable
    public ThemeUtil mThemeUtil;
    @Bindable
    public Repeat mRepeat;

    @NonNull
    public static ItemRepeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRepeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true. With a null root and
        // false, the row is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_repeat_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRepeatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRepeatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_repeat_list, null, false, component);
    }

    public static ItemRepeatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRepeatListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding of a view already inflated from item_repeat_list and casts it to
        // this type.
        return (ItemRepeatListBinding)bind(component, view, R.layout.item_repeat_list);
    }
}
