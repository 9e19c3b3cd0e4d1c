/*
 * A single Function1 whose fixed kind selects one of several small lambdas. They build stable list
 * keys for scores, operas, organizations, mixed feed items and skeleton placeholders, create view
 * models from CreationExtras, build a horizontal slide-and-fade content transition and create a
 * center-cropped ImageView. Kind 6 creates kind 7 and kind 8 instances itself and uses them as its
 * slide offset functions. Any kind without a case throws on invoke.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import cn.bmob.v3.BmobObject;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telnovan.huangmei.data.model.Ad;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.OperaScore;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.data.repository.ScoreBmobRepository;
import com.telnovan.huangmei.ui.home.MiniPlayerViewModel;
import com.telnovan.huangmei.ui.mscore.MScoreListViewModel;
import com.telnovan.huangmei.ui.nlg.NlgListViewModel;
import com.telnovan.huangmei.ui.opera.OperaViewModel;
import com.telnovan.huangmei.ui.opera.OperasViewModel;
import com.telnovan.huangmei.ui.organization.OrganizationViewModel;
import com.telnovan.huangmei.ui.organization.OrgsViewModel;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    /**
     * Handled kinds are 3 to 9, 15 and 19 to 28; any other value passes construction and fails
     * only when invoked.
     */
    public final int kind;

    public DispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // Fetched for every kind, though only the Application-based view models in kinds 9 and 21
        // read it.
        CreationExtras.Key extrasKey = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;

        switch (kind) {
            case 3:
                // A skeleton key is the prefix plus the index, so index 2 gives
                // "mscore_skeleton_2".
                return "mscore_skeleton_" + (Integer) p1;
            case 4: {
                final BmobObject score = (OperaScore) p1;
                // getClass() is called only to throw NullPointerException early on a null
                // argument; the same pattern repeats in later cases.
                score.getClass();
                final String s = score.getObjectId();
                // When objectId is null the key falls back to the hash code, so it is stable only
                // as long as that hash is.
                return s == null ? "score_" + score.hashCode() : s;
            }
            case 5: {
                final CreationExtras factoryScope = (CreationExtras) p1;
                factoryScope.getClass();
                // The repository comes from the shared AppModule.scoreRepository holder, so every
                // list view model built here uses the same instance.
                return new MScoreListViewModel((ScoreBmobRepository) AppModule.scoreRepository.getValue());
            }
            case 6: {
                final Object compositeTransition = p1;
                compositeTransition.getClass();
                // Both halves run for 1000 ms with fast-out-slow-in easing and fade from or to
                // alpha 0. The offset for entering comes from kind 7 and the offset for leaving
                // from kind 8, so content arrives from one side and leaves toward the other.
                final EnterTransition enter = EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), new DispatchFunction1(7))
                        .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                final ExitTransition exit = EnterExitTransitionKt.slideOutHorizontally(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), new DispatchFunction1(8))
                        .plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
                return AnimatedContentKt.togetherWith(enter, exit);
            }
            case 7: {
                // Passes the offset through unchanged, so 1080 stays 1080.
                final int index = ((Integer) p1).intValue();
                return Integer.valueOf(index);
            }
            case 8: {
                final int index2 = ((Integer) p1).intValue();
                // Negates the offset, so 1080 becomes -1080, which sends outgoing content the
                // opposite way to incoming content.
                return Integer.valueOf(-index2);
            }
            case 9: {
                final CreationExtras factoryScope2 = (CreationExtras) p1;
                factoryScope2.getClass();
                // The Application is read from the extras, and the getClass() call on the next
                // line throws if it is absent.
                final Application source = (Application) factoryScope2.get(extrasKey);
                source.getClass();
                return new MiniPlayerViewModel(source);
            }
            case 15: {
                final CreationExtras factoryScope3 = (CreationExtras) p1;
                factoryScope3.getClass();
                return new NlgListViewModel();
            }
            case 19: {
                final Opera opera = (Opera) p1;
                opera.getClass();
                final String s3 = opera.getObjectId();
                return s3 == null ? "related_" + opera.hashCode() : s3;
            }
            case 20: {
                final Context context = (Context) p1;
                context.getClass();
                final ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
            case 21: {
                final CreationExtras factoryScope4 = (CreationExtras) p1;
                factoryScope4.getClass();
                final Object factory = OperaViewModel.VIEW_MODEL_FACTORY;
                final Application application = (Application) factoryScope4.get(extrasKey);
                application.getClass();
                return new OperaViewModel(application);
            }
            case 22:
                return "opera_skeleton_" + (Integer) p1;
            case 23: {
                final Object item = p1;
                item.getClass();
                final int hashCode;
                final String prefix;
                // Ads are always keyed by hash, operas by objectId when present, and any other
                // item by hash under "item_"; an Opera with a null id and hash 42 gives
                // "opera_42".
                if (item instanceof Ad) {
                    hashCode = item.hashCode();
                    prefix = "ad_";
                } else if (item instanceof Opera) {
                    final Opera opera = (Opera) item;
                    final String s5 = opera.getObjectId();
                    if (s5 != null) {
                        return s5;
                    }
                    hashCode = opera.hashCode();
                    prefix = "opera_";
                } else {
                    hashCode = item.hashCode();
                    prefix = "item_";
                }
                return prefix + hashCode;
            }
            case 24: {
                final CreationExtras factoryScope5 = (CreationExtras) p1;
                factoryScope5.getClass();
                return new OperasViewModel(0);
            }
            case 25: {
                final CreationExtras factoryScope6 = (CreationExtras) p1;
                factoryScope6.getClass();
                return new OrganizationViewModel();
            }
            case 26:
                return "org_skeleton_" + (Integer) p1;
            case 27: {
                final BmobObject organization = (Organization) p1;
                organization.getClass();
                final String s6 = organization.getObjectId();
                return s6 == null ? "org_" + organization.hashCode() : s6;
            }
            case 28: {
                final CreationExtras factoryScope7 = (CreationExtras) p1;
                factoryScope7.getClass();
                return new OrgsViewModel();
            }
            default:
                throw new IllegalArgumentException("No lambda " + kind);
        }
    }
}
