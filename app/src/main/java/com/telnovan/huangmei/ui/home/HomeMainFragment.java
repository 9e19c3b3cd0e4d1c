/*
 * Hosts the home screen as Compose content and feeds it data. onCreateView builds a ComposeView
 * around HomeMainContent, and onViewCreated loads the entrance list into the entrances state. If a
 * usable network is present, onViewCreated then asks the view model to refresh; otherwise it shows
 * a network-unavailable message. refreshData cancels any earlier load, marks the shared UI state
 * as refreshing with a compare-and-set loop, and starts a new load. scrollToTop relies on the
 * listState and scrollScope fields, which stay null until they are assigned, so it checks them
 * before use.
 */
package com.telnovan.huangmei.ui.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.couplower.qin.R;
import com.google.gson.JsonSyntaxException;
import com.telnovan.huangmei.data.model.HomeEntrance;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.utils.FeatureUtil;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.telnovan.huangmei.framework.BaseFragment;

import unnamed.GsonHolder;
import unnamed.HomeEntranceListType;
import unnamed.HomeSupplier;
import unnamed.HomeUiState;
import unnamed.IdLambda;
import unnamed.ListFactory;
import unnamed.PrefKeys;
import unnamed.QueryValueHelper;
import unnamed.SettingKey;
import unnamed.TextBuilder;

/** Compose shell hosting [HomeMainContent]. */
public final class HomeMainFragment extends BaseFragment {

    /**
     * Created on the first getViewModel call, so it must not be read before the fragment can
     * supply its view model.
     */
    private final Lazy viewModel = LazyKt.lazy(new HomeSupplier(this, 0));

