/*
 * Serializable holder for a titled latitude/longitude pair, with every field defaulting to empty
 * or zero.
 */
package com.telnovan.huangmei.mvvm.af.live

import java.io.Serializable

class LocationInfo : Serializable {
    var title: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
