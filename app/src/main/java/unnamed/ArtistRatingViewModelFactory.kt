package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnovan.huangmei.ui.home.MiniPlayerViewModel

/**
 * A one-argument lambda class shared by several callers; id picks the body.
 * 9: the MiniPlayerViewModel initializer, made with the Application from the creation extras.
 */
class ArtistRatingViewModelFactory(private val target: Any?, private val id: Int) : (CreationExtras) -> ViewModel {
    constructor(id: Int) : this(null, id)

    override fun invoke(p1: CreationExtras): ViewModel = when (id) {
        9 -> {
            val extras = p1 as CreationExtras
            // Without an Application in the extras there is nothing to build the view model from.
            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
            MiniPlayerViewModel(application)
        }
        else -> throw IllegalArgumentException("No lambda $id")
    }
}
