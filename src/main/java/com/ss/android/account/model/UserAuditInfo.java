/*
 * Models an account audit response that Gson fills through @SerializedName keys: a message plus a
 * data object holding the verification and PGC audit states, the remaining edit quotas for name,
 * avatar and description, and the current profile. Two static helpers work on plain strings. One
 * parses JSON text into AuthVerifiedInfo, and the other decides from a numeric string whether an
 * account counts as verified. AuthVerifiedInfo can also be written to and read from an Android
 * Parcel. Each non-constructor method with a body first asks its class's static sFixer hook, and a
 * non-null result from the hook replaces the body.
 */
package com.ss.android.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.common.utility.Logger;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.alvabex.utility.GsonManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

// 账户审核相关的数据
public class UserAuditInfo {

    /**
     * Hook checked at the top of this class's static methods. While it is null, those methods run
     * their own bodies.
     */
    private static volatile IFixer sFixer;

    @SerializedName(value = "message")
    public String message;

    @SerializedName("data")
    public AuditData auditData; //响应data

    /**
     * Contents of the response's data object. Each nested class declares its own sFixer, so
     * getAuthVerificationH5Scheme consults this one and not the outer class's.
     */
    public class AuditData {

        private static volatile IFixer sFixer;

        @SerializedName(value = "verified_audit_info")
        public VerifiedAuditInfo verifiedAuditInfo;

        @SerializedName("pgc_audit_info")
        public PgcAuditInfo pgcAuditInfo;

        //名称、头像、简介的修改次数
        @SerializedName("pgc_edit_info")
        public PgcEditInfo pgcEditInfo;

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public String description;

        //current detail profile info
        @SerializedName("current_info")
        public UserDetailInfo currentInfo;

        /**
         * Private, so other classes read it only through the getter below, where the hook can
         * supply a different value.
         */
        @SerializedName("auth_verification_h5_scheme")
        private String authVerificationH5Scheme;

        public String getAuthVerificationH5Scheme() {
            FixerResult fixerResult;
            if (sFixer != null && (fixerResult = sFixer.fix("getAuthVerificationH5Scheme", "()Ljava/lang/String;", this, new Object[0])) != null) {
                return (String) fixerResult.value;
            }
            return authVerificationH5Scheme;
        }
    }

    public static class PgcAuditInfo {

        //audit pending result
        @SerializedName("is_auditing")
        public boolean isAuditing;

        //audit expired time
        @SerializedName("audit_expire_time")
        public int auditExpireTime;

        //audit info detail
        @SerializedName("audit_info")
        public ProfileInfo auditInfo;

        /**
         * 是否是个人 PGC
         */
        @SerializedName("is_personal_pgc")
        public String isPersonalPgc;
    }

    public static class PgcEditInfo {

        @SerializedName(value = "name")
        public EditQuota nameInfo;

        @SerializedName(value = "avatar")
        public EditQuota avatarInfo;

        @SerializedName(value = "description")
        public EditQuota descriptionInfo;

        /**
         * Per-field edit allowance read from JSON. When a key is absent, the int stays at its
         * default of 0.
         */
        public static class EditQuota {

            @SerializedName(value = "total_times")
            public int totalTimes;

            @SerializedName(value = "left_update_times")
            public int leftUpdateTimes;
        }
    }

    public class VerifiedAuditInfo {

        @SerializedName("audit_info")
        public ProfileInfo auditInfo;

        @SerializedName(value = "is_auditing")
        public boolean isAuditing;
    }

    public class ProfileInfo {

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public String description;

        @SerializedName("avatar_url")
        public String avatarUrl;
    }

    public class UserDetailInfo {

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public String description;

        @SerializedName("gender")
        public int gender;

        @SerializedName("avatar_url")
        public String avatarUrl;

        @SerializedName("area")
        public String area; //用户所在地

        @SerializedName("industry")
        public String industry; //从事行业

        @SerializedName("birthday")
        public String birthday;

        /**
         * Arrives as a raw string rather than a nested object. extractAuthVerifiedInfo can turn
         * such JSON text into an AuthVerifiedInfo.
         */
        @SerializedName("auth_verified_info")
        public String authVerifiedInfo;
    }


