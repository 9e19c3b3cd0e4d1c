/*
 * Runs one of four actions on a FocusSpecialActivity, chosen by the which value fixed at
 * construction. Case 0 creates or looks up the activity's FocusSpecialViewModel from its
 * ViewModelStore. Cases 1 and 2 reach that view model through the activity's viewModelLazy and ask
 * it to fetch data: case 1 fetches page 0 again and case 2 fetches the next page. Any other value
 * finishes the activity after its transition. Case 0 returns the view model; every other path
 * returns UnitObject.INSTANCE.
 */
package unnamed;

import com.telnovan.huangmei.ui.focus.FocusSpecialActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialViewModel;

public final class FocusActivityAction implements Action {
    public final int which;
    public final FocusSpecialActivity activity;

    public FocusActivityAction(FocusSpecialActivity focusSpecialActivity, int which) {
        this.which = which;
        this.activity = focusSpecialActivity;
    }

    @Override
    public final Object invoke() {
        UnitObject unitObject = UnitObject.INSTANCE;
        FocusSpecialActivity focusSpecialActivity = this.activity;
        switch (this.which) {
            case 0:
                // The provider combines the activity's own store, the view model's shared factory
                // and the activity's default extras, so repeated calls reach the same stored
                // instance.
                ModelFactory factory = FocusSpecialViewModel.viewModelFactory;
                ModelStore viewModelStore = focusSpecialActivity.getViewModelStore();
                ModelExtras defaultExtras = Units.defaultExtras(focusSpecialActivity);
                ModelProvider provider = new ModelProvider(viewModelStore, factory, defaultExtras);
                ClassReference modelClass = ClassRefs.of(FocusSpecialViewModel.class);
                // The store key is the fixed default-key prefix plus the class's qualified name.
                // Local and anonymous classes have no qualified name, so they fall through to
                // Checks.fail.
                String qualifiedName = modelClass.qualifiedName();
                if (qualifiedName != null) {
                    return (FocusSpecialViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
                }
                Checks.fail("Local and anonymous classes can not be ViewModels");
                return null;
            case 1:
                // While the UI state reports a refresh in progress, no new fetch starts and the
                // loading flag is only set to false.
                if (((FocusUiState) ((FocusSpecialViewModel) focusSpecialActivity.viewModelLazy.getValue()).uiState.getValue()).refreshing) {
                    focusSpecialActivity.loading.setValue(Boolean.FALSE);
                    return unitObject;
                }
                FocusSpecialViewModel focusSpecialViewModel = (FocusSpecialViewModel) focusSpecialActivity.viewModelLazy.getValue();
                // Any current fetchJob has e(null) called on it before page 0 is requested.
                kotlinx.coroutines.c job = focusSpecialViewModel.fetchJob;
                if (job != null) {
                    job.e(null);
                }
                focusSpecialViewModel.fetchFocuses(0);
                return unitObject;
            case 2:
                FocusSpecialViewModel focusSpecialViewModel2 = (FocusSpecialViewModel) focusSpecialActivity.viewModelLazy.getValue();
                kotlinx.coroutines.c job2 = focusSpecialViewModel2.fetchJob;
                // A next-page request is skipped when a fetchJob exists and its a() returns true.
                // For example, with page 2 and no such job, page 3 is requested.
                if (job2 != null && job2.a()) {
                    return unitObject;
                }
                focusSpecialViewModel2.fetchFocuses(focusSpecialViewModel2.page + 1);
                return unitObject;
            default:
                // Every which value other than 0, 1 and 2 lands here.
                focusSpecialActivity.finishAfterTransition();
                return unitObject;
        }
    }
}
