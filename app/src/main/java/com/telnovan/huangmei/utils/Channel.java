/*
 * Enumerates eighteen distribution channels, identified at runtime only by constant name and
 * ordinal; getEntries returns them as a list in declaration order.
 */
package com.telnovan.huangmei.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Channel {

    MI("mi"),
    HUAWEI("huawei"),
    OPPO("oppo"),
    VIVO("vivo"),
    HONOR("honor"),
    MEIZU("meizu"),
    SAMSUNG("samsung"),

    BAIDU("baidu"),
    QIHOO_360("_360"),
    PP("pp"),
    QQ("qq"),

    ALPHA("alpha"),
    BETA("beta"),
    REVIEW("review"),

    GOOGLE("google"),

    DEVELOP("develop"),
    UPDATE("update"),
    /**
     * OTHER is last, so it has the highest ordinal; inserting constants before it shifts the
     * ordinals of those that follow.
     */
    OTHER("other");

    private static final EnumEntries<Channel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The string argument is dropped, so constants keep no string value at runtime.
     */
    Channel(String value) {
    }

    public static EnumEntries<Channel> getEntries() {
        return $ENTRIES;
    }

}
