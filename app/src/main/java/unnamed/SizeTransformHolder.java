/*
 * Holds a two-argument content function; toString always reports clip=true, whatever function is
 * held.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SizeTransformHolder {
    public final Function2 content;

    public SizeTransformHolder(Function2 content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "SizeTransform(clip=true)";
    }
}
