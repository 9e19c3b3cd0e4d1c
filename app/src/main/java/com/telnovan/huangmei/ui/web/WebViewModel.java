package com.telnovan.huangmei.ui.web;

import kotlinx.coroutines.flow.b0;

import unnamed.ArrayListHelper;
import unnamed.BaseViewModel;
import unnamed.EnumEntryList;
import unnamed.ReadOnlyStateWrapper;

public final class WebViewModel extends BaseViewModel {

    /**
     * Starts at progress 100, no error shown, RELOAD as the error action and an empty title.
     */
    public final b0 uiState = ArrayListHelper.newStateFlow(
            new UiState(100, false, ErrorAction.RELOAD, "")
    );
    public final ReadOnlyStateWrapper uiStateLive = new ReadOnlyStateWrapper(uiState);

    public final void updateTitle(String newTitle) {
        // Throws NullPointerException for a null title before any state changes.
        newTitle.getClass();
        b0 stateFlow = this.uiState;
        // Retry until the new title wins the compare-and-set on the current state.
        while (true) {
            UiState prevValue = (UiState) stateFlow.getValue();

            // Mask 7 (bits 1, 2 and 4) keeps progress, showError and errorAction from prevValue,
            // so only the title is replaced.
            if (stateFlow.j(prevValue, UiState.copy(prevValue, 0, false, null, newTitle, 7))) {
                return;
            }
        }
    }

    public enum ErrorAction {
        RELOAD,
        FINISH;

        private static final EnumEntryList $ENTRIES = kotlin.enums.a.a(values());

        public static EnumEntryList getEntries() {
            return $ENTRIES;
        }
    }
}
