/*
 * Holds one immutable snapshot of the web screen: load progress, whether the error view shows,
 * what a tap on it does, and the page title. New snapshots are made with copy and a bitmask, which
 * keeps the fields its caller does not pass. Value equality over all four fields, through equals
 * and hashCode, lets callers tell old and new snapshots apart.
 */
package com.telnovan.huangmei.ui.web;

import unnamed.TextUtil;

public final class UiState {

    public final int progress;

    public final boolean showError;

    public final WebViewModel.ErrorAction errorAction;

    public final String title;

    public UiState(
            int progress,
            boolean show,
            WebViewModel.ErrorAction errAct,
            String title
    ) {
        errAct.getClass();
        this.progress = progress;
        this.showError = show;
        this.errorAction = errAct;
        this.title = title;
    }

    // Each set bit of the mask takes that field from the given state instead of the argument.
    public static UiState copy(UiState uiState, int i, boolean z, WebViewModel.ErrorAction errorAction, String str, int i2) {
        // Bits are 1 progress, 2 showError, 4 errorAction and 8 title; for example mask 7 keeps
        // the first three fields and takes only the passed title.
        if ((i2 & 1) != 0) {
            i = uiState.progress;
        }
        if ((i2 & 2) != 0) {
            z = uiState.showError;
        }
        if ((i2 & 4) != 0) {
            errorAction = uiState.errorAction;
        }
        if ((i2 & 8) != 0) {
            str = uiState.title;
        }
        uiState.getClass();
        // The null checks run after the mask is applied, so a null errorAction or str is accepted
        // when its bit is set and throws NullPointerException when it is not.
        errorAction.getClass();
        str.getClass();
        return new UiState(i, z, errorAction, str);
    }

    public String toString() {
        return "UiState(progress=" + this.progress + ", showError=" + this.showError + ", errorAction=" + this.errorAction + ", title=" + this.title + ')';
    }

    public int hashCode() {
        // Folds the fields in the same order that equals compares them, using 31 as the
        // multiplier; the boolean step goes through TextUtil.hashWithBoolean.
        int hashCode = TextUtil.hashWithBoolean(Integer.hashCode(this.progress) * 31, 31, this.showError);
        return ((hashCode + this.errorAction.hashCode()) * 31) + this.title.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) other;
        return this.progress == uiState.progress && this.showError == uiState.showError && this.errorAction == uiState.errorAction && this.title.equals(uiState.title);
    }
}
