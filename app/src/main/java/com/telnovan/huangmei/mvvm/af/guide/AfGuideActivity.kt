/*
 * Shows a guide screen that pages through four remote images, one per tab. The init block fills
 * the URL list at construction. onCreate then wraps each URL in a PlaceholderFragment, and the
 * inner adapter hands those fragments to the ViewPager, which is linked both ways with the
 * TabLayout. The options menu opens the map or weather screen, and any other item closes the
 * screen.
 */
package com.telnovan.huangmei.mvvm.af.guide

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.mvvm.map.MapActivity
import com.telnovan.huangmei.mvvm.weather.WeatherActivity
import kotlinx.android.synthetic.main.activity_af_guide.*

class AfGuideActivity : BaseActivity() {

    // Fragment列表
    lateinit var fragments: ArrayList<BaseFragment>

    // 四张图片地址
    private val imageUrls = ArrayList<String>()

    // Runs at construction, before onCreate, so all four URLs are already in the list when the
    // fragments are built; their order sets the page order.
    init {
        imageUrls.add("http://cdn.example/1603514410.webp")
        imageUrls.add("http://cdn.example/1603514434.webp")
        imageUrls.add("http://cdn.example/1603514445.webp")
        imageUrls.add("http://cdn.example/1603514454.webp")
    }

    // ViewPager的Adapter
    private var sectionsPagerAdapter: SectionsPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_af_guide)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour can only be set from Lollipop on.
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.blue_dark)
        }
        setSupportActionBar(toolbar)
        // 显示返回键
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 将自己的页面加入到Fragment列表中
        fragments = ArrayList()
        // Builds one fragment per URL, in list order, so page i shows imageUrls[i]. This must run
        // before the adapter is attached, because getCount and getItem read this lateinit list.
        imageUrls.forEach {
            fragments.add(PlaceholderFragment.newInstance(it))
        }
        // Create the adapter that will return a fragment for each image.
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        container.adapter = sectionsPagerAdapter

        // 给ViewPager和TabLayout加联动
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        // Together with the listener above, a swipe selects the matching tab and a tab tap moves
        // the pager, so both stay on the same index.
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))
    }

    /**
     * 自定义的Adapter,简单继承就可以了
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * The adapter is an inner class so it can read the activity's fragments list; position
         * runs from 0 to getCount minus 1, so the lookup stays in range.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

    /**
     * 实现与Activity的交互
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_guide, menu)
        return true
    }

    // Any item other than map or weather, including the up arrow enabled in onCreate, finishes the
    // activity; every branch still returns the superclass result.
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_map) {
            MapActivity.intoActivity(mContext)
        } else if (menuItem.itemId == R.id.action_weather) {
            // 跳转到天气
            WeatherActivity.start(mContext)
        } else {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }


    /**
     * 自定义ViewPager的Fragment
     */
    class PlaceholderFragment : BaseFragment() {

        /**
         * Assigned in onCreateView and first read in onViewCreated, which the lifecycle calls
         * afterwards, so it is set before use.
         */
        lateinit var imageView: ImageView

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View? {
            val rootView = inflater.inflate(R.layout.fragment_af_guide, container, false)
            imageView = rootView.findViewById(R.id.iv_af_guide)
            return rootView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            arguments?.run {
                // The "img" key must match the one written in newInstance; with no arguments or no
                // value under that key, no image is loaded.
                val img = getString("img")
                img?.let {
                    imageView.loadImage(it)
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        companion object {

            /**
             * 将照片参数放入到Bundle中
             */
            fun newInstance(img: String): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                val args = Bundle()
                // The URL is stored as a Serializable String and read back with getString; because
                // it lives in arguments, the fragment can still find it if the system recreates
                // it.
                args.putSerializable("img", img)
                fragment.arguments = args
                return fragment
            }
        }
    }

    companion object {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AfGuideActivity::class.java))
        }
    }
}
