/*
 * Turns an Android layout resource id and an inflated view into the matching DataBinding object
 * for 76 layouts of the app. The static layoutIds table first maps each R.layout id to a local
 * number from 1 to 76, held in the LAYOUT_ constants, and getDataBinder(int, View) switches on
 * that number. Each case checks that the view's plain tag equals "layout/<name>_0" and then builds
 * that layout's binding class. Several binding classes serve more than one layout and take a small
 * variant index as their first argument. For four layouts the binding is assembled here: child
 * views are mapped, the binding is stored on the view, dirty flags are set and a rebind is
 * requested.
 */
package com.telnovan.huangmei;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.qin.R;
import com.like.LikeButton;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccTrackWallBinding;
import unnamed.ActivityAudioCacheBinding;
import unnamed.ActivityImagePublishBinding;
import unnamed.ActivityLivePlayBinding;
import unnamed.ActivityMyPublishBinding;
import unnamed.ActivityNewsListBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ActivityShowForecastDetailBinding;
import unnamed.ActivityVideoPlayBinding;
import unnamed.ActivityVideoPlayNewBinding;
import unnamed.ArgumentChecks;
import unnamed.BindingMapper;
import unnamed.CardItemBinding;
import unnamed.Checks;
import unnamed.DataBinding;
import unnamed.FaceModelBinding;
import unnamed.FacePatternBinding;
import unnamed.ItemAccResLongBinding;
import unnamed.ItemCommentBinding;
import unnamed.ItemCommentsXBinding;
import unnamed.ItemFocusBinding;
import unnamed.ItemFocusSimpleBinding;
import unnamed.ItemGoodsBinding;
import unnamed.ItemMusicScoreBinding;
import unnamed.ItemOperaResLongBinding;
import unnamed.ItemOrgBinding;
import unnamed.ItemShowForecastBinding;
import unnamed.ItemWallImageAfLiveBinding;
import unnamed.ItemWallImageBinding;
import unnamed.LayoutArtistBBinding;
import unnamed.LinearItemBinding;
import unnamed.ListSnsCommentBBinding;
import unnamed.LyricItemBinding;
import unnamed.NewsItemBinding;
import unnamed.OperaListItemBinding;
import unnamed.PictureItemBinding;
import unnamed.ResItemBinding;
import unnamed.SimpleItemBinding;
import unnamed.SimpleTextBinding;
import unnamed.TagItemBinding;
import unnamed.TextUtil;
import unnamed.VideoItemBinding;

/**
 * Both getDataBinder overloads depend on layoutIds, so the static initializer must fill it before
 * any lookup; the class keeps no per-instance state.
 */
public class DataBinderMapperImpl extends BindingMapper {

