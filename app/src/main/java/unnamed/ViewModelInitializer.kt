package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnovan.huangmei.ui.board.BoardListViewModel

/**
 * View model initializers for InitializerViewModelFactoryBuilder, one class for several; id picks
 * the view model: 7 the board list. (Java builds it raw, so T is the class it is added for.)
 */
class ViewModelInitializer<T : ViewModel>(private val id: Int) : (CreationExtras) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(extras: CreationExtras): T = when (id) {
        7 -> BoardListViewModel()
        else -> throw IllegalArgumentException("No view model initializer $id")
    } as T
}
