package unnamed

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.repository.OnlineConfigBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Home activity's model: fetches the online config (see requestOnlineConfig in ui/HomeViewModel.kt)
 * and counts the config versions applied, so observers know when the stored settings changed.
 */
class HomeViewModel : ViewModel() {

    val repository = OnlineConfigBmobRepository()

    val stateFlow = MutableStateFlow(ConfigState())

    val configFlow: StateFlow<ConfigState> = stateFlow.asStateFlow()

    /** [version] goes up by one each time an online config has been applied. */
    data class ConfigState(val version: Int = 0)
}
