/*
 * Direction of a card fling; requestExit sends the card towards positive x only for Right, and
 * towards negative x otherwise.
 */
package com.telnovan.huangmei.ui.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 甩出方向枚举，定义两种甩出方向：Left(方向0)、Right(方向1)。
 */
public enum FlingDirection {

    Left,


    Right;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }



}
