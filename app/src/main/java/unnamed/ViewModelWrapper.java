/*
 * Holds a view-model handle. The owner argument is accepted but not stored.
 */
package unnamed;

public final class ViewModelWrapper {
    public final ViewModelHandle realViewModel;

    public ViewModelWrapper(ViewModelHandle realViewModel, ViewModelOwner owner) {
        this.realViewModel = realViewModel;
    }
}