    /**
     * These constants are the local numbers used by the switch in getDataBinder. Each must equal
     * the literal value stored for its layout in layoutIds, because the switch matches on that
     * stored value and not on the R.layout id.
     */
    private static final int LAYOUT_ACTIVITYAUDIOCACHE = 1;
    private static final int LAYOUT_ACTIVITYIMAGEPUBLISH = 2;
    private static final int LAYOUT_ACTIVITYLIVEPLAY = 3;
    private static final int LAYOUT_ACTIVITYMYPUBLISH = 4;
    private static final int LAYOUT_ACTIVITYNEWSLIST = 5;
    private static final int LAYOUT_ACTIVITYSEARCH = 6;
    private static final int LAYOUT_ACTIVITYSHOWFORECASTDETAIL = 7;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 8;
    private static final int LAYOUT_ACTIVITYVIDEOPLAYNEW = 9;
    /**
     * Numbering runs without gaps from 1 for activity layouts and continues from 10 for item and
     * list layouts, in the same order as the puts in the static block.
     */
    private static final int LAYOUT_ITEMACC = 10;
    private static final int LAYOUT_ITEMACCLYRIC = 11;
    private static final int LAYOUT_ITEMACCRES = 12;
    private static final int LAYOUT_ITEMACCRESLONG = 13;
    private static final int LAYOUT_ITEMARTIST = 14;
    private static final int LAYOUT_ITEMARTISTROUND = 15;
    private static final int LAYOUT_ITEMARTISTSPECIAL = 16;
    private static final int LAYOUT_ITEMAUDIOCACHED = 17;
    private static final int LAYOUT_ITEMCOMMENT = 18;
    private static final int LAYOUT_ITEMCOMMENTSX = 19;
    private static final int LAYOUT_ITEMFACEMERGEHOME = 20;
    private static final int LAYOUT_ITEMFACEMERGEMODELTAG = 21;
    private static final int LAYOUT_ITEMFACEOFFMODEL = 22;
    private static final int LAYOUT_ITEMFACEPATTERN = 23;
    private static final int LAYOUT_ITEMFACEPATTERNHORIZONTAL = 24;
    private static final int LAYOUT_ITEMFALLBACKICONS = 25;
    private static final int LAYOUT_ITEMFMMODELHOME = 26;
    private static final int LAYOUT_ITEMFOCUS = 27;
    private static final int LAYOUT_ITEMFOCUSBIG = 28;
    private static final int LAYOUT_ITEMFOCUSQQXSL = 29;
    private static final int LAYOUT_ITEMFOCUSSIMPLE = 30;
    private static final int LAYOUT_ITEMFOCUSYFY = 31;
    private static final int LAYOUT_ITEMGENRE = 32;
    private static final int LAYOUT_ITEMGENREARTISTFORRESFRAG = 33;
    private static final int LAYOUT_ITEMGOODS = 34;
    private static final int LAYOUT_ITEMHMNEWSRES = 35;
    private static final int LAYOUT_ITEMHOMEAD = 36;
    private static final int LAYOUT_ITEMHOMEHOTKEYWORD = 37;
    private static final int LAYOUT_ITEMLYRICOPERA = 38;
    private static final int LAYOUT_ITEMMUSICSCORE = 39;
    private static final int LAYOUT_ITEMNEWSHOME = 40;
    private static final int LAYOUT_ITEMNEWSRES = 41;
    private static final int LAYOUT_ITEMNLG = 42;
    private static final int LAYOUT_ITEMNLGTEXT = 43;
    private static final int LAYOUT_ITEMOPERACACHED = 44;
    private static final int LAYOUT_ITEMOPERAGENRE = 45;
    private static final int LAYOUT_ITEMOPERARES = 46;
    private static final int LAYOUT_ITEMOPERARESLONG = 47;
    private static final int LAYOUT_ITEMOPERASIMPLE = 48;
    private static final int LAYOUT_ITEMOPERAVT = 49;
    private static final int LAYOUT_ITEMORG = 50;
    private static final int LAYOUT_ITEMPICRES = 51;
    private static final int LAYOUT_ITEMRESGATHER = 52;
    private static final int LAYOUT_ITEMSEARCHNEWS = 53;
    private static final int LAYOUT_ITEMSEARCHOPERA = 54;
    private static final int LAYOUT_ITEMSEARCHPIC = 55;
    private static final int LAYOUT_ITEMSEARCHVIDEO = 56;
    private static final int LAYOUT_ITEMSHOPPING = 57;
    private static final int LAYOUT_ITEMSHOWFORECAST = 58;
    private static final int LAYOUT_ITEMSHOWFORECASTROUTINE = 59;
    private static final int LAYOUT_ITEMSIMPLELYRIC = 60;
    private static final int LAYOUT_ITEMSIMPLETAG = 61;
    private static final int LAYOUT_ITEMSTRINGTAG = 62;
    private static final int LAYOUT_ITEMTAOBAOKE = 63;
    private static final int LAYOUT_ITEMTITLEIMAGE = 64;
    private static final int LAYOUT_ITEMVIDEORES = 65;
    private static final int LAYOUT_ITEMWALLIMAGE = 66;
    private static final int LAYOUT_ITEMWALLIMAGEAFLIVE = 67;
    private static final int LAYOUT_ITEMXMLYALBUM = 68;
    private static final int LAYOUT_ITEMXMLYALBUMLINEAR = 69;
    private static final int LAYOUT_ITEMXMLYTRACK = 70;
    private static final int LAYOUT_ITEMXMLYTRACKRES = 71;
    private static final int LAYOUT_LAYOUTARTISTB = 72;
    private static final int LAYOUT_LISTBOARDOPERAS = 73;
    private static final int LAYOUT_LISTFANSWALL = 74;
    private static final int LAYOUT_LISTIMAGEWALL = 75;
    /**
     * This is the highest local number; it equals the count of layouts handled and the initial
     * capacity given to layoutIds.
     */
    private static final int LAYOUT_LISTSNSCOMMENTB = 76;

