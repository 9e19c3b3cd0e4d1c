package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telnovan.huangmei.ui.web.WebActivity
import com.telnovan.huangmei.ui.web.WebViewModel

/**
 * Shows pages in the web screen's WebView and reports their progress, title and errors to the
 * screen's view model. Also the JavaScript interface object ("hmm") of the page.
 *
 * The WebView is made after the first frame, so a page asked for before that is kept in
 * [mPendingUrl] and loaded once the view exists.
 */
class WebViewDisplayer(val activity: WebActivity, val viewModel: WebViewModel) {
    var mWebView: WebView? = null
    var mPendingUrl: String? = null

    fun loadUrl(url: String) {
        val webView = mWebView
        if (webView == null) {
            mPendingUrl = url
        } else {
            viewModel.hideError()
            webView.loadUrl(url)
        }
    }

    /**
     * Pages of other schemes (app links such as weixin:// or snssdk143://) go to the app that
     * handles them; true when the WebView must not load the address itself.
     */
    fun openOutside(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data" || scheme == "javascript") {
            return false
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // no app for the link: the page stays as it is
        }
        return true
    }
}

/** The web screen's WebViewClient: app links leave the WebView, a failed main page shows the error view. */
class DisplayerWebViewClient(private val displayer: WebViewDisplayer) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        displayer.openOutside(request.url.toString())

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        displayer.viewModel.updateProgress(0)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        displayer.viewModel.updateProgress(100)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            displayer.viewModel.updateProgress(100)
            displayer.viewModel.showError(WebViewModel.ErrorAction.RELOAD)
        }
    }
}

/**
 * The web screen's WebChromeClient: load progress, and the page's own title. With [titleMode] 1
 * the page title is shown only when the screen was opened without one.
 */
class DisplayerWebChromeClient(private val displayer: WebViewDisplayer, private val titleMode: Int) :
    WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        displayer.viewModel.updateProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        if (title.isNullOrBlank()) return
        if (titleMode != 1 || displayer.activity.mTitle.isBlank()) {
            displayer.viewModel.updateTitle(title)
        }
    }
}
