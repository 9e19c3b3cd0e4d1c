/*
 * Finds user-perceived character boundaries in a fixed text with the platform character
 * BreakIterator, and answers next-boundary and previous-boundary queries around an offset.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBreakSegmenter extends ModifierChain {
    public final BreakIterator iterator;

    public CharacterBreakSegmenter(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(charSequence.toString());
        this.iterator = characterInstance;
    }

    @Override
    public final int followingBoundary(final int i) {
        // Returns BreakIterator.DONE when no boundary follows i.
        int following = this.iterator.following(i);
        return following;
    }

    @Override
    public final int precedingBoundary(final int i) {
        int preceding = this.iterator.preceding(i);
        return preceding;
    }
}
