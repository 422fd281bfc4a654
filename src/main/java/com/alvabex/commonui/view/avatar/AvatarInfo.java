package com.alvabex.commonui.view.avatar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What an avatar view shows of a user: the avatar picture, the verification badge picture and the
 * verification type (auth_v) that picks the badge's shine. An empty url means that part is not
 * shown.
 */
public class AvatarInfo implements Parcelable {
    private String avatarUrl;
    private String approveUrl;
    private String authV;

    public AvatarInfo(String avatarUrl, String approveUrl) {
        this.avatarUrl = avatarUrl;
        this.approveUrl = approveUrl;
    }

    protected AvatarInfo(Parcel in) {
        avatarUrl = in.readString();
        approveUrl = in.readString();
        authV = in.readString();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getApproveUrl() {
        return approveUrl;
    }

    public void setApproveUrl(String approveUrl) {
        this.approveUrl = approveUrl;
    }

    public String getAuthV() {
        return authV;
    }

    public void setAuthV(String authV) {
        this.authV = authV;
    }

    public boolean getShowAvatarView() {
        return !TextUtils.isEmpty(avatarUrl);
    }

    public boolean getShowApproveView() {
        return !TextUtils.isEmpty(approveUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(approveUrl);
        dest.writeString(authV);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarInfo> CREATOR = new Creator<AvatarInfo>() {
        @Override
        public AvatarInfo createFromParcel(Parcel in) {
            return new AvatarInfo(in);
        }

        @Override
        public AvatarInfo[] newArray(int size) {
            return new AvatarInfo[size];
        }
    };
}
