/*
 * Stand-in for the Xiaomi Mimo ads SDK request parameters (com.miui.zeus.mimo.sdk.ADParams),
 * which no registry serves. Not the vendor's code: only the members this app calls.
 */
package com.miui.zeus.mimo.sdk;

public final class ADParams {
    final String upId;
    final int width;
    final int height;

    private ADParams(Builder b) {
        upId = b.upId;
        width = b.width;
        height = b.height;
    }

    public static final class Builder {
        private String upId;
        private int width;
        private int height;

        public Builder setUpId(String upId) {
            this.upId = upId;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ADParams build() {
            return new ADParams(this);
        }
    }
}
