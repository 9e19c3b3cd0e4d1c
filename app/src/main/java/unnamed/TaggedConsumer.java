/*
 * Dispatches a listener event in which tag decides what invoke does to the PlaybackListener it
 * receives. Only tag 10 changes anything: it casts the listener to PlaybackStatsCollector and sets
 * loadErrorState to 1. Every other tag only casts the argument and checks it for null. The
 * five-argument constructor ignores its arguments and fixes tag at 10, so instances built with it
 * always take the branch that records the load error.
 */
package unnamed;

import java.io.IOException;

public final class TaggedConsumer implements ListenerEvent {
    /**
     * Tags 0 to 28 each have a case, and any other value goes to the default branch; tag 10 is the
     * only case with an effect.
     */
    public final int tag;

    public TaggedConsumer(int tag) {
        this.tag = tag;
    }


    /**
     * None of the event time, load info, media info, exception or flag is stored; only the fixed
     * tag of 10 is kept.
     */
    public TaggedConsumer(final EventTimeInfo self, final LoadEventInfo interceptor, final LoadMediaInfo chain, final IOException e, final boolean println) {
        tag = 10;
    }

    @Override
    public final void invoke(Object obj) {
        switch (tag) {
            case 0:
                // Even the branches that do nothing reject bad input: a non-PlaybackListener
                // throws ClassCastException, and a null listener throws NullPointerException from
                // getClass().
                PlaybackListener eventListener = (PlaybackListener) obj;
                eventListener.getClass();
                return;
            case 1:
                PlaybackListener eventListener2 = (PlaybackListener) obj;
                eventListener2.getClass();
                return;
            case 2:
                PlaybackListener eventListener3 = (PlaybackListener) obj;
                eventListener3.getClass();
                return;
            case 3:
                PlaybackListener eventListener4 = (PlaybackListener) obj;
                eventListener4.getClass();
                return;
            case 4:
                PlaybackListener eventListener5 = (PlaybackListener) obj;
                eventListener5.getClass();
                return;
            case 5:
                PlaybackListener eventListener6 = (PlaybackListener) obj;
                eventListener6.getClass();
                return;
            case 6:
                PlaybackListener eventListener7 = (PlaybackListener) obj;
                eventListener7.getClass();
                return;
            case 7:
                PlaybackListener eventListener8 = (PlaybackListener) obj;
                eventListener8.getClass();
                return;
            case 8:
                PlaybackListener eventListener9 = (PlaybackListener) obj;
                eventListener9.getClass();
                return;
            case 9:
                PlaybackListener eventListener10 = (PlaybackListener) obj;
                eventListener10.getClass();
                return;
            case 10:
                PlaybackListener eventListener11 = (PlaybackListener) obj;
                // The listener must also be a PlaybackStatsCollector; any other PlaybackListener
                // throws ClassCastException here.
                PlaybackStatsCollector collector = (PlaybackStatsCollector) eventListener11;
                collector.getClass();
                // Overwrites any earlier value, so repeated load-error events leave the field at
                // 1.
                collector.loadErrorState = 1;
                return;
            case 11:
                PlaybackListener eventListener12 = (PlaybackListener) obj;
                eventListener12.getClass();
                return;
            case 12:
                PlaybackListener eventListener13 = (PlaybackListener) obj;
                eventListener13.getClass();
                return;
            case 13:
                PlaybackListener eventListener14 = (PlaybackListener) obj;
                eventListener14.getClass();
                return;
            case 14:
                PlaybackListener eventListener15 = (PlaybackListener) obj;
                eventListener15.getClass();
                return;
            case 15:
                PlaybackListener eventListener16 = (PlaybackListener) obj;
                eventListener16.getClass();
                return;
            case 16:
                PlaybackListener eventListener17 = (PlaybackListener) obj;
                eventListener17.getClass();
                return;
            case 17:
                PlaybackListener eventListener18 = (PlaybackListener) obj;
                eventListener18.getClass();
                return;
            case 18:
                PlaybackListener eventListener19 = (PlaybackListener) obj;
                eventListener19.getClass();
                return;
            case 19:
                PlaybackListener eventListener20 = (PlaybackListener) obj;
                eventListener20.getClass();
                return;
            case 20:
                PlaybackListener eventListener21 = (PlaybackListener) obj;
                eventListener21.getClass();
                return;
            case 21:
                PlaybackListener eventListener22 = (PlaybackListener) obj;
                eventListener22.getClass();
                return;
            case 22:
                PlaybackListener eventListener23 = (PlaybackListener) obj;
                eventListener23.getClass();
                return;
            case 23:
                PlaybackListener eventListener24 = (PlaybackListener) obj;
                eventListener24.getClass();
                return;
            case 24:
                PlaybackListener eventListener25 = (PlaybackListener) obj;
                eventListener25.getClass();
                return;
            case 25:
                PlaybackListener eventListener26 = (PlaybackListener) obj;
                eventListener26.getClass();
                return;
            case 26:
                PlaybackListener eventListener27 = (PlaybackListener) obj;
                eventListener27.getClass();
                return;
            case 27:
                PlaybackListener eventListener28 = (PlaybackListener) obj;
                eventListener28.getClass();
                return;
            case 28:
                PlaybackListener eventListener29 = (PlaybackListener) obj;
                eventListener29.getClass();
                return;
            default:
                // Catches negative tags and tags above 28, and behaves like the other branches
                // that do nothing.
                PlaybackListener eventListener30 = (PlaybackListener) obj;
                eventListener30.getClass();
                return;
        }
    }
}
