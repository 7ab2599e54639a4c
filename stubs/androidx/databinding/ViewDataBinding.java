// Stand-in for androidx.databinding.ViewDataBinding of the data binding runtime (not served): the base of the
// generated *BindingImpl classes, holding what they call. mapBindings hands their constructors the views of the
// inflated layout by index; requestRebind runs executeBindings on the main looper's next turn, once the
// lifecycle owner (when one is set) has started and the root is in a window; executePendingBindings runs it at
// once. A binding of an included layout leaves both to the binding that includes it.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG = "binding_";

    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ViewDataBinding includedBy;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private boolean executing;

    private final DefaultLifecycleObserver bindOnStart = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener bindOnAttach = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    /**
     * The app's binding adapters are static and its bindings observe no fields, so the component and the
     * count of observed fields go unused.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract void executeBindings();

    /** Generated classes override this; as no field is observed, it is never called. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /** The root carries its binding as its tag. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** While the owner is not started, requested bindings wait; they run when it starts. */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(bindOnStart);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(bindOnStart);
        }
    }

    /** Makes the binding of an included layout leave its rebinding to this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        included.includedBy = this;
    }

    protected void requestRebind() {
        if (includedBy != null) {
            includedBy.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler.post(() -> {
            synchronized (this) {
                rebindPosted = false;
            }
            if (root.isAttachedToWindow()) {
                executePendingBindings();
            } else {
                // a root not in a window yet (a row or popup being set up) is bound once it is attached
                root.removeOnAttachStateChangeListener(bindOnAttach);
                root.addOnAttachStateChangeListener(bindOnAttach);
            }
        });
    }

    public void executePendingBindings() {
        if (includedBy != null) {
            includedBy.executePendingBindings();
        } else {
            runBindings();
        }
    }

    /** Runs an included layout's bindings from within the executeBindings of the binding that includes it. */
    protected static void executeBindingsOn(ViewDataBinding included) {
        included.runBindings();
    }

    private void runBindings() {
        if (executing) {
            // asked again from within executeBindings: run once more on the next turn
            requestRebind();
            return;
        }
        if (hasPendingBindings()) {
            executing = true;
            executeBindings();
            executing = false;
        }
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of the layout inflated at root, by index: the root at 0 (the mapper chose this binding by the
     * root's "layout/<name>_0" tag), a view tagged "binding_N" at N, another view at the index viewsWithIds
     * gives its id, and a layout included under a view at that view's index, as its own binding at the index
     * includes gives. The first view found for an index keeps it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        LayoutWalk walk = new LayoutWalk(bindingComponent, new Object[count], includes, viewsWithIds);
        walk.file(root, 0);
        return walk.bindings;
    }

    /** One walk over an inflated layout, filling the bindings array. */
    private static final class LayoutWalk {
        final DataBindingComponent component;
        final Object[] bindings;
        final IncludedLayouts includes;
        final SparseIntArray viewsWithIds;

        LayoutWalk(DataBindingComponent component, Object[] bindings, IncludedLayouts includes,
                SparseIntArray viewsWithIds) {
            this.component = component;
            this.bindings = bindings;
            this.includes = includes;
            this.viewsWithIds = viewsWithIds;
        }

        /** Files the view at index (none when -1), then its children; an included layout is not entered. */
        void file(View view, int index) {
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (!bindIncluded(child, index)) {
                        file(child, indexOf(child));
                    }
                }
            }
        }

        private int indexOf(View view) {
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG)) {
                return Integer.parseInt(((String) tag).substring(BINDING_TAG.length()));
            }
            return viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        }

        /**
         * When the child is the root of a layout that the view at parentIndex includes (its tag is
         * "<folder>/<name>_0"), binds it at the first free index given for that name; true when it did.
         */
        private boolean bindIncluded(View child, int parentIndex) {
            if (includes == null || parentIndex < 0 || includes.names[parentIndex] == null
                    || !(child.getTag() instanceof String)) {
                return false;
            }
            String tag = (String) child.getTag();
            int slash = tag.indexOf('/');
            if (slash < 0 || !tag.endsWith("_0")) {
                return false;
            }
            String name = tag.substring(slash + 1, tag.length() - 2);
            String[] names = includes.names[parentIndex];
            for (int i = 0; i < names.length; i++) {
                int index = includes.bindingIndexes[parentIndex][i];
                if (names[i].equals(name) && bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][i]);
                    return true;
                }
            }
            return false;
        }
    }

    /** For the views that include layouts, by their index: the layouts' names, binding indexes and ids. */
    protected static class IncludedLayouts {
        final String[][] names;
        final int[][] bindingIndexes;
        final int[][] layoutIds;

        public IncludedLayouts(int count) {
            names = new String[count][];
            bindingIndexes = new int[count][];
            layoutIds = new int[count][];
        }

        public void setIncludes(int index, String[] names, int[] bindingIndexes, int[] layoutIds) {
            this.names[index] = names;
            this.bindingIndexes[index] = bindingIndexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
