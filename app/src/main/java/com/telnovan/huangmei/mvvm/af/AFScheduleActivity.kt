/*
 * Shows festival schedules as swipeable tabs, one page per schedule type, loaded once from the
 * view model. onCreate picks the layout and type range from the schedule_type extra, connects the
 * pager to the tabs, then starts the load. The callback on the loading flag shows or hides the
 * progress view. Once loading ends, it splits scheduleList by type into PlaceholderFragment pages
 * held in fragments, which the inner pager adapter serves by index. Each page lists its schedules
 * and opens the map for a tapped row.
 */
package com.telnovan.huangmei.mvvm.af

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.ui.image.PicPager2Activity
import com.telnovan.huangmei.mvvm.map.MapActivity
import com.telnovan.huangmei.ui.search.SearchResActivity
import kotlinx.android.synthetic.main.activity_af_schedule.*

class AFScheduleActivity : BaseActivity() {

    lateinit var viewModel: AfScheduleListViewModel
    var scheduleType = 0
    var sectionsPagerAdapter: SectionsPagerAdapter? = null

    lateinit var fragments: ArrayList<BaseFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A value of 0 selects the schedule layout and types 1 to 4, and 1 selects the show layout
        // and types 5 to 9; any other value gets the show layout but no pages.
        scheduleType = intent.getIntExtra("schedule_type", 0)

        if (scheduleType == 0) {
            setContentView(R.layout.activity_af_schedule)
        } else {
            setContentView(R.layout.activity_af_show)
        }

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = ContextCompat.getColor(mContext, R.color.blue_dark)
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        fragments = arrayListOf()

        // Set up the ViewPager with the sections adapter.
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        // The adapter is attached while fragments is still empty, so getCount returns 0 until
        // loading ends and the notifyDataSetChanged call below brings in the pages.
        container.adapter = sectionsPagerAdapter

        // These two listeners keep the tab strip and the pager in step in both directions.
        container.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(container))

        viewModel = AfScheduleListViewModel()

        // Registered before loadSchedules so that both the change to true and the later change
        // back to false are seen; ObservableBoolean only notifies when its value actually changes.
        viewModel.loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.loading.get()) {
                    showLoading()
                } else {
                    hideLoading()

                    if (scheduleType == 0) {
                        // For type 0 this builds four pages, for types 1, 2, 3 and 4 in that
                        // order; a type with no rows still gets a page with an empty list.
                        for (i in 1 until 5) {
                            val fragment = PlaceholderFragment.newInstance(arrayListOf<AfSchedule>().apply {
                                viewModel.scheduleList.forEach {
                                    if (it.type == i) {
                                        add(it)
                                    }
                                }
                            })
                            fragments.add(fragment)
                        }
                    } else if (scheduleType == 1) {
                        // Five pages, for types 5 through 9 in order.
                        for (i in 5 until 10) {
                            val fragment = PlaceholderFragment.newInstance(arrayListOf<AfSchedule>().apply {
                                viewModel.scheduleList.forEach {
                                    if (it.type == i) {
                                        add(it)
                                    }
                                }
                            })
                            fragments.add(fragment)
                        }
                    }
                    sectionsPagerAdapter?.notifyDataSetChanged()
                }
            }
        })

        // Called last so the callback and the adapter are in place before results arrive; a failed
        // or empty load still ends with loading false, which yields pages with empty lists.
        viewModel.loadSchedules()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_afschedule, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The schedule action opens a fresh instance with the default type 0, while every other
        // item, including the Up arrow, closes this screen.
        if (menuItem.itemId == R.id.action_schedule) {
            start(mContext)
        } else {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    // Serves fragments by position, so the order of that list is the page order.
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * A page listing the schedules of one type.
     */
    class PlaceholderFragment : BaseFragment() {

        lateinit var recyclerView: RecyclerView
        lateinit var adapter: SimpleBrvahAdapter

        lateinit var scheduleList: ArrayList<AfSchedule>

        /**
         * Reads the list that newInstance stored in the arguments; onCreateView relies on
         * scheduleList, so the fragment has to be created through newInstance.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val args = arguments?.getSerializable(ARG_SCHEDULE_LIST)
            if (args != null && args is ArrayList<*>) {
                scheduleList = args as ArrayList<AfSchedule>
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val rootView = inflater.inflate(R.layout.fragment_afschedule, container, false)
            recyclerView = rootView.findViewById(R.id.rv_schedule)
            // The adapter is given this same scheduleList, so the click position below indexes the
            // row that was tapped.
            adapter = SimpleBrvahAdapter(R.layout.item_af_schedule, scheduleList)
            adapter.mFragment = this
            recyclerView.adapter = adapter

            recyclerView.layoutManager = LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL, false
            )

            recyclerView.setHasFixedSize(true)

            adapter.setOnItemClickListener { _, _, position ->
                showOnMap(scheduleList[position])
            }

            return rootView
        }

        fun showOnMap(item: AfSchedule?) {
            // Opens the map only when the schedule has a non-empty locationPoints string, which
            // the view model fills in from location.
            if (item?.locationPoints != null && item.locationPoints.isNotEmpty()) {
                MapActivity.intoActivity(
                    mContext,
                    s = item.locationPoints
                )
            }
        }

        fun showCover(item: AfSchedule?) {
            // Schedules without a cover open nothing.
            if (item?.cover != null && item.cover.isNotEmpty()) {
                PicPager2Activity.start(
                    mContext,
                    item.cover
                )
            }
        }

        /**
         * Opens a search for the title unless the title is empty or the schedule is flagged
         * hideSearch.
         */
        fun searchSchedule(item: AfSchedule?) {
            if (item?.title == null || item.title.isEmpty()) {
                return
            }

            if (item == null || item.hideSearch) {
                return
            }

            SearchResActivity.start(
                mContext,
                item.title
            )
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        companion object {
            /**
             * Bundle key shared by newInstance and onCreate.
             */
            private val ARG_SCHEDULE_LIST = "artfestivalschedulelist"

            /**
             * Returns a new instance of this fragment showing the given schedules.
             */
            fun newInstance(list: ArrayList<AfSchedule>): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                val bundle = Bundle()
                // The list travels as a Serializable in the fragment arguments, which the
                // framework keeps with the fragment.
                bundle.putSerializable(ARG_SCHEDULE_LIST, list)
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    companion object {
        /**
         * The extra name must match the one read in onCreate; scheduleType defaults to 0, the
         * schedule view.
         */
        fun start(ctx: Context, scheduleType: Int = 0) {
            ctx.startActivity(Intent(ctx, AFScheduleActivity::class.java).apply {
                putExtra("schedule_type", scheduleType)
            })
        }
    }
}
