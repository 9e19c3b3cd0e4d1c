/*
 * Shows one web page in a Compose screen, with a top bar, a progress bar, an error overlay and a
 * bottom bar for a tip dialog and sharing. onCreate takes the title and address from either of two
 * extra names, gives the title to WebViewModel and calls WebViewDisplayer.loadUrl before any
 * WebView exists. WebScreen builds the WebView one frame after composition, configures it,
 * registers the displayer as its script interface and clients, then replays
 * mWvDisplayer.mPendingUrl and attaches the view. onDestroy detaches and destroys it.
 */
package com.telnovan.huangmei.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.WebInfo
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.web.WebViewModel.ErrorAction
import com.telnovan.huangmei.framework.BaseActivity
import unnamed.ClickableImage
import unnamed.CommonTopBar
import unnamed.DisplayerWebChromeClient
import unnamed.DisplayerWebViewClient
import unnamed.LocalKeys
import unnamed.ShareUtils
import unnamed.WebViewDisplayer

class WebActivity : BaseActivity() {
    /**
     * viewModels() scopes it to this activity, so it outlives configuration changes while the
     * views do not.
     */
    val mViewModel: WebViewModel by viewModels()
    lateinit var mWvDisplayer: WebViewDisplayer
    /**
     * Null until WebScreen's first effect runs, and null again after onDestroy; the displayer
     * holds the same reference.
     */
    var mWebView: WebView? = null
    var mWebInfo: WebInfo? = null
    /**
     * Stays empty when neither address extra is given, even though the default page is loaded.
     * shareWeb sends this value rather than the page currently shown.
     */
    var mUrl: String = ""
    var mTitle: String = ""
    var mCover: String = ""
    var mAbstract: String = ""

    /**
     * Drives LoadingOverlay; it is true unless the WEB_TIP_SHOWN preference is stored as true.
     */
    val mShowTitle = mutableStateOf(false)
    /**
     * Set by the compatible-mode text in BottomBar, and cleared by either dialog button or a
     * dismiss.
     */
    val mShowTipDialog = mutableStateOf(false)

    /**
     * 是否显示提示对话框
     */
    val mShowLeaveDialog = mutableStateOf(false)
    /**
     * Returning false leaves the long press unconsumed, so the WebView's own long-press handling
     * still runs.
     */
    val mLongClick = View.OnLongClickListener { false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()

        // The preference is read once, at creation; a later change does not update the overlay.
        mShowTitle.value = !AppPreferences.get(LocalKeys.WEB_TIP_SHOWN, false)

        mWvDisplayer = WebViewDisplayer(this, mViewModel)
        mWebInfo = WebInfo()

        // The route /web/web passes its query's "title" and "url"; the app's own callers pass web_title/web_url.
        val title = intent.getStringExtra("web_title") ?: intent.getStringExtra("title")
        // isNotBlank sends a title made only of spaces to the else branch, so updateTitle gets ""
        // and mTitle stays empty.
        if (!title.isNullOrEmpty() && title.isNotBlank()) {
            mTitle = title
            mViewModel.updateTitle(title)
        } else {
            mViewModel.updateTitle("")
        }

        (intent.getStringExtra("web_url") ?: intent.getStringExtra("url"))?.let { url ->
            if (url.isNotEmpty()) {
                mUrl = url
                // return@let leaves only this let. The elvis fallback is not taken, because let
                // returns Unit, and the rest of onCreate, setContent included, still runs after
                // finish().
                if (url.startsWith("snssdk143://")) {
                    ContextCompat.getMainExecutor(this).execute {
                        Toast.makeText(this, "此版本不支持打开", Toast.LENGTH_SHORT).show()
                    }
                    finish()
                    return@let
                }
                mWvDisplayer.loadUrl(url)
            } else {
                // web_url wins whenever it is present, even when empty, because the elvis above
                // only skips a null. So open(context, "", …) lands here and never reads url; an
                // address absent under both names takes the elvis default below.
                mWvDisplayer.loadUrl("http://www.webhome.example/")
            }
        } ?: mWvDisplayer.loadUrl("http://www.webhome.example/")

        intent.getStringExtra("web_cover")?.let { cover ->
            mCover = cover
        }
        intent.getStringExtra("web_abs")?.let { a ->
            mAbstract = a
        }
        intent.getStringExtra("web_ext")

        mWebInfo?.apply {
            this.url = mUrl
        }

        setContent {
            WebScreen()
        }
    }

