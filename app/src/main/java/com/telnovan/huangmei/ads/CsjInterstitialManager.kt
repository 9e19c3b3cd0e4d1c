/*
 * Holds a late-initialised activity reference for interstitial ad handling.
 */
package com.telnovan.huangmei.ads

class CsjInterstitialManager {
    lateinit var activity: BaseAdFrameActivity
}
