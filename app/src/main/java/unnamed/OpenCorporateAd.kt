package unnamed

import android.content.Context
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.ui.search.SearchResActivity

/** Opens the results of a searched word (the search screen's keyword event). */
fun Context.openCorporateAd(keyword: SearchKeyword) {
    SearchResActivity.start(this, keyword.text)
}
