package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One filter of a list screen: its [label], the [key] the screen knows it by and a [type] number.
 * Label and selection are observable, so a screen showing them redraws when they change.
 */
class FilterTab(label: String, val key: String, val type: Int, isSelected: Boolean) {
    var label: String by mutableStateOf(label)
    var isSelected: Boolean by mutableStateOf(isSelected)
}
