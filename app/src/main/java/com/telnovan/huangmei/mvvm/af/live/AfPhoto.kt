/*
 * Photo record stored in Bmob that also acts as a WallImage for the grid adapter. It carries the
 * image size and url, the author, location text and like data.
 */
package com.telnovan.huangmei.mvvm.af.live

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobRelation

import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.entity.WallImage

class AfPhoto: BmobObject(), WallImage {
    override var width = 0
    override var height = 0
    /**
     * 是否匿名
     */
    var isAnonymous = false
    var address = ""
    var locationPoint = ""
    override var url = ""
    var desc = ""
    var user: User? = null// 作者
    var size: Int = 0
    /**
     * The sort key for AfLiveActivity's popular order, also shown in each grid cell.
     */
    var likeCount: Int = 0

    var likes: BmobRelation? = null

}
