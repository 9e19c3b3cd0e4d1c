package unnamed;

import com.telnovan.huangmei.ui.video.VideoListSingleActivity;
import com.telnovan.huangmei.ui.video.VideoListSingleViewModel;

/**
 * One producer per action code. 0 builds the view model, 1 finishes the activity, 2 and 3 refresh,
 * and any other code loads the next page.
 */
public final class VideoListActions implements ValueProducer {
    public final int action;
    public final VideoListSingleActivity activity;

    public VideoListActions(VideoListSingleActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        UnitValue unit = UnitValue.INSTANCE;
        VideoListSingleActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Creates the view model with a factory that receives the "vType" extra
                int videoType = activity.getIntent().getIntExtra("vType", 0);
                FactoryBuilder builder = new FactoryBuilder(0);
                IntCaptureLambda initializer = new IntCaptureLambda(videoType, 7);
                builder.addInitializer(ClassRefs.kotlinClass(VideoListSingleViewModel.class), initializer);
                ModelFactory factory = builder.build();
                ModelStore viewModelStore = activity.getViewModelStore();
                CreationArgs extras = OwnerDefaults.defaultCreationArgs(activity);
                ModelProvider provider = new ModelProvider(viewModelStore, factory, extras);
                KotlinClassRef modelClass = ClassRefs.kotlinClass(VideoListSingleViewModel.class);
                String name = modelClass.getQualifiedName();
                VideoListSingleViewModel viewModel;
                if (name != null) {
                    // The key follows the androidx default key format, so a lookup by class alone
                    // in the same store returns this instance.
                    viewModel = (VideoListSingleViewModel) provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // Classes without a qualified name cannot form a key.
                    Checks.invalidArgument("Local and anonymous classes can not be ViewModels");
                    viewModel = null;
                }
                return viewModel;
            }
            case 1: {
                activity.finish();
                return unit;
            }
            case 2: {
                LazyValue viewModelLazy = activity.viewModelLazy;
                // Action 2 ignores the request while a load is running, but action 3 refreshes
                // regardless.
                if (!((VideoListState) ((VideoListSingleViewModel) viewModelLazy.getValue()).state.getValue()).loading) {
                    ((VideoListSingleViewModel) viewModelLazy.getValue()).refresh();
                }
                return unit;
            }
            case 3: {
                ((VideoListSingleViewModel) activity.viewModelLazy.getValue()).refresh();
                return unit;
            }
            default: {
                VideoListSingleViewModel viewModel = (VideoListSingleViewModel) activity.viewModelLazy.getValue();
                kotlinx.coroutines.c fetchJob = viewModel.fetchJob;
                // Loads the next page only when no fetch is running
                if (fetchJob == null || !fetchJob.a()) {
                    // The page is advanced before fetching, so fetchVideos requests the new page.
                    viewModel.page++;
                    viewModel.fetchVideos();
                }
                return unit;
            }
        }
    }
}