    /**
     * This field is public and mutable through SparseIntArray.put, so code outside this class can
     * add or replace entries; any value it adds must match a LAYOUT_ constant or getDataBinder
     * skips the switch.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 76 matches the 76 puts below, so filling the table does not need to grow
        // it.
        layoutIds = new SparseIntArray(76);
        // Each put pairs a generated resource id with its local number; the literal must agree
        // with the LAYOUT_ constant of the same name, for example 1 with
        // LAYOUT_ACTIVITYAUDIOCACHE.
        layoutIds.put(R.layout.activity_audio_cache, 1);
        layoutIds.put(R.layout.activity_image_publish, 2);
        layoutIds.put(R.layout.activity_live_play, 3);
        layoutIds.put(R.layout.activity_my_publish, 4);
        layoutIds.put(R.layout.activity_news_list, 5);
        layoutIds.put(R.layout.activity_search, 6);
        layoutIds.put(R.layout.activity_show_forecast_detail, 7);
        layoutIds.put(R.layout.activity_video_play, 8);
        layoutIds.put(R.layout.activity_video_play_new, 9);
        // From here on the keys are item and list layouts, numbered 10 to 76 in the same order as
        // their constants.
        layoutIds.put(R.layout.item_acc, 10);
        layoutIds.put(R.layout.item_acc_lyric, 11);
        layoutIds.put(R.layout.item_acc_res, 12);
        layoutIds.put(R.layout.item_acc_res_long, 13);
        layoutIds.put(R.layout.item_artist, 14);
        layoutIds.put(R.layout.item_artist_round, 15);
        layoutIds.put(R.layout.item_artist_special, 16);
        layoutIds.put(R.layout.item_audio_cached, 17);
        layoutIds.put(R.layout.item_comment, 18);
        layoutIds.put(R.layout.item_comments_x, 19);
        layoutIds.put(R.layout.item_face_merge_home, 20);
        layoutIds.put(R.layout.item_face_merge_model_tag, 21);
        layoutIds.put(R.layout.item_face_off_model, 22);
        layoutIds.put(R.layout.item_facepattern, 23);
        layoutIds.put(R.layout.item_facepattern_horizontal, 24);
        layoutIds.put(R.layout.item_fallback_icons, 25);
        layoutIds.put(R.layout.item_fm_model_home, 26);
        layoutIds.put(R.layout.item_focus, 27);
        layoutIds.put(R.layout.item_focus_big, 28);
        layoutIds.put(R.layout.item_focus_qqxsl, 29);
        layoutIds.put(R.layout.item_focus_simple, 30);
        layoutIds.put(R.layout.item_focus_yfy, 31);
        layoutIds.put(R.layout.item_genre, 32);
        layoutIds.put(R.layout.item_genre_artist_for_res_frag, 33);
        layoutIds.put(R.layout.item_goods, 34);
        layoutIds.put(R.layout.item_hm_news_res, 35);
        layoutIds.put(R.layout.item_home_ad, 36);
        layoutIds.put(R.layout.item_home_hot_keyword, 37);
        layoutIds.put(R.layout.item_lyric_opera, 38);
        layoutIds.put(R.layout.item_music_score, 39);
        layoutIds.put(R.layout.item_news_home, 40);
        layoutIds.put(R.layout.item_news_res, 41);
        layoutIds.put(R.layout.item_nlg, 42);
        layoutIds.put(R.layout.item_nlg_text, 43);
        layoutIds.put(R.layout.item_opera_cached, 44);
        layoutIds.put(R.layout.item_opera_genre, 45);
        layoutIds.put(R.layout.item_opera_res, 46);
        layoutIds.put(R.layout.item_opera_res_long, 47);
        layoutIds.put(R.layout.item_opera_simple, 48);
        layoutIds.put(R.layout.item_opera_vt, 49);
        layoutIds.put(R.layout.item_org, 50);
        layoutIds.put(R.layout.item_pic_res, 51);
        layoutIds.put(R.layout.item_res_gather, 52);
        layoutIds.put(R.layout.item_search_news, 53);
        layoutIds.put(R.layout.item_search_opera, 54);
        layoutIds.put(R.layout.item_search_pic, 55);
        layoutIds.put(R.layout.item_search_video, 56);
        layoutIds.put(R.layout.item_shopping, 57);
        layoutIds.put(R.layout.item_show_forecast, 58);
        layoutIds.put(R.layout.item_show_forecast_routine, 59);
        layoutIds.put(R.layout.item_simple_lyric, 60);
        layoutIds.put(R.layout.item_simple_tag, 61);
        layoutIds.put(R.layout.item_string_tag, 62);
        layoutIds.put(R.layout.item_taobaoke, 63);
        layoutIds.put(R.layout.item_title_image, 64);
        layoutIds.put(R.layout.item_video_res, 65);
        layoutIds.put(R.layout.item_wall_image, 66);
        layoutIds.put(R.layout.item_wall_image_af_live, 67);
        layoutIds.put(R.layout.item_xmly_album, 68);
        layoutIds.put(R.layout.item_xmly_album_linear, 69);
        layoutIds.put(R.layout.item_xmly_track, 70);
        layoutIds.put(R.layout.item_xmlytrack_res, 71);
        layoutIds.put(R.layout.layout_artist_b, 72);
        layoutIds.put(R.layout.list_board_operas, 73);
        layoutIds.put(R.layout.list_fans_wall, 74);
        layoutIds.put(R.layout.list_image_wall, 75);
        // If two layouts shared a resource id, the later put would overwrite the earlier one and
        // only the later layout could be resolved.
        layoutIds.put(R.layout.list_sns_comment_b, 76);
    }

    /**
     * Reports the other mappers this one relies on; the returned list is raw-typed but holds only
     * BindingMapper instances.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 1 matches the single dependency added below.
        ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
        // A new instance of the androidx baseAdapters mapper is created on every call, so callers
        // must not count on getting the same object each time.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a single root view. It returns null when layoutId is not in
     * layoutIds, and otherwise either returns a new binding or reports a bad or missing tag.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final DataBinding getDataBinder(int layoutId, View view) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout id yields 0. For
        // example, R.layout.item_goods yields 34 and selects the LAYOUT_ITEMGOODS case.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero is never a stored value, so this test separates layouts this mapper knows from all
        // others; unknown ids fall through to the null return at the end.
        if(localizedLayoutId > 0) {
            // The plain tag, set with setTag(Object), is read here. It is a different slot from
            // the keyed tag that later holds the binding under R.id.dataBinding.
            final Object tag_ = view.getTag();
            // An untagged view cannot be checked against the expected layout name, so it is
            // reported before the switch.
            if(tag_ == null) {
                // The null return on the next line is reached only if Checks.fail returns
                // normally.
                Checks.fail("view must have a tag");
                return null;
            }

            // Every case follows one pattern: compare the tag with the expected "layout/<name>_0"
            // string, return a binding on a match, or report the tag and return null on a
            // mismatch.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUDIOCACHE: {
                    // The literal is the receiver of equals, so a tag of another type, such as an
                    // Integer, simply fails the match instead of throwing.
                    if("layout/activity_audio_cache_0".equals(tag_)) {
                        // Most layouts get a binding class whose constructor takes only the view;
                        // the variant-index constructors start at item_acc further down.
                        return new ActivityAudioCacheBinding(view);
                    }
                    // The message is built from the received tag and a fixed prefix naming the
                    // layout, so a log shows which layout was expected and what tag was found.
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_audio_cache is invalid. Received: "));
                    // This null is returned only if ArgumentChecks.reject returns normally.
                    return null;
                }
                case  LAYOUT_ACTIVITYIMAGEPUBLISH: {
                    if("layout/activity_image_publish_0".equals(tag_)) {
                        return new ActivityImagePublishBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_image_publish is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYLIVEPLAY: {
                    // This is one of four cases in this method that assemble the binding inline
                    // and do not just call a constructor with the view.
                    if("layout/activity_live_play_0".equals(tag_)) {
                        // Map the child views, then schedule the first rebind
                        Object viewsWithIds = ActivityLivePlayBinding.viewsWithIds;
                        // The array returned has 11 slots, matching the highest index read below,
                        // bindings[10]; the viewsWithIds table of ActivityLivePlayBinding tells
                        // mapBindings which children to collect.
                        Object[] bindings = DataBinding.mapBindings(view, 11, ActivityLivePlayBinding.viewsWithIds);
                        // Each cast throws ClassCastException if the layout puts a view of another
                        // type in that slot, so a change to the layout file must keep these types
                        // and slot numbers in step.
                        Button button = (Button) bindings[10];
                        EditText editText = (EditText) bindings[9];
                        LinearLayout linearLayout = (LinearLayout) bindings[8];
                        LinearLayout linearLayout2 = (LinearLayout) bindings[5];
                        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
                        RecyclerView recyclerView = (RecyclerView) bindings[7];
                        XSwipeRefreshLayout refreshLayout = (XSwipeRefreshLayout) bindings[6];
                        SwitchCompat switchCompat = (SwitchCompat) bindings[2];
                        Toolbar toolbar = (Toolbar) bindings[1];
                        TextView textView = (TextView) bindings[3];
                        // The binding is created with 0 and null after the views are mapped, so it
                        // exists before any of the tag and flag changes below.
                        ActivityLivePlayBinding binding = new ActivityLivePlayBinding(view, 0, null);
                        // -1L sets all 64 flag bits, so the binding counts as fully dirty while it
                        // is being wired to the view.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // Setting the keyed tag attaches this binding to the root view under
                        // R.id.dataBinding. Because the key is separate from the plain tag, the
                        // root's plain tag can be cleared without losing the binding.
                        view.setTag(R.id.dataBinding, binding);
                        // The flags are written while holding the binding's own monitor, so a
                        // thread that reads them under the same monitor sees the new value.
                        synchronized (binding) {
                            // 2L leaves only bit 1 set and clears every other bit that the earlier
                            // -1L had set.
                            binding.dirtyFlags = 2L;
                        }
                        // The rebind is requested only after the flags hold their final value of
                        // 2L.
                        binding.requestRebind();
                        // The caller receives the same object that is now stored on the view under
                        // R.id.dataBinding.
                        return binding;
                    }
                    // This branch is reached only when the tag is not null and is not
                    // "layout/activity_live_play_0".
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_live_play is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYMYPUBLISH: {
                    if("layout/activity_my_publish_0".equals(tag_)) {
                        return new ActivityMyPublishBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_my_publish is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYNEWSLIST: {
                    if("layout/activity_news_list_0".equals(tag_)) {
                        return new ActivityNewsListBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_news_list is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if("layout/activity_search_0".equals(tag_)) {
                        return new ActivitySearchBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_search is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYSHOWFORECASTDETAIL: {
                    if("layout/activity_show_forecast_detail_0".equals(tag_)) {
                        return new ActivityShowForecastDetailBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_show_forecast_detail is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYVIDEOPLAY: {
                    if("layout/activity_video_play_0".equals(tag_)) {
                        return new ActivityVideoPlayBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_video_play is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ACTIVITYVIDEOPLAYNEW: {
                    if("layout/activity_video_play_new_0".equals(tag_)) {
                        return new ActivityVideoPlayNewBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for activity_video_play_new is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMACC: {
                    if("layout/item_acc_0".equals(tag_)) {
                        // AccTrackWallBinding is shared by three layouts here, item_acc,
                        // item_xmly_track and list_image_wall, with indices 0, 1 and 2; the index
                        // is what tells the instances apart.
                        return new AccTrackWallBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_acc is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMACCLYRIC: {
                    if("layout/item_acc_lyric_0".equals(tag_)) {
                        // LyricItemBinding serves item_acc_lyric as index 0 and item_lyric_opera
                        // as index 1.
                        return new LyricItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_acc_lyric is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMACCRES: {
                    if("layout/item_acc_res_0".equals(tag_)) {
                        // SimpleItemBinding is built for 13 layouts in this method, with indices 0
                        // through 12 each used once, so a new layout on this class needs the next
                        // unused index.
                        return new SimpleItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_acc_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMACCRESLONG: {
                    if("layout/item_acc_res_long_0".equals(tag_)) {
                        return new ItemAccResLongBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_acc_res_long is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMARTIST: {
                    if("layout/item_artist_0".equals(tag_)) {
                        return new TagItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_artist is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMARTISTROUND: {
                    if("layout/item_artist_round_0".equals(tag_)) {
                        // The same class as item_acc_res, built with index 1; only the first
                        // argument differs between these cases.
                        return new SimpleItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_artist_round is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMARTISTSPECIAL: {
                    if("layout/item_artist_special_0".equals(tag_)) {
                        return new SimpleItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_artist_special is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMAUDIOCACHED: {
                    if("layout/item_audio_cached_0".equals(tag_)) {
                        return new SimpleItemBinding(3, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_audio_cached is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMCOMMENT: {
                    if("layout/item_comment_0".equals(tag_)) {
                        return new ItemCommentBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_comment is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMCOMMENTSX: {
                    if("layout/item_comments_x_0".equals(tag_)) {
                        return new ItemCommentsXBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_comments_x is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFACEMERGEHOME: {
                    if("layout/item_face_merge_home_0".equals(tag_)) {
                        // FaceModelBinding covers item_face_merge_home as index 0 and
                        // item_face_off_model as index 1.
                        return new FaceModelBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_face_merge_home is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFACEMERGEMODELTAG: {
                    if("layout/item_face_merge_model_tag_0".equals(tag_)) {
                        // TagItemBinding is used for five layouts in this method, with indices 0
                        // through 4: item_artist, item_face_merge_model_tag,
                        // item_home_hot_keyword, item_nlg_text and item_res_gather.
                        return new TagItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_face_merge_model_tag is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFACEOFFMODEL: {
                    if("layout/item_face_off_model_0".equals(tag_)) {
                        return new FaceModelBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_face_off_model is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFACEPATTERN: {
                    if("layout/item_facepattern_0".equals(tag_)) {
                        // FacePatternBinding covers item_facepattern as index 0 and
                        // item_facepattern_horizontal as index 1.
                        return new FacePatternBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_facepattern is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFACEPATTERNHORIZONTAL: {
                    if("layout/item_facepattern_horizontal_0".equals(tag_)) {
                        return new FacePatternBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_facepattern_horizontal is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFALLBACKICONS: {
                    if("layout/item_fallback_icons_0".equals(tag_)) {
                        return new SimpleItemBinding(4, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_fallback_icons is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFMMODELHOME: {
                    if("layout/item_fm_model_home_0".equals(tag_)) {
                        return new SimpleItemBinding(5, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_fm_model_home is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFOCUS: {
                    if("layout/item_focus_0".equals(tag_)) {
                        return new ItemFocusBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_focus is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFOCUSBIG: {
                    if("layout/item_focus_big_0".equals(tag_)) {
                        return new SimpleItemBinding(6, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_focus_big is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFOCUSQQXSL: {
                    if("layout/item_focus_qqxsl_0".equals(tag_)) {
                        // ResItemBinding is shared by five layouts with indices 0 through 4, the
                        // last of them being list_board_operas.
                        return new ResItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_focus_qqxsl is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFOCUSSIMPLE: {
                    if("layout/item_focus_simple_0".equals(tag_)) {
                        return new ItemFocusSimpleBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_focus_simple is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMFOCUSYFY: {
                    if("layout/item_focus_yfy_0".equals(tag_)) {
                        return new SimpleItemBinding(7, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_focus_yfy is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMGENRE: {
                    if("layout/item_genre_0".equals(tag_)) {
                        return new SimpleItemBinding(8, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_genre is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMGENREARTISTFORRESFRAG: {
                    if("layout/item_genre_artist_for_res_frag_0".equals(tag_)) {
                        // CardItemBinding covers item_genre_artist_for_res_frag, item_opera_cached
                        // and item_taobaoke with indices 0, 1 and 2.
                        return new CardItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_genre_artist_for_res_frag is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMGOODS: {
                    if("layout/item_goods_0".equals(tag_)) {
                        // Map the child views, then schedule the first rebind
                        Object viewsWithIds = ItemGoodsBinding.viewsWithIds;
                        // Four slots: 0 is the root RelativeLayout whose tag is cleared, and 1 to
                        // 3 are the image view and two text views cast below.
                        Object[] bindings = DataBinding.mapBindings(view, 4, ItemGoodsBinding.viewsWithIds);
                        // These casts check that slots 1 to 3 hold an ImageView and two TextViews;
                        // any other type makes the cast throw before the binding is built.
                        ImageView imageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        TextView textView2 = (TextView) bindings[3];
                        // The steps that follow are the same as for activity_live_play: set all
                        // flags, clear the root tag, attach the binding, set the flags to 2L under
                        // the lock, and request a rebind.
                        ItemGoodsBinding binding = new ItemGoodsBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // The binding is attached before the rebind request, so anything that
                        // reads the keyed tag during the rebind already finds this binding.
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        // The rebind request comes last, after the flags are set to 2L.
                        binding.requestRebind();
                        return binding;
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_goods is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMHMNEWSRES: {
                    if("layout/item_hm_news_res_0".equals(tag_)) {
                        // NewsItemBinding covers item_hm_news_res as index 0 and item_news_home as
                        // index 1.
                        return new NewsItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_hm_news_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMHOMEAD: {
                    if("layout/item_home_ad_0".equals(tag_)) {
                        return new SimpleItemBinding(9, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_home_ad is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMHOMEHOTKEYWORD: {
                    if("layout/item_home_hot_keyword_0".equals(tag_)) {
                        return new TagItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_home_hot_keyword is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMLYRICOPERA: {
                    if("layout/item_lyric_opera_0".equals(tag_)) {
                        return new LyricItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_lyric_opera is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMMUSICSCORE: {
                    if("layout/item_music_score_0".equals(tag_)) {
                        return new ItemMusicScoreBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_music_score is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMNEWSHOME: {
                    if("layout/item_news_home_0".equals(tag_)) {
                        return new NewsItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_news_home is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMNEWSRES: {
                    if("layout/item_news_res_0".equals(tag_)) {
                        return new ResItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_news_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMNLG: {
                    if("layout/item_nlg_0".equals(tag_)) {
                        // OperaListItemBinding covers item_nlg, item_opera_genre and
                        // item_search_opera with indices 0, 1 and 2.
                        return new OperaListItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_nlg is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMNLGTEXT: {
                    if("layout/item_nlg_text_0".equals(tag_)) {
                        return new TagItemBinding(3, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_nlg_text is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMOPERACACHED: {
                    if("layout/item_opera_cached_0".equals(tag_)) {
                        return new CardItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_opera_cached is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMOPERAGENRE: {
                    if("layout/item_opera_genre_0".equals(tag_)) {
                        return new OperaListItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_opera_genre is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMOPERARES: {
                    if("layout/item_opera_res_0".equals(tag_)) {
                        return new ResItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_opera_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMOPERARESLONG: {
                    if("layout/item_opera_res_long_0".equals(tag_)) {
                        return new ItemOperaResLongBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_opera_res_long is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMOPERASIMPLE: {
                    if("layout/item_opera_simple_0".equals(tag_)) {
                        // LinearItemBinding is shared by six layouts with indices 0 through 5,
                        // ending with item_xmlytrack_res.
                        return new LinearItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_opera_simple is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMOPERAVT: {
                    if("layout/item_opera_vt_0".equals(tag_)) {
                        return new LinearItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_opera_vt is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMORG: {
                    if("layout/item_org_0".equals(tag_)) {
                        return new ItemOrgBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_org is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMPICRES: {
                    if("layout/item_pic_res_0".equals(tag_)) {
                        // PictureItemBinding covers item_pic_res, item_search_pic and
                        // list_fans_wall with indices 0, 1 and 2.
                        return new PictureItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_pic_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMRESGATHER: {
                    if("layout/item_res_gather_0".equals(tag_)) {
                        return new TagItemBinding(4, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_res_gather is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSEARCHNEWS: {
                    if("layout/item_search_news_0".equals(tag_)) {
                        return new LinearItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_search_news is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSEARCHOPERA: {
                    if("layout/item_search_opera_0".equals(tag_)) {
                        return new OperaListItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_search_opera is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSEARCHPIC: {
                    if("layout/item_search_pic_0".equals(tag_)) {
                        return new PictureItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_search_pic is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSEARCHVIDEO: {
                    if("layout/item_search_video_0".equals(tag_)) {
                        // VideoItemBinding covers item_search_video as index 0 and item_video_res
                        // as index 1.
                        return new VideoItemBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_search_video is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSHOPPING: {
                    if("layout/item_shopping_0".equals(tag_)) {
                        return new ResItemBinding(3, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_shopping is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSHOWFORECAST: {
                    if("layout/item_show_forecast_0".equals(tag_)) {
                        return new ItemShowForecastBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_show_forecast is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSHOWFORECASTROUTINE: {
                    if("layout/item_show_forecast_routine_0".equals(tag_)) {
                        return new LinearItemBinding(3, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_show_forecast_routine is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSIMPLELYRIC: {
                    if("layout/item_simple_lyric_0".equals(tag_)) {
                        // SimpleTextBinding covers item_simple_lyric as index 0 and
                        // item_string_tag as index 1.
                        return new SimpleTextBinding(0, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_simple_lyric is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSIMPLETAG: {
                    if("layout/item_simple_tag_0".equals(tag_)) {
                        // Index 10 of SimpleItemBinding; indices 11 and 12 go to item_title_image
                        // and item_xmly_album further down.
                        return new SimpleItemBinding(10, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_simple_tag is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMSTRINGTAG: {
                    if("layout/item_string_tag_0".equals(tag_)) {
                        return new SimpleTextBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_string_tag is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMTAOBAOKE: {
                    if("layout/item_taobaoke_0".equals(tag_)) {
                        return new CardItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_taobaoke is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMTITLEIMAGE: {
                    if("layout/item_title_image_0".equals(tag_)) {
                        return new SimpleItemBinding(11, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_title_image is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMVIDEORES: {
                    if("layout/item_video_res_0".equals(tag_)) {
                        return new VideoItemBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_video_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMWALLIMAGE: {
                    if("layout/item_wall_image_0".equals(tag_)) {
                        // Map the child views, then schedule the first rebind
                        Object viewsWithIds = ItemWallImageBinding.viewsWithIds;
                        // Two slots: 0 is the root CardView and 1 is its ImageView.
                        Object[] bindings = DataBinding.mapBindings(view, 2, ItemWallImageBinding.viewsWithIds);
                        // The value is cast to CardView, so a root of another type throws, but it
                        // is kept in a View variable because only setTag is called on it.
                        View cardView = (CardView) bindings[0];
                        ImageView imageView = (ImageView) bindings[1];
                        ItemWallImageBinding binding = new ItemWallImageBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        // The layout's plain tag is cleared from the root CardView once the tag
                        // has been checked and the views mapped.
                        cardView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_wall_image is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMWALLIMAGEAFLIVE: {
                    if("layout/item_wall_image_af_live_0".equals(tag_)) {
                        // Map the child views, then schedule the first rebind
                        Object viewsWithIds = ItemWallImageAfLiveBinding.viewsWithIds;
                        // Five slots: 0 is the root CardView, 1 the image, 2 and 3 two text views,
                        // and 4 a LikeButton.
                        Object[] bindings = DataBinding.mapBindings(view, 5, ItemWallImageAfLiveBinding.viewsWithIds);
                        View cardView = (CardView) bindings[0];
                        ImageView imageView = (ImageView) bindings[1];
                        // The LikeButton sits in the highest slot, which is why the array has five
                        // entries.
                        LikeButton likeButton = (LikeButton) bindings[4];
                        TextView textView = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        ItemWallImageAfLiveBinding binding = new ItemWallImageAfLiveBinding(view, 0, null);
                        binding.dirtyFlags = -1L;
                        // The same root tag clearing as in item_wall_image; after this the root's
                        // plain tag reads null.
                        cardView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_wall_image_af_live is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMXMLYALBUM: {
                    if("layout/item_xmly_album_0".equals(tag_)) {
                        return new SimpleItemBinding(12, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_xmly_album is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMXMLYALBUMLINEAR: {
                    if("layout/item_xmly_album_linear_0".equals(tag_)) {
                        return new LinearItemBinding(4, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_xmly_album_linear is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMXMLYTRACK: {
                    if("layout/item_xmly_track_0".equals(tag_)) {
                        // The same class as item_acc, built with index 1 and not 0.
                        return new AccTrackWallBinding(1, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_xmly_track is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_ITEMXMLYTRACKRES: {
                    if("layout/item_xmlytrack_res_0".equals(tag_)) {
                        // The last LinearItemBinding index, 5.
                        return new LinearItemBinding(5, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for item_xmlytrack_res is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_LAYOUTARTISTB: {
                    if("layout/layout_artist_b_0".equals(tag_)) {
                        return new LayoutArtistBBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for layout_artist_b is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_LISTBOARDOPERAS: {
                    if("layout/list_board_operas_0".equals(tag_)) {
                        // Index 4 of ResItemBinding; this is the only list_ layout built from that
                        // class.
                        return new ResItemBinding(4, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for list_board_operas is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_LISTFANSWALL: {
                    if("layout/list_fans_wall_0".equals(tag_)) {
                        return new PictureItemBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for list_fans_wall is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_LISTIMAGEWALL: {
                    if("layout/list_image_wall_0".equals(tag_)) {
                        // Index 2 of AccTrackWallBinding; item_acc and item_xmly_track use 0 and
                        // 1.
                        return new AccTrackWallBinding(2, view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for list_image_wall is invalid. Received: "));
                    return null;
                }
                case  LAYOUT_LISTSNSCOMMENTB: {
                    if("layout/list_sns_comment_b_0".equals(tag_)) {
                        // The last local number, 76; a new layout would need a constant of 77, a
                        // matching put and a case here.
                        return new ListSnsCommentBBinding(view);
                    }
                    ArgumentChecks.reject(TextUtil.prepend(tag_, "The tag for list_sns_comment_b is invalid. Received: "));
                    return null;
                }
            }
        }
        // Reached when the layout id is not in layoutIds and getDataBinder returned 0, so the
        // switch never ran.
        return null;
    }

    /**
     * The overload for layouts with more than one root view takes the roots as an array and puts
     * the layout id second.
     */
    @Override
    public final DataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] is never read on empty input.
        if(views.length == 0) {
            return null;
        }
        // This uses the same lookup as the single-view overload; an unknown id gives 0 and the tag
        // check is skipped.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's plain tag is read; the other views in the array are not
            // inspected.
            final Object tag_ = views[0].getTag();
            // A missing tag on the first root is reported through Checks.fail, as in the
            // single-view overload.
            if(tag_ == null) {
                Checks.fail("view must have a tag");
            }
        }
        // Both the known-layout path and the unknown-layout path end at this return.
        return null;
    }
}
