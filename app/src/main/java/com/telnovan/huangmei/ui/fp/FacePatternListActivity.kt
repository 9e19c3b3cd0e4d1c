package com.telnovan.huangmei.ui.fp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.FacePattern
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.FacePatternListUiState
import unnamed.setStatusBarColor

class FacePatternListActivity : BaseActivity() {

    private val loading = mutableStateOf(false)
    private val empty = mutableStateOf(false)
    private val error = mutableStateOf(false)
    private val items = mutableStateOf<List<FacePattern>>(emptyList())
    private val hasMore = mutableStateOf(true)
    private val refreshing = mutableStateOf(false)
    private val query = mutableStateOf("")
    private val searchVisible = mutableStateOf(false)
    private val selectedIndex = mutableIntStateOf(0)
    private val firstVisibleIndex = mutableIntStateOf(0)

    /**
     * Built directly instead of through ViewModelProvider, so each activity instance gets its own.
     */
    private val viewModel by lazy { FacePatternListViewModel() }
    /**
     * selectedIndex starts at 0, which selects the first entry.
     */
    private val categories = arrayListOf(
        "全部",
        "三国群英",
        "封神演义",
        "春秋战国",
        "神怪西游",
        "梁山好汉",
        "杨门忠烈",
        "隋唐英豪",
        "施公案",
        "楚汉争霸",
        "三侠五义",
        "其他"
    )
    private val listState by lazy { LazyListState() }

    fun getViewModel(): FacePatternListViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, mContext.getColor(R.color.transparent))

        setContent {
            FacePatternListComposeScreen(this)
        }

        observeUiState()
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().uiState.collect(::render)
            }
        }
    }

    private fun render(state: FacePatternListUiState) {
        val isFirstPage = state.isFirstPage
        // While loading, items, hasMore and refreshing keep their previous values.
        if (state.loading) {
            // 首页加载中时隐藏空状态
            if (isFirstPage) {
                empty.value = false
                error.value = true
            }
        } else {
            error.value = false
            // The empty view shows only for a first page with no items, so an empty later page
            // leaves the existing list visible.
            empty.value = isFirstPage && state.uiItems.isEmpty()
            items.value = state.uiItems
            hasMore.value = state.hasMore
            refreshing.value = state.refreshing
        }
    }
}
