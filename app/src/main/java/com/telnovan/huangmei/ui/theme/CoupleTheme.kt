package com.telnovan.huangmei.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.couplower.qin.R

/** The app's Material theme: its primary colour on a light scheme. */
@Composable
fun CoupleTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = colorResource(R.color.colorPrimary), background = Color.White),
        content = content
    )
}
