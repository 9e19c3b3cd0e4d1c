/*
 * Search-results view model that pages through one of several sources, picked by the searchType
 * string, and publishes the results as an immutable state through a mutable state flow. Callers
 * set keyword, searchType and the related fields, then call refresh to start at page one or
 * loadMore for the next page. search launches a coroutine for the chosen source in the view-model
 * scope. applyResults is where each page comes back to be cleaned, sized and merged. The loading
 * flag and pageIndex are shared by these methods and keep page loads from overlapping.
 */
package com.telnovan.huangmei.ui.search;

import cn.bmob.v3.exception.BmobException;

import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmNews;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.repository.AccBmobRepository;
import com.telnovan.huangmei.data.repository.ArtistBmobRepository;
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository;
import com.telnovan.huangmei.data.repository.KnowledgeBmobRepository;
import com.telnovan.huangmei.data.repository.NewsBmobRepository;
import com.telnovan.huangmei.data.repository.OperaBmobRepository;
import com.telnovan.huangmei.data.repository.RoomHistoryRepository;
import com.telnovan.huangmei.data.repository.ShowBmobRepository;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.utils.FeatureUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.PicRepository;
import unnamed.PrefKeys;
import unnamed.QueryValueHelper;
import unnamed.SettingKey;
import unnamed.UiState;
import unnamed.OperaHelper;
import unnamed.RepoProvider;

