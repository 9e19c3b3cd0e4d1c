/*
 * Routes an incoming intent and shows no UI of its own. A non-empty item id opens that item's
 * detail. Otherwise, a non-empty shop id opens the shop. Otherwise, the category screen starts.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import android.os.Bundle

import com.telnovan.huangmei.framework.BaseActivity

class TaobaoDetailActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var itemId: String? = intent.getStringExtra("taobao_item_id")
        if (itemId != null && itemId.isNotEmpty()) {
            TaobaoUtils.openItemDetail(itemId, mContext)
        } else {
            val shopId = intent.getStringExtra("taobao_shop_id")
            if (shopId != null && shopId.isNotEmpty()) {
                TaobaoUtils.openShop(shopId, mContext)
            } else {
                TaobaoActivity.start(mContext)
            }
        }
        // Finishing right away in every branch keeps this routing screen from staying on the back
        // stack.
        finish()
    }

    companion object
}
