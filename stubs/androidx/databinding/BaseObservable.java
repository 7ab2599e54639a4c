// Stand-in for androidx.databinding.BaseObservable of the data binding runtime (not served): the generated
// setters report each property they change here. Nothing in the app listens for these reports, so they are
// accepted and go no further.
package androidx.databinding;

public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
