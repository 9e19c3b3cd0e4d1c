package com.telnovan.huangmei.data.model

/** The Face++ face-merge response, read with Gson: [result] is the merged image as Base64. */
class FacePpEntity {
    var result: String = ""
}
