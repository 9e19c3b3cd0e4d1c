/*
 * Search screen. onCreate sizes a square hot-keyword tag cloud from the screen width, asks the
 * view model for a number of hot keywords that grows with that size, and restores the recent
 * keywords Paper stored under "recent_keyword". Both tag views open keywords through the view
 * model; the cloud does it by index into viewModel.keywords. doSearch sorts typed input: text with
 * "/" goes to Router, text with "#" or an exact "::" command only changes stored settings or opens
 * a test screen, and anything else is opened as a keyword. clearEt and doSearch use keywordInput,
 * so onCreate must have run first.
 */
package com.telnovan.huangmei.mvvm.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.couplower.qin.R
import com.couplower.qin.databinding.ActivitySearchBinding
import com.moxun.tagcloudlib.view.TagCloudView
import com.wang.avi.AVLoadingIndicatorView
import com.telnovan.huangmei.mvvm.image.SearchKeyword
import com.telnovan.huangmei.tool.SharedPreferenceActivity
import com.telnovan.huangmei.tool.TestAdActivity
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout

import io.paperdb.Paper

import java.util.ArrayList

import unnamed.BannerActivity
import unnamed.DisplayUtils
import unnamed.SpUtils
import unnamed.KeywordUtils
import unnamed.Router
import unnamed.ToastUtils
import unnamed.SearchViewModel
import unnamed.RecentKeywordAdapter
import unnamed.HotKeywordAdapter
import unnamed.KeywordTagClickListener
import unnamed.KeywordChangeCallback
import unnamed.KeywordTextWatcher
import unnamed.EditorActionListener
import unnamed.RecordClearListener
import unnamed.inputText

class SearchActivity : BannerActivity() {
    private lateinit var binding: ActivitySearchBinding

    /**
     * Built when the instance is created, before onCreate, so it exists before any view; its lists
     * and flags are wired to the views in onCreate.
     */
    private val viewModel = SearchViewModel(this)

    private lateinit var recentAdapter: RecentKeywordAdapter

    private lateinit var hotAdapter: HotKeywordAdapter

    private lateinit var recentTagLayout: TagFlowLayout

    private lateinit var hotTagCloud: TagCloudView


    private lateinit var hotLoadingView: AVLoadingIndicatorView

    private lateinit var clearButton: ImageView

    private lateinit var keywordInput: EditText

