package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The forecast's show page: the show and its pictures. */
class HmShowViewModel : ViewModel() {
    lateinit var show: HmShow

    private val _picUrls = MutableStateFlow<List<String>>(emptyList())
    /** The show's published photos. */
    val picUrls: StateFlow<List<String>> = _picUrls.asStateFlow()

    private val _picLoading = MutableStateFlow(true)
    val picLoading: StateFlow<Boolean> = _picLoading.asStateFlow()

    /** The show's programme pictures (its cover pictures, comma separated in the row). */
    var programUrls: List<String> = emptyList()
        private set

    private val _programPicLoading = MutableStateFlow(true)
    val programPicLoading: StateFlow<Boolean> = _programPicLoading.asStateFlow()

    /** Loads the photos published for the show; a failed load leaves none. */
    fun fetchShowPic() {
        viewModelScope.launch {
            val pics = RepositoryProvider.picRepository.value.fetchPicsByShow(show, 0, 50).getOrNull().orEmpty()
            _picUrls.value = pics.mapNotNull { it.url?.takeIf { url -> url.isNotBlank() } }
            _picLoading.value = false
        }
    }

    /** Reads the programme pictures from the show row. */
    fun fetchShowProgramPic() {
        programUrls = show.cover.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        _programPicLoading.value = false
    }
}
