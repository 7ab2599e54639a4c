/*
 * Builds the concrete binding for the activity_settings_widget layout: a static table gives each
 * view id a slot number, mapBindings fills a 37-slot array by walking the root tree, and the
 * constructor casts each slot to its view type and passes them to the parent constructor in field
 * order. State lives in one dirty-flag word guarded by synchronizing on this: invalidateAll sets
 * it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view. The only variable accepted is the FontsLoader, which the setter merely
 * stores.
 */
package com.jalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvitro.R;

public class ActivitySettingsWidgetBindingImpl extends ActivitySettingsWidgetBinding {

    /**
     * This tree has no included layouts, so the include table is null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slot 0 is kept for the
        // root view, so numbering runs from 1 to 36, and these numbers must match the indexes read
        // in the three-argument constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.container_preview, 3);
        sViewsWithIds.put(R.id.cardview_url_parent, 4);
        sViewsWithIds.put(R.id.view_bg, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.tv_group, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.iv_launch, 9);
        sViewsWithIds.put(R.id.iv_setting, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.recycler_list, 13);
        sViewsWithIds.put(R.id.container_options, 14);
        sViewsWithIds.put(R.id.sv_content, 15);
        sViewsWithIds.put(R.id.container_theme, 16);
        sViewsWithIds.put(R.id.tv_theme_title, 17);
        sViewsWithIds.put(R.id.recycler_theme, 18);
        sViewsWithIds.put(R.id.container_text_size, 19);
        sViewsWithIds.put(R.id.tv_text_size_title, 20);
        sViewsWithIds.put(R.id.recycler_text_size, 21);
        sViewsWithIds.put(R.id.container_alpha, 22);
        sViewsWithIds.put(R.id.tv_alpha_title, 23);
        sViewsWithIds.put(R.id.tv_alpha_value, 24);
        sViewsWithIds.put(R.id.slider_alpha, 25);
        sViewsWithIds.put(R.id.separator_options, 26);
        sViewsWithIds.put(R.id.container_group, 27);
        sViewsWithIds.put(R.id.tv_group_title, 28);
        sViewsWithIds.put(R.id.recycler_group, 29);
        sViewsWithIds.put(R.id.container_complete, 30);
        sViewsWithIds.put(R.id.tv_complete_title, 31);
        sViewsWithIds.put(R.id.recycler_complete, 32);
        sViewsWithIds.put(R.id.container_completed_task, 33);
        sViewsWithIds.put(R.id.tv_completed_task_title, 34);
        sViewsWithIds.put(R.id.recycler_completed_task, 35);
        sViewsWithIds.put(R.id.container_margin_bottom, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingsWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: the root at 0 plus the 36 ids in the table, so it must stay one
        // above the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, matching onFieldChange returning
        // false. Each cast reads the slot from the table, e.g. bindings[4] is cardview_url_parent,
        // mapped to 4 above, and fills the first view field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (com.google.android.material.slider.Slider) bindings[25]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, which has no entry in the id table; its tag is
        // cleared once mapBindings has read the tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks the new binding as pending and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction the all-ones starting value
                // becomes exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so scheduling the rebind happens without holding
        // this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts; e.g. 0x2 right after invalidateAll gives true until
            // executeBindings resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is recognized; the value is cast to FontsLoader, so null passes but an object
        // of another type throws ClassCastException. Any other id changes nothing and returns
        // false, telling the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setFontsLoader((com.jalvitro.doiap.main.util.FontsLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontsLoader(@Nullable com.jalvitro.doiap.main.util.FontsLoader FontsLoader) {
        // Only the reference is stored here; no dirty bit is set and no rebind is requested.
        this.mFontsLoader = FontsLoader;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view is written here; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
