/*
 * Value object linking a work spec id and its generation to a system id. Equality, hashing and
 * string form all cover the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final int generation;
    public final int systemId;
    public final String workSpecId;

    /**
     * Arguments come in the order id, generation, then system id.
     */
    public SystemIdInfo(String workSpecId, int i, int i2) {
        this.workSpecId = workSpecId;
        this.generation = i;
        this.systemId = i2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean z = other instanceof SystemIdInfo;
        if (!z) {
            return false;
        }
        SystemIdInfo other2 = (SystemIdInfo) other;
        // areEqual accepts null ids, but hashCode calls workSpecId.hashCode() and so needs a
        // non-null id.
        if (!Intrinsics.areEqual(this.workSpecId, other2.workSpecId)) {
            return false;
        }
        if (this.generation != other2.generation) {
            return false;
        }
        if (this.systemId != other2.systemId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses a 31-multiplier hash: an id hash of 10, generation 1 and system id 5 give
        // (10*31+1)*31+5 = 9646.
        return (((this.workSpecId.hashCode() * 31) + this.generation) * 31) + this.systemId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SystemIdInfo(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", systemId=");
        return TextUtil.finish(sb, this.systemId, ")");
    }
}
