/*
 * Shows a paged list of goods for one category, with an optional image banner as the list header.
 * The flow runs in order: newInstance puts the category into the arguments, onCreate builds the
 * view model and reads the category back, onCreateView builds the adapter over the view model's
 * goods list, and onActivityCreated adds the banner and starts the first load. All redrawing goes
 * through one callback on the view model's loading flag, which fires after each page request ends.
 * Scrolling to the end asks the view model for the next page.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.utils.BusinessUtil
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.views.RecyclerViewBanner

class TaobaoFragment : BaseFragment(){
    lateinit var mViewModel : TaobaoGoodsViewModel

    private lateinit var recycler: RecyclerView
    private lateinit var banner: RecyclerViewBanner
    lateinit var progress: ProgressBar
    lateinit var mAdapter: SimpleBrvahAdapter

    /**
     * Parses the banner string into items and wraps them in a banner view that becomes the
     * adapter's header. The view is as wide as the screen, and its height is 0.6 of the width plus
     * two margins of 10 dp. For example, density 3 and width 1080 give a margin of 30, an image
     * height of 648 and a layout height of 708. The margins are set on top of that size.
     */
    private fun initBanner(bannerStr: String) {
        val bannerDatas = BusinessUtil.parseBannerGoods(bannerStr)
        banner = RecyclerViewBanner(mContext)
        val margin = (10 * ScreenUtils.getDensity(mContext)).toInt()
        val width = ScreenUtils.getScreenWidth(mContext).toInt()
        val height = (ScreenUtils.getScreenWidth(mContext) * 0.6).toInt()
        val layoutParams = FrameLayout.LayoutParams(width, margin * 2 + height)
        layoutParams.setMargins(margin, margin, margin, margin)
        banner.layoutParams = layoutParams
        mAdapter.addHeaderView(banner)
        banner.setRvBannerDatas(bannerDatas)
        // Loads the image for the item at the position modulo the item count, so with 3 items
        // position 4 shows item 1. It does nothing once the fragment has no activity.
        banner.setOnSwitchRvBannerListener { position: Int, itemView: View? ->
            //加载Banner
            if (activity == null) {
                return@setOnSwitchRvBannerListener
            }
            Glide.with(itemView!!)
                    .load(bannerDatas[position % bannerDatas.size].pict_url)
                    .apply(RequestOptions().placeholder(R.drawable.ic_default))
                    .into(itemView?.findViewById<ImageView>(R.id.iv_home_focus)!!)
        }
        // Opens the detail of the clicked banner item by its num_iid, and only while the host
        // activity exists.
        banner.setOnRvBannerClickListener { position: Int ->
            val hostActivity = activity
            if (hostActivity != null) {
                TaobaoUtils.openItemDetail(bannerDatas[position].num_iid.toString(), hostActivity, ObservableBoolean())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Adds the banner only when the category has a non-empty banner string. This must run
        // after onCreateView, because initBanner adds the header to mAdapter, which is created
        // there.
        if (!mViewModel.category.banner.isNullOrEmpty()) initBanner(mViewModel.category.banner)

        // Resets to page 1 and starts the first request; the result arrives through the loading
        // callback set up in onCreateView.
        mViewModel.refresh(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            return
        }
        mViewModel = TaobaoGoodsViewModel(mContext)
        // Reads back the category that newInstance stored under the key "category".
        mViewModel.category = requireArguments()
                .getSerializable("category") as TaobaoCategory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_taobao_without_nsc, container, false)

        // The adapter is given the view model's goods list. The loading callback below calls
        // notifyDataSetChanged after the view model changes that list.
        mAdapter = SimpleBrvahAdapter(R.layout.item_taobaoke, mViewModel.goods)
        //open load animation
        val animation = SlideInBottomAnimation()
        mAdapter.openLoadAnimation(animation)
        mAdapter.activity = activity

        recycler = view.findViewById(R.id.rv_taobao)
        progress = view.findViewById(R.id.progress)

        recycler.adapter = mAdapter
        recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mAdapter.disableLoadMoreIfNotFullPage(recycler)

        // While loading, only page 1 shows the progress bar. When loading ends, the callback hides
        // the bar, redraws the list, finishes the load-more state, and ends load-more once the
        // view model reports a short page.
        mViewModel.loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (mViewModel.loading.get()) {
                    if (mViewModel.pageNo == 1) progress.visibility = View.VISIBLE
                } else {
                    //加载结束
                    if (progress.visibility == View.VISIBLE) progress.visibility = View.GONE
                    mAdapter.notifyDataSetChanged()
                    mAdapter.loadMoreComplete()
                    if (mViewModel.isEndReached) mAdapter.loadMoreEnd(false)

                }
            }
        })
        mAdapter.setOnLoadMoreListener( OnLoadMoreListener{
            // nextPage raises pageNo before it sends the request.
            mViewModel.nextPage()
        } , recycler)

        // The clicked position indexes straight into the view model's goods list, and the item's
        // num_iid is passed on as a string.
        mAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val id = mViewModel.goods[position].num_iid.toString()
            val hostActivity = requireActivity()
            TaobaoUtils.openItemDetail(id, hostActivity, null)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the category under "category", the key onCreate reads. putSerializable requires
         * TaobaoCategory to be Serializable.
         */
        fun newInstance(category: TaobaoCategory): TaobaoFragment {
            val fragment = TaobaoFragment()
            val args = Bundle()
            args.putSerializable("category", category)
            fragment.arguments = args
            return fragment
        }
    }
}
