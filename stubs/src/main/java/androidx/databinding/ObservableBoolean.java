/*
 * Stand-in for the data-binding runtime's ObservableBoolean (not served, see BaseObservable): a
 * boolean whose callbacks hear of each change of value.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
