package com.telnovan.huangmei.ui.opera

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable

/**
 * The screens' yes/no dialog: [title] above the two buttons. Dismissing (outside tap, back) runs
 * [onDismiss].
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    title: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        title = title,
    )
}
