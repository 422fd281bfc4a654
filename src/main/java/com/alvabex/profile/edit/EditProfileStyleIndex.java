/*
 * Maps each EditProfileRootViewStyle constant's ordinal to a fixed case number, so code can switch
 * on these numbers instead of on the enum itself.
 */
package com.alvabex.profile.edit;

// Ordinal lookup table used when switching on EditProfileRootViewStyle.
public final class EditProfileStyleIndex {
    /**
     * The array is sized to the enum's constant count, and any constant not set in the static
     * block keeps 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$com$alvabex$profile$edit$EditProfileRootViewStyle = new int[EditProfileRootViewStyle.values().length];

    static {
        $SwitchMap$com$alvabex$profile$edit$EditProfileRootViewStyle[EditProfileRootViewStyle.SIGNIN.ordinal()] = 1;
        $SwitchMap$com$alvabex$profile$edit$EditProfileRootViewStyle[EditProfileRootViewStyle.DEFAULTAVATAT.ordinal()] = 2;
        $SwitchMap$com$alvabex$profile$edit$EditProfileRootViewStyle[EditProfileRootViewStyle.DEFAULTNAME.ordinal()] = 3;
        $SwitchMap$com$alvabex$profile$edit$EditProfileRootViewStyle[EditProfileRootViewStyle.DEFAULTAVATARNAME.ordinal()] = 4;
    }
}
