package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.icu.text.Transliterator
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Text helpers shared by the screens and the repositories.
 *
 * The server stores every text in simplified Chinese. The profile's language switch
 * (PViewModel.switchLanguage) sets the application locale to zh-Hant or zh-CN; while it is
 * zh-Hant, texts read from the server are shown in traditional characters, and whatever the
 * user types is turned back into simplified characters before it goes into a query.
 */
object QueryValueHelper {

    private var toTraditional: Transliterator? = null
    private var toSimplified: Transliterator? = null

    /** True while the app shows traditional characters (application locale with the Hant script). */
    @JvmStatic
    fun isTraditional(): Boolean {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        val locale = (if (appLocales.isEmpty) null else appLocales[0]) ?: Locale.getDefault()
        if (locale.language != "zh") return false
        if (locale.script.isNotEmpty()) return locale.script == "Hant"
        return locale.country == "TW" || locale.country == "HK" || locale.country == "MO"
    }

    @Synchronized
    private fun traditional(text: String): String {
        val t = toTraditional ?: Transliterator.getInstance("Hans-Hant").also { toTraditional = it }
        return t.transliterate(text)
    }

    @Synchronized
    private fun simplified(text: String): String {
        val t = toSimplified ?: Transliterator.getInstance("Hant-Hans").also { toSimplified = it }
        return t.transliterate(text)
    }

    /** Server text as the user reads it: traditional characters in traditional mode, else unchanged. A null stays null. */
    @JvmStatic
    fun <T : String?> convertText(text: T): T {
        if (text.isNullOrEmpty() || !isTraditional()) return text
        @Suppress("UNCHECKED_CAST")
        return traditional(text) as T
    }

    /** Same as [convertText]; used on search results and on the keyword a search screen is opened with. */
    @JvmStatic
    fun <T : String?> clean(text: T): T = convertText(text)

    /** Same as [convertText]; used on video titles. */
    @JvmStatic
    fun <T : String?> formatTitle(text: T): T = convertText(text)

    /** A value typed or shown by the user as the server stores it: simplified characters. A null stays null. */
    @JvmStatic
    fun <T : String?> normalize(text: T): T {
        if (text.isNullOrEmpty()) return text
        @Suppress("UNCHECKED_CAST")
        return simplified(text) as T
    }

    /** Same as [normalize]; used for query values. */
    @JvmStatic
    fun <T : String?> toQueryValue(text: T): T = normalize(text)

    /**
     * The distribution channel the build was packed for, read from the application meta-data
     * UMENG_CHANNEL; [defaultChannel] when the build carries none.
     */
    @JvmStatic
    fun getValue(context: Context, defaultChannel: String?): String? {
        val channel = try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return if (channel.isNullOrEmpty()) defaultChannel else channel
    }

    /** Same as [getValue]. */
    @JvmStatic
    fun query(context: Context, defaultChannel: String?): String? = getValue(context, defaultChannel)

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** The text the user last copied (e.g. a shared article link), trimmed; "" when the clipboard holds no text. */
    @JvmStatic
    fun readSharedText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString()?.trim() ?: ""
    }

    /** The signed-in user whose ratings the profile tab sums up (today's count), or null when signed out. */
    @JvmStatic
    fun readRatingSummary(): com.telnovan.huangmei.data.model.User? =
        com.telnovan.huangmei.data.model.User.getCurrentUser(com.telnovan.huangmei.data.model.User::class.java)
}
