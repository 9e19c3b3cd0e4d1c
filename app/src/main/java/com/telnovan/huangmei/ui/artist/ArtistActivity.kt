/*
 * Shows one artist's detail screen: a Compose layout reads the public state fields, and this
 * activity fills them. The artist either arrives as a serialized extra or is fetched by id or name
 * through ArtistViewModel. Results come back as ArtistViewState, and renderState acts only on
 * counters that changed since they were last seen. bindArtist copies artist fields into the
 * states, loadBanner puts the header image into an ImageView also handed to the transition helper,
 * and setupTabs builds the tab list. A flower-limit dialog holds unrated ratings that a rewarded
 * ad can top up through the ad base class callbacks.
 */
package com.telnovan.huangmei.ui.artist

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.CplRating
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.local.AppPreferences as LocalPrefs
import com.telnovan.huangmei.ui.genre.GenreActivity
import com.telnovan.huangmei.ui.organization.OrganizationActivity
import com.telnovan.huangmei.ui.theme.CoupleTheme as AppTheme
import unnamed.AppHelper
import unnamed.ArtistDetailLauncher
import com.telnovan.huangmei.work.SearchStatsWorker
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isWXAppInstalledAndSupported
import java.io.Serializable
import kotlinx.coroutines.launch
import unnamed.ArtistTab
import unnamed.ArtistViewModel
import unnamed.ArtistViewState
import unnamed.LoginHelper
import unnamed.PrefKeys
import unnamed.TransitionUtils
import unnamed.displayText
import unnamed.getSerializableExtraCompat
import unnamed.increaseCount
import androidx.core.content.ContextCompat.getMainExecutor as mainExecutor
import unnamed.queryText
import unnamed.showToast as toast
import unnamed.toastError

class ArtistActivity : BaseAdActivity() {

    /**
     * The one dialog this screen keeps open; a newer flower dialog dismisses the old one first,
     * and onDestroy dismisses whatever is left.
     */
    private var dialog: AlertDialog? = null
    /**
     * When true, the next reward-ad callback hides the loading indicator and either plays the ad
     * or shows a no-ad toast, instead of updating the dialog.
     */
    private var pendingRewardAd = false
    /**
     * Unrated ratings from the latest flower-limit state, kept so a finished reward ad can raise
     * their status and send them back.
     */
    private val ratings = mutableListOf<CplRating>()
    /**
     * Created in onCreate before useExitTransition and setContent, because both the transition
     * helper and the banner loading target this view.
     */
    lateinit var ivArtist: ImageView
    val descText = mutableStateOf("")
    /**
     * Set from the intent extra or from a fetch result, so on a name-only launch it stays unset
     * until the fetch returns; several handlers check isInitialized first.
     */
    private lateinit var artist: Artist
    private var artistName = ""
    private var lastBannerUrl: String? = null
    /**
     * True when the transition helper reports useExitTransition; the banner then loads without a
     * crossfade, and the avatar is not preloaded into the header.
     */
    private var noAnimation = false
    val nameState = mutableStateOf("")
    val genreState = mutableStateOf("")
    val secondGenreState = mutableStateOf("")
    val multiGenreState = mutableStateOf(false)
    val roleState = mutableStateOf("")
    val specialState = mutableStateOf("")
    /**
     * Kept as text; after a successful rating it is parsed, raised by one and written back.
     */
    val ratingCountState = mutableStateOf("0")
    val vipState = mutableStateOf(false)
    val adState = mutableStateOf(true)
    val hasDescState = mutableStateOf(true)
    val orgNameState = mutableStateOf<String?>(null)
    val shareEnabledState = mutableStateOf(true)
    val loadingState = mutableStateOf(false)
    val tabsState = mutableStateOf<List<ArtistTab>>(emptyList())
    private val viewModel by lazy { ArtistViewModel(this) }
    /**
     * Each last*Code mirrors one counter in ArtistViewState and starts at 0, so an event is
     * handled only once its counter moves away from the stored value.
     */
    private var lastRewardCode = 0
    private var lastLimitCode = 0
    private var lastFlowerCode = 0
    private var lastRatingCode = 0
    private var lastEventCode = 0
    private var lastCode = 0
    private var lastAdCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        ivArtist = ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // A blank or missing artistId falls back to the name extra. The value is only used to
        // decide whether to show the avatar early.
        val artistId = intent.getStringExtra("artistId")
            ?.takeIf { it.isNotBlank() }
            ?: intent.getStringExtra("name")?.takeIf { it.isNotBlank() }
        val artistAvatar = intent.getStringExtra("artistAvatar") ?: ""
        noAnimation = TransitionUtils.useExitTransition(this, ivArtist, null)
        // Showing the avatar at once gives the shared transition an image while the real banner is
        // still unknown.
        if (!artistId.isNullOrBlank() && artistAvatar.isNotBlank() && !noAnimation) {
            Glide.with(this).load(artistAvatar).dontAnimate().into(ivArtist)
        }
        setContent {
            AppTheme {
                ArtistListScreen(
                    activity = this@ArtistActivity,
                    onGenreClicked = ::onGenreClicked,
                    onOrgClicked = ::onOrgClicked,
                    onSpecialClicked = ::showSpecial,
                    onShareClicked = ::shareOrgToMina,
                    onRatingClicked = ::onRatingClicked
                )
            }
        }

