// Stand-in for androidx.databinding.DataBindingComponent, which data binding normally generates into the
// app: the app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
