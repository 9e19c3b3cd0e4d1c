/*
 * A Bmob record for one history entry, holding a title, a description, a cover image string, and
 * images both as JSON text and as a list.
 */
package com.telnovan.huangmei.mvvm.af.history

import cn.bmob.v3.BmobObject
import com.telnovan.huangmei.entity.TitleImage

class AfHistory : BmobObject() {
    // 分组的标题
    var title: String = ""
    // 描述
    var desc: String = ""
    // 封面图片
    var coverImage: String = ""
    // 图片列表的Json文本
    var images: String = ""
    // 执行序列化和反序列化之后,就有了imageList
    var imageList: ArrayList<TitleImage> = ArrayList()

}