        // With a serialized artist, the screen binds and builds tabs at once. It refetches quietly
        // only when the description or banner is missing, so an artist carrying both needs no
        // request.
        getSerializableExtraCompat(intent, "artist", Artist::class.java)?.let { artistData ->
            this.artist = artistData
            bindArtist(true)
            setupTabs(this.artist.name)
            if (this.artist.desc.isNullOrEmpty() || this.artist.banner.isNullOrEmpty()) {
                artistName = this.artist.name
                fetchArtist(false)
            }
            if (intent.getBooleanExtra("bySearch", false))
                SearchStatsWorker.trackArtist(ctx, artistData)
        } ?: run {
            val name = intent.getStringExtra("name")
            if (name != null) {
                artistName = name
                nameState.value = name
                fetchArtist(true)
            } else {
                toastError()
                finish()
            }
        }

        loadBanner()
        vipState.value = AppHelper.isVip()
        if (AdUtil.isAdOn(this)) {
            showInterstitial()
            preLoadRewardAd()
        }
        // Collection restarts each time the activity returns to STARTED. Because renderState
        // compares counters, a state that arrives again with unchanged counters triggers nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    renderState(state)
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving its activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Tabs are opera, an optional video tab, pic, an optional mp tab, an optional news tab, then
     * show, in that order. This reads artist.wxmp, so artist must already be set.
     */
    private fun setupTabs(artistName: String) {
        val list = mutableListOf<ArtistTab>()
        list.add(ArtistTab(getString(R.string.opera), "opera", artistName))
        // The video tab needs video enabled, no restriction, and a stored video count above zero.
        if (AppHelper.isVideoEnabled() && !AppHelper.isRestricted(ctx)) {
            val videoKey = PrefKeys.VIDEO_COUNT
            if (LocalPrefs.get(videoKey, videoKey.defaultValue) > 0) list.add(ArtistTab(getString(R.string.video), "video", artistName))
        }
        list.add(ArtistTab(getString(R.string.image), "pic", artistName, null))
        // Unlike the other tabs, this one is keyed by the artist's wxmp value instead of the name.
        if (!artist.wxmp.isBlank()) {
            list.add(
                ArtistTab(
                    getString(R.string.updates),
                    "mp",
                    artist.wxmp
                )
            )
        }
        val newsKey = PrefKeys.NEWS_ON
        if (LocalPrefs.get(newsKey, newsKey.defaultValue)) list.add(ArtistTab(getString(R.string.news), "news", artistName))
        list.add(ArtistTab(getString(R.string.show), "show", artistName))
        tabsState.value = list
    }

    /**
     * The id sent is the intent's artistId, else the loaded artist's objectId, else null;
     * artistName is always passed alongside it.
     */
    private fun fetchArtist(showLoading: Boolean) {
        if (showLoading) loadingState.value = true
        val artistId = intent.getStringExtra("artistId")?.takeUnless { it.isBlank() }
        val objectId = if (::artist.isInitialized) artist.objectId?.takeUnless { it.isBlank() } else null
        viewModel.fetchArtist(artistId ?: objectId, artistName)
    }

    /**
     * Uses the banner if it is not blank, otherwise the avatar with any ?imageView2 suffix cut
     * off. For example, avatar "a.jpg?imageView2/1/w/90" becomes "a.jpg", and on the checked image
     * host that turns into "a.jpg?imageView2/2/w/1080". Returns "" when nothing is usable or the
     * artist is unset.
     */
    private fun getBannerUrl(): String {
        if (::artist.isInitialized) {
            val banner = artist.banner.takeUnless { it.isBlank() }
            val avatar = artist.avatar.substringBefore("?imageView2").takeUnless { it.isBlank() }
            val url = banner ?: avatar ?: ""
            if (url.isNotBlank()) {
                // Images on the CDN get a resized variant unless a size is already requested
                return if (url.contains("image.qiniu.example") && !url.contains("?imageView2")) "$url?imageView2/2/w/1080" else url
            }
        }
        return ""
    }

