package unnamed;

public abstract class ComposableSingletons {
    /**
     * Built once when the class loads, so every use shares this one instance.
     */
    public static final androidx.compose.runtime.internal.a defaultContent = new androidx.compose.runtime.internal.a(-1548712596, ComposableContent.INSTANCE, false);
}
