/*
 * Declares the binding type for the item_weekday_selection layout: a check image, a row of weekday
 * buttons, a title and a horizontal line, stored as final fields. The static inflate and bind
 * overloads either inflate that layout or attach a binding to an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvitro.R;

public abstract class ItemWeekdaySelectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final LinearLayout llWeekdayButtons;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vHorizonLine;

    /**
     * The view references come from the concrete subclass, which looks them up in the inflated
     * view tree.
     */
    protected ItemWeekdaySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheck, LinearLayout llWeekdayButtons, TextView tvTitle, View vHorizonLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.llWeekdayButtons = llWeekdayButtons;
        this.tvTitle = tvTitle;
        this.vHorizonLine = vHorizonLine;
    }

    @NonNull
    public static ItemWeekdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWeekdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_weekday_selection under root. attachToRoot decides whether the
        // new views are added to root.
        return (ItemWeekdaySelectionBinding)ViewDataBinding.<ItemWeekdaySelectionBinding>inflateInternal(inflater, R.layout.item_weekday_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWeekdaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWeekdaySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemWeekdaySelectionBinding)ViewDataBinding.<ItemWeekdaySelectionBinding>inflateInternal(inflater, R.layout.item_weekday_selection, null, false, component);
    }

    public static ItemWeekdaySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWeekdaySelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view, checked against the item_weekday_selection layout id,
        // instead of inflating a new one.
        return (ItemWeekdaySelectionBinding)bind(component, view, R.layout.item_weekday_selection);
    }
}
