/*
 * Holds three int values and compares them by value: equals accepts only another instance of this
 * class whose docId, prefix and sort0 all match, and hashCode mixes the same three fields so equal
 * instances hash alike.
 */
package com.telnovan.huangmei.mvvm.jdapi;

public final class News360ResponseSe {
    private int docId;
    private int prefix;
    private int sort0;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof News360ResponseSe)) return false;
        News360ResponseSe that = (News360ResponseSe) obj;

        if (this.docId != that.docId) return false;
        if (this.prefix != that.prefix) return false;
        return this.sort0 == that.sort0;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so docId=1, prefix=2, sort0=3 gives
        // (1*31+2)*31+3 = 1026.
        int result = Integer.hashCode(docId);
        result = 31 * result + Integer.hashCode(prefix);
        result = 31 * result + Integer.hashCode(sort0);
        return result;
    }

    @Override
    public final String toString() {
        return "News360ResponseSe(docId=" + docId + ", prefix=" + prefix + ", sort0=" + sort0 + ")";
    }
}
