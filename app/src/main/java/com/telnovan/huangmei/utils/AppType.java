/*
 * Enumerates nine app variants, each with a fixed lowercase key that getValue returns; getEntries
 * exposes the constants as a list in declaration order.
 */
package com.telnovan.huangmei.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppType {
    HMM("hmm"),
    YUE("yue"),
    JING("jing"),
    YU("yu"),
    QIN("qin"),
    PING("ping"),
    GUANG("guang"),
    CHUAN("chuan"),
    KUN("kun");

    /**
     * Entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lowercase key for each constant, returned unchanged by getValue.
     */
    private final String value;

    /**
     * Stores the key exactly as given; nothing here checks its form or keeps keys unique.
     */
    AppType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
