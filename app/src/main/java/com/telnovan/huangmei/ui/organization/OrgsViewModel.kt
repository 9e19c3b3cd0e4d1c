/*
 * Loads the organization list once through the repository and publishes it as a StateFlow of
 * UiState. The state starts out loading, so observers show progress until the fetch ends.
 */
package com.telnovan.huangmei.ui.organization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.repository.OrganizationBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrgsViewModel(
    private val repository: OrganizationBmobRepository = OrganizationBmobRepository()
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    /**
     * Exposes the mutable flow typed as read-only.
     */
    val uiState: StateFlow<UiState>
        get() = _uiState

    fun loadOrgs() {
        viewModelScope.launch {
            // Passes 100 to the repository. On success, the list replaces the previous one and
            // loading is cleared.
            repository.fetchOrganizations(100)
                .onSuccess { orgs ->
                    _uiState.update { state ->
                        state.copy(
                            organizations = orgs,
                            loading = false,
                            fullyLoaded = false,
                        )
                    }
                }
                .onFailure {
                    // On failure, only the loading flag is cleared, and any list already held
                    // stays.
                    _uiState.update { state -> state.copy(loading = false) }
                }
        }
    }

    data class UiState(
        val organizations: List<Organization> = emptyList(),
        val loading: Boolean = true,
        val fullyLoaded: Boolean = false,
    )
}
