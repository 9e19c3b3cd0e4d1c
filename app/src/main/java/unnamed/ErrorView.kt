package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list's error view: the picture [icon], "load failed" and a retry button ([onRetry]). */
@Composable
fun ErrorView(icon: Int, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    OperasErrorView(icon, onRetry, modifier)
}
