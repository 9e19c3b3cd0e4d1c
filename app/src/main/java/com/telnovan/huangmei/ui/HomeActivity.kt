/*
 * Hosts the three-tab home screen in Compose, with an ad banner and a mini player bar above the
 * tab content. The tab fragments are created lazily and labelled in onCreate, before the tab list
 * is handed to HomeLayout. Player info and the bar's visibility come from MiniPlayerViewModel
 * flows. The bar's buttons are small Ref callback objects that forward to that view model or back
 * to this activity. At startup, the online config is requested from HomeViewModel when a network
 * is present, and player info is reloaded on every resume.
 */
package com.telnovan.huangmei.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.couplower.qin.R
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.ads.BaseAdActivity
import com.telnovan.huangmei.ui.home.HomeMainFragment
import com.telnovan.huangmei.ui.home.HomeImageWallFragment as ImageWallFragment
import com.telnovan.huangmei.ui.home.MiniPlayerViewModel
import com.telnovan.huangmei.ui.profile.ProfileFragment
import com.telnovan.huangmei.utils.FeatureUtil
import kotlinx.coroutines.launch
import unnamed.HomeUiState
import unnamed.HomeViewModel
import unnamed.PlayerControls
import unnamed.StatusBarHelper

class HomeActivity : BaseAdActivity() {

    private val viewModel by viewModels<HomeViewModel>()

    private val playerController by viewModels<MiniPlayerViewModel>()

    /**
     * Index into the tabs list (0 news, 1 wall, 2 profile); passed to HomeLayout as the selection
     * and overwritten by its tab-change callback.
     */
    private var mSelectedTab = 0

    private val newsTab by lazy { HomeMainFragment() }
    private val wallTab by lazy { ImageWallFragment() }
    private val profileTab by lazy { ProfileFragment() }
    private var uiState: HomeUiState? = null
    private val resumed = mutableStateOf(true)
    private val killing = mutableStateOf(false)
    private val enterBg = mutableStateOf(false)
    /** Whether the tab bar shows: the feed hides it while scrolling down and shows it again going up. */
    private val barVisible = mutableStateOf(true)

    private val isLoading = mutableStateOf(false)
    private val bannerList = mutableStateOf(emptyList<Any>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        StatusBarHelper.setStatusBarColor(this, mContext.getColor(R.color.transparent))

        // Each lazy fragment is created here on first access, so its title and icon are set before
        // the tabs list is built.
        newsTab.let{
            it.title = getString(R.string.app_name_short)
            it.icon = drawable.selector_tab_news
        }
        wallTab.let {
            it.title = getString(R.string.image_wall)
            it.icon = drawable.selector_tab_wall
        }
        profileTab.let {
            it.title = getString(R.string.profile)
            it.icon = drawable.selector_tab_profile
        }


        val tabs = listOf(newsTab, wallTab, profileTab)
        setContent {


            val player by playerController.info.collectAsState()
            val miniVisible by playerController.visible.collectAsState()

            HomeLayout(tabs, mSelectedTab, {
                selectedTab -> mSelectedTab = selectedTab

            }, barVisible.value){
                // remember keeps one ShowBannerRef across recompositions, so the banner is not
                // handed a new callback object each time.
                AdBannerView(remember {
                    ShowBannerRef(this@HomeActivity)
                }, modifier = Modifier.fillMaxWidth())
                // The bar appears only when there is player info and the view model marks it
                // visible; it expands and fades in, and shrinks and fades out.
                AnimatedVisibility(
                    player != null && miniVisible,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    MiniPlayerBar(
                        info = player,
                        visible = true,
                        onPlayPause = remember{ PauseRef(playerController) },
                        onNext = remember { NextRef(playerController) },
                        onClose = remember { CloseRef(playerController) },
                        onOpenTarget = remember { OpenPlayingTargetRef(this@HomeActivity) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_12))
                    )
                }
            }
        }

        // configFlow is collected only while the activity is at least STARTED: collection is
        // cancelled on stop and restarted on start, and each value is dropped.
        lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.configFlow.collect { _ ->  }
            }
        }

        // This enabled callback consumes back presses, so back no longer finishes the activity; it
        // only sets killing to true.
        onBackPressedDispatcher.addCallback(this) {
            killing.value = true
        }

        // Without a network, the config request is skipped for this launch.
        if (hasNetwork()) {
            requestOnlineConfig()
        }

        FeatureUtil.addShortcuts(this)
    }

    /**
     * Stops playback and reports the process kill to MobclickAgent, then sends the whole task to
     * the back instead of finishing the activity.
     */
    fun exitApp() {
        killing.value = false
        PlayerControls.stop(mContext)
        application?.let {
            MobclickAgent.onKillProcess(it)
        }
        moveTaskToBack(true)
    }

    /** The feed reports its scroll direction: true (scrolling up, or sent back to the top) shows the tab bar. */
    fun onScrollToTop(visible: Boolean) {
        barVisible.value = visible
    }

    /**
     * Same as exitApp without the analytics call; it clears enterBg rather than killing.
     */
    fun moveToBack() {
        enterBg.value = false
        PlayerControls.stop(mContext)
        moveTaskToBack(true)
    }

    fun requestOnlineConfig() {
        // Launched in the view model's scope, so the request can outlive this activity instance if
        // it is recreated; the extension catches its own exceptions.
        viewModel.viewModelScope.launch {
            viewModel.requestOnlineConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed.value = true
        // Player info is reloaded on each resume, so the mini bar reflects playback that changed
        // while the screen was away.
        playerController.loadPlayerInfo()
    }
}
