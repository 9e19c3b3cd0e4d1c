/*
 * Builds the organization screen in Compose and hosts the activity's banner and logo Android views
 * inside it through AndroidView. The banner and the logo block send their window bounds back to
 * the activity, which can then aim OrgIdentityMorphView at them. OrgIdentityMorphView is an
 * overlay that animates a snapshot into the logo block while the activity's transitionRunning flag
 * hides the block underneath. The identity row fades through an Animatable that orgIdentityEnter
 * drives once joinedTransition is known. Small helpers for picture loading, screen frames, loading
 * and empty messages sit alongside.
 */
package com.telnovan.huangmei.ui.organization

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.ui.web.WebActivity
import com.telnovan.huangmei.wxapi.MinaUtil
import unnamed.ArtistTab
import unnamed.CoverMorphSpec
import unnamed.QueryValueHelper
import unnamed.ResTabPager
import unnamed.TransitionUtils

/** The organization screen's name for [ArtistTab]. */
typealias OrgTab = ArtistTab

/** Text of an organization as shown; a missing one shows as empty. */
internal fun orgNameNonEmpty(text: String?): String = QueryValueHelper.convertText(text).orEmpty()

/** Loading of the organization pictures into the screen's views. */
internal object GlideHelper {
    /** Loads [url] into [view], keeping what the view shows until the picture is there. */
    fun load2(view: ImageView, url: String?) {
        // A null or blank url returns before Glide is touched, so the view keeps whatever picture
        // it already shows.
        if (url.isNullOrBlank()) return
        val context = view.context
        // Glide rejects loads started for a destroyed activity, so a view belonging to a closing
        // screen is left alone instead.
        if (context is ComponentActivity && (context.isFinishing || context.isDestroyed)) return
        // The view's current drawable serves as the placeholder, so the old picture stays up until
        // the new one arrives. With a null drawable there is simply no placeholder.
        Glide.with(view).load(url).placeholder(view.drawable).into(view)
    }
}

/** Sets [content] as the screen's content. */
internal fun ComponentActivity.setContentLayout(content: @Composable () -> Unit) {
    setContent(content = content)
}

/**
 * The organization screen: banner, round logo with names and city, links to the home page and the
 * share, the introduction, and the result tabs. The logo block and the banner report where they
 * are, so a hero picture from the opening screen can morph onto them.
 */
