/*
 * Holds the state of one organization screen in a single StateFlow. fetchOrganization loads an
 * organization through the repository on the view-model scope, while selectOrganization shows one
 * already at hand. Both paths clear the loading flag.
 */
package com.telnovan.huangmei.ui.organization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.repository.OrganizationBmobRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrganizationViewModel(
    private val repository: OrganizationBmobRepository = OrganizationBmobRepository()
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Runs asynchronously. A successful call that yields null counts as an error, just as a failed
     * call does. Each update copies the current state, so fields not named keep their values.
     */
    fun fetchOrganization(id: String, name: String) {
        viewModelScope.launch {
            repository.fetchOrganization(id, name)
                .onSuccess { organization ->
                    _uiState.update {
                        if (organization != null) {
                            it.copy(organization = organization, loading = false)
                        } else {
                            it.copy(loading = false, error = true)
                        }
                    }
                }
                .onFailure {
                    _uiState.update { it.copy(loading = false, error = true) }
                }
        }
    }

    /** Shows [organization], which the opening screen already had, without loading it. */
    fun selectOrganization(organization: Organization) {
        _uiState.update { it.copy(organization = organization, loading = false) }
    }

    /**
     * The defaults describe an idle screen: nothing loaded, not loading, and no error.
     */
    data class UiState(
        val organization: Organization? = null,
        val loading: Boolean = false,
        val error: Boolean = false,
    )
}