    private lateinit var hotLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        val color = ContextCompat.getColor(mContext, R.color.transparent)
        window.statusBarColor = color
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        recentTagLayout = findViewById(R.id.tfl_recent)
        hotTagCloud = findViewById(R.id.tc)
        hotLoadingView = findViewById(R.id.avi_hot)
        clearButton = findViewById(R.id.iv_search_clear)
        keywordInput = findViewById(R.id.et_kw)
        hotLayout = findViewById(R.id.rl_hot)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        title = getString(R.string.search)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupToolbarPadding()
        //设置动态尺寸
        val width =
            (DisplayUtils.screenWidth(mContext) - 120 * DisplayUtils.density(mContext)) / (if (DisplayUtils.screenWidthDp(
                    mContext
                ) > 600
            ) 2
            else 1)
        // The side length is the screen width in pixels less 120 dp (120 times density), halved
        // when the screen is wider than 600 dp; e.g. 1080 px at density 3 gives 1080 − 360 = 720.
        // The cloud is made square and its container as tall, and the same value picks the hot
        // keyword count below.
        hotTagCloud.layoutParams.width = width.toInt()
        hotTagCloud.layoutParams.height = width.toInt()
        hotLayout.layoutParams.height = width.toInt()
        val kw = intent.getStringExtra("keyword")
        // An optional "keyword" extra prefills the field in escaped form; without it the field
        // starts empty.
        kw?.apply {
            keywordInput.setText(KeywordUtils.escape(this))
            keywordInput.setSelection(this.length)
        }
        val hotTitle = layoutInflater.inflate(
            R.layout.layout_search_keyword,
            recentTagLayout,
            false
        ) as TextView
        val recentKeywords = viewModel.recentKeywords
        val loading = viewModel.loading
        recentAdapter = RecentKeywordAdapter(this, recentKeywords, 2)
        recentTagLayout.adapter = recentAdapter
        recentTagLayout.setOnTagClickListener(KeywordTagClickListener(this))
        // The adapter starts on an empty list and then takes viewModel.keywords as its data, so
        // the cloud shows the same list that onKeywordTagClick indexes.
        hotAdapter = HotKeywordAdapter(dataSet = ArrayList<SearchKeyword>())
        hotAdapter.data = viewModel.keywords
        hotTagCloud.adapter = hotAdapter
        hotTagCloud.setOnTagClickListener(KeywordTagClickListener(this))
        viewModel.hotVisible.addOnPropertyChangedCallback(KeywordChangeCallback(this, 0))
        loading.addOnPropertyChangedCallback(KeywordChangeCallback(this, 1))
        keywordInput.addTextChangedListener(KeywordTextWatcher(0, this))
        // Larger clouds ask for more hot keywords: under 500 px gives 15, under 800 gives 25,
        // otherwise 40, so the 720 from the example loads 25.
        if (width < 500) {
            viewModel.loadHot(15)
        } else if (width < 800) {
            viewModel.loadHot(25)
        } else {
            viewModel.loadHot(40)
        }
        // The loading flag is raised around the synchronous read of saved recent keywords, and the
        // list is cleared first so it holds only what is stored.
        loading.set(true)
        recentKeywords.clear()
        // A null read or any exception gives an empty list, so an unreadable record shows no
        // recent keywords instead of failing.
        val list = try {
            Paper.book().read<ArrayList<SearchKeyword>>("recent_keyword") ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf<SearchKeyword>()
        }
        recentKeywords.addAll(list)
        loading.set(false)
        keywordInput.setOnEditorActionListener(EditorActionListener(this, 1))
        showTestBanner()
    }

    /**
     * Every selected item finishes the activity, which covers the home-up arrow enabled in
     * onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    fun clearEt(v: View) {
        keywordInput.setText("")
    }

    /**
     * Cancelling only dismisses the dialog; the positive button hands the clearing to
     * RecordClearListener.
     */
    fun clearRecent(v: View) {
        AlertDialog.Builder(mContext)
            .setMessage("确定清空记录？ ")
            .setCancelable(true)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", RecordClearListener(this, 10))
            .show()
    }

    @SuppressLint("SetTextI18n")
    fun doSearch(v: View) {
        // Whitespace-only input counts as empty: the field shows an error and nothing is searched.
        if (keywordInput.text.toString().trim().isEmpty()) {
            keywordInput.error = "请输入搜索词"
            return
        }
        // Any input containing "/" is handed to Router as is, and no keyword search runs.
        if (keywordInput.inputText().contains("/")) {
            Router.open(mContext, keywordInput.inputText())
            return
        }
        // Input with "#" never becomes a search. Only exactly "#100" has an effect: it stores
        // free_ad_time_end as now plus 1000·3600·24 = 86,400,000 ms, one day ahead.
        if (keywordInput.inputText().contains("#")) {
            if (keywordInput.inputText() == "#100") {
                SpUtils.putLong("free_ad_time_end", System.currentTimeMillis() + 1000 * 3600 * 24)
                return
            }
            return
        }
        // The "::" commands must match the whole input. Each one returns, so none is searched, and
        // unmatched text falls through to the keyword search.
        when (keywordInput.inputText()) {
            "::debug" -> {
                SpUtils.putBoolean("DebugMode", true)
                return
            }
            "::-debug" -> {
                SpUtils.putBoolean("DebugMode", false)
                return
            }
            "::vip" -> {
                ToastUtils.show(null, "大吉大利！")
                SpUtils.putString("vip_time", System.currentTimeMillis().toString())
                return
            }
            "::timeTravel" -> {
                // activeTime is moved back seven days: 1000·3600·24·7 = 604,800,000 ms, which
                // still fits in Int.
                SpUtils.putLong("activeTime", System.currentTimeMillis() - 1000 * 3600 * 24 * 7)
                return
            }
            "::dd" -> {
                SpUtils.putInt(-1, "reviewing_version_code")
                ToastUtils.show(null, "done")
                return
            }
            "::ud" -> {
                SpUtils.putInt(0, "reviewing_version_code")
                ToastUtils.show(null, "done")
                return
            }
            "::csjn" -> {
                ToastUtils.show(null, "暂未接入")
                return
            }
            "::csjv" -> {
                ToastUtils.show(null, "暂未接入")
                return
            }
            "::ds" -> {
                val ctx: Context = getCtx()!!
                val intent = Intent()
                intent.setClass(ctx, SharedPreferenceActivity::class.java)
                ctx.startActivity(intent)
                return
            }
            "::tad" -> {
                val ctx: Context = getCtx()!!
                ctx.startActivity(Intent(ctx, TestAdActivity::class.java))
                return
            }
            "::testBanner" -> {
                showTestBanner()
                return
            }
        }


        if (keywordInput.inputText().contains("/")) {
            Router.open(getCtx(), keywordInput.inputText())
        } else {
            // Everything else is opened as a new SearchKeyword built from the field's raw text,
            // with type "unknown".
            viewModel.openKeyword(
                mContext,
                SearchKeyword(keywordInput.text.toString()).apply { type = "unknown" }
            )
        }
    }

    companion object {
        const val NO_VALUE = 0

        /**
         * rootViewNo indexes viewModel.keywords, the list the hot cloud adapter shows; an index
         * outside it throws.
         */
        fun onKeywordTagClick(activity: SearchActivity, rootViewNo: Int) {
            with(activity) {
                viewModel.openKeyword(
                    mContext, viewModel.keywords[rootViewNo]
                )
            }
        }

    }
}
