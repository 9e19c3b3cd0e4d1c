package unnamed

import android.view.inputmethod.InputMethodManager
import com.telnovan.huangmei.ui.search.SearchActivity

/**
 * Two actions of the search screen on its activity, chosen by [kind]:
 * 1 - the input has taken the focus that a blank search asked for, so the request is cleared;
 * 2 - a tap outside the input: the soft keyboard is hidden.
 */
class SearchActivityAction(private val activity: SearchActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.hasSearched.value = false
            else -> {
                val focus = activity.currentFocus ?: return
                activity.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
    }
}
