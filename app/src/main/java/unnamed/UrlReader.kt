/*
 * Fetches a page over HTTP with fifteen-second connect and read timeouts, a mobile browser
 * User-Agent and redirects followed, and returns the body decoded as UTF-8.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL

/** Reads a web page as text (UTF-8). A malformed address throws MalformedURLException. */
object UrlReader {
    private const val TIMEOUT_MS = 15000

    @JvmStatic
    fun read(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.instanceFollowRedirects = true
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36")
            // Any status outside 200–299 throws IOException naming the code and address; the
            // finally block still disconnects.
            if (connection.responseCode !in 200..299) {
                throw java.io.IOException("HTTP ${connection.responseCode} for $url")
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}
