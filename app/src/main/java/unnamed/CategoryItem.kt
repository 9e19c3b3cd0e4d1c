package unnamed

import androidx.annotation.DrawableRes

/** A category of artists (an award, a group) with its icon. */
data class CategoryItem(val title: String, @DrawableRes val icon: Int)
