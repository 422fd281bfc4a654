/*
 * Holds one emoji entry: an integer code, its text value, an optional time window and one of three
 * image sources, with JSON parsing, Parcel transport and Drawable lookup. parse and parseToList
 * fill only code, value, startTime and endTime; the image source has to be set afterwards through
 * setLocalDrawableId, setLocalDrawable or setDrawableKey. The times are compared with
 * System.currentTimeMillis, so they are millisecond epoch values. writeToParcel and the Parcel
 * constructor must keep the same field order, and localDrawableId is the only image source that
 * crosses a Parcel. Every method first asks the static __fixer_ly06__ hook, whose non-null result
 * replaces the normal one.
 */
package com.alvabex.feature.emoticon.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvabex.emoticon.protocol.IEmojiModel;
import com.alvabex.feature.emoticon.manager.EmojiManager;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmojiModel implements Parcelable, IEmojiModel {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Both creator methods call the hooked helpers, so a hook can replace Parcel construction or
     * array allocation.
     */
    public static final Parcelable.Creator<EmojiModel> CREATOR = new Parcelable.Creator<EmojiModel>() {
        private static volatile IFixer __fixer_ly06__;

        public EmojiModel createEmojiModel(Parcel parcel) {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("createFromParcel", "(Landroid/os/Parcel;)Lcom/alvabex/feature/emoticon/model/EmojiModel;", this, new Object[]{parcel})) == null) ? new EmojiModel(parcel) : (EmojiModel) fix.value;
        }

        @Override // android.os.Parcelable.Creator
        public EmojiModel createFromParcel(Parcel parcel) {
            return createEmojiModel(parcel);
        }

        public EmojiModel[] createEmojiModelArray(int size) {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fix;
            return (iFixer == null || (fix = iFixer.fix("newArray", "(I)[Lcom/alvabex/feature/emoticon/model/EmojiModel;", this, new Object[]{Integer.valueOf(size)})) == null) ? new EmojiModel[size] : (EmojiModel[]) fix.value;
        }

        @Override // android.os.Parcelable.Creator
        public EmojiModel[] newArray(int size) {
            return createEmojiModelArray(size);
        }
    };
    /**
     * Must be above zero for isInvalid to return false; the delete entry uses Integer.MAX_VALUE.
     */
    private int code;
    private String drawableKey;
    private long endTime;
    /**
     * Never written to a Parcel, so it is lost when the model is sent through one.
     */
    private Drawable localDrawable;
    private String value;
    private long startTime;
    /**
     * Zero means no resource id; getDrawable then tries localDrawable and drawableKey instead.
     */
    private int localDrawableId = 0;

    /**
     * Missing numeric fields become 0, so an entry without "code" fails the code > 0 check in
     * isInvalid. No image source is set here, so a freshly parsed model reports isInvalid true
     * until an id or a key is assigned.
     */
    public static EmojiModel parse(JSONObject json) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("parse", "(Lorg/json/JSONObject;)Lcom/alvabex/feature/emoticon/model/EmojiModel;", null, new Object[]{json})) != null) {
            return (EmojiModel) fix.value;
        } else if (json == null) {
            return null;
        } else {
            EmojiModel emojiModel = new EmojiModel();
            emojiModel.setCode(json.optInt("code"));
            emojiModel.setValue(json.optString("value"));
            emojiModel.setStartTime(json.optLong("startTime"));
            emojiModel.setEndTime(json.optLong("endTime"));
            return emojiModel;
        }
    }

    @Override // com.alvabex.emoticon.protocol.IEmojiModel
    public int getId() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Returns the same code as getCode.
        return (iFixer == null || (fix = iFixer.fix("getId", "()I", this, new Object[0])) == null) ? this.code : ((Integer) fix.value).intValue();
    }

    /**
     * A null array gives null, not an empty list. Elements that are not JSON objects give null
     * from optJSONObject and then from parse, so they are skipped and the list can be shorter than
     * the array.
     */
    public static List<EmojiModel> parseToList(JSONArray jsonArray) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer != null && (fix = iFixer.fix("parseToList", "(Lorg/json/JSONArray;)Ljava/util/List;", null, new Object[]{jsonArray})) != null) {
            return (List) fix.value;
        }
        if (jsonArray == null) {
            return null;
        }
        ArrayList emojis = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            EmojiModel emoji = parse(jsonArray.optJSONObject(i));
            if (emoji != null) {
                emojis.add(emoji);
            }
        }
        return emojis;
    }

    public EmojiModel() {
    }

    private void setEndTime(long endTime) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setEndTime", "(J)V", this, new Object[]{Long.valueOf(endTime)}) == null) {
            this.endTime = endTime;
        }
    }

    private void setStartTime(long startTime) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setStartTime", "(J)V", this, new Object[]{Long.valueOf(startTime)}) == null) {
            this.startTime = startTime;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, String, int, long, long. drawableKey
     * and localDrawable are not restored, so after unparcelling getDrawable depends on
     * localDrawableId alone.
     */
    protected EmojiModel(Parcel parcel) {
        this.code = parcel.readInt();
        this.value = parcel.readString();
        this.localDrawableId = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
    }

    @Override // com.alvabex.emoticon.protocol.IEmojiModel
    public boolean isInvalid() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        boolean valid = true;
        if (iFixer == null || (fix = iFixer.fix("isInvalid", "()Z", this, new Object[0])) == null) {
            // Invalid when the value is empty, the code is not positive, or there is neither a
            // resource id nor a key. A localDrawable alone does not count: code 5, value "x", id 0
            // and key null gives true.
            if (TextUtils.isEmpty(this.value) || this.code <= 0 || (this.localDrawableId == 0 && TextUtils.isEmpty(this.drawableKey))) {
                valid = false;
            }
            return !valid;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public boolean isValidInEmojiMapping() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("isValidInEmojiMapping", "()Z", this, new Object[0])) == null) {
            long now = System.currentTimeMillis();
            long startTime = this.startTime;
            // True when either time is 0 or the start has passed; endTime is never compared with
            // now. Example: start 1000, end 2000, now 5000 gives true even though the window has
            // ended. A negative start with a non-zero end gives false.
            return startTime == 0 || this.endTime == 0 || (startTime > 0 && now >= startTime);
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public boolean isValidInEmojiSort() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("isValidInEmojiSort", "()Z", this, new Object[0])) == null) {
            long now = System.currentTimeMillis();
            long startTime = this.startTime;
            if (startTime != 0) {
                long endTime = this.endTime;
                // Stricter than the mapping check: with both times set, both must be positive and
                // now must lie in the inclusive range start to end. Example: start 1000, end 2000,
                // now 5000 gives false.
                return endTime == 0 || (startTime > 0 && endTime > 0 && now >= startTime && now <= endTime);
            }
            return true;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public void setCode(int code) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCode", "(I)V", this, new Object[]{Integer.valueOf(code)}) == null) {
            this.code = code;
        }
    }

    public void setValue(String value) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setValue", "(Ljava/lang/String;)V", this, new Object[]{value}) == null) {
            this.value = value;
        }
    }

    @Override // com.alvabex.emoticon.protocol.IEmojiModel
    public String getValue() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getValue", "()Ljava/lang/String;", this, new Object[0])) == null) ? this.value : (String) fix.value;
    }

    public void setLocalDrawable(Drawable drawable) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLocalDrawable", "(Landroid/graphics/drawable/Drawable;)V", this, new Object[]{drawable}) == null) {
            this.localDrawable = drawable;
        }
    }

    public void setLocalDrawableId(int localDrawableId) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setLocalDrawableId", "(I)V", this, new Object[]{Integer.valueOf(localDrawableId)}) == null) {
            this.localDrawableId = localDrawableId;
        }
    }

    public void setDrawableKey(String drawableKey) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setDrawableKey", "(Ljava/lang/String;)V", this, new Object[]{drawableKey}) == null) {
            this.drawableKey = drawableKey;
        }
    }

    public int getCode() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("getCode", "()I", this, new Object[0])) == null) ? this.code : ((Integer) fix.value).intValue();
    }

    @Override // com.alvabex.emoticon.protocol.IEmojiModel
    public Drawable getDrawable(Context context) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("getDrawable", "(Landroid/content/Context;)Landroid/graphics/drawable/Drawable;", this, new Object[]{context})) == null) {
            if (context == null) {
                context = AbsApplication.getAppContext();
            }
            if (this.localDrawableId != 0) {
                return context.getResources().getDrawable(this.localDrawableId);
            }
            Drawable drawable = this.localDrawable;
            if (drawable != null) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    // newDrawable().mutate() gives each caller its own instance, so changes to
                    // bounds or alpha do not reach the stored drawable or other copies.
                    return constantState.newDrawable().mutate();
                }
                // A stored drawable without a constant state yields null here and does not fall
                // through to the drawableKey lookup.
                return null;
            }
            return EmojiManager.getDrawable(context, this.drawableKey);
        }
        return (Drawable) fix.value;
    }

    @Override
    public int describeContents() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        return (iFixer == null || (fix = iFixer.fix("describeContents", "()I", this, new Object[0])) == null) ? 0 : ((Integer) fix.value).intValue();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("writeToParcel", "(Landroid/os/Parcel;I)V", this, new Object[]{parcel, Integer.valueOf(flags)}) == null) {
            parcel.writeInt(this.code);
            parcel.writeString(this.value);
            parcel.writeInt(this.localDrawableId);
            parcel.writeLong(this.startTime);
            parcel.writeLong(this.endTime);
        }
    }

    public static EmojiModel createDeleteEmojiModel(Context context) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        if (iFixer == null || (fix = iFixer.fix("createDeleteEmojiModel", "(Landroid/content/Context;)Lcom/alvabex/feature/emoticon/model/EmojiModel;", null, new Object[]{context})) == null) {
            EmojiModel emojiModel = new EmojiModel();
            emojiModel.setCode(Integer.MAX_VALUE);
            emojiModel.setLocalDrawableId(R.drawable.a0m);
            // The context is used without a null check. Code Integer.MAX_VALUE passes the code > 0
            // check, the resource id satisfies the image check, and both times stay 0, so both
            // time checks return true.
            emojiModel.setValue(context.getResources().getString(R.string.rq));
            return emojiModel;
        }
        return (EmojiModel) fix.value;
    }

    @Override // java.lang.Object
    public String toString() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // Leaves out localDrawableId and localDrawable.
        return (iFixer == null || (fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0])) == null) ? "EmojiModel{code=" + this.code + ", value='" + this.value + "', startTime=" + this.startTime + ", endTime=" + this.endTime + ", drawableKey='" + this.drawableKey + "'}" : (String) fix.value;
    }

    @Override // com.alvabex.emoticon.protocol.IEmojiModel
    public String getLocalFilePath() {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fix;
        // The path is looked up from drawableKey alone, so a model that only has a resource id or
        // a stored drawable passes a null key.
        return (iFixer == null || (fix = iFixer.fix("getLocalFilePath", "()Ljava/lang/String;", this, new Object[0])) == null) ? EmojiManager.getInstance().getEmojiLocalPath(this.drawableKey) : (String) fix.value;
    }
}
