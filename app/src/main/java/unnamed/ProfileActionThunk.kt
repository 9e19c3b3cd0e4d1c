/*
 * Runs one profile screen action against the owning fragment and its host activity, chosen by the
 * kind fixed at construction. Each invoke call rereads channel flags, preferences, clipboard and
 * activity state at that moment, so nothing carries over between calls. Kind 0 builds a PViewModel
 * factory from channel checks and returns the model from the fragment's store. Kind 1 queues a
 * WorkManager job for a clipboard link, and the other kinds start screens, shares or dialogs.
 * Every kind except 0 returns Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import com.telnovan.huangmei.ui.profile.PViewModel
import com.telnovan.huangmei.ui.profile.ProfileFragment
import com.telnovan.huangmei.ui.user.AppInfoActivity
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.isChannelLaunched
import com.telnovan.huangmei.utils.isMarketChannel
import com.telnovan.huangmei.utils.isMisaka
import com.telnovan.huangmei.utils.shareSeePacket
import com.telnovan.huangmei.work.PublishArticleWorker
import com.telnovan.huangmei.wxapi.isWxAppInstalled
import com.telnovan.huangmei.wxapi.launchMina
import unnamed.PSettings as ProfileOptions

/**
 * Profile screen callbacks selected by kind. Any kind above 12 opens AppInfoActivity, the same as
 * kind 2.
 */
class ProfileActionThunk(
    @JvmField val owner: ProfileFragment,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Kind 0 returns a PViewModel, or null when the class has no qualified name and Checks.fail
     * returns.
     */
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                // requireActivity throws IllegalStateException when the fragment is detached,
                // while kinds 4, 7 and 11 read activity and skip on null.
                val context = owner.requireActivity()
                val isGoogle = context.isChannelLaunched(Channel.GOOGLE)
                val isMarket = context.isMarketChannel()
                val scoreKey = PrefKeys.SCORE_MV_TIP
                // The stored tip value is read as a Number, so any numeric type converts, and only
                // whether it is zero matters below.
                val scoreMVTip = (AppPreferences.get(scoreKey, scoreKey.defaultValue) as Number).toInt()
                val notGoogle = !isGoogle
                // The first flag needs a non-Google market channel and isWxAppInstalled. The
                // fourth needs a non-Google, non-market channel and a non-zero SCORE_MV_TIP. The
                // fifth and sixth are both !isGoogle.
                val options = ProfileOptions(
                    !isGoogle && isMarket && context.isWxAppInstalled(),
                    owner.hostActivity().isChannelLaunched(Channel.OPPO),
                    owner.hostActivity().isChannelLaunched(Channel.VIVO)
                            || owner.hostActivity().isChannelLaunched(Channel.HUAWEI),
                    !isGoogle && !isMarket && scoreMVTip != 0,
                    notGoogle,
                    notGoogle,
                    isMisaka()
                )
                // The factory runs only when the store has no PViewModel under the key, so an
                // existing model keeps the options it was first built with and these new options
                // are dropped.
                val builder = InitializerViewModelFactoryBuilder()
                val initializer = OptionsInitializer(options, 1)
                builder.addInitializer(PViewModel::class, initializer)
                val factory = builder.build()
                // The fragment's own store and extras scope the model to this fragment rather than
                // to its activity.
                val viewModelStore = owner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val provider = ViewModelProvider(viewModelStore, factory, extras)
                val modelClass = PViewModel::class
                val name = modelClass.qualifiedName
                // The key uses the ViewModelProvider default-key form, so this returns the
                // PViewModel already held in this store under that key. Local and anonymous
                // classes have no qualified name and fail.
                if (name != null) {
                    provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass) as PViewModel
                } else {
                    // null is the branch result only if Checks.fail returns normally.
                    Checks.fail("Local and anonymous classes can not be ViewModels")
                    null
                }
            }
            1 -> {
                val activity = owner.hostActivity()
                // The link is checked by prefix only, so any path after an allowed prefix passes.
                val url = activity.getClipboardLink()
                // Only links starting with these prefixes are published. An empty or other link
                // shows a toast and queues nothing.
                if (url.isEmpty()
                    || (!url.startsWith("http://mp.weixin.qq.com/")
                            && !url.startsWith("https://mp.weixin.qq.com/")
                            && !url.startsWith("https://m.toutiaocdn.cn/")
                            && !url.startsWith("http://damai.cn/")
                            )
                ) {
                    activity.toastLong("~~~")
                } else {
                    // The worker gets the link under the publish_url key and waits for
                    // PublishArticleWorker.constraints before it runs.
                    val requestBuilder = OneTimeWorkRequest.Builder(PublishArticleWorker::class.java)
                    val pairs = arrayOf(Pair("publish_url", url))
                    val dataBuilder = Data.Builder()
                    // Only one pair exists, so index 0 is the whole input.
                    val pair = pairs[0]
                    dataBuilder.put(pair.first, pair.second)
                    val inputData = dataBuilder.build()
                    requestBuilder.setInputData(inputData)
                    requestBuilder.setConstraints(PublishArticleWorker.constraints)
                    val workRequest = requestBuilder.build()
                    // The name includes the url and the policy is KEEP, so the same link is not
                    // queued again while earlier work under that name is pending.
                    WorkManager.getInstance(activity)
                        .enqueueUniqueWork(
                            "publish_article_$url",
                            ExistingWorkPolicy.KEEP,
                            workRequest
                        )
                }
                unit
            }
            2 -> {
                // Kind 2 and any unmatched kind start the same activity.
                val context: Context = owner.hostActivity()
                context.startActivity(Intent(context, AppInfoActivity::class.java))
                unit
            }
            3 -> {
                owner.hostActivity().shareSeePacket()
                unit
            }
            4 -> {
                val activity: Context? = owner.activity
                // A null activity means nothing opens.
                if (activity != null) {
                    activity.startActivity(Intent(activity, ArtistListActivity::class.java))
                }
                unit
            }
            5 -> {
                owner.hostActivity().contactSupport()
                unit
            }
            6 -> {
                owner.hostActivity().share2wxmp()
                unit
            }
            7 -> {
                // The ?. call skips launchMina when the fragment has no activity, unlike the
                // branches that use hostActivity.
                owner.activity?.launchMina()
                unit
            }
            8 -> {
                // check permission
                if (hasOverlayPermission(owner.hostActivity())) {
                    // Without the overlay permission this branch opens nothing.
                    FavoriteNavigator.openFavorite(owner.hostActivity(), true)
                }
                unit
            }
            9 -> {
                // Started through the fragment with only an action, so the system resolves which
                // settings screen opens.
                owner.startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
                unit
            }
            10 -> {
                // The market is asked for a fixed package name, not one read from the running
                // context.
                owner.hostActivity().goAppMarket("com.couplower.qin")
                unit
            }
            11 -> {
                (owner.activity as? BaseActivity)?.showErrorDialog()
                unit
            }
            12 -> {
                // Slogan and description are read from string resources on each call, and the
                // third argument is passed as an empty string.
                owner.hostActivity().onShare(
                    "http://a.app.qq.com/o/simple.jsp?pkgname=com.couplower.qin",
                    owner.getString(R.string.app_slogan),
                    "",
                    owner.getString(R.string.app_desc)
                )
                unit
            }
            else -> {
                // Negative kinds also reach this branch, since else covers every value outside 0
                // to 12.
                val context: Context = owner.hostActivity()
                context.startActivity(Intent(context, AppInfoActivity::class.java))
                unit
            }
        }
    }
}
