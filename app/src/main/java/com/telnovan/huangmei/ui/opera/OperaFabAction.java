package com.telnovan.huangmei.ui.opera;

import unnamed.EnumEntries;

public enum OperaFabAction {
    SHARE_WECHAT,
    SHARE_MOMENT,
    OPEN_VIDEO,
    SHARE_QQ,
    RELATED_IMAGE;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.a.a(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
