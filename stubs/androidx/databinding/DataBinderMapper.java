// Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime (not served): a module's
// mapper gives the binding for the root view of one of its inflated layouts.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The mappers of the modules this one depends on; MergedDataBinderMapper adds them after it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    // The app's generated mapper (com.jalvitro.DataBinderMapperImpl) overrides these three as well; nothing
    // here asks them, since no layout has several roots and nothing looks a layout up by its tag or a
    // property by its id.

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }
}
