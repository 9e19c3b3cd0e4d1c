package unnamed

import android.content.Context
import android.content.Intent
import com.telnovan.huangmei.ui.web.WebActivity

/**
 * Opens the ticket page [ticketInfo] of a show. Free shows ("免费") and shows without a ticket
 * link have nothing to open.
 */
fun Context.openTicketInfo(ticketInfo: String?) {
    val url = ticketInfo?.trim().orEmpty()
    if (url.isEmpty() || url == "免费") return
    startActivity(
        Intent(this, WebActivity::class.java)
            .putExtra("web_url", url)
            .putExtra("web_title", "购票")
    )
}