    /**
     * Returns null for a null argument and also for text Gson rejects as malformed, the second
     * case after logging the stack trace, so callers must null-check the result. For example,
     * {"auth_v":"1"} yields an object whose mAuthV is "1" and whose other three fields stay null.
     */
    public static AuthVerifiedInfo extractAuthVerifiedInfo(String authVerified) {
        FixerResult fixerResult;
        if (sFixer != null && (fixerResult = sFixer.fix("extractAuthVerifiedInfo", "(Ljava/lang/String;)Lcom/ss/android/account/model/UserAuditInfo$AuthVerifiedInfo;", null, new Object[]{authVerified})) != null) {
            return (AuthVerifiedInfo) fixerResult.value;
        }
        if (authVerified == null) {
            return null;
        }
        try {
            return GsonManager.getGson().fromJson(authVerified, AuthVerifiedInfo.class);
        } catch (JsonSyntaxException e) {
            Logger.e(StackTraces.getStackTrace(e));
            return null;
        }
    }

    /**
     * Parses authV as a decimal integer and returns true only for 0 through 3 inclusive. For
     * example, "2" gives true, while "4" and "-1" give false.
     */
    public static boolean isAccountVerified(String authV) {
        FixerResult fixerResult;
        if (sFixer != null && (fixerResult = sFixer.fix("isAccountVerified", "(Ljava/lang/String;)Z", null, new Object[]{authV})) != null) {
            return ((Boolean) fixerResult.value).booleanValue();
        }
        // Sentinel outside 0..3. A null or non-numeric string makes Integer.valueOf throw
        // NumberFormatException, which is logged as a warning and leaves this -1, so "abc" or null
        // returns false.
        int authVInt = -1;
        try {
            authVInt = Integer.valueOf(authV);
        } catch (NumberFormatException e) {
            Logger.w("账户认证判断字段为null");
            Logger.w(StackTraces.getStackTrace(e));
        }
        return authVInt >= 0 && authVInt <= 3;
    }

    /**
     * Verification detail that Gson fills from JSON and that can be passed between Android
     * components as a Parcelable.
     */
    public static class AuthVerifiedInfo implements Parcelable {
        private static volatile IFixer sFixer;

        //专业领域
        @SerializedName("auth_domain_content")
        public String authDomainContent;
        //身份
        @SerializedName("auth_career_content")
        public String authCareerContent;
        @SerializedName("auth_v")
        public String mAuthV;
        @SerializedName("auth_v_icon")
        public String mApproveUrl;

        /**
         * Reads the four strings in exactly the order writeToParcel writes them. Reordering one
         * side without the other would put values into the wrong fields.
         */
        protected AuthVerifiedInfo(Parcel in) {
            authDomainContent = in.readString();
            authCareerContent = in.readString();
            mAuthV = in.readString();
            mApproveUrl = in.readString();
        }

        @Override
        public int describeContents() {
            FixerResult fixerResult;
            if (sFixer != null && (fixerResult = sFixer.fix("describeContents", "()I", this, new Object[0])) != null) {
                return ((Integer) fixerResult.value).intValue();
            }
            // 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four writes run only when no hook is set or the hook returns null. A non-null
            // result means nothing is written here.
            if (sFixer == null || sFixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{dest, Integer.valueOf(flags)}) == null) {
                dest.writeString(authDomainContent);
                dest.writeString(authCareerContent);
                dest.writeString(mAuthV);
                dest.writeString(mApproveUrl);
            }
        }

        /**
         * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
         * delegates to the Parcel constructor, and newArray allocates a null-filled array of the
         * requested size.
         */
        public static final Creator<AuthVerifiedInfo> CREATOR = new Creator<AuthVerifiedInfo>() {
            private static volatile IFixer sFixer;

            @Override
            public AuthVerifiedInfo createFromParcel(Parcel in) {
                FixerResult fixerResult;
                return (sFixer == null || (fixerResult = sFixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/ss/android/account/model/UserAuditInfo$AuthVerifiedInfo;", this, new Object[]{in})) == null) ? new AuthVerifiedInfo(in) : (AuthVerifiedInfo) fixerResult.value;
            }

            @Override
            public AuthVerifiedInfo[] newArray(int size) {
                FixerResult fixerResult;
                return (sFixer == null || (fixerResult = sFixer.fix("newArray", "(I)[Lcom/ss/android/account/model/UserAuditInfo$AuthVerifiedInfo;", this, new Object[]{Integer.valueOf(size)})) == null) ? new AuthVerifiedInfo[size] : (AuthVerifiedInfo[]) fixerResult.value;
            }
        };
    }
}
