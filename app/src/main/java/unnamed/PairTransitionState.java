/*
 * Holds the Compose-observable state for a transition between a source and a target. Two labels
 * are derived from one name, with flags, progress, start time and scale, and four timestamps start
 * unset.
 */
package unnamed;

public final class PairTransitionState {
    public final TransitionLabel sourceLabel;
    public final TransitionLabel targetLabel;
    public final MutableComposeState sourceEnabled = ComposeNodeUpdater.stateOf(Boolean.TRUE);
    public final MutableComposeState targetEnabled = ComposeNodeUpdater.stateOf(Boolean.FALSE);
    public final FloatState progress = new FloatState(0.0f);
    public final LongState startTime = new LongState(0L);
    public final FloatState scale = new FloatState(1.0f);
    /**
     * The value -1 marks a timestamp that has not been recorded yet. All four start unset.
     */
    public long sourceStartNanos = -1;
    public long sourceEndNanos = -1;
    public long targetStartNanos = -1;
    public long targetEndNanos = -1;

    public PairTransitionState(String str) {
        // For example, a name of "hero" gives the labels "hero source" and "hero target". A null
        // name throws NullPointerException from concat.
        this.sourceLabel = new TransitionLabel(str.concat(" source"));
        this.targetLabel = new TransitionLabel(str.concat(" target"));
    }
}
