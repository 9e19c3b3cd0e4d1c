/*
 * Shows one artist's profile, lets the signed-in user give the artist a daily rating, and offers a
 * reward ad once that day's allowance runs out. The artist comes either as a serialized Artist in
 * the intent or from a Bmob fetch by id or by name. fetchArtist runs the fetch as a cancellable
 * coroutine and passes the result to onArtistLoaded, which calls bindArtistInfo, loadAvatar and,
 * on the first load only, setupTabs. Rating starts in checkRating, which hands today's ratings to
 * RatingFindListener; that listener may fill pendingRatings and open the dialog that
 * onRewardAdLoaded and onRewardEarned act on.
 */
package com.telnovan.huangmei.mvvm.artist

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.QueryListListener
import cn.bmob.v3.listener.QueryListener

import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.mvvm.rating.CplRating
import com.telnovan.huangmei.mvvm.search.ResFragment
import com.telnovan.huangmei.views.CollapsibleTextView
import com.telnovan.huangmei.wxapi.canShareToWx
import com.telnovan.huangmei.wxapi.shareArtistToWx

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.AppUtils
import unnamed.ArtistPagerAdapter
import unnamed.DateUtils
import unnamed.DrawableLoader
import unnamed.ImageTransitions
import unnamed.RewardAdActivity
import unnamed.SearchHistory
import unnamed.SpUtils
import unnamed.TabItem
import unnamed.Toasts
import unnamed.increaseCount
import unnamed.toDisplayText
import unnamed.toQueryText

