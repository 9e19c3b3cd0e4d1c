/*
 * Holds one ID3 table-of-contents frame, tagged "CTOC" through the Id3Frame constructor. It
 * carries an element id, root and ordered flags, the ids of child elements and any nested frames,
 * and compares instances by value.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;

    /**
     * Element ids of the entries this table lists; equals compares them element by element.
     */
    public final String[] children;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(
            String elementId,
            boolean isRoot,
            boolean isOrdered,
            String[] children,
            Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class thisClass = this.getClass();
                Class otherClass = other.getClass();
                if ((thisClass == otherClass)) {
                    ChapterTocFrame otherFrame = (ChapterTocFrame) other;
                    // The runtime classes must match. The arrays compare by contents through
                    // Arrays.equals, and a null elementId throws here.
                    if (this.isRoot == otherFrame.isRoot
                        && this.isOrdered == otherFrame.isOrdered
                        && this.elementId.equals(otherFrame.elementId)
                        && Arrays.equals(this.children, otherFrame.children)
                        && Arrays.equals(this.subFrames, otherFrame.subFrames)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Only the two flags and elementId are mixed in, so equal frames still hash alike. For
        // example, root true and ordered false give (528*31+0)*31 = 507408 plus elementId's hash.
        return ((((527 + (this.isRoot ? 1 : 0)) * 31) + (this.isOrdered ? 1 : 0)) * 31) + this.elementId.hashCode();
    }
}
