/*
 * Wraps a ComposerImpl in a no-argument function. Kind 0 runs its deferred work and returns Unit;
 * every other kind returns computeResult().
 */
package unnamed;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final ComposerImpl owner;

    /**
     * The source is not stored, and this constructor always selects kind 0.
     */
    public DeferredAction(ComposerImpl composer, DeferredSource source) {
        this.kind = 0;
        this.owner = composer;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComposerImpl composerImpl = this.owner;
        switch (i) {
            case 0:
                composerImpl.runDeferred(null, null);
                return Unit.INSTANCE;
            case 1:
                return composerImpl.computeResult();
            default:
                return composerImpl.computeResult();
        }
    }

    public DeferredAction(ComposerImpl composer, int i) {
        this.kind = i;
        this.owner = composer;
    }
}
