/*
 * A lazily created single instance holds one Retrofit Service for GET router/rest. The service
 * sends its query map as is, and Gson parses the answer into TbkItemGetEntity.
 */
package com.telnovan.huangmei.retrofit

import android.os.Handler
import android.os.Looper
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.entity.gson.TbkItemGetEntity
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap
import unnamed.LocalKeys

/** Taobao's open API (its router/rest entry, at the address of the setting taobao_api_base); answers come on the main thread. */
class TbkItemApi private constructor() {
    interface Service {
        @GET("router/rest")
        fun searchItems(@QueryMap params: Map<String, String>): Call<TbkItemGetEntity?>
    }

    /**
     * The base address is read once, when the instance is built, and forced to end in exactly one
     * slash, which Retrofit requires; "base//" and "base" both become "base/". Callbacks are
     * posted to the main looper.
     */
    private val service: Service = Retrofit.Builder()
        .baseUrl(AppPreferences[LocalKeys.TAOBAO_API_BASE].trimEnd('/') + "/")
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Service::class.java)

    fun getService(): Service = service

    companion object {
        private val api by lazy { TbkItemApi() }

        fun getInstance(): TbkItemApi = api
    }
}
