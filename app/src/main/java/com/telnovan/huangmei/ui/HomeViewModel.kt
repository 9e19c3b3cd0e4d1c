/*
 * Fetches the online config and applies it through FeatureUtil, then bumps the state version (for
 * example 3 to 4) so observers see a change; a null result or an exception leaves the state
 * untouched.
 */
package com.telnovan.huangmei.ui

import com.telnovan.huangmei.utils.FeatureUtil
import kotlinx.coroutines.flow.update
import unnamed.HomeViewModel

suspend fun HomeViewModel.requestOnlineConfig(){
    try {
        val latest = repository.fetchOnlineConfig() ?: return



        FeatureUtil.updateConfig(latest)


        stateFlow.update { configVersion ->
            configVersion
                .copy(
                    version = configVersion.version + 1
                )
        }
    } catch (e: Exception) {
        // a failed config request is ignored
    }

}
