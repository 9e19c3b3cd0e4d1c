package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.media3.session.MediaSessionService;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import java.util.Locale;

/**
 * One Runnable type whose action is chosen by kind. target must be of the type the matching case
 * casts it to, or run throws ClassCastException. Any kind outside 0 to 15 takes the default
 * branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Only costEvaluator is kept, and it runs later through kind 3.
     */
    public TaskRunnable(final androidx.media3.session.p soundHelper, final SessionOption playableCodecOption, final Runnable costEvaluator) {
        this(costEvaluator, 3);
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                com.google.android.material.button.a button = (com.google.android.material.button.a) obj;
                button.p();
                return;
            case 1:
                androidx.media3.session.c session = (androidx.media3.session.c) obj;
                PendingSession pending = session.G;
                // Does nothing while G is null.
                if (pending != null) {
                    session.x(pending, SessionResult.DEFAULT);
                    return;
                }
                return;
            case 2:
                ((ReleasableResource) obj).release();
                return;
            case 3:
                ((Runnable) obj).run();
                return;
            case 4:
                MediaSessionService mediaSessionService = (MediaSessionService) obj;
                int i2 = MediaSessionService.i;
                synchronized (mediaSessionService.b) {
                }
                return;
            case 5:
                NetworkTypeListener listener = (NetworkTypeListener) obj;
                BandwidthMeterHolder holder = (BandwidthMeterHolder) listener.holderRef.get();
                if (holder != null) {
                    int b = listener.networkTypeSource.getNetworkType();
                    BandwidthEstimator meter = holder.meter;
                    synchronized (meter) {
                        int i3 = meter.networkType;
                        boolean canUpdate = true;
                        // Once a network type has been recorded, it is replaced only when
                        // resetOnNetworkTypeChange is set. While networkType is still 0, this
                        // check always passes.
                        if (i3 != 0 && !meter.resetOnNetworkTypeChange) {
                            canUpdate = false;
                        }
                        // An unchanged type still goes ahead while networkCountryIso is unset, so
                        // the country lookup below can still run.
                        if (canUpdate && (i3 != b || meter.networkCountryIso == null)) {
                            meter.networkType = b;
                            // Offline, unknown and "other" network types keep the current estimate
                            if (b != 1 && b != 0 && b != 8) {
                                if (meter.networkCountryIso == null) {
                                    String str = BundleUtils.TAG;
                                    String fullNetwork;
                                    Context applicationContext = meter.context;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // Falls back to the default locale's country when there is no
                                    // context, no telephony service, or an empty network country.
                                    if (applicationContext != null
                                            && (telephonyManager = (TelephonyManager) applicationContext.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        fullNetwork = MathUtils.toUpperInvariant(networkCountryIso);
                                    } else {
                                        fullNetwork = MathUtils.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    meter.networkCountryIso = fullNetwork;
                                }
                                // Restarts from the initial estimate for the new type instead of
                                // carrying over the old network's figure.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(b);
                                meter.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Reports the open sample before resetting it. Elapsed time counts
                                // only while streams are active. With a start of 1000 ms, a
                                // current time of 1600 ms and one stream, it reports 600; with
                                // zero streams it reports 0.
                                meter.notifyBandwidthSample(meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0, meter.sampleBytesTransferred, meter.bitrateEstimate);
                                meter.sampleStartTimeMs = elapsedRealtime;
                                meter.sampleBytesTransferred = 0L;
                                meter.totalBytesTransferred = 0L;
                                meter.totalElapsedTimeMs = 0L;
                                // Drops the old network's samples from the percentile window so
                                // they do not weigh on later estimates.
                                PercentileWindow percentile = meter.percentile;
                                percentile.samples.clear();
                                percentile.sortOrder = -1;
                                percentile.nextSampleIndex = 0;
                                percentile.totalWeight = 0;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            case 6:
                NlgListActivity listActivity = (NlgListActivity) obj;
                int i4 = NlgListActivity.DEFAULT_INDEX;
                listActivity.showBanner();
                return;
            case 7:
                PicPager2Activity picActivity = (PicPager2Activity) obj;
                ImageView imageView = picActivity.heroImage;
                if (imageView != null) {
                    imageView.setVisibility(8);
                    return;
                } else {
                    // ivHero must be set before this runs; otherwise this throws.
                    CoroutineIntrinsics.throwUninitialized("ivHero");
                    throw null;
                }
            case 8:
                TrackingState onPanningTrackingCallback = (TrackingState) obj;
                onPanningTrackingCallback.activeCount--;
                return;
            case 9:
                AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) obj;
                LifecycleEventRegistry registry = lifecycleTracker.registry;
                // ON_PAUSE goes out only once no activity is resumed. ON_STOP follows only after a
                // pause was sent and none is started, so pause always comes before stop.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    registry.handleEvent(Lifecycle.Event.ON_PAUSE);
                }
                int i6 = lifecycleTracker.startedCount;
                if (i6 == 0 && lifecycleTracker.pauseSent) {
                    registry.handleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 10:
                DeferredAction.perform((DeferredAction) obj);
                return;
            case 11:
                ((ScheduledUpdate) obj).dispatch();
                return;
            case 12:
                SettleStateTracker settleTracker = (SettleStateTracker) obj;
                // Cleared first, so the tracker counts as not posted before settling continues.
                settleTracker.settlePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper keeps settling, settleToState runs again. Once it stops,
                // w(targetState) is called only when h is 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleToState(settleTracker.targetState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(settleTracker.targetState);
                    return;
                } else {
                    return;
                }
            case 13:
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 14:
                View view2 = ((DetachableView) obj).view;
                ViewParent parent = view2.getParent();
                // Views with no parent, or with a parent that is not a ViewGroup, are left
                // untouched.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                    return;
                }
                return;
            case 15:
                ((PendingTask) obj).complete();
                return;
            default:
                // Every kind from 16 up, and any negative kind, lands here.
                VideoPlayActivity videoActivity = (VideoPlayActivity) obj;
                VideoBmobRepository videoBmobRepository = VideoPlayActivity.videoRepository;
                // No banner is shown once the activity is finishing. bannerContainer must be set,
                // or this throws.
                if (!videoActivity.isFinishing()) {
                    FrameLayout frameLayout = videoActivity.bannerContainer;
                    if (frameLayout != null) {
                        videoActivity.showBanner(frameLayout);
                        return;
                    } else {
                        CoroutineIntrinsics.throwUninitialized("bannerContainer");
                        throw null;
                    }
                }
                return;
        }
    }
}
