/*
 * Runs one action on a video-list activity chosen by an action code. Action 0 gets or creates the
 * screen's view model, 1 closes the activity, 2 refreshes unless a load is running, 3 refreshes
 * unconditionally, and any other code loads the next page when no fetch is active. Every action
 * except 0 returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.telnovan.huangmei.ui.video.VideoListSingleActivity;
import com.telnovan.huangmei.ui.video.VideoListSingleViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Job;

public final class VideoListActions implements Function0 {
    public final int action;
    public final VideoListSingleActivity activity;

    public VideoListActions(VideoListSingleActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        VideoListSingleActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Creates the view model with a factory that receives the "vType" extra
                int videoType = activity.getIntent().getIntExtra("vType", 0);
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                builder.addInitializer(Reflection.getOrCreateKotlinClass(VideoListSingleViewModel.class), extras -> new VideoListSingleViewModel(videoType));
                ViewModelProvider.Factory factory = builder.build();
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(VideoListSingleViewModel.class);
                String name = modelClass.getQualifiedName();
                VideoListSingleViewModel viewModel;
                if (name != null) {
                    // This key matches the one the default ViewModelProvider.get(Class) builds, so
                    // repeated calls, including after a configuration change, reuse the same model
                    // from the activity's store.
                    viewModel = (VideoListSingleViewModel) provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), VideoListSingleViewModel.class);
                } else {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 1: {
                activity.finish();
                return unit;
            }
            case 2: {
                // Skipping refresh while loading avoids starting a second load; action 3 has no
                // such guard.
                if (!((VideoListSingleState) activity.getViewModel().state.getValue()).isLoading()) {
                    activity.getViewModel().refresh();
                }
                return unit;
            }
            case 3: {
                activity.getViewModel().refresh();
                return unit;
            }
            default: {
                VideoListSingleViewModel viewModel = activity.getViewModel();
                Job fetchJob = viewModel.fetchJob;
                // Loads the next page only when no fetch is running
                if (fetchJob == null || !fetchJob.isActive()) {
                    // The page is raised before fetchVideos so the fetch requests the next page,
                    // for example 1 then 2; a null job counts as idle.
                    viewModel.page++;
                    viewModel.fetchVideos();
                }
                return unit;
            }
        }
    }
}
