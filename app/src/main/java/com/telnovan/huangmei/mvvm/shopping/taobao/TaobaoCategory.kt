package com.telnovan.huangmei.mvvm.shopping.taobao

import cn.bmob.v3.BmobObject

/** A goods category of the Bmob table TaobaoCategory: its tab [title], the search [keyword] and an optional [banner] (a JSON list of goods). */
class TaobaoCategory : BmobObject() {
    var title: String = ""
    var keyword: String = ""
    var banner: String = ""
}
