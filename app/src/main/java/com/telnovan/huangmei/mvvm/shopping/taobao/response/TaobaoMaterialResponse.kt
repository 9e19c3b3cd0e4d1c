/*
 * Top-level holder whose one nested response starts as a fresh instance with every field at its
 * default.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao.response

data class TaobaoMaterialResponse(
    var tbk_dg_optimus_material_response: TbkDgOptimusMaterialResponse? = TbkDgOptimusMaterialResponse()
)
