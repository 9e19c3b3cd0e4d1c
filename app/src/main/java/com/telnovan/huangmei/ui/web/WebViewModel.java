package com.telnovan.huangmei.ui.web;

import androidx.lifecycle.ViewModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WebViewModel extends ViewModel {

    /**
     * Starts at progress 100, no error shown, RELOAD as the error action and an empty title.
     */
    public final MutableStateFlow<UiState> uiState = StateFlowKt.MutableStateFlow(
            new UiState(100, false, ErrorAction.RELOAD, "")
    );
    public final StateFlow<UiState> uiStateLive = FlowKt.asStateFlow(uiState);

    public final void updateTitle(String newTitle) {
        // Throws NullPointerException for a null title before any state changes.
        newTitle.getClass();
        MutableStateFlow<UiState> stateFlow = this.uiState;
        // Retry until the new title wins the compare-and-set on the current state.
        while (true) {
            UiState prevValue = (UiState) stateFlow.getValue();

            // Mask 7 (bits 1, 2 and 4) keeps progress, showError and errorAction from prevValue,
            // so only the title is replaced.
            if (stateFlow.compareAndSet(prevValue, UiState.copy(prevValue, 0, false, null, newTitle, 7))) {
                return;
            }
        }
    }

    /** The page's load progress, 0 to 100; 100 hides the progress bar. */
    public final void updateProgress(int progress) {
        MutableStateFlow<UiState> stateFlow = this.uiState;
        while (true) {
            UiState prevValue = (UiState) stateFlow.getValue();
            // Mask 14 keeps showError, errorAction and title.
            if (stateFlow.compareAndSet(prevValue, UiState.copy(prevValue, progress, false, null, null, 14))) {
                return;
            }
        }
    }

    /** Shows the error view; a tap on it then does [action]. */
    public final void showError(ErrorAction action) {
        MutableStateFlow<UiState> stateFlow = this.uiState;
        while (true) {
            UiState prevValue = (UiState) stateFlow.getValue();
            // Mask 9 keeps progress and title.
            if (stateFlow.compareAndSet(prevValue, UiState.copy(prevValue, 0, true, action, null, 9))) {
                return;
            }
        }
    }

    /** Hides the error view. */
    public final void hideError() {
        MutableStateFlow<UiState> stateFlow = this.uiState;
        while (true) {
            UiState prevValue = (UiState) stateFlow.getValue();
            // Mask 13 keeps progress, errorAction and title.
            if (stateFlow.compareAndSet(prevValue, UiState.copy(prevValue, 0, false, null, null, 13))) {
                return;
            }
        }
    }

    public enum ErrorAction {
        RELOAD,
        FINISH;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
