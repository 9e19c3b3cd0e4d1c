/*
 * Holds the signed-in user's profile state and publishes the outcome of refreshes, profile edits
 * and account closing through one state flow. Each action runs in viewModelScope and suspends on a
 * continuation until its callback reports back.
 */
package com.telnovan.huangmei.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UserInfoViewModel : ViewModel() {
    // The version counters are bumped on every change so that repeated equal results still emit.
    data class UiState(
        val user: User? = null,
        val userVersion: Int = 0,
        val fieldVersion: Int = 0,
        val update: UpdateResult? = null,
    )

    data class UpdateResult(
        val field : Field,
        val success: Boolean,
        val info: String?,
    )

    enum class Field {
        NICK_NAME,
        BIO,
        GENDER,
        CITY,
        AVATAR,
        CLOSE_ACCOUNT,
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Each result increments fieldVersion, so two identical failures for the same field still
     * yield distinct states.
     */
    private fun MutableStateFlow<UiState>.setField(field: Field, success: Boolean, info: String?) {
        update { it.copy(update = UpdateResult(
            field = field,
            success = success,
            info = info,
        ), fieldVersion = it.fieldVersion + 1) }
    }

    fun refreshUser() {
        viewModelScope.launch {
            val user = suspendCancellableCoroutine<User?> { cont ->
                BmobUser.fetchUserInfo(AwaitFetchUserInfoListener(cont))
            }
            user?.also {
                // The fetched result only signals success; the published user is re-read from the
                // cached current user.
                _uiState.update { it.copy(user = User.getCurrentUser(User::class.java), userVersion = it.userVersion + 1) }
            }
        }
    }

    fun submit(field: Field, value: String?, block: (User, (Boolean) -> Unit) -> Unit) {
        viewModelScope.launch {
            val user = User.getCurrentUser(User::class.java)
            // Without a cached user or its object id, the block is never called and a failure is
            // recorded.
            if (user == null || user.objectId.isNullOrEmpty()) {
                _uiState.setField(field, false, value)
            } else {
                // The block must call its callback exactly once, since a second resume throws.
                val success = suspendCancellableCoroutine<Boolean> { cont -> block(user) { cont.resume(it) } }
                _uiState.setField(field, success, value)
            }
        }
    }

    fun closeAccount(user: User) {
        viewModelScope.launch {
            // Status -1 is saved as the closed marker; on failure nothing is published.
            user.status = -1
            val success = suspendCancellableCoroutine<Boolean> { user.update(AwaitUserUpdateListener(it)) }
            if (success) {
                _uiState.setField(Field.CLOSE_ACCOUNT, true, "")
            }
        }
    }

    companion object {
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer { UserInfoViewModel() }
        }
    }
}
