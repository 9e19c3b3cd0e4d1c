/*
 * Sends an incoming Typeface to one of three view-specific applyTypeface helpers. The stored
 * TextView is cast to FontTextView for kind 0, FontLabelView for kind 1 and FontInputView for any
 * other kind. A view of the wrong class therefore fails with ClassCastException when accept runs.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

// Applies a loaded typeface to the held view; kind selects the view type.
public final class TypefaceConsumer implements ValueConsumer {
    public final int kind;
    public final TextView view;

    public TypefaceConsumer(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: FontTextView.applyTypeface((FontTextView) this.view, (Typeface) obj); break;
            case 1: FontLabelView.applyTypeface((FontLabelView) this.view, (Typeface) obj); break;
            default: FontInputView.applyTypeface((FontInputView) this.view, (Typeface) obj); break;
        }
    }
}
