/*
 * Builds the account page in Compose from state holders on UserInfoActivity, so each .value read
 * here recomposes the page when the activity changes it. The avatar, btnE and the logout button
 * are the activity's own views, placed through AndroidView, so their clicks are handled there. Two
 * dialogs hang off boolean holders. isLoading opens the nickname editor, whose confirm passes the
 * trimmed input to NickNameSubmitCallback. showDialog opens the close-account question, whose
 * confirm hides it and then runs CloseAccountClickListener for activity.mUser. InfoRow gives the
 * three rows one look.
 */
package com.telnovan.huangmei.ui.user

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.couplower.qin.R

/**
 * The account screen of [activity]: the round avatar (tap to pick a new photo) with its upload
 * button, nickname, VIP mark and sign-in kind, then rows for the nickname (opens the editor),
 * the phone number (opens binding when none is verified) and closing the account (asks first),
 * and the logout button. The avatar and the two buttons are the activity's own views.
 */
@Composable
fun UserInfo(activity: UserInfoActivity) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AndroidView(factory = { activity.ivAvatar }, modifier = Modifier.size(96.dp))
            Spacer(Modifier.width(16.dp))
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(activity.nickName.value, fontSize = 20.sp)
                    if (activity.isVip.value) {
                        // The first padding sits outside the background as a gap from the
                        // nickname. The second sits inside it, so only the badge text area gets
                        // the colour.
                        Text(
                            "VIP",
                            color = Color.White,
                            fontSize = 11.sp,
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .background(colorResource(R.color.colorPrimary))
                                .padding(horizontal = 4.dp),
                        )
                    }
                }
                // An empty label leaves the line out rather than showing a blank gap.
                if (activity.loginTypeLabel.value.isNotEmpty()) {
                    Text(activity.loginTypeLabel.value, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                AndroidView(factory = { activity.btnE }, modifier = Modifier.padding(top = 8.dp).wrapContentSize())
            }
        }
        Spacer(Modifier.height(24.dp))
        // The nickname row only sets isLoading, which shows the editor dialog further down.
        InfoRow("昵称", activity.nickName.value) { activity.isLoading.value = true }
        InfoRow("手机号", activity.phoneNumber.value) { activity.bindPhoneIfNeeded() }
        // The close-account row passes an empty value, so only its label shows. Nothing is closed
        // until the dialog below is confirmed.
        InfoRow("注销账号", "") { activity.showDialog.value = true }
        Spacer(Modifier.height(32.dp))
        AndroidView(factory = { activity.btnLogout }, modifier = Modifier.fillMaxWidth())
    }

    // The text field edits nickNameInput, not nickName, so the shown name changes only through the
    // submit callback. For the input "  abc  " the callback gets "abc".
    if (activity.isLoading.value) {
        AlertDialog(
            onDismissRequest = { activity.isLoading.value = false },
            title = { Text("修改昵称") },
            text = {
                OutlinedTextField(
                    value = activity.nickNameInput.value,
                    onValueChange = { activity.nickNameInput.value = it },
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(onClick = { NickNameSubmitCallback(activity).invoke(activity.nickNameInput.value.trim()) }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { activity.isLoading.value = false }) { Text("取消") }
            },
        )
    }

    // Confirm clears showDialog before calling the listener, so the question is gone whatever the
    // listener does next.
    if (activity.showDialog.value) {
        AlertDialog(
            onDismissRequest = { activity.showDialog.value = false },
            title = { Text("注销账号") },
            text = { Text("提交注销申请后，账号将无法再登录。确定注销？") },
            confirmButton = {
                TextButton(onClick = {
                    activity.showDialog.value = false
                    CloseAccountClickListener(activity.mUser, activity).onClick(null, 0)
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { activity.showDialog.value = false }) { Text("取消") }
            },
        )
    }
}

@Composable
private fun InfoRow(label: String, value: String, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
    ) {
        // weight(1f) on the label pushes the value to the right edge of the row.
        Text(label, fontSize = 16.sp, modifier = Modifier.weight(1f))
        Text(value, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    // The divider spans the full width, since these rows have no side padding of their own.
    HorizontalDivider()
}
