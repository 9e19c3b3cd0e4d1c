package com.telnovan.huangmei.ui.music

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable

/** The opera screen's play-queue dialog: [PlaybackQueueSheet] in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicDialog(onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        PlaybackQueueSheet(onDismiss)
    }
}
