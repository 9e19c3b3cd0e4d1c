/*
 * Holds one troupe or theatre row and lets it travel between screens as a Parcel. writeToParcel
 * writes the Bmob bookkeeping fields (objectId, createdAt, updatedAt) first, then each column.
 * CREATOR builds a new Organization by reading the same values back in the same order, so the two
 * lists must stay paired.
 */
package com.telnovan.huangmei.data.model

import android.os.Parcel
import android.os.Parcelable
import cn.bmob.v3.BmobObject
import java.io.Serializable

/**
 * A troupe or theatre in the Bmob table Organization. Parcelable for the "organization" intent
 * extra (and Serializable as every Bmob row, e.g. inside an HmShow extra).
 */
class Organization : BmobObject(), Parcelable {
    /** The organization's own id, apart from its objectId. */
    var id: String = ""
    var name: String = ""
    var name2: String? = null
    var city: String? = null
    var desc: String? = null
    var logo: String? = null
    var logoImg: String? = null
    var cover: String? = null
    var webHome: String? = null
    /** WeChat official account; blank when none. */
    var wxmp: String? = null
    var stats: Stats = Stats()
    var sortNum: Int? = null
    var isDeleted: Boolean = false

    /** The statistics object stored with the organization. */
    class Stats : Serializable {
        var membercount: Int = 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reads in CREATOR follow these writes one for one. A field added, removed or moved on one
        // side only shifts every later value.
        dest.writeString(objectId)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(name2)
        dest.writeString(city)
        dest.writeString(desc)
        dest.writeString(logo)
        dest.writeString(logoImg)
        dest.writeString(cover)
        dest.writeString(webHome)
        dest.writeString(wxmp)
        // Only membercount goes into the parcel. The Stats rebuilt on reading holds just that
        // count.
        dest.writeInt(stats.membercount)
        // writeValue keeps a null sortNum apart from 0, which writeInt could not. It pairs with
        // readValue below.
        dest.writeValue(sortNum)
        // The flag travels as 1 or 0. On reading, any nonzero value counts as deleted.
        dest.writeInt(if (isDeleted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = object : Parcelable.Creator<Organization> {
            override fun createFromParcel(source: Parcel): Organization = Organization().apply {
                objectId = source.readString()
                createdAt = source.readString()
                updatedAt = source.readString()
                id = source.readString().orEmpty()
                name = source.readString().orEmpty()
                name2 = source.readString()
                city = source.readString()
                desc = source.readString()
                logo = source.readString()
                logoImg = source.readString()
                cover = source.readString()
                webHome = source.readString()
                wxmp = source.readString()
                stats = Stats().apply { membercount = source.readInt() }
                // readValue returns the boxed Integer, or null for a null sortNum. The cast keeps
                // either one.
                sortNum = source.readValue(Int::class.java.classLoader) as Int?
                isDeleted = source.readInt() != 0
            }

            override fun newArray(size: Int): Array<Organization?> = arrayOfNulls(size)
        }
    }
}
