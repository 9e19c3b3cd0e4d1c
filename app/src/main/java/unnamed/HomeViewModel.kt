package unnamed

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.repository.OnlineConfigBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Home's view model: holds the online config source; requestOnlineConfig (ui/HomeViewModel.kt)
 * applies a fetched config and then counts it in [stateFlow], which Home observes as [configFlow].
 */
class HomeViewModel : ViewModel() {
    val repository = OnlineConfigBmobRepository()

    val stateFlow = MutableStateFlow(OnlineConfigState())

    val configFlow: StateFlow<OnlineConfigState> = stateFlow.asStateFlow()
}

/** How many online configs were applied since Home started. */
data class OnlineConfigState(val version: Int = 0)
