/*
 * Four corner positions for a tag; getEntries returns LeftTop, RightTop, LeftBottom and
 * RightBottom in declaration order.
 */
package com.telnovan.huangmei.ui.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 角标方向枚举，定义四种角标方向：LeftTop(方向0)、RightTop(方向1)、LeftBottom(方向2)、RightBottom(方向3)。
 */
public enum CornerTagOrientation {
    LeftTop, RightTop, LeftBottom, RightBottom;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
