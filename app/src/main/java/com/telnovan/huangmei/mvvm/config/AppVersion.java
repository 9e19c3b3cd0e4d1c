/*
 * Holds app version and update details as a Bmob cloud object, and packs them into an Android
 * Parcel so they can be passed between components. The no-arg constructor starts every string
 * field as "" and every int field as 0. The Parcel constructor reads the fields back in exactly
 * the order writeToParcel writes them. CREATOR is the factory Android uses to rebuild instances.
 */
package com.telnovan.huangmei.mvvm.config;

import android.os.Parcel;
import android.os.Parcelable;

import cn.bmob.v3.BmobObject;

import unnamed.AppVersionCreator;

public final class AppVersion extends BmobObject implements Parcelable {
    /**
     * Android finds the Parcelable factory through a public static field named exactly CREATOR, so
     * renaming this field breaks unparcelling.
     */
    public static final AppVersionCreator CREATOR = new AppVersionCreator();
    private int forceBelowCode;
    private String webPageUrl;
    private String apkDownloadUrl;
    private int versionCode;
    private String versionName;
    private String versionDesc;
    private int status;
    private int showCount;
    private int updateCount;
    private String imageUrl;
    private String imageSize;

    /**
     * String fields start as "" rather than null, so the getters return "" until a setter assigns
     * something else, which may be null.
     */
    public AppVersion() {
        webPageUrl = "";
        apkDownloadUrl = "";
        versionName = "";
        versionDesc = "";
        imageUrl = "";
        imageSize = "";
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getApkDownloadUrl() {
        return apkDownloadUrl;
    }

    public final int getForceBelowCode() {
        return forceBelowCode;
    }

    public final String getImageSize() {
        return imageSize;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getShowCount() {
        return showCount;
    }

    public final int getStatus() {
        return status;
    }

    public final int getUpdateCount() {
        return updateCount;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final String getVersionDesc() {
        return versionDesc;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final String getWebPageUrl() {
        return webPageUrl;
    }

    public final void setApkDownloadUrl(String str) {
        apkDownloadUrl = str;
    }

    public final void setForceBelowCode(int i) {
        forceBelowCode = i;
    }

    public final void setImageSize(String str) {
        imageSize = str;
    }

    public final void setImageUrl(String str) {
        imageUrl = str;
    }

    public final void setShowCount(int i) {
        showCount = i;
    }

    public final void setStatus(int i) {
        status = i;
    }

    public final void setUpdateCount(int i) {
        updateCount = i;
    }

    public final void setVersionCode(int i) {
        versionCode = i;
    }

    public final void setVersionDesc(String str) {
        versionDesc = str;
    }

    public final void setVersionName(String str) {
        versionName = str;
    }

    public final void setWebPageUrl(String str) {
        webPageUrl = str;
    }

    /**
     * A null string read from the parcel becomes the four-letter text "null", because
     * String.valueOf(Object) renders null that way; a field written as null therefore does not
     * come back as null.
     */
    public AppVersion(Parcel parcel) {
        this();
        // Read order must match writeToParcel field for field: string, string, int, string, int,
        // string, int, int, int, string, string.
        webPageUrl = String.valueOf(parcel.readString());
        apkDownloadUrl = String.valueOf(parcel.readString());
        versionCode = parcel.readInt();
        versionName = String.valueOf(parcel.readString());
        forceBelowCode = parcel.readInt();
        versionDesc = String.valueOf(parcel.readString());
        status = parcel.readInt();
        showCount = parcel.readInt();
        updateCount = parcel.readInt();
        imageUrl = String.valueOf(parcel.readString());
        imageSize = String.valueOf(parcel.readString());
    }

    /**
     * Mirrors the Parcel constructor, so a new field must be added at the same position in both;
     * the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(webPageUrl);
        parcel.writeString(apkDownloadUrl);
        parcel.writeInt(versionCode);
        parcel.writeString(versionName);
        parcel.writeInt(forceBelowCode);
        parcel.writeString(versionDesc);
        parcel.writeInt(status);
        parcel.writeInt(showCount);
        parcel.writeInt(updateCount);
        parcel.writeString(imageUrl);
        parcel.writeString(imageSize);
    }
}