@Composable
internal fun OrganizationContent(activity: OrganizationActivity) {
    // remember fixes the start value at the first composition. When joined, the row starts at
    // alpha 0 for orgIdentityEnter to raise; otherwise it starts fully visible at 1.
    val joined = activity.joinedTransition.value
    val progress = remember { Animatable(if (joined) 0f else 1f) }
    // Keyed on joined, so a change of the flag cancels the running effect and starts a new one
    // with the same Animatable.
    LaunchedEffect(joined) { orgIdentityEnter(joined, 120L, progress) }
    // While the hero morphs onto the logo block, the block itself waits hidden under it.
    val identityAlpha = if (activity.transitionRunning.value) 0f else 1f
    val primary = colorResource(R.color.colorPrimary)
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
        ) {
            // The same bannerView instance outlives this AndroidView, and a View may have only one
            // parent. It is detached from any earlier holder before being handed over, since
            // adding a child that still has a parent throws. The bounds reported here are in
            // window pixels.
            AndroidView(
                factory = { activity.bannerView.also { (it.parent as? ViewGroup)?.removeView(it) } },
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { activity.onBannerPositioned(it.boundsInWindow().toRectF()) }
            )
            // Placed after the banner in the same Box, so it draws on top of it. statusBarsPadding
            // keeps the button below the status bar.
            Image(
                painter = painterResource(drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .statusBarsPadding()
                    .clickable { activity.finish() }
                    .padding(12.dp)
                    .size(24.dp)
            )
        }
        // Reading progress.value here recomposes the row on every animation frame. The fade covers
        // the logo, names, city, home link and share button together.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .alpha(progress.value)
        ) {
            // This 64dp box, not the whole row, is what the activity gets as the logo block's
            // bounds, so the morph target matches the round logo.
            Box(
                Modifier
                    .size(64.dp)
                    .alpha(identityAlpha)
                    .onGloballyPositioned { activity.onIdentityPositioned(it.boundsInWindow().toRectF()) }
            ) {
                // Same detach-before-reuse as the banner, since logoView is also a single instance
                // held by the activity.
                AndroidView(
                    factory = { activity.logoView.also { (it.parent as? ViewGroup)?.removeView(it) } },
                    modifier = Modifier.fillMaxSize()
                )
            }
            Column(
                Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            ) {
                Text(activity.nameState.value, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                val name2 = activity.name2State.value
                // The second name is shown only when it is non-blank and differs from the first.
                // For example, names "A" and "A" give one line.
                if (name2.isNotBlank() && name2 != activity.nameState.value) {
                    Text(name2, fontSize = 13.sp, color = Color.Gray)
                }
                if (activity.cityState.value.isNotBlank()) {
                    Text(activity.cityState.value, fontSize = 13.sp, color = Color.Gray)
                }
            }
            // Full-width colons at the end of the string resource are stripped, so the same text
            // can serve as a label elsewhere.
            if (activity.hasWebHome.value) {
                Text(
                    text = stringResource(R.string.home_web_page).trimEnd('：'),
                    color = primary,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .clickable { activity.openWebHome() }
                        .padding(8.dp)
                )
            }
            if (activity.canShare.value) {
                Image(
                    painter = painterResource(drawable.ic_wechat_share),
                    contentDescription = stringResource(R.string.share),
                    modifier = Modifier
                        .clickable { activity.shareOrganization() }
                        .padding(4.dp)
                        .size(28.dp)
                )
            }
        }
        // Because expanded is remembered inside this if, it resets to collapsed whenever the
        // description turns blank and then comes back.
        if (activity.descState.value.isNotBlank()) {
            var expanded by remember { mutableStateOf(false) }
            // Collapsed text shows at most 3 lines with an ellipsis; a tap toggles it to unlimited
            // lines.
            Text(
                text = activity.descState.value,
                fontSize = 14.sp,
                color = Color.DarkGray,
                maxLines = if (expanded) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .clickable { expanded = !expanded }
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
        // weight(1f) gives the pager all the height left after the fixed 200dp banner, the
        // identity row and the description.
        ResTabPager(
            tabs = activity.tabsState.value,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

/**
 * Only the type changes, not the coordinate space: the result is still in window pixels.
 */
private fun androidx.compose.ui.geometry.Rect.toRectF() = RectF(left, top, right, bottom)

/** A screen frame: the [toolbar] over [content]; Back runs [onBack]. */
@Composable
internal fun AppScaffold(
    toolbar: @Composable () -> Unit,
    onBack: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // While this is in composition it takes the system Back, so onBack replaces the default
    // finish.
    BackHandler(onBack = onBack)
    Scaffold(topBar = toolbar, content = content)
}

/** The title bar of a list screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Toolbar(
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors()
) {
    TopAppBar(title = title, navigationIcon = navigationIcon, colors = colors)
}

/** A centred loading indicator. */
@Composable
internal fun AppLoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A centred message for a list with nothing in it. */
@Composable
internal fun AppEmptyMessage(text: String, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(text, color = Color.Gray)
    }
}

/**
 * The overlay that carries the opening screen's hero picture onto the organization's logo block:
 * the snapshot moves from where it was ([left], [top], [width], [height], in the root's
 * coordinates) to [target] and rounds into a circle, while the optional [bloom] picture grows
 * from its own place onto the banner and fades. [onFinished] runs when the morph ends.
 */
@SuppressLint("ViewConstructor")
internal class OrgIdentityMorphView(
    context: Context,
    private val hero: TransitionUtils.HeroSnapshot,
    left: Float,
    top: Float,
    width: Float,
    height: Float,
    private val target: RectF,
    private val bloom: CoverMorphSpec?,
    private val onFinished: () -> Unit
) : View(context) {
    /**
     * Start rectangle in root coordinates, built from the position and size passed in.
     */
    private val from = RectF(left, top, left + width, top + height)
    /**
     * Null when there is no bloom, which makes onDraw skip the bloom layer.
     */
    private val bloomFrom = bloom?.let { RectF(it.srcLeft, it.srcTop, it.srcLeft + it.srcWidth, it.srcTop + it.srcHeight) }
    /**
     * Bitmap filtering smooths the scaling, since the bitmaps are stretched into a rectangle whose
     * size changes every frame.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * current and path are reused on each frame, so onDraw allocates neither.
     */
    private val current = RectF()
    private val path = Path()
    /**
     * Animation position from 0 to 1, written by the animator and read by onDraw.
     */
    private var fraction = 0f

    /** Runs the morph; [onEnd] runs after [onFinished], once the overlay is done. */
    fun start(onEnd: () -> Unit) {
        // Runs from 0 to 1 over 360 ms and slows toward the end, so most of the movement happens
        // early.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 360L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                // invalidate schedules onDraw, which reads the new fraction.
                invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // onFinished runs before onEnd, so the owner's completion work happens before
                    // the caller learns the overlay is done.
                    onFinished()
                    onEnd()
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val f = fraction
        // The bloom is drawn first so the hero lands on top of it. A recycled bitmap cannot be
        // drawn, so the layer is skipped in that case.
        if (bloom != null && bloomFrom != null && !bloom.bitmap.isRecycled) {
            lerp(bloomFrom, bloom.dst, f, current)
            // Fades out and flattens its corners together; at f = 0.5, alpha = 127 and the radius
            // is half the starting one.
            paint.alpha = ((1f - f) * 255).toInt()
            drawRounded(canvas, bloom.bitmap, current, bloom.radius * (1f - f))
            // Restored so the hero that follows draws fully opaque.
            paint.alpha = 255
        }
        if (hero.bitmap.isRecycled) return
        lerp(from, target, f, current)
        // Half the shorter side of the target, so a square target ends as a circle. For example, a
        // 160×160 target gives 80; from a hero radius of 12 at f = 0.5, the radius is 12 + 68 ×
        // 0.5 = 46.
        val endRadius = minOf(target.width(), target.height()) / 2f
        drawRounded(canvas, hero.bitmap, current, hero.radius + (endRadius - hero.radius) * f)
    }

    /**
     * Clips to the rounded rectangle and stretches the whole bitmap into rect without keeping its
     * aspect ratio. The save and restore stop the clip from affecting later drawing on the canvas.
     */
    private fun drawRounded(canvas: Canvas, bitmap: android.graphics.Bitmap, rect: RectF, radius: Float) {
        path.reset()
        // The shared path is cleared first, or the shapes of earlier frames would add to the clip.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), rect, paint)
        canvas.restoreToCount(save)
    }

    /**
     * Moves each edge linearly and writes into out without allocating. f = 0 gives a and f = 1
     * gives b; for example, a left of 0 and b left of 100 at f = 0.25 give 25.
     */
    private fun lerp(a: RectF, b: RectF, f: Float, out: RectF) {
        out.set(
            a.left + (b.left - a.left) * f,
            a.top + (b.top - a.top) * f,
            a.right + (b.right - a.right) * f,
            a.bottom + (b.bottom - a.bottom) * f
        )
    }
}
