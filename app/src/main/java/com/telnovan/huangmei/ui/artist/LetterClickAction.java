/*
 * Holds a letter, a map from letter to list position, a coroutine scope, the selected-letter
 * holder and the list state, and on invoke updates the holder before any scroll starts.
 */
package com.telnovan.huangmei.ui.artist;

import java.util.HashMap;

import unnamed.CoroutineLaunchers;
import unnamed.CoroutineScope;
import unnamed.Function0;
import unnamed.MutableValue;
import unnamed.Unit;

/**
 * Click action on the letter picker: selects the letter and scrolls
 * the list to the first entry filed under it.
 */
public final class LetterClickAction implements Function0 {
    public final String letter;
    public final HashMap letterIndices;
    public final CoroutineScope scope;
    public final MutableValue selectedLetter;
    public final androidx.compose.foundation.lazy.b listState;

    public LetterClickAction(String letter, HashMap letterIndices, CoroutineScope scope, MutableValue selectedLetter,
            androidx.compose.foundation.lazy.b listState) {
        this.letter = letter;
        this.letterIndices = letterIndices;
        this.scope = scope;
        this.selectedLetter = selectedLetter;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        MutableValue selectedLetter = this.selectedLetter;
        String letter = this.letter;
        // The selection is set before the lookup, so a letter missing from letterIndices is still
        // selected but the list does not move.
        selectedLetter.setValue(letter);
        Integer index = (Integer) letterIndices.get(letter);
        if (index != null) {
            int position = index;
            ArtistPickerSheetKt$ArtistPickerContent$scrollToLetter$1 scroll = new ArtistPickerSheetKt$ArtistPickerContent$scrollToLetter$1(listState,
                    position, null);
            // The scroll runs in a coroutine launched in scope, so invoke returns Unit right away
            // without waiting for it.
            CoroutineLaunchers.launch(scope, null, null, scroll, 3);
        }
        return Unit.INSTANCE;
    }
}
