/*
 * Enumerates five share and open actions. getEntries returns entries built once from values(), in
 * declaration order.
 */
package com.telnovan.huangmei.ui.opera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OperaFabAction {
    SHARE_WECHAT,
    SHARE_MOMENT,
    OPEN_VIDEO,
    SHARE_QQ,
    RELATED_IMAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