    private fun loadBanner() {
        if (isFinishing || isDestroyed) return
        val banner = getBannerUrl()
        val avatar = intent.getStringExtra("artistAvatar") ?: ""
        // A repeated URL is skipped, so calls from both onCreate and renderState load each banner
        // only once.
        if (banner.isBlank() || banner == lastBannerUrl) return
        // If the banner is the same avatar already drawn for the transition, it is only recorded
        // and not reloaded.
        if (banner == avatar && ivArtist.drawable != null) {
            lastBannerUrl = banner
            return
        }
        lastBannerUrl = banner
        // The current image serves as the placeholder, so the header does not flash to the default
        // while the banner loads.
        val placeholder = ivArtist.drawable ?: getDrawable(drawable.ic_default_banner)
        val request = Glide.with(this).load(banner).placeholder(placeholder)
        if (noAnimation) request.dontAnimate().into(ivArtist)
        else request.transition(DrawableTransitionOptions.withCrossFade()).into(ivArtist)
    }

    // Each counter in the state changes once per new event; only unseen values are handled.
    private fun renderState(state: ArtistViewState) {
        // This counter marks a finished fetch. Tabs being empty means the artist was never bound
        // from the intent, so only then are the view count, search tracking and tabs handled.
        if (state.fetchCount != lastRewardCode) {
            lastRewardCode = state.fetchCount
            loadingState.value = false
            hideLoading()
            val loadedArtist = state.artist
            if (loadedArtist != null) {
                val firstLoad = tabsState.value.isEmpty()
                this.artist = loadedArtist
                bindArtist(firstLoad)
                loadBanner()
                if (firstLoad && intent.getBooleanExtra("bySearch", false))
                    SearchStatsWorker.trackArtist(ctx, loadedArtist)
                if (firstLoad) setupTabs(loadedArtist.name)
            } else if (!::artist.isInitialized) {
                ivArtist.setImageResource(drawable.ic_default_banner)
                shareEnabledState.value = false
                hasDescState.value = false
                adState.value = false
            }
        }

        if (state.overLimitCount != lastLimitCode) {
            lastLimitCode = state.overLimitCount
            hideLoading()
            toast(null, getString(R.string.too_much_for_today))
        }

        // This counter marks running out of flowers. The ad button is added only when ads are on;
        // rewardAdReady can also reveal it later on an open dialog.
        if (state.unratedCount != lastFlowerCode) {
            lastFlowerCode = state.unratedCount
            hideLoading()
            ratings.clear()
            ratings.addAll(state.unratedRatings)
            if (!isFinishing && !isDestroyed) {
                val builder = AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.todays_flower_run_out))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.okay)) { _, _ -> }
                if (AdUtil.isAdOn(this))
                    builder.setNegativeButton(getString(R.string.get_more_flower_by_ad)) { _, _ ->
                        showReward()
                    }
                dialog?.dismiss()
                dialog = builder.create()
                dialog?.show()
            }
        }

        // This counter marks a successful rating. Both the artist's count and the shown text go up
        // by one locally, so no refetch is needed; text "12" becomes "13", and unparsable text
        // becomes "1".
        if (state.submitSuccessCount != lastRatingCode) {
            lastRatingCode = state.submitSuccessCount
            hideLoading()
            artist.increaseCount("ratingCount")
            with(ratingCountState) { value = ((value.toIntOrNull() ?: 0) + 1).toString() }
        }

        if (state.submitFailureCount != lastEventCode) {
            lastEventCode = state.submitFailureCount
            hideLoading()
            toastError()
        }

        // This counter marks a successful reward. The held ratings were already sent by
        // rewardSucceed, so they are cleared and the next ad is preloaded.
        if (state.rewardedSuccessCount != lastCode) {
            lastCode = state.rewardedSuccessCount
            toast(null, getString(R.string.more_flowers_got))
            ratings.clear()
            preLoadRewardAd()
        }

        if (state.rewardedFailureCount != lastAdCode) {
            lastAdCode = state.rewardedFailureCount
            preLoadRewardAd()
        }
    }

    private fun bindArtist(firstLoad: Boolean) {
        nameState.value = artist.name.displayText()
        // "A,B" sets genre A, second genre B and the multi flag; any third entry is ignored. A
        // blank genre leaves the previous genre states as they were.
        if (!artist.genre.isBlank()) {
            if (!artist.genre.contains(",")) {
                genreState.value = artist.genre.displayText()
                multiGenreState.value = false
            } else {
                genreState.value = artist.genre.split(",")[0].displayText()
                multiGenreState.value = true
                secondGenreState.value = artist.genre.split(",")[1].displayText()
            }
        }

        val artistAvatar = intent.getStringExtra("artistAvatar") ?: ""
        val bannerUrl = getBannerUrl()
        // The banner is warmed into the image cache unless it equals the avatar that is already
        // drawn.
        if (bannerUrl.isNotBlank() && bannerUrl != artistAvatar) {
            Glide.with(this).load(bannerUrl).preload()
        }

        if (!artist.desc.isNullOrEmpty()) {
            hasDescState.value = true
            // Four leading spaces indent the first line, and literal backslash-n pairs in the
            // stored text become real line breaks.
            descText.value = "    ${artist.desc.displayText().replace("\\n", "\n")}"
        } else {
            hasDescState.value = false
        }

        if (!artist.orgName.isNullOrBlank()) {
            // A fixed suffix in parentheses is appended when state is 2; onOrgClicked cuts the
            // name at "(" to get the plain name back.
            orgNameState.value = artist.orgName + if (artist.state == 2) "(前)" else ""
        } else {
            orgNameState.value = null
        }

        shareEnabledState.value = isWXAppInstalledAndSupported(ctx) && artist.objectId != null
        roleState.value = artist.role
        specialState.value = artist.special
        ratingCountState.value = artist.ratingCount.toString()

        // Only the first binding of a screen counts a view, so a refetch after the intent artist
        // is not counted twice.
        if (firstLoad) {
            artist.increaseCount()
        }
    }

    private fun onGenreClicked(genre: String) {
        // A comma-separated value first asks the user to pick one; the choice comes back into this
        // method as a single genre and opens it.
        if (genre.contains(",")) {
            val genres = genre.trim().split(",").toTypedArray()
            AlertDialog.Builder(this)
                .setTitle("选择流派")
                .setItems(genres) { _, which -> onGenreClicked(genres[which]) }
                .create()
                .show()
            return
        }
        val intent = Intent(ctx, GenreActivity::class.java)
        intent.putExtra("Genre", null as Serializable?)
        intent.putExtra("name", genre.queryText())
        TransitionUtils.startWithTransition(ctx, intent, TransitionUtils.makeOptions(null))
    }

    private fun onOrgClicked() {
        if (AppHelper.isRestricted(this)) return
        val org = orgNameState.value ?: ""
        // Everything from the first "(" on is dropped, so "Name(x)" opens "Name". A name that
        // itself holds "(" is cut there too.
        val orgName =
            if (org.contains("(")) org.substring(0, org.indexOf("("))
            else org
        OrganizationActivity.start(ctx, name = orgName)
    }

    /**
     * The special text is opened through the main executor, so the call runs on the main thread.
     */
    private fun showSpecial() {
        if (!::artist.isInitialized) return
        val special = artist.special
        if (special != null && !special.isBlank()) {
            val specialText = artist.special
            ctx?.let { context ->
                mainExecutor(context).execute { context.openSpecial(specialText) }
            }
        }
    }

    private fun shareOrgToMina() {
        if (!::artist.isInitialized) return
        if (artist.objectId != null) {
            MinaUtil.share(ctx, null, artist)
        }
    }

    /**
     * A user must be signed in to rate; otherwise login starts. The loading shown here stays until
     * a submit success or failure counter in renderState hides it.
     */
    private fun onRatingClicked() {
        if (!::artist.isInitialized) return
        val objectId = User.getCurrentUser(User::class.java)?.objectId
        if (objectId != null) {
            showLoading(getString(R.string.sending), false)
            viewModel.submitRating(objectId, artist)
        } else {
            LoginHelper.startLogin(ctx)
        }
    }

    override fun rewardSucceed() {
        super.rewardSucceed()
        // Each held rating's status is raised by one before the list goes to the view model;
        // renderState clears the list when the reward success counter moves.
        viewModel.updateRewardedRatings(ratings.onEach { it.status++ })
    }

    override fun rewardAdFailed(rewardId: Int, adNetwork: String?) {
        super.rewardAdFailed(rewardId, adNetwork)
        if (pendingRewardAd) {
            pendingRewardAd = false
            hideLoading()
            toast(null, getString(R.string.no_ad_available))
        }
    }

    /**
     * A pending request plays the ad now. Otherwise, if the flower dialog is showing and ads are
     * on, its negative button is shown and rebound to close the dialog and play the ad.
     */
    override fun rewardAdReady() {
        super.rewardAdReady()
        if (pendingRewardAd) {
            pendingRewardAd = false
            hideLoading()
            showReward()
            return
        }
        dialog?.let { dialogInstance ->
            if (!dialogInstance.isShowing || !AdUtil.isAdOn(this)) return
            val button = dialogInstance.getButton(DialogInterface.BUTTON_NEGATIVE) ?: return
            button.visibility = View.VISIBLE
            button.text = getString(R.string.get_more_flower_by_ad)
            button.setOnClickListener {
                dialogInstance.dismiss()
                showReward()
            }
        }
    }

    companion object {
        private const val REQUEST_NONE = 0

        /** Opens the artist called [keyword], counting the visit as a search for it. */
        fun start(context: Context, keyword: String) {
            ArtistDetailLauncher.start(context, null, keyword, null, true)
        }
    }
}
