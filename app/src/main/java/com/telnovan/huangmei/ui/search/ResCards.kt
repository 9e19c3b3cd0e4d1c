/*
 * Draws the search result cards, one composable per result type. Most of them map their item's
 * fields onto the shared ResRow: a picture, a title and up to two grey lines, where a blank or
 * null line is left out. PicResCard is the exception and draws a picture sized for the grid with a
 * caption. Each card returns before drawing anything when its item is null, and nullable modifiers
 * fall back to the plain Modifier.
 */
package com.telnovan.huangmei.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.focus.CoverImage

// The result cards of the search results page, one per result type (ResPageKt.renderItem picks
// them). A null item, one of another type, draws nothing. heroKey names the card's picture for a
// shared-element opening.

/** A row: a picture, a title and up to two lines under it. */
@Composable
private fun ResRow(
    picture: String?,
    title: String,
    line1: String?,
    line2: String?,
    modifier: Modifier,
    round: Boolean = false,
) {
    // The caller's modifier comes first, so anything it adds, such as click handling, wraps the
    // full width and the padding.
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Round pictures are 56dp circles (only the artist card asks for this); the rest are 96 by
        // 64dp rectangles.
        val pictureModifier = if (round) Modifier.size(56.dp).clip(CircleShape) else Modifier.width(96.dp).height(64.dp)
        CoverImage(picture, pictureModifier)
        Spacer(Modifier.width(12.dp))
        // The text column takes all the width the picture and spacer leave over.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null or blank line is skipped instead of leaving an empty gap, so a card can have
            // zero, one or two lines under its title.
            if (!line1.isNullOrBlank()) {
                Text(line1, style = MaterialTheme.typography.bodySmall, color = colorResource(R.color.gray), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            if (!line2.isNullOrBlank()) {
                Text(line2, style = MaterialTheme.typography.bodySmall, color = colorResource(R.color.gray), maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

@Composable
fun ArtistResCard(artist: Artist?, modifier: Modifier = Modifier, heroKey: String) {
    artist ?: return
    // Blank parts are dropped before the join: genre "A" with role "B" gives "A · B", and genre
    // "A" with a blank role gives "A".
    ResRow(artist.avatar, artist.name, listOf(artist.genre, artist.role).filter { it.isNotBlank() }.joinToString(" · "), artist.orgName, modifier, round = true)
}

@Composable
fun OperaResCard(opera: Opera?, modifier: Modifier = Modifier, heroKey: String) {
    opera ?: return
    // The avatar falls back to headerPic when null, and a null title shows as an empty string.
    ResRow(opera.avatar ?: opera.headerPic, opera.title ?: "", opera.artist, opera.playName, modifier)
}

@Composable
fun FocusResCard(news: FocusNews?, modifier: Modifier = Modifier) {
    news ?: return
    // The article's cTime is shown exactly as stored, under the album name.
    ResRow(news.imageUrl, news.title, news.albumName, news.cTime, modifier)
}

@Composable
fun AccResCard(acc: Acc?, modifier: Modifier = Modifier, heroKey: String) {
    acc ?: return
    // The vocal is the first line and the duration the second.
    ResRow(acc.avatar, acc.title, acc.vocal, acc.duration, modifier)
}

@Composable
fun KnowledgeResCard(knowledge: Knowledge?, modifier: Modifier?) {
    knowledge ?: return
    // A null modifier is replaced by the plain Modifier.
    ResRow(knowledge.image, knowledge.title ?: "", knowledge.tags, knowledge.content, modifier ?: Modifier)
}

/** A picture of the two-column grid, as high as its displayHeight (worked out from the screen width). */
@Composable
fun PicResCard(pic: HmPic?, modifier: Modifier = Modifier, heroKey: String) {
    pic ?: return
    Column(modifier.padding(5.dp)) {
        // A height of zero or less falls back to 600.
        val height = if (pic.displayHeight > 0) pic.displayHeight else 600
        // The height is in pixels and is converted with the screen density: 600 pixels at a
        // density of 3 gives 200dp.
        CoverImage(pic.url, Modifier.fillMaxWidth().height(with(androidx.compose.ui.platform.LocalDensity.current) { height.toDp() }))
        // The artist is used only when description is null; a blank but non-null description hides
        // the caption instead.
        val caption = pic.description ?: pic.artist
        if (!caption.isNullOrBlank()) {
            Text(caption, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
fun NewsResCard(news: HmNews?, modifier: Modifier?) {
    news ?: return
    // News has no second line.
    ResRow(news.image, news.title, news.desc, null, modifier ?: Modifier)
}

@Composable
fun ShowResCard(show: HmShow?, modifier: Modifier = Modifier, activity: BaseActivity?, heroKey: String) {
    show ?: return
    // City and theater are joined by a space after blank ones are dropped, so a show with no
    // theater shows its city alone.
    ResRow(show.avatar, show.title, show.time, listOf(show.city, show.theater).filter { it.isNotBlank() }.joinToString(" "), modifier)
}

@Composable
fun VideoResCard(video: HmVideo?, modifier: Modifier?, heroKey: String) {
    video ?: return
    // A non-blank vTune is put in brackets before the title: vTune "X" with title "Y" gives
    // "【X】Y". The played-count text is the only line under it.
    ResRow(video.coverImage, (if (video.vTune.isNullOrBlank()) "" else "【${video.vTune}】") + (video.title ?: ""), video.generatePlayedCountText(), null, modifier ?: Modifier)
}
