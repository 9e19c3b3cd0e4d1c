package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * Joins FunctionBase and Function2 and declares nothing of its own.
 */
public interface ComposeContent extends FunctionBase, Function2 {
}