    /**
     * Null until assigned; scrollToTop returns early while it is null.
     */
    public LazyListState listState;
    public CoroutineScope scrollScope;
    /**
     * Structural equality means setting a list equal to the current one does not trigger
     * recomposition.
     */
    public final MutableState entrances =
            SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());

    public final void refreshData() {
        HomeMainViewModel viewModel = getViewModel();
        boolean isReview = FeatureUtil.isReviewVersion(getBaseActivity());

        SettingKey key = PrefKeys.networkAccess;
        // A stored int above zero means access is allowed; zero or a negative value means it is
        // not.
        boolean hasNetworkAccess = ((Number) AppPreferences.get(key, key.defaultValue)).intValue() > 0;
        FragmentActivity activity = getActivity();
        // With no activity attached the check is skipped and WeChat counts as installed.
        boolean hasWxInstalled = activity == null || WXShareCenterKt.isWxInstalled(activity);
        Job oldJob = viewModel.videosJob;
        // Cancelling first keeps an older load from finishing after, and overwriting, the state of
        // the new one.
        if (oldJob != null) oldJob.cancel((java.util.concurrent.CancellationException) null);

        // Copy the state with one flag set; mask 229375 keeps every other field.
        MutableStateFlow _uiState = viewModel.uiState;
        // Retries until no other writer changed the value between the read and the
        // compare-and-set, so a concurrent update is never lost.
        while (true) {
            Object value;
            Object prev = value = _uiState.getValue();
            HomeUiState uiState = (HomeUiState) prev;
            // The same state with loading set and the empty page cleared.
            HomeUiState copy = uiState.refreshing();
            if (_uiState.compareAndSet(value, copy)) break;
        }

        // The job is kept on the view model so the next refresh can cancel it.
        viewModel.videosJob = BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new HomeMainViewModel$refreshHome$2(viewModel, isReview, hasNetworkAccess, hasWxInstalled, null)
        );
    }

    public final HomeMainViewModel getViewModel() {
        return (HomeMainViewModel) viewModel.getValue();
    }

    /**
     * Loads the home entrance list stored in AppPreferences, resolves each
     * entrance's icon against this app's drawables and filters the list by
     * review mode and WeChat availability.
     */
    public final ArrayList<HomeEntrance> loadEntrances() {
        CoroutineScope scope = AppPreferences.scope;
        SettingKey entrancesKey = PrefKeys.homeEntrances;
        String entrancesJson = (String) AppPreferences.get(entrancesKey, entrancesKey.defaultValue);
        ArrayList<HomeEntrance> result;
        if (!StringsKt.isBlank(entrancesJson)) {
            try {
                // A JSON null makes fromJson return null, and the getClass call then throws
                // NullPointerException, which the general catch turns into the default list.
                Object parsed = GsonHolder.gson().fromJson(entrancesJson, new HomeEntranceListType().getType());
                parsed.getClass();
                result = (ArrayList) parsed;
            } catch (JsonSyntaxException parseError) {
                result = ListFactory.defaultEntrances();
            } catch (Exception e) {
                result = ListFactory.defaultEntrances();
            }
        } else {
            result = ListFactory.defaultEntrances();
        }

        // Only entries whose icon id is 0 and whose icon name is not an http address are resolved
        // here; the others keep their icon as stored.
        Iterator it = result.iterator();
        while (true) {
            if (!it.hasNext()) break;
            Object item = it.next();
            HomeEntrance e = (HomeEntrance) item;
            if (e.getIc() == 0 && !StringsKt.startsWith(e.getIcName(), "http", false)) {
                Context context = getBaseActivity();
                int iconRes;
                if (e.getIc() > 0) {
                    iconRes = e.getIc();
                } else if (!StringsKt.isBlank(e.getIcName()) && !StringsKt.startsWith(e.getIcName(), "http", false)) {
                    String drawableName = e.getIcName();
                    if (StringsKt.isBlank(drawableName)) {
                        iconRes = 0;
                    } else {
                        // Example: " ic_home_pic.png " is trimmed to "ic_home_pic.png", then cut
                        // at the last dot to "ic_home_pic" and looked up as a drawable of this
                        // package.
                        drawableName = StringsKt.trim((CharSequence) drawableName).toString();
                        int icDot = StringsKt.lastIndexOf(drawableName, ".", StringsKt.getLastIndex(drawableName), false);
                        if (icDot != -1) {
                            drawableName = drawableName.substring(0, icDot);
                        }
                        iconRes = context.getResources()
                                .getIdentifier(drawableName, "drawable", context.getPackageName());
                    }
                    // getIdentifier returns 0 for an unknown name, so any name that does not match
                    // a drawable falls back to the mapping by entrance id.
                    if (iconRes <= 0) {
                        iconRes = getIconFromId(e.getId());
                    }
                } else {
                    iconRes = getIconFromId(e.getId());
                }
                // The id mapping returns 0 for an unknown id, so such entries keep an icon id of
                // 0.
                e.setIc(iconRes);
            }
            e.setTitle(QueryValueHelper.normalize(e.getTitle()));
        }
        if (FeatureUtil.isReviewVersion(getBaseActivity())) {
            // The predicates behind IdLambda are not shown here; this one runs only in review
            // builds, the next runs every time, and the WeChat one runs only when an activity is
            // attached.
            CollectionsKt.removeAll(result, (Function1) new IdLambda(8));
        }

        CollectionsKt.removeAll(result, (Function1) new IdLambda(9));

        FragmentActivity activity = getActivity();
        if (activity != null && !WXShareCenterKt.isWxInstalled(activity)) {
            CollectionsKt.removeAll(result, (Function1) new IdLambda(10));
        }
        return result;
    }

    public final void scrollToTop() {
        LazyListState listState = this.listState;
        if (listState == null) return;
        int firstIndex = listState.getFirstVisibleItemIndex();
        // Scrolling is skipped when the list is already at the top, with item 0 first and no
        // offset.
        boolean scrolled = firstIndex != 0 || listState.getFirstVisibleItemScrollOffset() != 0;
        if (scrolled) {
            FragmentActivity activity = getActivity();
            HomeActivity homeActivity;
            if (activity instanceof HomeActivity) homeActivity = (HomeActivity)activity;
            else {
                homeActivity = null;
            }
            if (homeActivity != null) {
                // The host is told about the scroll only when it is a HomeActivity.
                homeActivity.onScrollToTop(true);
            }

            CoroutineScope scope = this.scrollScope;
            LifecycleOwner lifecycleOwner;
            // Without a remembered scope the scroll runs in the view lifecycle scope;
            // getViewLifecycleOwner throws if the fragment has no view.
            if (scope == null) {
                lifecycleOwner = getViewLifecycleOwner();
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new HomeMainFragment$scrollToTop$2(listState, null)
                );
            } else {
                BuildersKt.launch(
                        scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new HomeMainFragment$scrollToTop$1(listState, null)
                );
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<HomeEntrance> list = this.loadEntrances();
        this.entrances.setValue(list);
        boolean isNetworkConnected;
        // Transports 0, 1 and 3 are cellular, Wi-Fi and Ethernet; any other active transport, or
        // no active network, counts as offline.
        Object systemService = getBaseActivity().getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) systemService;
        Network network = manager.getActiveNetwork();
        boolean network_valid = false;
        if (network != null) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            network_valid = capabilities != null
                    && (capabilities.hasTransport(1)
                    || capabilities.hasTransport(0)
                    || capabilities.hasTransport(3));
        }
        isNetworkConnected = network_valid;

        // When offline the data is not refreshed; only a message is shown, posted through the main
        // executor.
        if (isNetworkConnected) {
            this.refreshData();
        } else {
            BaseActivity activity = this.getBaseActivity();
            TextBuilder.show(activity, this.getString(R.string.network_unavailable), ContextCompat.getMainExecutor(activity));
        }
    }

    private static int getIconFromId(String entranceId) {
        // Several ids share an icon, for example "drama" and "opera"; an id not listed returns 0,
        // and a null id makes the switch throw.
        switch (entranceId) {
            case "focus":
            case "news":
                return com.telnovan.huangmei.R.drawable.ic_home_news;
            case "drama":
            case "opera":
                return com.telnovan.huangmei.R.drawable.ic_home_opera;
            case "genre":
                return com.telnovan.huangmei.R.drawable.ic_home_genre;
            case "board":
                return com.telnovan.huangmei.R.drawable.ic_home_board;
            case "pic":
                return com.telnovan.huangmei.R.drawable.ic_home_pic;
            case "video":
                return com.telnovan.huangmei.R.drawable.ic_home_video;
            case "acc":
                return com.telnovan.huangmei.R.drawable.ic_home_acc;
            case "artist":
                return com.telnovan.huangmei.R.drawable.ic_home_artist;
            case "show":
                return com.telnovan.huangmei.R.drawable.ic_home_show;
            case "museum":
                return com.telnovan.huangmei.R.drawable.ic_home_museum;
            case "facemerge":
            case "facepattern":
            case "fm":
                return com.telnovan.huangmei.R.drawable.ic_home_fm;
            case "map":
            case "minamap":
                return com.telnovan.huangmei.R.drawable.ic_home_map;
            default:
                return 0;
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        ComposeView composeView = new ComposeView(Objects.requireNonNull(this.requireContext()));
        // The composition is disposed when the view tree's lifecycle is destroyed, so it lives and
        // dies with the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        HomeMainContent content = new HomeMainContent(this);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1693829441, true, content));
        return composeView;
    }
}
