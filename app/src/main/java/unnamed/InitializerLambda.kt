package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnovan.huangmei.ui.acc.AccListViewModel
import com.telnovan.huangmei.ui.fp.FacePatternListViewModel
import com.telnovan.huangmei.ui.opera.OperasViewModel

/**
 * The view-model initializers registered in the factories of several list screens (one lambda
 * class for all of them; id picks the view model): 3 AccListViewModel, 13 FacePatternListViewModel,
 * 24 OperasViewModel. None of them reads the creation extras.
 */
class InitializerLambda(private val id: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = when (id) {
        3 -> AccListViewModel(0)
        13 -> FacePatternListViewModel(0)
        24 -> OperasViewModel(0)
        else -> throw IllegalArgumentException("No view model initializer $id")
    }
}
