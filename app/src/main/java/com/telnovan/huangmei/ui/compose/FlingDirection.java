package com.telnovan.huangmei.ui.compose;

import unnamed.EnumEntries;

/**
 * 甩出方向枚举，定义两种甩出方向：Left(方向0)、Right(方向1)。
 */
public enum FlingDirection {

    Left,


    Right;

    /**
     * Built once from values(), in declaration order: Left, then Right.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.a.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }



}