class ArtistActivity : RewardAdActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var specialView: TextView
    private lateinit var roleView: TextView
    private lateinit var orgLayout: LinearLayout
    private lateinit var orgIcon: ImageView
    private lateinit var orgNameView: TextView
    private lateinit var descView: CollapsibleTextView
    private lateinit var genreView: TextView
    private lateinit var genre2View: TextView
    private lateinit var ratingLayout: RelativeLayout
    private lateinit var descLayout: RelativeLayout
    private lateinit var shareButton: ImageView
    private lateinit var artistImage: ImageView
    private lateinit var ratingIcon: ImageView
    /**
     * Not private because RatingFindListener reads and rewrites this text after it saves a rating.
     */
    lateinit var ratingCountView: TextView
    private lateinit var nameView: TextView

    /**
     * Stays null until setupTabs runs, so onArtistLoaded uses null here to mean "first load".
     */
    private var pagerAdapter: ArtistPagerAdapter? = null

    /**
     * Null until the intent or a fetch supplies an artist; getArtist throws while it is null.
     */
    private var artist: Artist? = null
    /**
     * Holds the fetch that is running; fetchArtist cancels it before it starts a new one, so at
     * most one fetch is active.
     */
    private var fetchJob: Job? = null
    /**
     * The last banner URL that was loaded or accepted as already on screen; loadAvatar skips a URL
     * equal to this.
     */
    private var loadedAvatarUrl: String? = null
    /**
     * The run-out dialog that is showing, if any; onRewardAdLoaded changes its neutral button and
     * onDestroy dismisses it.
     */
    private var dialog: AlertDialog? = null

    private val tabs = ArrayList<TabItem>()
    private val fragments = ArrayList<ResFragment>()
    /**
     * Name used for the name query in fetchArtist and for the tab queries; it is set only on the
     * paths that fetch.
     */
    private var title: String = ""
    /**
     * Today's ratings still at status 0, put here by RatingFindListener when there are more than
     * two; onRewardEarned raises their status.
     */
    val pendingRatings = ArrayList<CplRating>()

    /**
     * Only acts while the run-out dialog is open and the user is neither VIP nor ad-exempt. It
     * turns the neutral "okay" button into an ad button, and a click shows the ad and drops the
     * dialog.
     */
    override fun onRewardAdLoaded() {
        super.onRewardAdLoaded()
        if (dialog?.isShowing != true || AppUtils.isVip(this) || AppUtils.isAdDisabled()) return
        dialog?.getButton(AlertDialog.BUTTON_NEUTRAL)?.let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.get_more_flower_by_ad)
            it.setOnClickListener {
                AppUtils.showRewardAd(this)
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    /**
     * Raises the status of each pending rating in memory, then saves all of them in one batch. On
     * failure the raises are undone so the list still matches the server and is kept for another
     * try. Example: three ratings at 0 become 1, and RatingFindListener stops counting them as
     * pending. Every path loads the next ad.
     */
    override fun onRewardEarned() {
        super.onRewardEarned()
        if (pendingRatings.isNotEmpty()) {
            for (rating in pendingRatings) {
                rating.status = rating.status + 1
            }
            val batch = BmobBatch()
            batch.updateBatch(pendingRatings).doBatch(object : QueryListListener<BatchResult>() {
                override fun done(result: List<BatchResult>?, e: BmobException?) {
                    if (e != null) {
                        for (rating in pendingRatings) {
                            rating.status = rating.status - 1
                        }
                        Toasts.showError()
                        loadRewardAd()
                        return
                    }
                    Toasts.show(null, getString(R.string.more_flowers_got))
                    pendingRatings.clear()
                    loadRewardAd()
                }
            })
        } else {
            Toasts.show(null, getString(R.string.more_flowers_got))
            loadRewardAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContentView(R.layout.activity_artist)

        viewPager = findViewById(R.id.view_pager)
        specialView = findViewById(R.id.tv_special)
        roleView = findViewById(R.id.tv_role)
        orgLayout = findViewById(R.id.ll_org)
        orgIcon = findViewById(R.id.iv_org)
        orgNameView = findViewById(R.id.tv_org_name)
        descView = findViewById(R.id.tv_artist_desc)
        genreView = findViewById(R.id.tv_artist_genre)
        genre2View = findViewById(R.id.tv_artist_genre2)
        ratingLayout = findViewById(R.id.ll_rating)
        descLayout = findViewById(R.id.rl_desc)
        shareButton = findViewById(R.id.iv_artist_share)
        artistImage = findViewById(R.id.iv_artist)
        ratingIcon = findViewById(R.id.iv_rating)
        ratingCountView = findViewById(R.id.tv_rating_count)
        nameView = findViewById(R.id.tv_artist_name)

        // Taken from the "artistId" extra, else from "name"; a blank value counts as missing. It
        // only decides whether the passed avatar is drawn at once.
        val artistId = intent.getStringExtra("artistId")?.takeIf { !it.isBlank() }
            ?: intent.getStringExtra("name")?.takeIf { !it.isBlank() }
        val avatar = intent.getStringExtra("artistAvatar") ?: ""
        // Draws the avatar at once so the header is not empty; loadAvatar later keeps it without
        // reloading when the banner URL is the same.
        if (!artistId.isNullOrBlank() && !avatar.isBlank())
            Glide.with(this).load(avatar).g()
                .into(artistImage)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.m(true)
        supportActionBar?.n()
        setupToolbarPadding()

        // With a whole Artist it binds the artist and builds the tabs at once. It fetches quietly
        // in the background (no spinner) only when the description or banner is missing. Because
        // setupTabs has already run, that fetch counts as a refresh and not as a first load.
        val intentArtist = intent.getSerializableExtra("artist") as Artist?
        if (intentArtist != null) {
            artist = intentArtist
            bindArtistInfo(true)
            setupTabs(getArtist().name)
            val artistDesc = getArtist().desc
            val artistBanner = getArtist().banner
            if (artistDesc.isNullOrEmpty() || artistBanner.isNullOrEmpty()) {
                title = getArtist().name
                fetchArtist(false)
            }
            // Search history is recorded here for a passed artist; on the fetch path
            // onArtistLoaded records it instead, so it is never added twice.
            if (intent.getBooleanExtra("bySearch", false)) {
                SearchHistory.add(ctx, getArtist())
            }
        } else {
            // Without an Artist the name extra is needed; the fetch shows a spinner. With no name
            // the screen reports an error and closes.
            val artistName = intent.getStringExtra("name")
            if (artistName != null) {
                title = artistName
                nameView.text = artistName
                fetchArtist(true)
            } else {
                Toasts.showError()
                finish()
            }
        }

        // Does nothing while artist is null, because getBannerUrl then returns an empty string.
        loadAvatar()

        val should = SpUtils.getBoolean("should_show_artist_flower")
        if (should) {
            ratingCountView.visibility = View.VISIBLE
            ratingIcon.visibility = View.VISIBLE
        } else {
            ratingCountView.visibility = View.GONE
            ratingIcon.visibility = View.GONE
        }

        // The reward ad is set up only for users who are neither VIP nor ad-exempt.
        if (!AppUtils.isVip(this) && !AppUtils.isAdDisabled()) {
            initRewardAd()
            loadRewardAd()
        }
    }

    /**
     * Dismisses the dialog so its window does not outlive the activity, and detaches the adapter
     * from the pager. viewPager is lateinit, so it is checked first.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        if (::viewPager.isInitialized) {
            viewPager.adapter = null
        }
        fragments.clear()
        tabs.clear()
        pagerAdapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Fetches by objectId when the intent or the current artist has a non-blank one. Otherwise it
     * queries by name equal to title.toQueryText() and takes the first match. An empty match gives
     * null and is handled like a failure.
     */
    private fun fetchArtist(showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        }
        // Cancels any earlier fetch so a late result cannot overwrite a newer one.
        fetchJob?.cancel()
        val artistId = intent.getStringExtra("artistId")?.takeIf { !it.isBlank() }
            ?: artist?.objectId?.takeIf { !it.isBlank() }

        // Runs in lifecycleScope, so the fetch is cancelled when the activity is destroyed.
        fetchJob = lifecycleScope.launch {
            try {
                val loaded = if (artistId != null) {
                    suspendCancellableCoroutine<Artist?> { continuation ->
                        val disposable = BmobQuery<Artist>().getObject(artistId, object : QueryListener<Artist>() {
                            override fun done(result: Artist?, e: BmobException?) {
                                // Drops callbacks that arrive after cancellation; resuming a
                                // finished continuation would throw.
                                if (!continuation.isActive) return
                                if (e != null) {
                                    continuation.resumeWithException(e)
                                } else {
                                    continuation.resume(result)
                                }
                            }
                        })
                        // Disposes the Bmob request when the coroutine is cancelled.
                        continuation.invokeOnCancellation { disposable.dispose() }
                    }
                } else {
                    val query = BmobQuery<Artist>().addWhereEqualTo("name", title.toQueryText())
                    suspendCancellableCoroutine<List<Artist>> { continuation ->
                        val disposable = query.findObjects(object : FindListener<Artist>() {
                            override fun done(list: List<Artist>?, e: BmobException?) {
                                if (!continuation.isActive) return
                                if (e != null) {
                                    continuation.resumeWithException(e)
                                } else {
                                    continuation.resume(list ?: emptyList())
                                }
                            }
                        })
                        continuation.invokeOnCancellation { disposable.dispose() }
                    }.firstOrNull()
                }
                // Only BmobException is caught; it reaches onArtistLoaded as a failure with a null
                // artist.
                onArtistLoaded(loaded, null)
            } catch (e: BmobException) {
                onArtistLoaded(null, e)
            }
        }
    }

    /**
     * Throws while no artist is loaded; callers check artist first or run only after it is set.
     */
    fun getArtist(): Artist {
        return artist ?: throw UninitializedPropertyAccessException("lateinit property artist has not been initialized")
    }

    /**
     * Prefers the banner and falls back to the avatar with any "?imageView2" suffix cut off. It
     * returns "" when there is no artist or both are blank. Example: a CDN avatar ending in
     * "?imageView2/1/w/200" with no banner loses that suffix, then gets
     * "?imageView2/1/w/1080/h/600".
     */
    private fun getBannerUrl(): String {
        if (artist != null) {
            var bannerUrl: String? = getArtist().banner?.takeIf { !it.isBlank() }
            val avatarUrl = getArtist().avatar?.substringBefore("?imageView2")?.takeIf { !it.isBlank() }
            bannerUrl = bannerUrl ?: avatarUrl ?: ""
            if (!bannerUrl.isBlank()) {
                // Images on the own CDN get a resize parameter unless one is already set
                if (bannerUrl.contains("http://image.cdn.example/") && !bannerUrl.contains("?imageView2")) {
                    bannerUrl += "?imageView2/1/w/1080/h/600"
                }
                return bannerUrl
            }
        }
        return ""
    }

    /**
     * Does nothing when there is no artist or its special text is blank.
     */
    fun showSpecial(view: View) {
        if (artist != null && !getArtist().special.isNullOrBlank()) {
            AppUtils.showText(ctx, getArtist().special)
        }
    }

    /**
     * On an error or a null result it keeps whatever is already shown. Only when no artist was
     * ever bound does it fall back to the default banner and hide the share, description and
     * rating areas. A successful result has its text fields passed through toDisplayText before it
     * replaces artist. On the first load, where no tabs exist yet, it also records search history
     * and builds the tabs from title; a refresh repeats neither.
     */
    private fun onArtistLoaded(loadedArtist: Artist?, e: BmobException?) {
        hideLoading()
        if (e != null || loadedArtist == null) {
            if (artist == null) {
                artistImage.setImageResource(drawable.ic_default_banner)
                shareButton.visibility = View.GONE
                descLayout.visibility = View.GONE
                ratingLayout.visibility = View.GONE
            }
            return
        }
        val firstLoad = pagerAdapter == null
        loadedArtist.setName(loadedArtist.name.toDisplayText())
        loadedArtist.genre = loadedArtist.genre.toDisplayText()
        loadedArtist.role = loadedArtist.role.toDisplayText()
        loadedArtist.desc = loadedArtist.desc.toDisplayText()
        loadedArtist.orgName = loadedArtist.orgName.toDisplayText()

        artist = loadedArtist
        bindArtistInfo(firstLoad)
        loadAvatar()

        if (firstLoad && intent.getBooleanExtra("bySearch", false)) {
            SearchHistory.add(ctx, loadedArtist)
        }
        if (firstLoad) {
            setupTabs(title)
        }
    }

    /**
     * Skips when the activity is finishing, there is no URL, or the URL was already loaded. If the
     * URL equals the intent avatar and the image already shows something, it only records the URL.
     * Otherwise the current drawable is the placeholder, so the image never goes blank while
     * loading.
     */
    private fun loadAvatar() {
        if (isFinishing || isDestroyed) return
        val targetUrl = getBannerUrl()
        val avatarUrl = intent.getStringExtra("artistAvatar") ?: ""
        if (targetUrl.isBlank() || targetUrl == loadedAvatarUrl) return
        if (targetUrl == avatarUrl && artistImage.drawable != null) {
            loadedAvatarUrl = targetUrl
            return
        }
        loadedAvatarUrl = targetUrl
        Glide.with(this).load(targetUrl)
            .m(artistImage.drawable ?: DrawableLoader.getDrawable(this, drawable.ic_default_banner))
            .M(ImageTransitions.defaultTransition())
            .into(artistImage)
    }

    /**
     * Writes the artist's fields into the views; it can run more than once, and each run replaces
     * the rating click listener. A genre with commas shows only its first two parts: "a,b,c" gives
     * "a" and "b". A blank genre leaves both views as they were. increaseCount() runs only when
     * loadPastEvents is true.
     */
    private fun bindArtistInfo(loadPastEvents: Boolean) {
        nameView.text = getArtist().name.toDisplayText()
        val genreText = getArtist().genre?.takeIf { !it.isBlank() }
        if (genreText != null) {
            if (!genreText.contains(",")) {
                genreView.text = getArtist().genre.toDisplayText()
                genre2View.visibility = View.GONE
            } else {
                genreView.text = genreText.split(",")[0].toDisplayText()
                genre2View.visibility = View.VISIBLE
                genre2View.text = genreText.split(",")[1].toDisplayText()
            }
        }
        val avatarUrl = intent.getStringExtra("artistAvatar") ?: ""
        val targetUrl = getBannerUrl()
        // Preloads the banner when it differs from the intent avatar, which is already on screen.
        if (!targetUrl.isBlank() && targetUrl != avatarUrl) {
            Glide.with(this).load(targetUrl).preload()
        }
        val descText = getArtist().desc
        if (descText.isNullOrEmpty()) {
            descLayout.visibility = View.GONE
        } else {
            descLayout.visibility = View.VISIBLE
            // Turns literal backslash-n sequences into real line breaks and indents the first
            // line; the view starts collapsed to two lines.
            val desc = "    " + descText.toDisplayText().replace("\\n", "\n")
            descView.displayTextWithLines(desc, 2)
        }
        val orgName = getArtist().orgName
        if (orgName != null && !orgName.isBlank()) {
            orgLayout.visibility = View.VISIBLE
            // A state of 2 adds a suffix to the organization name.
            orgNameView.text = getArtist().orgName +
                    if (getArtist().state == 2) "(前)" else ""
            // Known troupes have their own logo; others fall back to the generic icon
            val orgIconRes: Int = when {
                orgName.contains("\u518d\u82ac") -> drawable.ic_zfhm
                orgName.contains("\u5b89\u5fbd\u7701\u9ec4\u6885\u620f\u5267\u9662") -> drawable.ic_ahsh
                orgName.contains("\u5b89\u5e86\u5e02\u9ec4\u6885\u620f\u827a\u672f\u5267\u9662") -> drawable.ic_aqhmxysjy
                orgName.contains("\u6e56\u5317\u7701\u9ec4\u6885\u620f\u5267\u9662") -> drawable.hbsh
                orgName.contains("\u6e56\u5317\u7701\u620f\u66f2\u827a\u672f\u5267\u9662") -> drawable.hbxqysjy
                orgName.contains("\u5b89\u5fbd\u9ec4\u6885\u620f\u827a\u672f\u804c\u4e1a\u5b66\u9662") -> drawable.ahhmxyszyxy
                orgName.contains("\u9a6c\u978d\u5c71\u5e02\u827a\u672f\u5267\u9662") -> drawable.mas
                orgName.contains("\u5317\u4eac\u957f\u4e50") -> drawable.bjcl
                orgName.contains("\u5b89\u5e86\u5e02\u9ec4\u6885\u620f\uff08\u5730\u65b9\u620f\u66f2\uff09\u7814\u7a76\u9662") -> drawable.hmxyjy
                orgName.contains("\u6e56\u5317\u7701\u9ec4\u6885\u53bf\u9ec4\u6885\u620f\u5267\u9662") -> drawable.hmxianjy
                else -> drawable.ic_org
            }

            // Only organizations matched above show an icon; others hide it.
            if (orgIconRes != drawable.ic_org) {
                orgIcon.visibility = View.VISIBLE
                orgIcon.setImageDrawable(DrawableLoader.getDrawable(ctx, orgIconRes))
            } else {
                orgIcon.visibility = View.GONE
            }
        } else {
            orgLayout.visibility = View.GONE
        }
        // Sharing needs WeChat to be available and the artist to have an objectId.
        if (ctx.canShareToWx() && getArtist().objectId != null) {
            shareButton.visibility = View.VISIBLE
            shareButton.setOnClickListener {
                shareArtistToWx(ctx, getArtist())
            }
        } else
            shareButton.visibility = View.GONE
        roleView.text = getArtist().role
        specialView.text = getArtist().special

        ratingCountView.text = getArtist().ratingCount.toString()
        ratingLayout.setOnClickListener {
            checkRating()
        }
        if (loadPastEvents) {
            getArtist().increaseCount()
        }
    }

    /**
     * Builds tabs and fragments in the same order under the same conditions, so position i in one
     * matches position i in the other. Any new page must go into both lists at the same position.
     * With no optional settings there are three pages: opera, image and show. It runs once per
     * activity, from onCreate or from the first onArtistLoaded.
     */
    private fun setupTabs(title: String) {
        val tab1 = TabItem()
        tab1.title = getString(R.string.opera)
        tabs.add(tab1)
        val tabVideo = TabItem()
        tabVideo.title = getString(R.string.video)
        if (AppUtils.isVideoAllowed() && !AppUtils.isVip(ctx) && SpUtils.getInt("should_show_videos") > 0) {
            tabs.add(tabVideo)
        }
        val tab2 = TabItem()
        tab2.title = getString(R.string.image)
        tabs.add(tab2)
        val wechatUrl = getArtist().wxmp
        if (!wechatUrl.isBlank()) {
            val tabWeChat = TabItem()
            tabWeChat.title = getString(R.string.wechat)
            tabs.add(tabWeChat)
        }

        if (SpUtils.getBoolean("should_search_news")) {
            val tabNews = TabItem()
            tabNews.title = getString(R.string.news)
            tabs.add(tabNews)
        }
        if (SpUtils.getString("xmly_search_switch") != "") {
            val tabAudio = TabItem()
            tabAudio.title = getString(R.string.audio)
            tabs.add(tabAudio)
        }
        val tab3 = TabItem()
        tab3.title = getString(R.string.show)
        tabs.add(tab3)

        fragments.add(ResFragment.newInstance(title, "opera"))
        if (AppUtils.isVideoAllowed() && !AppUtils.isVip(ctx) && SpUtils.getInt("should_show_videos") > 0) {
            fragments.add(ResFragment.newInstance(title, "video"))
        }
        fragments.add(ResFragment.newInstance(title, "pic", null))
        if (!wechatUrl.isBlank()) {
            // This page is queried with the artist's wxmp value instead of the title.
            fragments.add(ResFragment.newInstance(getArtist().wxmp, "mp"))
        }
        if (SpUtils.getBoolean("should_search_news")) {
            fragments.add(ResFragment.newInstance(title, "news"))
        }
        if (SpUtils.getString("xmly_search_switch") != "") {
            fragments.add(ResFragment.newInstance(title, "xmly"))
        }
        fragments.add(ResFragment.newInstance(title, "show"))

        pagerAdapter = ArtistPagerAdapter(this, supportFragmentManager, 0)
        viewPager.adapter = pagerAdapter
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)
        // Gives 1 when there are two or more pages.
        viewPager.offscreenPageLimit = Math.min(fragments.size - 1, 1)
    }

    /**
     * Returns quietly when no user is signed in. It counts the user's ratings for today of every
     * type, not only for this artist. RatingFindListener hides the spinner.
     */
    private fun checkRating() {
        val userId = BmobUser.getCurrentUser(User::class.java)?.objectId ?: return
        showLoading()
        BmobQuery<CplRating>()
            .addWhereEqualTo("user", BmobPointer(User().apply { objectId = userId }))
            .addWhereEqualTo("date", DateUtils.today())
            .findObjects(RatingFindListener(this, userId))
    }

    /**
     * Does nothing once the activity is finishing. The ad button is added only for users who are
     * neither VIP nor ad-exempt. Any earlier dialog is dismissed before the new one replaces it.
     */
    fun showRunOutDialog() {
        if (isFinishing || isDestroyed) return

        val builder = AlertDialog.Builder(mContext).apply {
            setTitle(getString(R.string.tip))
            setMessage(getString(R.string.todays_flower_run_out))
            setCancelable(true)
            setNeutralButton(getString(R.string.okay)) { dialogInterface, _ -> dialogInterface.dismiss() }
            if (!AppUtils.isVip(this@ArtistActivity) && !AppUtils.isAdDisabled()) {
                setPositiveButton(getString(R.string.get_more_flower_by_ad)) { _, _ -> AppUtils.showRewardAd(this@ArtistActivity) }
            }
        }
        dialog?.dismiss()
        dialog = builder.create().apply {
            show()
        }
    }
}
