package com.telnovan.huangmei.ui.focus

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ServiceLocator

/**
 * Makes the view models of the focus special screens for [activity]: FocusSpecialViewModel over
 * the focus repository, FocusSpecialYfyViewModel through its own factory.
 */
class FocusActivityAction(private val activity: ComponentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(FocusSpecialViewModel::class.java) ->
                FocusSpecialViewModel(ServiceLocator.focusRepository()) as T
            modelClass.isAssignableFrom(FocusSpecialYfyViewModel::class.java) ->
                FocusSpecialYfyViewModel.viewModelFactory.create(modelClass, extras)
            else -> throw IllegalArgumentException("Unknown view model of ${activity.javaClass.simpleName}: $modelClass")
        }
    }
}