public final class ResViewModel extends ViewModel {
    /**
     * Factory with a single initializer that builds the view model through its no-argument
     * constructor, so instances it creates take their repositories from RepoProvider.
     */
    public static final ViewModelProvider.Factory FACTORY;
    public final AccBmobRepository accRepository;
    public final NewsBmobRepository newsRepository;
    /**
     * Comma-separated artist names used by the artist and video searches. A blank value yields an
     * empty name list.
     */
    public String artistList;
    public final VideoBmobRepository videoRepository;
    public final ArtistBmobRepository artistRepository;
    public final FocusNewsBmobRepository focusNewsRepository;
    public final ShowBmobRepository showRepository;
    public final RoomHistoryRepository historyRepository;
    public final KnowledgeBmobRepository knowledgeRepository;
    /**
     * Pixel width that applyResults uses to derive display heights. Nothing in this class assigns
     * it, so it stays zero until set from outside.
     */
    public int screenWidth;
    public final PicRepository dataRepository;
    public final MutableStateFlow uiState;
    public final OperaBmobRepository operaRepository;
    /**
     * Reset to 0 when the show search starts from its first page. It is kept separately from
     * pageIndex.
     */
    public int page;
    /**
     * Set by loadMore and cleared by applyResults or refresh, so loadMore calls made while a page
     * is in flight do nothing.
     */
    public boolean loading;
    public String keyword;
    public String extra;
    public String searchType;
    /**
     * One-based page counter. A value of 1 makes the next results replace the list; higher values
     * make them append.
     */
    public int pageIndex;
    public final StateFlow uiStateFlow;

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ResViewModel.class), extras -> new ResViewModel());
        FACTORY = builder.build();
    }

    public ResViewModel() {
        this(0);
    }

    /**
     * Handles each page's result list or error. Items are modified in place before being
     * published, so the objects in the list are the ones that reach the state.
     */
    public final void applyResults(List<? extends Object> list, BmobException bmobException) {
        this.loading = false;
        boolean firstPage = this.pageIndex == 1;
        if (list != null) {
            for (Object item : list) {
                if (item instanceof HmVideo) {
                    HmVideo hmVideo = (HmVideo) item;
                    // Scales the video to the full screen width, keeping its aspect ratio. For
                    // example, a 1920x1080 video on a 1080-pixel screen gets 1080*1080/1920 = 607.
                    // A zero width would divide by zero, so the height falls back to 600.
                    if (hmVideo.getWidth() != 0) {
                        int width = this.screenWidth;
                        hmVideo.setDisplayHeight((hmVideo.getHeight() * width) / hmVideo.getWidth());
                    } else {
                        hmVideo.setDisplayHeight(600);
                    }
                    hmVideo.setTitle(QueryValueHelper.clean(hmVideo.getTitle()));
                } else if (item instanceof HmPic) {
                    HmPic hmPic = (HmPic) item;
                    int picWidth = hmPic.width;
                    if (picWidth != 0) {
                        // A picture gets half of the screen width less 20 pixels, scaled by its
                        // aspect ratio. For example, a 400x800 picture on a 1080 screen gets
                        // 800*1060/800 = 1060. Integer division truncates any fraction.
                        hmPic.displayHeight = (hmPic.height * (this.screenWidth - 20)) / (picWidth * 2);
                    } else {
                        hmPic.displayHeight = 600;
                    }
                } else if (item instanceof Opera) {
                    OperaHelper.prepare((Opera) item);
                } else if (item instanceof Acc) {
                    Acc acc = (Acc) item;
                    acc.setTitle(QueryValueHelper.clean(acc.getTitle()));
                } else if (item instanceof HmNews) {
                    HmNews hmNews = (HmNews) item;
                    hmNews.setTitle(QueryValueHelper.clean(hmNews.getTitle()));
                } else if (item instanceof FocusNews) {
                    FocusNews focusNews = (FocusNews) item;
                    focusNews.title = QueryValueHelper.clean(focusNews.title);
                } else if (item instanceof Artist) {
                    // The artist's name and four descriptive fields pass through the same cleaner
                    // as the titles above.
                    Artist artist = (Artist) item;
                    artist.setName(QueryValueHelper.clean(artist.getName()));
                    artist.orgName = QueryValueHelper.clean(artist.orgName);
                    artist.genre = QueryValueHelper.clean(artist.genre);
                    artist.special = QueryValueHelper.clean(artist.special);
                    artist.role = QueryValueHelper.clean(artist.role);
                }
            }
        }
        List displayList;
        // Null entries match no instanceof test above, so they are skipped there and dropped here.
        // A null list becomes an empty one so the merge below still has something to add.
        if (list != null) {
            ArrayList nonNullItems = new ArrayList();
            for (Object item : list) {
                if (item != null) {
                    nonNullItems.add(item);
                }
            }
            displayList = nonNullItems;
        } else {
            displayList = null;
        }
        if (displayList == null) {
            displayList = EmptyList.INSTANCE;
        }
        MutableStateFlow stateFlow = this.uiState;
        // The first page replaces whatever was shown, while later pages append to the items
        // currently published.
        List previousItems = firstPage ? EmptyList.INSTANCE : ((UiState) stateFlow.getValue()).items;
        // Paging ends on a null list, an error, or a page shorter than 20 items. For example, 13
        // results set noMore, while exactly 20 leaves it open, so one more request may return an
        // empty page.
        boolean noMore = list == null || bmobException != null || list.size() < 20;
        // On the first page, failure reflects this call's outcome. On later pages the earlier flag
        // is carried over, so an error while appending leaves the failed flag as it was.
        boolean failed = !firstPage ? ((UiState) stateFlow.getValue()).failed : list == null || bmobException != null;
        // Raised only for a successful first page with zero items, which keeps the empty and
        // failed states distinct.
        boolean empty = firstPage && bmobException == null && list != null && list.isEmpty();
        UiState value;
        // Retry until the new state is published atomically
        do {
            value = (UiState) stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, new UiState(CollectionsKt.plus((Collection) previousItems, (Iterable) displayList), false, value.version + 1, noMore, failed, empty)));
        // When the first item is a video with a missing or empty objectId, every video in the raw
        // list is handed to a further coroutine. A list headed by another type, or by a video that
        // has an id, launches nothing.
        if (!(list == null || list.isEmpty()) && (list.get(0) instanceof HmVideo)) {
            Object first = list.get(0);
            String objectId = ((HmVideo) first).getObjectId();
            if (objectId == null || objectId.length() == 0) {
                ArrayList videos = new ArrayList();
                for (Object item : list) {
                    if (item instanceof HmVideo) {
                        videos.add(item);
                    }
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$applyResults$3(this, videos, null));
            }
        }
    }

    public final void search() {
        String type = this.searchType;
        // With no type set there is nothing to dispatch, so calling search before searchType is
        // assigned does nothing.
        if (type == null) {
            return;
        }
        switch (type) {
            case "artist":
                List list = EmptyList.INSTANCE;
                // The names are split on ASCII commas, so "A,B" gives [A, B], and a single name
                // becomes a one-element list. Split keeps blank pieces, such as the one after a
                // trailing comma.
                if (!StringsKt.isBlank(this.artistList)) {
                    String artists = this.artistList;
                    if (StringsKt.contains(artists, ",", false)) {
                        list = StringsKt.split(artists, new String[]{","}, false, 0);
                    } else {
                        list = CollectionsKt.listOf(artists);
                    }
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchArtist$1(this, list, null));
                return;
            case "news":
                // The remote news search runs only when this feature check passes.
                if (FeatureUtil.INSTANCE.isQinRegionExtended()) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchBmobNews$2(this, null));
                    return;
                }
                // News search is unavailable: mark the list as finished
                MutableStateFlow mutableStateFlow;
                Object current;
                UiState currentState;
                do {
                    mutableStateFlow = this.uiState;
                    current = mutableStateFlow.getValue();
                    currentState = (UiState) current;
                } while (!mutableStateFlow.compareAndSet(current, UiState.copy(currentState, null, false, currentState.version + 1, true, 49)));
                return;
            case "operaByGenre":
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchOperasByGenre$1(this, null));
                return;
            case "show":
                // Page one resets page to 0 and searches upcoming shows. Every later page goes to
                // the finished-shows search, which is given an empty list here.
                if (this.pageIndex == 1) {
                    this.page = 0;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchUpcomingShows$1(this, null));
                    return;
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchFinishedShows$1(this, EmptyList.INSTANCE, null));
                    return;
                }
            case "acc":
                // The literal keyword "::history" switches to a history lookup instead of the
                // normal acc search. The opera case below uses the same rule.
                if (Intrinsics.areEqual(this.keyword, "::history")) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchAccHistory$1(this, null));
                    return;
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchAccs$1(this, null));
                    return;
                }
            case "nlg":
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchNlg$1(this, null));
                return;
            case "pic":
                // The picture keyword is cut at its first space, then its first ASCII comma, then
                // its first full-width comma, and is then normalized. For example, "abc def,x"
                // becomes "abc" before normalizing. The result is written back to keyword, so
                // later pages search with it too.
                if (StringsKt.contains(this.keyword, " ", false)) {
                    this.keyword = (String) StringsKt.split(this.keyword, new String[]{" "}, false, 0).get(0);
                }
                if (StringsKt.contains(this.keyword, ",", false)) {
                    this.keyword = (String) StringsKt.split(this.keyword, new String[]{","}, false, 0).get(0);
                }
                if (StringsKt.contains(this.keyword, "，", false)) {
                    this.keyword = (String) StringsKt.split(this.keyword, new String[]{"，"}, false, 0).get(0);
                }
                String picKeyword = QueryValueHelper.normalize(this.keyword);
                this.keyword = picKeyword;
                // A per-keyword preference records whether this picture keyword was searched
                // before. The stored value, false the first time, is passed to the coroutine and
                // only then set to true, so a second search for "abc" passes true.
                SettingKey settingKey = PrefKeys.key("picSearched:" + picKeyword, false);
                CoroutineScope prefStore = AppPreferences.scope;
                boolean booleanValue = ((Boolean) AppPreferences.get(settingKey, settingKey.defaultValue)).booleanValue();
                if (!booleanValue) {
                    AppPreferences.set(settingKey, Boolean.TRUE);
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchPics$1(this, booleanValue, null));
                return;
            case "video":
                List list2 = EmptyList.INSTANCE;
                if (!StringsKt.isBlank(this.artistList)) {
                    String artists2 = this.artistList;
                    if (StringsKt.contains(artists2, ",", false)) {
                        list2 = StringsKt.split(artists2, new String[]{","}, false, 0);
                    } else {
                        list2 = CollectionsKt.listOf(artists2);
                    }
                }
                // Uses the same first-search flag as pictures, but the normalized keyword only
                // builds the preference key, and keyword itself is left unchanged.
                SettingKey settingKey2 = PrefKeys.key("videoSearched:" + QueryValueHelper.normalize(this.keyword), false);
                CoroutineScope prefStore2 = AppPreferences.scope;
                boolean booleanValue2 = ((Boolean) AppPreferences.get(settingKey2, settingKey2.defaultValue)).booleanValue();
                if (!booleanValue2) {
                    AppPreferences.set(settingKey2, Boolean.TRUE);
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchBmobVideos$1(this, list2, booleanValue2, null));
                return;
            case "mpByKeyword":
                // Both focus cases run the same coroutine; the boolean is true for the keyword
                // variant and false for the plain one.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchFocus$1(this, true, null));
                return;
            case "mp":
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchFocus$1(this, false, null));
                return;
            case "opera":
                if (Intrinsics.areEqual(this.keyword, "::history")) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchOperaHistory$1(this, null));
                    return;
                }
                // Book-title brackets and both comma forms are removed, so "《ab，c》" becomes "abc".
                // The stripped keyword is stored and also keys the operaSearched flag.
                String withoutOpenMark = StringsKt.replace(this.keyword, "\u300a", "", false);
                String withoutCloseMark = StringsKt.replace(withoutOpenMark, "\u300b", "", false);
                String withoutComma = StringsKt.replace(withoutCloseMark, ",", "", false);
                String operaKeyword = StringsKt.replace(withoutComma, "，", "", false);
                this.keyword = operaKeyword;
                CoroutineScope prefStore3 = AppPreferences.scope;
                SettingKey settingKey3 = PrefKeys.key("operaSearched:" + operaKeyword, false);
                boolean booleanValue3 = ((Boolean) AppPreferences.get(settingKey3, settingKey3.defaultValue)).booleanValue();
                if (!booleanValue3) {
                    String key = this.keyword;
                    AppPreferences.set(PrefKeys.key("operaSearched:" + key, false), Boolean.TRUE);
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResViewModel$searchOperas$1(this, booleanValue3, null));
                return;
            // Any other type string is ignored.
            default:
                return;
        }
    }

    public final void loadMore() {
        // Does nothing while a page is loading, after the last page, or during a refresh. loading
        // is set before pageIndex advances and search runs, so a second call that arrives before
        // applyResults does nothing.
        if (!this.loading) {
            MutableStateFlow mutableStateFlow = this.uiState;
            if (!((UiState) mutableStateFlow.getValue()).noMore && !((UiState) mutableStateFlow.getValue()).refreshing) {
                this.loading = true;
                this.pageIndex++;
                search();
            }
        }
    }

    public final void refresh() {
        MutableStateFlow mutableStateFlow;
        Object value;
        // Going back to page one and clearing loading means a load still in flight no longer
        // blocks loadMore. If that load's results arrive later, applyResults treats them as a
        // first page, because it reads pageIndex when it runs.
        this.pageIndex = 1;
        this.loading = false;
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, true, 0, false, 13)));
        search();
    }

    /**
     * Repositories come from RepoProvider, some through accessor methods and some through lazy
     * values. The initial state has no items, version 0 and every flag false. Text fields start as
     * empty strings rather than null, so the string helpers in search work before the fields are
     * set.
     */
    public ResViewModel(int i) {
        OperaBmobRepository operaBmobRepository = RepoProvider.operaRepository();
        AccBmobRepository accBmobRepository = (AccBmobRepository) RepoProvider.accRepository.getValue();
        KnowledgeBmobRepository knowledgeBmobRepository = (KnowledgeBmobRepository) RepoProvider.knowledgeRepository.getValue();
        ShowBmobRepository showBmobRepository = (ShowBmobRepository) RepoProvider.showRepository.getValue();
        FocusNewsBmobRepository focusNewsBmobRepository = RepoProvider.focusNewsRepository();
        ArtistBmobRepository artistBmobRepository = RepoProvider.artistRepository();
        NewsBmobRepository newsBmobRepository = (NewsBmobRepository) RepoProvider.newsRepository.getValue();
        PicRepository repository = RepoProvider.dataRepository();
        VideoBmobRepository videoBmobRepository = RepoProvider.videoRepository();
        RoomHistoryRepository roomHistoryRepository = (RoomHistoryRepository) RepoProvider.historyRepository.getValue();
        this.operaRepository = operaBmobRepository;
        this.accRepository = accBmobRepository;
        this.knowledgeRepository = knowledgeBmobRepository;
        this.showRepository = showBmobRepository;
        this.focusNewsRepository = focusNewsBmobRepository;
        this.artistRepository = artistBmobRepository;
        this.newsRepository = newsBmobRepository;
        this.dataRepository = repository;
        this.videoRepository = videoBmobRepository;
        this.historyRepository = roomHistoryRepository;
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(EmptyList.INSTANCE, false, 0, false, false, false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.keyword = "";
        this.extra = "";
        this.artistList = "";
        this.pageIndex = 1;
    }
}
