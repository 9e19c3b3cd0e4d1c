/*
 * Builds a table indexed by UserInfoViewModel.Field ordinal in which CLOSE_ACCOUNT maps to 1 and
 * every other field stays 0, so a switch can run on these small case numbers.
 */
package com.telnovan.huangmei.ui.user;

public abstract class FieldSwitchMap {
    public static final int[] $SwitchMap$com$telnovan$huangmei$ui$user$UserInfoViewModel$Field;

    static {
        final int[] array = new int[UserInfoViewModel.Field.values().length];
        try {
            array[UserInfoViewModel.Field.CLOSE_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave unmapped
        }
        $SwitchMap$com$telnovan$huangmei$ui$user$UserInfoViewModel$Field = array;
    }
}
