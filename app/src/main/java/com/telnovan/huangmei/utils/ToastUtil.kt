package com.telnovan.huangmei.utils

/** The old screens' name for the app's short messages (ToastHelper). */
typealias ToastUtil = unnamed.ToastHelper
