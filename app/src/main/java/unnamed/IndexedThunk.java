/*
 * No-argument callback over a compose foundation i owner, with kind picking the result. Kind 0
 * calls d1 and returns i05.a. Kind 1 wraps owner.C in h43. Any other kind wraps a position derived
 * from the owner's A state.
 */
package unnamed;

public final class IndexedThunk implements zi1 {
    public final int kind;
    public final androidx.compose.foundation.i owner;

    public IndexedThunk(androidx.compose.foundation.i owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        androidx.compose.foundation.i owner = this.owner;
        switch (kind) {
            case 0:
                owner.d1();
                return i05.a;
            case 1: {
                long offset = owner.C;
                return new h43(offset);
            }
            default: {
                // A is read again on every call, so the result follows its current value; P maps
                // the zero offset through it.
                n32 value = (n32) owner.A.getValue();
                // packed pair of NaN coordinates when nothing is attached
                long offset = value != null ? value.P(0L) : 9205357640488583168L;
                return new h43(offset);
            }
        }
    }

}
