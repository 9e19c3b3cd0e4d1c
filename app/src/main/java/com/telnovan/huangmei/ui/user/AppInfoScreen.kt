/*
 * Draws the about page in Compose around views the activity already owns. The welcome picture, the
 * logo and the rating faces come in through AndroidView, so their tap and long-press handling
 * lives on those views, not here. The only state read here is activity.pendingState. A long press
 * on the version line puts the build info into it, and any non-null value shows a dialog whose two
 * buttons both set it back to null. The three link rows call back into the activity or its
 * companion, and LinkRow gives them one shared look.
 */
package com.telnovan.huangmei.ui.user

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.couplower.qin.R
import com.telnovan.huangmei.ui.theme.CoupleTheme

/**
 * The about page of [activity]: the sliding picture with the logo (tap: shake, long press: spin),
 * the app name and version (long press: build info), the five-face rating row, the agreement,
 * privacy and share rows, and at the bottom the [registration] text, when there is one, and the
 * copyright line.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppInfoScreen(activity: AppInfoActivity, registration: String) {
    CoupleTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
                // Both factories return the activity's own view objects rather than building new
                // ones. The logo is placed second, so it sits over the centre of the 240dp
                // picture.
                AndroidView(factory = { activity.welcome }, modifier = Modifier.fillMaxSize())
                AndroidView(factory = { activity.ivLogo }, modifier = Modifier.size(88.dp).align(Alignment.Center))
            }
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.app_name), fontSize = 22.sp)
            // The plain tap handler is empty; only the long press acts, storing activity.buildInfo
            // in pendingState so the dialog below opens.
            Text(
                stringResource(R.string.version) + "1.6.5",
                fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.combinedClickable(
                    onClick = {},
                    onLongClick = { activity.pendingState.value = activity.buildInfo },
                ),
            )
            Spacer(Modifier.height(20.dp))
            // Asks whether the user is satisfied, just above the rating faces.
            Text("您对我们满意吗？", fontSize = 15.sp)
            AndroidView(
                factory = { activity.smileRating },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
            Spacer(Modifier.height(12.dp))
            LinkRow(stringResource(R.string.user_agreement)) { activity.openUserAgreement() }
            LinkRow(stringResource(R.string.privacy_policy)) { activity.openPrivacy() }
            LinkRow(stringResource(R.string.share)) { AppInfoActivity.shareToWeChat(activity) }
            Spacer(Modifier.height(32.dp))
            if (registration.isNotEmpty()) {
                Text(registration, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Text(
                stringResource(R.string.copyright),
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.clickable { AppInfoActivity.showCopyright(activity) }.padding(8.dp),
            )
        }

        // Reading pendingState.value here ties the dialog to that state. Any non-null value is
        // shown through toString, and dismissing or confirming sets it to null, which removes the
        // dialog on the next recomposition.
        val pending = activity.pendingState.value
        if (pending != null) {
            AlertDialog(
                onDismissRequest = { activity.pendingState.value = null },
                text = { Text(pending.toString()) },
                confirmButton = {
                    TextButton(onClick = { activity.pendingState.value = null }) { Text("确定") }
                },
            )
        }
    }
}

@Composable
private fun LinkRow(label: String, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 14.dp),
    ) {
        // weight(1f) lets the label take all the free width, which pushes the › mark to the right
        // edge.
        Text(label, fontSize = 16.sp, modifier = Modifier.weight(1f))
        Text("›", fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    // The divider is inset by the same 20dp as the row's padding, so it lines up with the label.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp))
}
