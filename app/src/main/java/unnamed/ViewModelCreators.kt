package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnovan.huangmei.ui.show.ShowForecastViewModel

/** The view model initializers of the show screens' factories: 13 makes the forecast's. */
class ViewModelCreators(private val case: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = when (case) {
        13 -> ShowForecastViewModel()
        else -> throw IllegalArgumentException("Unknown view model initializer $case")
    }
}
