/*
 * Builds the accompaniment screen from AccActivity's state holders, so a write to any of them
 * recomposes it. Actions come from one remembered list of AccActionLambda indexed by position, and
 * two confirm dialogs appear while the deleting or flagged flag is set. The retry coroutine
 * refetches the acc and binds it as onCreate does.
 */
package com.telnovan.huangmei.ui.acc

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.couplower.qin.R
import com.telnovan.huangmei.ui.opera.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import unnamed.AccActionLambda

/**
 * The accompaniment screen for [activity]: AccItem with the activity's state and actions, and the
 * delete and report dialogs while they are asked for.
 */
@Composable
fun AccScreen(activity: AccActivity) {
    // Seventeen lambdas indexed 0 to 16 are made once per activity, so recomposition passes
    // AccItem the same instances.
    val actions = remember(activity) { IntArray(17) { it }.map { AccActionLambda(activity, it) } }
    // The fraction goes to AccActivity.seekTo, which sends it to the player as a whole percentage.
    val seekTo = remember(activity) { { fraction: Float -> activity.seekTo(fraction) } }
    // Arguments are positional, so their order must match AccItem's parameters. A non-null
    // seekPosition is passed as the seeking flag.
    AccItemKt.AccItem(
        activity.title.value,
        activity.avatar.value,
        activity.coverImage,
        activity.description.value,
        activity.provider.value,
        activity.opera.value,
        activity.hasScore.value,
        activity.downloadState.value,
        activity.progress.value,
        activity.playState.value,
        activity.seekPosition.value != null,
        activity.seekFraction.value,
        activity.seekPosition.value,
        activity.timeText.value,
        activity.subtitle.value,
        activity.loadFailed.value,
        activity.bannerLayout,
        activity.lyrics.value,
        actions[12],
        actions[2],
        actions[3],
        actions[15],
        actions[5],
        actions[4],
        AccScreenAction(activity, 2),
        seekTo,
        actions[8],
        actions[13],
        actions[9],
        actions[14],
        actions[15],
        currentComposer,
        0,
    )
    if (activity.deleting.value) {
        // Confirm runs actions[10], while dismiss and cancel run actions[1] and actions[11].
        ConfirmDialog(
            onDismiss = { actions[1]() },
            confirmButton = { TextButton(onClick = { actions[10]() }) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton(onClick = { actions[11]() }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.confirm_delete_downloaded)) },
        )
    }
    if (activity.flagged.value) {
        // Dismissing and cancelling both run actions[16], and confirm runs actions[6].
        ConfirmDialog(
            onDismiss = { actions[16]() },
            confirmButton = { TextButton(onClick = { actions[6]() }) { Text(stringResource(R.string.report_error)) } },
            dismissButton = { TextButton(onClick = { actions[16]() }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.report_error_hint)) },
        )
    }
}

/** Loads the accompaniment again (the screen's retry), as onCreate does. */
internal class `AccActivity$loadAccInfo$1`(private val activity: AccActivity, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A BmobException counts as an unsuccessful load, so a retry ends in the failed state
        // instead of throwing.
        val loaded = try {
            activity.viewModel.fetchAcc()
        } catch (e: cn.bmob.v3.exception.BmobException) {
            false
        }
        // The activity may have finished while fetchAcc was suspended, and in that case no state
        // is written.
        if (activity.isFinishing || activity.isDestroyed) return
        // loadFailed is cleared on success before bindAccInfo fills the fields.
        activity.loadFailed.value = !loaded
        if (loaded) activity.bindAccInfo()
    }
}
