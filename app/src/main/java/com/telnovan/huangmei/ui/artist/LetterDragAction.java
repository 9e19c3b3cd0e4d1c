/*
 * Keeps the pointer scope, the letter list, the letter-to-position map, a coroutine scope, the
 * selected-letter holder and the list state for dragging along the letter bar. Each drag event
 * splits the bar height into equal slots, picks the slot under the pointer, then selects that
 * letter and scrolls to its position the same way a tap does.
 */
package com.telnovan.huangmei.ui.artist;

import java.util.HashMap;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.CoroutineLaunchers;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.MutableValue;
import unnamed.PointerChange;
import unnamed.PointerScope;
import unnamed.Unit;

/**
 * Drag action for the letter picker bar: maps the pointer's vertical
 * position to a letter, selects it and scrolls the list to it.
 */
public final class LetterDragAction implements Function2 {
    public final PointerScope pointerData;
    public final List letters;
    public final HashMap letterIndices;
    public final CoroutineScope scope;
    public final MutableValue selectedLetter;
    public final androidx.compose.foundation.lazy.b listState;

    public LetterDragAction(PointerScope pointerData, List letters, HashMap letterIndices, CoroutineScope scope,
            MutableValue selectedLetter, androidx.compose.foundation.lazy.b listState) {
        this.pointerData = pointerData;
        this.letters = letters;
        this.letterIndices = letterIndices;
        this.scope = scope;
        this.selectedLetter = selectedLetter;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object changeArg, Object deltaArg) {
        PointerChange change = (PointerChange) changeArg;
        // Height of the bar: lower 32 bits of the packed size.
        float barHeight = (int) (((androidx.compose.ui.input.pointer.d) pointerData).x & 0xffffffffL);
        List letters = this.letters;
        // Every letter gets an equal share of the bar; the list must be non-empty, since the clamp
        // range ends at size minus one.
        float letterHeight = barHeight / letters.size();
        // The low 32 bits of the packed position, read as float bits, give the vertical
        // coordinate. Example: a 520 px bar with 26 letters gives 20 px slots; y 105 gives 5.25,
        // truncated to 5; y -10 truncates to 0; y 600 gives 30, clamped to 25.
        String letter = (String) letters.get(CommonUtils.coerceIn(
                (int) (Float.intBitsToFloat((int) (change.position & 0xffffffffL)) / letterHeight), 0, letters.size() - 1));
        selectedLetter.setValue(letter);
        Integer index = (Integer) this.letterIndices.get(letter);
        if (index != null) {
            int position = index;
            ArtistPickerSheetKt$ArtistPickerContent$scrollToLetter$1 scroll = new ArtistPickerSheetKt$ArtistPickerContent$scrollToLetter$1(this.listState,
                    position, null);
            // This runs on every drag event, so each move over a mapped letter launches another
            // scroll coroutine.
            CoroutineLaunchers.launch(scope, null, null, scroll, 3);
        }
        return Unit.INSTANCE;
    }
}
