/*
 * Builds one shared spring animation spec, once, in a static initializer, for other code to reuse.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationDefaults {
    public static final AnimSpec defaultAnimationSpec;

    static {
        Map thresholds = VisibilityThresholds.BY_TYPE;
        defaultAnimationSpec = AnimationSpecs.springOf(0.0f, 400.0f, new IntPairValue(4294967297L), 1);
    }
}
