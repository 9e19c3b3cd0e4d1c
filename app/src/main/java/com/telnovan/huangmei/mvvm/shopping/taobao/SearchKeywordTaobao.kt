/*
 * A Bmob record for one search keyword, with its count and latest search time.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import cn.bmob.v3.BmobObject

class SearchKeywordTaobao : BmobObject() {
    var text: String = ""
    var count: Int = 0
    var latestSearchTime: String = ""
}
