// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper of the data binding
// adapters library (not served): the app's mapper names it as its dependency. The library has no layouts of
// its own, so it binds none.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
