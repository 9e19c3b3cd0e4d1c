/*
 * Carries an update's page and download URLs, version code and name, force code and description
 * across Android components as a Parcelable. The setters are private, so the fields change only in
 * the parcel constructor.
 */
package com.telnovan.huangmei.mvvm.config

import android.os.Parcel
import android.os.Parcelable

class NewVersionInfo() : Parcelable {
    var pageUrl = ""
        private set
    private var downloadUrl = ""
    var versionCode = 0
        private set
    var versionName = ""
        private set
    var forceCode = 0
        private set
    var versionDesc = ""
        private set

    /**
     * Reads must follow writeToParcel's order exactly; a null string read back becomes the text
     * "null" through toString().
     */
    constructor(parcel: Parcel) : this() {
        pageUrl = parcel.readString().toString()
        downloadUrl = parcel.readString().toString()
        versionCode = parcel.readInt()
        versionName = parcel.readString().toString()
        forceCode = parcel.readInt()
        versionDesc = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageUrl)
        parcel.writeString(downloadUrl)
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeInt(forceCode)
        parcel.writeString(versionDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static field that the Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<NewVersionInfo> {
        override fun createFromParcel(parcel: Parcel): NewVersionInfo {
            return NewVersionInfo(parcel)
        }

        override fun newArray(size: Int): Array<NewVersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
