/*
 * Immutable value pairing a menu kind with a visibility flag. Equality and hashing use both
 * fields, so the same kind with different visibility gives two unequal items. The hash is 31 times
 * the kind's hash plus the flag's hash.
 */
package com.telnovan.huangmei.ui.profile;

public final class PMenuItem {
    public final PViewModel.PMenuKind kind;
    public final boolean visible;

    public PMenuItem(PViewModel.PMenuKind kind, boolean visible) {
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PMenuItem)) {
            return false;
        }
        PMenuItem pMenuItem = (PMenuItem) other;
        if (this.kind != pMenuItem.kind) {
            return false;
        }
        return this.visible == pMenuItem.visible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PMenuItem(kind=" + this.kind + ", visible=" + this.visible + ")";
    }
}
