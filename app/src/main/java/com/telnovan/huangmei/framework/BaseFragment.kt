package com.telnovan.huangmei.framework

import androidx.fragment.app.Fragment

/** Base of the app's fragments; a home tab also carries the title and icon its tab shows. */
open class BaseFragment : Fragment() {
    var title: String = ""
    var icon: Int = 0

    val baseActivity: BaseActivity get() = requireActivity() as BaseActivity
}
