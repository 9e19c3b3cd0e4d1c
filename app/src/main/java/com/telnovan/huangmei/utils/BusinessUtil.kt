package com.telnovan.huangmei.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.entity.NTbkItemBean
import java.security.MessageDigest

object BusinessUtil {
    /**
     * Taobao open API's md5 signature: the secret, then every parameter as name and value in the
     * names' order, then the secret again, hashed with MD5 and written as upper-case hex.
     */
    fun signParams(params: Map<String, String>, secret: String): String {
        val text = StringBuilder(secret)
        params.toSortedMap().forEach { (name, value) -> text.append(name).append(value) }
        text.append(secret)
        return MessageDigest.getInstance("MD5").digest(text.toString().toByteArray())
            .joinToString("") { "%02X".format(it) }
    }

    /** The goods of a category's banner, stored as a JSON list of goods; none when the text is no such list. */
    fun parseBannerGoods(json: String): List<NTbkItemBean> = try {
        Gson().fromJson<List<NTbkItemBean>>(json, object : TypeToken<List<NTbkItemBean>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
