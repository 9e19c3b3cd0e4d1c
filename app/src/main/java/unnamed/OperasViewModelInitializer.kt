package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnovan.huangmei.ui.opera.OperasViewModel

/** Gets the owner's OperasViewModel through OperasViewModel.FACTORY (one per owner). */
class OperasViewModelInitializer(private val owner: ViewModelStoreOwner) : () -> OperasViewModel {
    override fun invoke(): OperasViewModel =
        ViewModelProvider(owner, OperasViewModel.FACTORY)[OperasViewModel::class.java]
}
