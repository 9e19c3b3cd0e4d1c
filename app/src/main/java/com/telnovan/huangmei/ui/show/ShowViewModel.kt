/*
 * Holds the state of a show screen and fills it from four repositories. Each load method launches
 * a coroutine in viewModelScope, calls one repository and merges the result into a single
 * StateFlow through update. Every successful load also increments its own version counter.
 * loadArtists needs the current HmShow passed in, so callers usually run it after loadShow has
 * published one; the other loads can run in any order.
 */
package com.telnovan.huangmei.ui.show

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.repository.ArtistBmobRepository
import com.telnovan.huangmei.data.repository.DramaBmobRepository
import com.telnovan.huangmei.data.repository.OrganizationBmobRepository
import com.telnovan.huangmei.data.repository.ShowBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.formatName
import unnamed.normalizeName
import unnamed.processShow
import unnamed.RepositoryProvider

class ShowViewModel(
    private val showRepository: ShowBmobRepository,
    private val artistRepository: ArtistBmobRepository,
    private val dramaRepository: DramaBmobRepository,
    private val organizationRepository: OrganizationBmobRepository
) : ViewModel() {

    /**
     * Each version field goes up by one on every successful load of its part. StateFlow skips a
     * value equal to the current one, so a reload that returns identical data still reaches
     * collectors because its counter differs. Only loadShow sets or clears hasError.
     */
    data class UiState(
        val show: HmShow? = null,
        val showVersion: Int = 0,
        val hasError: Boolean = false,
        val organization: Organization? = null,
        val organizationVersion: Int = 0,
        val drama: Drama? = null,
        val dramaVersion: Int = 0,
        val artists: List<Artist> = emptyList(),
        val artistsVersion: Int = 0
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * A null show and a failed fetch both set hasError and leave any earlier show in place. A
     * found show clears the flag.
     */
    fun loadShow(showId: String) {
        viewModelScope.launch {
            showRepository.fetchShowById(showId).fold(
                onSuccess = { show ->
                    if (show == null) {
                        _state.update {
                            it.copy(hasError = true)
                        }
                    } else {
                        // Runs before the update, so collectors never see the show before
                        // processShow has been applied to it.
                        processShow(show)
                        _state.update {
                            it.copy(
                                show = show,
                                showVersion = it.showVersion + 1,
                                hasError = false
                            )
                        }
                    }
                },
                onFailure = {
                    _state.update {
                        it.copy(hasError = true)
                    }
                }
            )
        }
    }

    /**
     * Looks up every name in one call and rebuilds each Artist with a formatted name, copying ids
     * and images from its match. If the fetch fails, the state is left unchanged.
     */
    fun loadArtists(
        artists: List<Artist>,
        show: HmShow
    ) {
        viewModelScope.launch {
            val searchedArtists = ArrayList(artists.map { it.name })
            artistRepository.fetchArtistsByNames(searchedArtists).onSuccess { found ->
                val updated = artists.map { artist ->
                    val result = found.find {
                        val h = normalizeName(it.name.trim())
                        h == normalizeName(artist.name.trim())
                    }
                    if (result != null) {
                        Artist(formatName(artist.name)).apply {
                            objectId = result.objectId
                            avatar = result.avatar
                            banner = result.banner.ifBlank { result.avatar }
                            // Artists without a banner of their own are ranked lower
                            order =
                                if (!banner.isBlank() && banner != show.avatar) result.order else result.order - 10000
                        }
                    } else {
                        // Artists not found in the repository go last
                        Artist(formatName(artist.name)).apply {
                            // This stays below every matched artist whose repository order is
                            // above -10000.
                            order = -20000
                        }
                    }
                }.sortedByDescending { it.order }
                _state.update {
                    it.copy(
                        artists = updated,
                        artistsVersion = it.artistsVersion + 1
                    )
                }
            }
        }
    }

    /**
     * The result of fetchDrama is stored as is, with no success or failure branch, and
     * dramaVersion goes up on every call.
     */
    fun loadDrama(plays: String) {
        viewModelScope.launch {
            dramaRepository.fetchDrama(plays).also { drama ->
                _state.update {
                    it.copy(
                        drama = drama,
                        dramaVersion = it.dramaVersion + 1
                    )
                }
            }
        }
    }

    fun loadOrg(name: String) {
        viewModelScope.launch {
            // The first argument is passed empty, so only the name drives the lookup. A failure
            // leaves the state unchanged.
            organizationRepository.fetchOrganization("", name).onSuccess { organization ->
                _state.update {
                    it.copy(
                        organization = organization,
                        organizationVersion = it.organizationVersion + 1
                    )
                }
            }
        }
    }

    companion object {
        /** Makes the view model over the app's show, artist, drama and organization data. */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Three repositories are read through .value, while artistRepository is passed
                // directly.
                ShowViewModel(
                    RepositoryProvider.showRepository.value,
                    RepositoryProvider.artistRepository,
                    RepositoryProvider.dramaRepository.value,
                    RepositoryProvider.organizationRepository.value
                )
            }
        }
    }
}
