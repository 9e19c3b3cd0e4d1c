/*
 * Fetches a page's content and hands it, with its URL, to `SecretViewModel.publish`. `constraints`
 * requires a connected network. Before fetching, a URL with the mobile item prefix is rewritten to
 * the desktop form. A missing input or malformed URL fails at once; other errors are retried a
 * limited number of times.
 */
package com.telnovan.huangmei.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.telnovan.huangmei.tool.gather.SecretViewModel
import java.net.MalformedURLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.UrlReader

class PublishArticleWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    companion object {
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // With no URL, the work fails without retry.
            var url = inputData.getString("publish_url")
                ?: return@withContext Result.failure()

            // 转换移动版URL为PC版URL
            if (url.startsWith("https://m.toutiaocdn.cn/item/")) {
                // 29 is the length of the mobile prefix. The id stops one character before '?', so
                // ".../item/123/?x" yields "123". Without '?', the rest of the URL is used, less any
                // trailing '/'.
                val query = url.indexOf('?')
                url = "https://www.toutiao.com/i" + if (query >= 0) {
                    url.substring(29, query - 1)
                } else {
                    url.substring(29).trimEnd('/')
                }
            }

            try {
                val content = UrlReader.read(url)
                SecretViewModel(applicationContext).publish(content, url)
                Result.success()
            } catch (e: MalformedURLException) {
                // A malformed URL would fail the same way on every attempt, so it is not retried.
                Result.failure()
            } catch (e: Exception) {
                // `runAttemptCount` starts at 0, so runs 0, 1 and 2 ask for retry and the fourth
                // run, with count 3, fails for good.
                if (runAttemptCount < 3) {
                    Result.retry()
                } else {
                    Result.failure()
                }
            }
        }
    }
}
