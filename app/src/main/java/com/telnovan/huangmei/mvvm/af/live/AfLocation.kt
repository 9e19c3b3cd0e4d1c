/*
 * Serializable holder for a coordinate pair with its address, zone and display name.
 */
package com.telnovan.huangmei.mvvm.af.live

import java.io.Serializable

class AfLocation: Serializable {
    var latitude = 0.0
    var longitude = 0.0
    var address = ""
    var zone = ""
    var displayName = ""
}
