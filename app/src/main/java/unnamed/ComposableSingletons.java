/*
 * Holds one Compose lambda instance built once at class load, wrapping ComposableContent.INSTANCE
 * for shared reuse.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda defaultContent = ComposableLambdaKt.composableLambdaInstance(-1548712596, false, ComposableContent.INSTANCE);
}
