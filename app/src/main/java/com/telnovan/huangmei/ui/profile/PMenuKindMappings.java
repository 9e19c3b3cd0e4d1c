/*
 * Fills a table once, when the class loads, that gives each of the eleven listed menu kinds a
 * fixed number from 1 to 11. Switch statements on a kind can then pick their branch by that number
 * instead of relying on the enum's declaration order.
 */
package com.telnovan.huangmei.ui.profile;

// Maps each menu kind's ordinal to its branch number in a switch.
public abstract class PMenuKindMappings {
    public static final int[] $SwitchMap$com$telnovan$huangmei$ui$profile$PViewModel$PMenuKind;

    static {
        // The array is sized by the enum's value count at runtime, and any kind not assigned below
        // keeps the default of zero.
        int[] mapping = new int[PViewModel.PMenuKind.values().length];
        // Each assignment sits in its own try. A constant that cannot be resolved at runtime
        // throws NoSuchFieldError, which is swallowed, so only that slot stays at zero and the
        // remaining kinds are still filled.
        try {
            mapping[PViewModel.PMenuKind.MINA_BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.YOUTH_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.LANGUAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.MINE_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.FONT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.RATE_US.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.FEEDBACK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.SHARE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.PERSONALIZATION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PViewModel.PMenuKind.ABOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnovan$huangmei$ui$profile$PViewModel$PMenuKind = mapping;
    }
}
