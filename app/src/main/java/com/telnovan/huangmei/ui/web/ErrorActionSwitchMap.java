/*
 * Maps each WebViewModel.ErrorAction ordinal to a switch case number, with RELOAD as 1 and FINISH
 * as 2. It is filled once in the static initializer, and any slot left unset stays 0.
 */
package com.telnovan.huangmei.ui.web;

public abstract class ErrorActionSwitchMap {
    public static final int[] $SwitchMap$com$telnovan$huangmei$ui$web$WebViewModel$ErrorAction;

    static {
        int[] map = new int[WebViewModel.ErrorAction.values().length];
        try {
            map[WebViewModel.ErrorAction.RELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WebViewModel.ErrorAction.FINISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telnovan$huangmei$ui$web$WebViewModel$ErrorAction = map;
    }
}
