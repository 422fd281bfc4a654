/*
 * Makes the account SDK's shared-account record parcelable, so it can travel through Android
 * parcels. The parcel constructor reads the nine fields in exactly the order writeToParcel writes
 * them. CREATOR rebuilds each instance through that constructor.
 */
package com.alvabex.page.login.share

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.sdk.account.user.AccountShareInfo

class AccountShareModel() : AccountShareInfo(), Parcelable {

    /**
     * The read order must match writeToParcel field for field; swapping two reads would put values
     * into the wrong fields or misread the int fields.
     */
    constructor(parcel: Parcel) : this() {
        secUserId = parcel.readString()
        userName = parcel.readString()
        userAvatar = parcel.readString()
        userSession = parcel.readString()
        accountType = parcel.readInt()
        isLogin = parcel.readInt()
        fromInstallId = parcel.readString()
        accountExtra = parcel.readString()
        errMsg = parcel.readString()
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(secUserId)
        parcel?.writeString(userName)
        parcel?.writeString(userAvatar)
        parcel?.writeString(userSession)
        parcel?.writeInt(accountType)
        parcel?.writeInt(isLogin)
        parcel?.writeString(fromInstallId)
        parcel?.writeString(accountExtra)
        parcel?.writeString(errMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<AccountShareModel> {
        override fun createFromParcel(parcel: Parcel): AccountShareModel {
            return AccountShareModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountShareModel?> {
            return arrayOfNulls(size)
        }
    }
}
