package com.telnovan.huangmei.framework

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Base of the app's fragments; a home tab also carries the title and icon its tab shows. */
open class BaseFragment : Fragment() {
    var title: String = ""
    var icon: Int = 0

    /** The context of the activity this fragment is attached to; throws while detached. */
    val mContext: Context get() = requireContext()

    val baseActivity: BaseActivity get() = requireActivity() as BaseActivity

    fun requireBaseActivity(): BaseActivity = baseActivity

    /** The activity this fragment is attached to; throws while detached. */
    fun hostActivity(): FragmentActivity = requireActivity()

    fun hostContext(): Context = requireContext()
}