    @Composable
    fun WebScreen() {
        // Collected only while the activity is at least STARTED, which is the default of
        // collectAsStateWithLifecycle.
        val uiState by mViewModel.uiStateLive.collectAsStateWithLifecycle()
        var webViewContainer by remember { mutableStateOf<FrameLayout?>(null) }

        // Keyed on Unit, so it runs once per entry into composition; the WebView is built here in
        // code, not inside an AndroidView factory.
        LaunchedEffect(Unit) {
            // wait one frame so that the container view has been created
            withFrameNanos { }
            webViewContainer?.let { fl ->
                mWebView = WebView(fl.context)
                mWvDisplayer.mWebView = mWebView
                // 关闭缓存策略

                /**
                 * WebSettings.LOAD_DEFAULT：如果缓存没有过期就用缓存，否则就从网络获取数据
                 * WebSettings.LOAD_NO_CACHE：从网络中获取数据
                 * WebSettings.LOAD_CACHE_ONLY：从本地加载数据。
                 * WebSettings.LOAD_CACHE_ELSE_NETWORK：如果缓存数据是存在或者没过期，就用缓存，否则从网络
                 */
                mWebView!!.settings.also {
                    it.cacheMode = WebSettings.LOAD_NO_CACHE
                    // With this false, the requestFocus call below focuses the WebView without
                    // moving focus to a node inside the page.
                    it.setNeedInitialFocus(false)
                    // JavaScript must be on for page scripts to reach the interface registered
                    // below.
                    it.javaScriptEnabled = true
                    it.domStorageEnabled = true
                    it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }

                // 不显示垂直滚动条
                mWebView!!.isVerticalScrollBarEnabled = false

                //设置js交互
                val mJavascriptInterfaceName = "hmm"
                // A script interface becomes visible to the next page loaded, so it is registered
                // before the pending address is replayed.
                mWebView!!.addJavascriptInterface(
                    mWvDisplayer,
                    mJavascriptInterfaceName
                )

                mWebView!!.requestFocus()
                // Both clients are set before the replay, so the callbacks of the first load
                // already reach the displayer.
                mWebView!!.webViewClient = DisplayerWebViewClient(mWvDisplayer)
                mWebView!!.webChromeClient = DisplayerWebChromeClient(mWvDisplayer, 1)
                // load the url that was requested before the web view existed
                mWvDisplayer.mPendingUrl?.let { pendingUrl ->
                    mWvDisplayer.loadUrl(pendingUrl)
                }
                // Cleared after the replay, so the address is used only once.
                mWvDisplayer.mPendingUrl = null
                mWebView!!.setOnLongClickListener(mLongClick)
                fl.addView(
                    mWebView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
        Column(Modifier.fillMaxSize()) {
            CommonTopBar(uiState.title, { finish() }, actions = {
                Text("")
            })
            // The web view fills this weighted box; the progress bar, error view, overlay and
            // bottom bar are drawn over it in that order, each later one on top.
            Box(Modifier.weight(1f)) {
                Column(Modifier.fillMaxSize()) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        AndroidView(
                            factory = { FrameLayout(this@WebActivity) },
                            modifier = Modifier.heightIn(max = 480.dp).fillMaxWidth()
                        )
                    }
                    // web view container
                    AndroidView(
                        factory = { context ->
                            FrameLayout(context).also { webViewContainer = it }
                        },
                        modifier = Modifier.fillMaxWidth().weight(1f)
                    )
                }
                // progress bar
                if (uiState.progress < 100) {
                    // progress runs from 0 to 100 and is scaled for the indicator, so 40 shows as
                    // 0.4; the bar disappears at 100.
                    LinearProgressIndicator(
                        progress = { uiState.progress / 100f },
                        modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().height(3.dp)
                    )
                }
                // The error view covers the whole area, the page included, for as long as
                // showError is true.
                if (uiState.showError) {
                    ErrorView(uiState.errorAction, Modifier.fillMaxSize())
                }
                LoadingOverlay(Modifier.align(Alignment.TopEnd))
                BottomBar(Modifier.align(Alignment.BottomCenter))
            }
        }
        if (mShowLeaveDialog.value) {
            AlertDialog(
                onDismissRequest = { mShowLeaveDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { finish() }) {
                        Text("")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { mShowLeaveDialog.value = false }) {
                        Text("")
                    }
                },
                text = {
                    Text(
                        ""
                    )
                }
            )
        }

        // Opened from BottomBar; both buttons and a dismiss only close it.
        if (mShowTipDialog.value) {
            AlertDialog(
                onDismissRequest = { mShowTipDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { mShowTipDialog.value = false }) {
                        Text("")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { mShowTipDialog.value = false }) {
                        Text("")
                    }
                },
                title = { Text("") },
                text = { Text("") }
            )
        }
    }

    /**
     * A tap on the image passes the state's errorAction to onErrorAction.
     */
    @Composable
    fun ErrorView(action: ErrorAction, modifier: Modifier) {
        Box(
            modifier = modifier.background(colorResource(R.color.yellow_transparent))
        ) {
            ClickableImage(
                drawable.ic_opera_error_1,
                { onErrorAction(action) },
                Modifier.align(Alignment.Center)
            )
        }
    }

    @Composable
    fun BottomBar(modifier: Modifier) {
        // height(58.dp) comes after the navigation-bar padding, so the row is 58 dp plus that
        // inset. The background is applied first, so it also lies behind the inset.
        Row(
            modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary))
                .windowInsetsPadding(WindowInsets.navigationBars)
                .height(58.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.compatible_mode),
                Modifier.clickable { mShowTipDialog.value = true }.padding(10.dp),
                color = Color.White
            )
            Text(
                stringResource(R.string.share),
                Modifier.clickable { shareWeb() }.padding(10.dp),
                color = Color.White
            )
        }
    }

    @Composable
    fun LoadingOverlay(modifier: Modifier) {
        AnimatedVisibility(
            visible = mShowTitle.value,
            modifier = modifier,
            enter = fadeIn(),
            exit = shrinkVertically(animationSpec = tween(300)) + fadeOut()
        ) {
            Text("")
        }
    }

    override fun onDestroy() {
        // The WebView is removed from its parent before destroy(), because WebView.destroy expects
        // a view already out of the view system.
        mWebView?.let { wv ->
            (wv.parent as? FrameLayout)?.removeView(wv)
            wv.destroy()
        }
        mWebView = null
        // The displayer's copy is cleared too, so a later reload in onErrorAction finds null
        // instead of a destroyed view.
        mWvDisplayer.mWebView = null
        super.onDestroy()
    }

    fun shareWeb() {
        ShareUtils.share(
            this,
            mUrl,
            mTitle,
            mCover,
            mAbstract
        )
    }

    /** What the error view's tap does: load the page again, or close the screen. */
    fun onErrorAction(action: ErrorAction) {
        when (action) {
            ErrorAction.RELOAD -> {
                // hideError is called first. The reload goes through the displayer's reference and
                // does nothing when that reference is null.
                mViewModel.hideError()
                mWvDisplayer.mWebView?.reload()
            }
            ErrorAction.FINISH -> finish()
        }
    }

    companion object {
        const val NONE = 0

        /** Opens [url] with its [title], [cover] image and abstract [abs] (the cover and abstract go to a share). */
        @JvmStatic
        fun open(context: Context, url: String?, title: String?, cover: String? = "", abs: String? = "") {
            // A null url is stored as absent, so onCreate falls back to the url extra and then to
            // the default page; a null title becomes "".
            val intent = Intent(context, WebActivity::class.java)
                .putExtra("web_url", url)
                .putExtra("web_title", title ?: "")
                .putExtra("web_cover", cover)
                .putExtra("web_abs", abs)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
