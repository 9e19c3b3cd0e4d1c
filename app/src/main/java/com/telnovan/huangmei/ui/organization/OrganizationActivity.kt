/*
 * Shows one organization's profile. It uses an organization parceled in the intent, or asks the
 * view model to fetch one by id or name. render2 copies each newly received organization into
 * Compose state fields and builds the tab list that OrganizationContent reads. When launched with
 * a hero token that matches TransitionUtils.pendingHero, onCreate marks a morph transition as
 * pending; the layout reports identity and banner bounds, and once both are known
 * startIdentityEnter lays an OrgIdentityMorphView over the decor view. If the state reports its
 * error flag with no organization, the screen opens a search for the requested name and closes.
 */
package com.telnovan.huangmei.ui.organization

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.telnovan.huangmei.ui.web.WebActivity
import com.telnovan.huangmei.wxapi.MinaUtil
import android.graphics.RectF
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.source.local.AppPreferences
import unnamed.LocalKeys
import com.telnovan.huangmei.ui.search.SearchResActivity
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.FeatureUtil
import com.telnovan.huangmei.wxapi.isActive
import kotlinx.coroutines.launch
import unnamed.CoverMorphSpec
import unnamed.TransitionUtils

class OrganizationActivity : BaseAdActivity() {

    /**
     * Being lazy, the provider is first queried in onCreate, once the activity is attached and can
     * own the view model.
     */
    private val viewModel by lazy { ViewModelProvider(this)[OrganizationViewModel::class.java] }

    /**
     * Set only when a non-null organization arrives, so every reader checks isInitialized first.
     */
    internal lateinit var organization: Organization
    /**
     * The requested name, kept as the search query if no organization can be shown.
     */
    private var orgName: String = ""

    internal lateinit var bannerView: ImageView
    internal lateinit var logoView: ShapeableImageView

    /**
     * String states start empty and are filled by render2 from the organization.
     */
    internal val nameState = mutableStateOf("")
    internal val name2State = mutableStateOf("")
    internal val cityState = mutableStateOf("")
    internal val descState = mutableStateOf("")
    internal val hasWebHome = mutableStateOf(false)
    internal val canShare = mutableStateOf(true)
    internal val tabsState = mutableStateOf<List<OrgTab>>(emptyList())

    internal val joinedTransition = mutableStateOf(false)
    /**
     * onCreate sets these three flags together, and only when a matching hero is waiting.
     */
    internal val fromTransition = mutableStateOf(false)
    internal val transitionRunning = mutableStateOf(false)
    internal val contentVisible = mutableStateOf(false)
    internal var identityRect: RectF? = null
    internal var bannerRect: RectF? = null
    /**
     * True from onCreate until startIdentityEnter consumes it, so later position callbacks cannot
     * start a second morph.
     */
    private var transitionPending = false

    internal fun onIdentityPositioned(rect: RectF) {
        identityRect = rect
        startIdentityEnter()
    }

    internal fun onBannerPositioned(rect: RectF) {
        bannerRect = rect
        startIdentityEnter()
    }

