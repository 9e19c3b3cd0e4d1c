/*
 * Supplies, by kind, one of three values a view model lookup on a VideoPlayActivity needs: 0 gives
 * the default factory, 1 gives the ViewModelStore, and any other kind gives the default creation
 * extras.
 */
package unnamed;

import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelSupplier implements Function0 {
    public final int kind;
    public final VideoPlayActivity activity;

    public ViewModelSupplier(VideoPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VideoPlayActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
