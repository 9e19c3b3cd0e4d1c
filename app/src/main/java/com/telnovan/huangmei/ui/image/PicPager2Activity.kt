package com.telnovan.huangmei.ui.image

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.ImageLoadTarget
import unnamed.Injection
import unnamed.PicActions
import unnamed.PicRepository
import unnamed.QueryValueHelper
import unnamed.TransitionUtils
import unnamed.showToast

/**
 * Pages through pictures (extra [EXTRA_PICS], starting at [EXTRA_INDEX]) with each picture's
 * likes, description, uploader, artist, role and show address. The uploader or an admin (level
 * 100 and more) may edit the description or delete the picture; a signed-in user may like it.
 */
class PicPager2Activity : BaseActivity() {

    @JvmField
    var hmPics: ArrayList<HmPic> = ArrayList()

    /** The picture that morphs in from the opening screen, shown above the pager until the page's own picture is in. */
    lateinit var ivHero: ImageView

    @JvmField
    var currentIndex = START_INDEX

    /** Set once the current picture was saved to the gallery. */
    @JvmField
    var isSaved = false

    @JvmField
    var canEdit = false

    @JvmField
    var canDelete = false

    @JvmField val showHeroImage = mutableStateOf(false)
    @JvmField val showTopbar = mutableStateOf(true)
    @JvmField val topbarCanShare = mutableStateOf(false)
    @JvmField val likes = mutableStateOf("")
    @JvmField val intro = mutableStateOf("")
    @JvmField val showIntro = mutableStateOf(false)
    @JvmField val showUploader = mutableStateOf(false)
    @JvmField val uploader = mutableStateOf("")
    @JvmField val artist = mutableStateOf("")
    @JvmField val showArtist = mutableStateOf(false)
    @JvmField val characterInfo = mutableStateOf("")
    @JvmField val showCharacterInfo = mutableStateOf(false)
    @JvmField val showAddress = mutableStateOf(false)
    @JvmField val address = mutableStateOf("")
    @JvmField val showCharacter = mutableStateOf(false)
    @JvmField val characterLabel = mutableStateOf("")
    @JvmField val characterText = mutableStateOf("")
    /** Whether the picture was published anonymously (the uploader is hidden then). */
    @JvmField val showFacePixelized = mutableStateOf(false)
    @JvmField val downloadLabel = mutableStateOf(R.string.download)
    @JvmField val downloadIcon = mutableStateOf(R.drawable.ic_download_white)
    @JvmField val isLiked = mutableStateOf(false)

    private val repository: PicRepository = Injection.providePicRepository()
    private val picViewModel by lazy { PicViewModel(repository) }
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        makeNavigetionBarTransparent()

        @Suppress("UNCHECKED_CAST")
        val pics = IntentCompat.getSerializableExtra(intent, EXTRA_PICS, ArrayList::class.java) as? ArrayList<HmPic>
        // Nothing to show: the screen closes.
        if (pics.isNullOrEmpty()) {
            showToast(null, getString(R.string.no_data))
            finish()
            return
        }
        hmPics = pics
        val index = intent.getIntExtra(EXTRA_INDEX, START_INDEX).coerceIn(0, pics.size - 1)
        currentIndex = index
        topbarCanShare.value = intent.getBooleanExtra(EXTRA_CAN_SHARE, false)
        user = User.getCurrentUser(User::class.java)

        ivHero = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // The snapshot the opening screen took is used once, when its token came with the intent.
        val token = intent.getLongExtra(TransitionUtils.HERO_TOKEN, 0L)
        val hero = TransitionUtils.pendingHero
        if (token != 0L && hero != null && hero.token == token) {
            TransitionUtils.pendingHero = null
            ivHero.setImageBitmap(hero.bitmap)
            showHeroImage.value = true
        }

        user?.let { current ->
            lifecycleScope.launch {
                picViewModel.fetchLikedPics(current)
                picViewModel.uiState.collect { bindLiked() }
            }
        }
        bindPic(index)

