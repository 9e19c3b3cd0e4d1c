/*
 * A named map coordinate that Android can pass between components as a Parcelable.
 */
package com.telnovan.huangmei.mvvm.af

import android.os.Parcel
import android.os.Parcelable

class AfLocationPoint(
    var title: String,
    private var latitude: Double,
    private var longitude: Double
) : Parcelable {

    /**
     * Values are read in the order writeToParcel writes them, which is title, latitude, longitude;
     * changing one order without the other breaks unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfLocationPoint> {
        override fun createFromParcel(parcel: Parcel): AfLocationPoint {
            return AfLocationPoint(parcel)
        }

        override fun newArray(size: Int): Array<AfLocationPoint?> {
            return arrayOfNulls(size)
        }
    }
}
