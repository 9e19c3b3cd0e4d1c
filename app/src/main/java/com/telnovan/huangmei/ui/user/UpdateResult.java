/*
 * Immutable record of the outcome of updating one UserInfoViewModel field: which field, whether it
 * succeeded, and the value. It has value-based equals, hashCode and toString.
 */
package com.telnovan.huangmei.ui.user;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TextUtil;
import unnamed.TextBuilder;

public final class UpdateResult {
    public final UserInfoViewModel.Field field;
    public final boolean success;
    public final String value;

    public UpdateResult(final UserInfoViewModel.Field field, final boolean success, final String value) {
        super();
        // A null field or value throws NullPointerException here, so both stay non-null for the
        // object's life.
        field.getClass();
        value.getClass();
        this.field = field;
        this.success = success;
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateResult)) {
            return false;
        }
        final UpdateResult updateResult = (UpdateResult)o;
        // The field is compared by identity, which holds for enum constants; the value is compared
        // with equals.
        return this.field == updateResult.field && this.success == updateResult.success && Intrinsics.areEqual(this.value, updateResult.value);
    }

    @Override
    public final int hashCode() {
        // Only the three fields compared in equals feed the hash. The field hash is multiplied by
        // 31 and mixed with success, then the value's hash is added, so equal results hash alike.
        return this.value.hashCode() + TextUtil.hashWithBoolean(this.field.hashCode() * 31, 31, this.success);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UpdateResult(field=");
        sb.append(this.field);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", value=");
        return TextBuilder.appendAndBuild(sb, this.value, ")");
    }
}
