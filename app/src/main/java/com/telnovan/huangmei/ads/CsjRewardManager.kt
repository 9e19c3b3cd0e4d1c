/*
 * Holds a late-initialised activity reference for reward ad handling.
 */
package com.telnovan.huangmei.ads

class CsjRewardManager {
    lateinit var activity: BaseAdFrameActivity
}
