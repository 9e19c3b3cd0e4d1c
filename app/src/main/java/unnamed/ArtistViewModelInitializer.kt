package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnovan.huangmei.ui.artist.ArtistListViewModel
import com.telnovan.huangmei.ui.artist.ArtistRatingViewModel

/**
 * The view model initializers of the artist screens' factories, one case each: 24 makes the
 * artist list's view model, 27 the rating board's.
 */
class ArtistViewModelInitializer(private val case: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = when (case) {
        24 -> ArtistListViewModel()
        27 -> ArtistRatingViewModel()
        else -> throw IllegalArgumentException("Unknown view model initializer $case")
    }
}
