/*
 * Shows a searchable list of goods from TaobaoGoodsViewModel, with a horizontal row of keyword
 * tags above it. A search runs when the user taps a tag or submits typed text. Either path writes
 * the keyword into viewModel.category and calls viewModel.refresh(). The view model's loading flag
 * then drives the loading indicator and redraws the goods list once loading ends. Keywords must
 * load before the tag adapter is built. With no tags, typeAdapter is never initialized, so code
 * that touches it must check it first.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.ToolbarRoller
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter

class TaobaoListActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(ctx: Context) {
            val intent = Intent(ctx, TaobaoListActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    lateinit var viewModel: TaobaoGoodsViewModel
    lateinit var adapter: SimpleBrvahAdapter
    private lateinit var typeAdapter: SimpleBrvahAdapter

    /**
     * Keeps exactly one tag selected. For example, tapping position 2 clears every tag, marks
     * tags[2] and makes its name the search keyword before refreshing.
     */
    private val itemClickListener = OnItemClickListener { _, _, position ->

        viewModel.tags.forEach { it.selected = false }
        viewModel.tags[position].selected = true
        viewModel.category.keyword = viewModel.tags[position].name
        typeAdapter.notifyDataSetChanged()
        viewModel.refresh()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_kw).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Emptying the field fires afterTextChanged below, which hides the clear icon again.
     */
    fun clearEt(view: View) {
        this.findViewById<EditText>(R.id.et_kw).setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.parseColor("#00ffffff")
        }
        setContentView(R.layout.activity_taobao_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = "搜索商品"
        viewModel = TaobaoGoodsViewModel(mContext)
        // This must run before initTagAdapter and the default-keyword choice, because both read
        // viewModel.tags.
        viewModel.loadKeywords()


        // The adapter is built over viewModel.goods, and new results appear only when the loading
        // callback calls notifyDataSetChanged.
        adapter = SimpleBrvahAdapter(R.layout.item_taobaoke, viewModel.goods)
        adapter.openLoadAnimation(SlideInBottomAnimation())
        findViewById<RecyclerView>(R.id.rv_taobao_goods).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_taobao_goods).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter.disableLoadMoreIfNotFullPage(findViewById<RecyclerView>(R.id.rv_taobao_goods))
        // Comparing with true treats a null loading value the same as false. Every transition to
        // false redraws the goods list.
        viewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get() == true) {
                    showLoading()
                } else {
                    hideLoading()
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // The clear icon shows only while the field holds at least one character.
        findViewById<EditText>(R.id.et_kw).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.et_kw).text.toString().length == 0) {
                    findViewById<ImageView>(R.id.iv_search_clear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_search_clear).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {

            }

        })

        // The position indexes viewModel.goods, and that item's num_iid is passed on as a string.
        adapter.setOnItemClickListener { _, _, position ->

            val itemId = viewModel.goods[position].num_iid.toString()
            TaobaoUtils.openItemDetail(itemId, mContext)
        }
        initTagAdapter()


        val roller = ToolbarRoller()
        roller.bind(this.findViewById<LinearLayout>(R.id.ll_tb_list_header),
                this.findViewById<RecyclerView>(R.id.rv_taobao_goods))
        // The first tag's name is the starting keyword, and the opera_name string resource is used
        // when there are no tags.
        viewModel.category.keyword = if (viewModel.tags.isEmpty())
            getString(R.string.opera_name)
        else
            viewModel.tags[0].name



        viewModel.refresh(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_taobao_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The selection action opens TaobaoActivity and returns false, so this screen stays open.
        // Any other item, including the home/up arrow, finishes this activity.
        when (item.itemId) {
            R.id.action_selection -> {
                TaobaoActivity.start(mContext)
                return false
            }
        }
        this@TaobaoListActivity.finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Input that is empty or only whitespace shows an error and stops the search. Otherwise the
     * trimmed text becomes the keyword, so "  tea " searches "tea". All tags are then deselected,
     * because a typed keyword is not any tag's choice.
     */
    fun trySearch(view: View) {
        val editText = this.findViewById<EditText>(R.id.et_kw)


        // Check for a valid keyword
        if (editText.text.toString().trim().length == 0) {
            editText.error = "请输入搜索关键词"
            editText.requestFocus()
            return
        }

        editText.error = null
        viewModel.category.keyword = editText.text.toString().trim()
        viewModel.refresh()
        viewModel.tags.forEach {
            it.selected = false
        }
        // The tag list is only set up when there are tags
        if (::typeAdapter.isInitialized) {
            typeAdapter.notifyDataSetChanged()
        }
        hideKeyboard()
    }

    /**
     * Always returns true, which consumes the long press so no click follows.
     */
    private fun onTagLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return true
    }

    private fun initTagAdapter() {
        // Returning here leaves typeAdapter uninitialized. The tag click listener is attached only
        // below, so it never runs without an adapter.
        if (viewModel.tags.isEmpty()) return
        typeAdapter = SimpleBrvahAdapter(R.layout.item_simple_tag, viewModel.tags)
        findViewById<RecyclerView>(R.id.rv_tb_keyword).adapter = typeAdapter
        typeAdapter.openLoadAnimation(ScaleInAnimation())

        findViewById<RecyclerView>(R.id.rv_tb_keyword).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        typeAdapter.setOnItemClickListener(itemClickListener)
        typeAdapter.setOnItemLongClickListener { adapter, view, position -> onTagLongClick(adapter, view, position) }
    }
}
