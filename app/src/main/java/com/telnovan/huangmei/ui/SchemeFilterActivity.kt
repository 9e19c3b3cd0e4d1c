package com.telnovan.huangmei.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.enums.TypeKind
import unnamed.RouteTable
import unnamed.ToastHelper

/**
 * Receives the app's links, arouter://router.example/<path>?<params> (AdRouter.openUrl sends them
 * as VIEW intents), and opens the path's screen from the route table, with each query parameter
 * as an extra of the type the route declares for it (text otherwise). A path the table lacks gets
 * the "update" message. The activity shows nothing itself and closes at once.
 */
class SchemeFilterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        val route = uri?.path?.let { RouteTable.routes[it] }
        if (uri == null || route == null) {
            ToastHelper.show(this, "当前版本不支持，请更新到最新版")
            finish()
            return
        }
        val target = Intent(this, route.destination)
        val types = route.paramsType ?: emptyMap()
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name) ?: continue
            when (types[name]) {
                TypeKind.BOOLEAN.ordinal -> target.putExtra(name, value.toBoolean())
                TypeKind.INT.ordinal -> value.toIntOrNull()?.let { target.putExtra(name, it) }
                TypeKind.LONG.ordinal -> value.toLongOrNull()?.let { target.putExtra(name, it) }
                TypeKind.FLOAT.ordinal -> value.toFloatOrNull()?.let { target.putExtra(name, it) }
                TypeKind.DOUBLE.ordinal -> value.toDoubleOrNull()?.let { target.putExtra(name, it) }
                else -> target.putExtra(name, value)
            }
        }
        startActivity(target)
        finish()
    }
}