    private fun startIdentityEnter() {
        // Runs once, after both the identity and the banner bounds are known.
        if (!transitionPending) return
        // Either bounds callback may come first; returning here keeps the transition pending, so
        // the other callback retries.
        val target = identityRect ?: return
        val banner = bannerRect ?: return
        transitionPending = false

        val onFinished: () -> Unit = { transitionRunning.value = false }
        val tok = intent.getLongExtra("activity_transition_region_hero_token", 0L)
        // The holder is used only if its token equals the one this activity was started with.
        val holder = TransitionUtils.pendingHero?.takeIf { it.token == tok }
        if (holder != null) {
            val scr = holder.rect
            // The hero is taken off the shared slot as soon as it is matched, whether or not the
            // morph goes ahead.
            TransitionUtils.pendingHero = null
            if (!target.isEmpty && !holder.bitmap.isRecycled) {
                val root = window.decorView as? ViewGroup
                if (root != null && !isFinishing && !isDestroyed) {
                    val loc = IntArray(2).apply { root.getLocationInWindow(this) }
                    // Screen coordinates become coordinates inside the decor root by subtracting
                    // its window position; for example, scr.top 500 with the root at y 75 gives t
                    // 425.
                    val l = (scr.left - loc[0]).toFloat(); val t = (scr.top - loc[1]).toFloat()
                    val w = scr.width().toFloat(); val h = scr.height().toFloat()
                    if (w > 0f && h > 0f) {
                        val bloom: CoverMorphSpec? = holder.run {
                            val tb = thumb
                            val tr = thumbRect
                            // The bloom needs a non-empty banner and a live thumbnail with a
                            // positive size; otherwise it is null and the morph runs without it.
                            if (!banner.isEmpty && tb != null && !tb.isRecycled && tr != null && tr.width() > 0 && tr.height() > 0) {
                                CoverMorphSpec(tb, radius, (tr.left - loc[0]).toFloat(), (tr.top - loc[1]).toFloat(), tr.width().toFloat(), tr.height().toFloat(), banner)
                            } else null
                        }

                        // Posting defers the overlay to a later pass, so the activity may finish
                        // in between; that case still calls onFinished to clear transitionRunning.
                        root.post(
                            Runnable {
                                if (isFinishing || isDestroyed || !root.isAttachedToWindow) return@Runnable onFinished()
                                val layer = OrgIdentityMorphView(this, holder, l, t, w, h, target, bloom, onFinished)
                                root.addView(
                                    layer, ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                )
                                // The overlay removes itself from the root when its animation
                                // ends.
                                layer.start {
                                    root.removeView(layer)
                                }
                            })
                        // Skips the fallback below, which would otherwise clear the flags while
                        // the morph runs.
                        return
                    }
                }
            }
        }
        // Any failed check ends here and resets the flags onCreate raised for the transition.
        transitionRunning.value = false
        contentVisible.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        // Built in code before any content is set, so render2 can load images into them at any
        // time.
        bannerView = ImageView(mContext).also { it.scaleType = ImageView.ScaleType.CENTER_CROP }
        logoView = ShapeableImageView(mContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()
            setImageResource(R.drawable.logo)
        }
        val heroToken = intent.getLongExtra("activity_transition_region_hero_token", 0L)
        // A zero token or a hero left from another launch means no transition flags are set.
        if (heroToken != 0L && TransitionUtils.pendingHero?.takeIf { it.token == heroToken } != null) {
            fromTransition.value = true
            transitionPending = true
            transitionRunning.value = true
            contentVisible.value = true
        }
        // Set after the flags, so the first composition already sees the transition state.
        setContentLayout { OrganizationContent(this) }
        orgName = intent.getStringExtra("name").orEmpty()
        // preload is null when no organization was parceled; only then is a fetch started.
        val preload = IntentCompat.getParcelableExtra(intent, "organization", Organization::class.java)?.let {
            viewModel.selectOrganization(it)
        }
        if (preload == null) {
            when {
                // An id takes precedence over a name; the unused argument is passed as an empty
                // string.
                intent.getStringExtra("id") != null -> viewModel.fetchOrganization(intent.getStringExtra("id")!!, "")
                intent.getStringExtra("name") != null -> viewModel.fetchOrganization("", intent.getStringExtra("name")!!)
            }
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each start, so render2 may see
            // the same state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render2(it.organization, it.error) }
            }
        }
        showInterstitial()
    }

    /**
     * The second parameter carries the state's error flag.
     */
    private fun render2(org: Organization?, finished: Boolean) {
        if (isFinishing || isDestroyed) return
        // The check uses identity, so re-collecting the same instance does nothing, while a new
        // equal instance is applied again.
        if (org != null && (!::organization.isInitialized || organization !== org)) {
            organization = org
            val webHomeBlank = org.webHome.isNullOrBlank()
            hasWebHome.value = !webHomeBlank
            GlideHelper.load2(bannerView, organization.cover)
            nameState.value = orgNameNonEmpty(organization.name)
            name2State.value = orgNameNonEmpty(organization.name2)
            if (organization.logoImg.isNullOrBlank().not()) GlideHelper.load2(logoView, organization.logoImg)
            descState.value = orgNameNonEmpty(organization.desc)
            cityState.value = orgNameNonEmpty(organization.city)
            // Sharing is offered only when isActive(ctx) holds and the organization has an
            // objectId, as shareOrganization requires.
            canShare.value = isActive(ctx) && organization.objectId != null
            val name = organization.name
            val name2 = organization.name2
            // Tabs come in a fixed order: artist and show always, then updates, video and news
            // when their conditions hold.
            tabsState.value = ArrayList<OrgTab>().apply {
                add(OrgTab(getString(R.string.artist), "artist", name, name2 = name2))
                add(OrgTab(getString(R.string.show), "show", name, name2 = name2))
                if (organization.wxmp.isNullOrBlank().not()) {
                    // This tab carries the wxmp value instead of the organization name.
                    add(OrgTab(getString(R.string.updates), "mp", organization.wxmp))
                }
                // The video tab needs the extended region, a non-review build and a positive
                // VIDEO_TAB preference.
                if (FeatureUtil.isQinRegionExtended() && FeatureUtil.isReviewVersion(ctx).not() && AppPreferences.get(
                        LocalKeys.VIDEO_TAB, LocalKeys.VIDEO_TAB.defaultValue
                    ) > 0
                ) {
                    add(OrgTab(getString(R.string.video), "video", name, name2 = name2))
                }
                if (FeatureUtil.isChannel(this@OrganizationActivity, Channel.GOOGLE) && AppPreferences.get(
                        LocalKeys.NEWS_TAB, LocalKeys.NEWS_TAB.defaultValue
                    )
                ) {
                    add(OrgTab(getString(R.string.news), "news", name))
                }
            }
        }
        // With no organization and the error flag set, the screen searches for orgName, which is
        // empty if only an id was given.
        if (finished && org == null) {
            SearchResActivity.start(ctx, orgName)
            finish()
        }
    }

    /** The screen's page of the organization's home page, when it has one. */
    internal fun openWebHome() {
        // Does nothing until an organization is shown or when it has no web home.
        if (!::organization.isInitialized) return
        val url = organization.webHome
        if (url.isNullOrBlank()) return
        startActivity(
            Intent(ctx, WebActivity::class.java)
                .putExtra("web_url", url)
                .putExtra("web_title", organization.name)
                .putExtra("web_cover", organization.cover)
        )
    }

    /** Shares the organization as a WeChat mini program page. */
    internal fun shareOrganization() {
        if (::organization.isInitialized && organization.objectId != null) {
            MinaUtil.share(ctx, null, organization)
        }
    }

    companion object {
        /**
         * Opens the organization [organization] (shown at once), or the one with the id [id], or
         * the one called [name].
         */
        fun start(context: Context, id: String = "", name: String = "", organization: Organization? = null) {
            val intent = Intent(context, OrganizationActivity::class.java)
            // Id and name go along only when given, so the screen tells them from absent ones.
            if (id.isNotEmpty()) intent.putExtra("id", id)
            if (name.isNotEmpty()) intent.putExtra("name", name)
            // The cast picks the Parcelable overload of putExtra, which onCreate reads back with
            // IntentCompat.
            if (organization != null) intent.putExtra("organization", organization as Parcelable)
            TransitionUtils.startActivity(context, intent, null)
        }
    }
}
