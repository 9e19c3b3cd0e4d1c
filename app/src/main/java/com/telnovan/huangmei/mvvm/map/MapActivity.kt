/*
 * Opens MapActivity with a list of location points, sent as a Serializable extra under
 * "point_string". The companion picks the list from an explicit list, a single point, or a JSON
 * string that defaults to five points.
 */
package com.telnovan.huangmei.mvvm.map

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.af.AfLocationPoint

import java.io.Serializable

class MapActivity : BaseActivity() {
    companion object {
        fun intoActivity(
            ctx: Context,
            list: ArrayList<AfLocationPoint>? = null,
            point: AfLocationPoint? = null,
            s: String? = """
        [{"lat":"30.506101","lon":"117.040495","title":"安庆市黄梅戏会馆"},
        {"lat":"30.520299","lon":"117.058793","title":"安庆市黄梅戏艺术中心"},
        {"lat":"30.553463","lon": "117.060696","title":"市广播电视台演艺中心"},
        {"lat": "30.528722","lon": "117.041973","title": "安庆市石化俱乐部"},
        {"lat":"30.409243","lon":"116.648914","title":"安庆市怀宁县石牌镇"}]
        """
        ) {
            val list2 = ArrayList<AfLocationPoint>()
            // A non-null list wins, then point wrapped alone, then s parsed by Gson. A null s, or
            // a parse result that is not an ArrayList, gives the empty list2. With every argument
            // left at its default, the five entries of s are sent.
            val list3 = list ?: if (point != null) arrayListOf(point) else
                if (s != null) Gson().fromJson<List<AfLocationPoint>>(
                    s,
                    object : TypeToken<List<AfLocationPoint>>() {}.type
                ).let { if (it is ArrayList) it else list2 } else list2
            val intent = Intent(ctx, MapActivity::class.java)
            intent.putExtra("point_string", list3 as Serializable)
            ctx.startActivity(intent)
        }
    }
}
