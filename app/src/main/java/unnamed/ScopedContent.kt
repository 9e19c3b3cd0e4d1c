package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Calls the composable block [content] with its receiver [scope], as compiled Compose code does.
 * A composable lambda reports arity 2 to Kotlin's cast check, so it is called through ComposableLambda.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> invokeScoped(content: Any, scope: S, composer: Composer, changed: Int) {
    if (content is ComposableLambda) content.invoke(scope, composer, changed)
    else (content as (S, Composer, Int) -> Unit).invoke(scope, composer, changed)
}
