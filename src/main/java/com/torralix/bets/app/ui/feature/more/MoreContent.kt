/*
 * A parcelable value for one More screen row: a display name, a type string that drives the
 * adapter's layout and click routing, and a URL. writeToParcel and createFromParcel must keep the
 * same three-string order.
 */
package com.torralix.bets.app.ui.feature.more

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MoreContent(val contentName: String, val contentType: String, val contentUrl: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written in the order name, type, URL; createFromParcel reads them back positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentName)
        out.writeString(contentType)
        out.writeString(contentUrl)
    }

    companion object CREATOR : Parcelable.Creator<MoreContent> {
        override fun createFromParcel(parcel: Parcel): MoreContent {
            // A null string in the parcel makes !! throw NullPointerException instead of building
            // a row.
            return MoreContent(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MoreContent?> {
            return arrayOfNulls(size)
        }
    }
}
