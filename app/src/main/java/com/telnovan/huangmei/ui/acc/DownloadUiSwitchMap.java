/*
 * Builds, once at class initialisation, a table from each DownloadUi ordinal to a 1-based case
 * number in the order NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED, FAILED; a slot left at 0 matches no
 * case.
 */
package com.telnovan.huangmei.ui.acc;

public abstract class DownloadUiSwitchMap {

    public static final int[] $SwitchMap$com$telnovan$huangmei$ui$acc$AccActivity$DownloadUi;

    static {
        int[] map = new int[AccActivity.DownloadUi.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its slot at 0.
        try {
            map[AccActivity.DownloadUi.NOT_DOWNLOADED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AccActivity.DownloadUi.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AccActivity.DownloadUi.DOWNLOADED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AccActivity.DownloadUi.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$telnovan$huangmei$ui$acc$AccActivity$DownloadUi = map;
    }
}