        setContent {
            MaterialTheme {
                PicPager2ContentLambda(this, index).invoke(currentComposer, 0)
            }
        }
    }

    private fun currentPic(): HmPic? = hmPics.getOrNull(currentIndex)

    /** Fills the screen's texts and flags from the picture at [index]. */
    private fun bindPic(index: Int) {
        val pic = hmPics.getOrNull(index) ?: return
        isSaved = false
        downloadLabel.value = R.string.download
        downloadIcon.value = R.drawable.ic_download_white
        likes.value = pic.likeCount.toString()
        intro.value = pic.description.orEmpty()
        showIntro.value = false
        showFacePixelized.value = pic.isAnonymous
        val owner = pic.user
        uploader.value = owner?.displayName.orEmpty()
        showUploader.value = !pic.isAnonymous && uploader.value.isNotBlank()
        artist.value = listOfNotNull(pic.artist, pic.artist2).filter { it.isNotBlank() }.joinToString(" ")
        showArtist.value = artist.value.isNotBlank()
        val role = pic.character.orEmpty()
        showCharacter.value = role.isNotBlank()
        characterLabel.value = getString(R.string.role)
        characterText.value = role
        // "<artist> 饰 <role>" when both are known.
        showCharacterInfo.value = showArtist.value && role.isNotBlank()
        characterInfo.value = if (showCharacterInfo.value) "${artist.value} 饰 $role" else ""
        val show = pic.show
        address.value = show?.let { listOf(it.theater, it.address).filter { s -> !s.isNullOrBlank() }.joinToString(" ") }.orEmpty()
        showAddress.value = address.value.isNotBlank()
        val current = user
        val isOwner = current != null && owner?.objectId != null && owner.objectId == current.objectId
        val isAdmin = current != null && current.level >= 100
        canEdit = isOwner || isAdmin
        canDelete = isOwner || isAdmin
        bindLiked()
    }

    private fun bindLiked() {
        val id = currentPic()?.objectId
        isLiked.value = id != null && picViewModel.uiState.value.pics.any { it.objectId == id }
        currentPic()?.let { likes.value = it.likeCount.toString() }
    }

    fun onPageSelected(page: Int) {
        currentIndex = page
        bindPic(page)
    }

    /** Liking needs a signed-in user; the count and the liked list change at once. */
    fun onLikeChange(liked: Boolean) {
        val pic = currentPic() ?: return
        val current = user
        if (current == null) {
            showToast(null, getString(R.string.login_to_view_liked_videos))
            return
        }
        isLiked.value = liked
        picViewModel.toggleLike(liked, pic, current)
        likes.value = pic.likeCount.toString()
    }

    fun onBack() {
        finishAfterTransition()
    }

    fun toggleTopbar() {
        showTopbar.value = !showTopbar.value
    }

    fun toggleIntro() {
        showIntro.value = !showIntro.value
    }

    fun onShare() {
        currentPic()?.let { PicActions.share(this, it) }
    }

    /** Saves the current picture to the gallery once; the label and icon then say so. */
    fun onDownload() {
        if (isSaved) {
            showToast(null, getString(R.string.downloaded))
            return
        }
        val url = currentPic()?.url ?: return
        Glide.with(this).asBitmap().load(url).into(ImageLoadTarget(this, 5))
    }

    /** The artist's picture wall. */
    fun onOpenArtist() {
        val pic = currentPic() ?: return
        val name = pic.artist?.takeIf { it.isNotBlank() } ?: pic.artist2?.takeIf { it.isNotBlank() } ?: return
        startActivity(Intent(this, ImageWallActivity::class.java).putExtra("artist", name))
    }

    /** A pager over the pictures of the same role. */
    fun onOpenCharacter() {
        val role = currentPic()?.character?.takeIf { it.isNotBlank() } ?: return
        lifecycleScope.launch {
            repository.fetchPicsByCharacter(role)
                .onSuccess { AppUtils.openPicPager(this@PicPager2Activity, ArrayList(it)) }
                .onFailure { showToast(null, getString(R.string.server_error_fixing)) }
        }
    }

    /** Copies the show's address. */
    fun onCopyAddress() {
        if (address.value.isBlank()) return
        QueryValueHelper.copyToClipboard(this, address.value)
        showToast(null, getString(R.string.copied_to_clipboard))
    }

    /** The uploader's name is copied, so it can be searched for. */
    fun onOpenUploader() {
        if (uploader.value.isBlank()) return
        QueryValueHelper.copyToClipboard(this, uploader.value)
        showToast(null, getString(R.string.copied_to_clipboard))
    }

    /** Saves a new description of the current picture (uploader or admin only). */
    fun onEditDescription(text: String) {
        val pic = currentPic() ?: return
        if (!canEdit) return
        pic.description = text.trim()
        intro.value = pic.description.orEmpty()
        lifecycleScope.launch {
            repository.updatePic(pic).onFailure { showToast(null, getString(R.string.server_error_fixing)) }
        }
    }

    /** Marks the current picture deleted (uploader or admin only) and drops it from the pager. */
    fun onDelete() {
        val pic = currentPic() ?: return
        if (!canDelete) return
        pic.deleteUser = user?.let { "${it.objectId}:${it.displayName}" }
        lifecycleScope.launch {
            repository.deletePic(pic)
                .onSuccess {
                    showToast(null, getString(R.string.delete_submitted))
                    finish()
                }
                .onFailure { showToast(null, getString(R.string.server_error_fixing)) }
        }
    }

    /** The page's own picture is in: the hero snapshot above it goes. */
    fun onPageImageLoaded() {
        if (showHeroImage.value) {
            showHeroImage.value = false
            ivHero.visibility = View.GONE
        }
    }

    companion object {
        const val START_INDEX = 0
        const val EXTRA_PICS = "pics"
        const val EXTRA_INDEX = "index"
        const val EXTRA_CAN_SHARE = "can_share"

        /** Opens the pager over the one picture at [url] (the old screens' call). */
        fun start(context: android.content.Context, url: String) = unnamed.AppUtils.openPicUrls(context, listOf(url))
    }
}
