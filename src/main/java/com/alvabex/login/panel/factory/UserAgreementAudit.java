package com.alvabex.login.panel.factory;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The login agreement gate a panel asks before it logs in: whether the box is ticked, its audit
 * level, and the hint shown when it is not.
 */
public interface UserAgreementAudit {
    int getAuditLevel();

    void userAgreementNotCheckAnimation(ImageView agreeCheck, TextView agreementText);

    void initUserAgreement(Integer curLoginStyle, ImageView userAgreementImageView);

    void setUserAgreementChecked(boolean checked);

    void setUserAgreementImage(Integer curLoginStyle, ImageView userAgreementImageView);

    boolean isUserAgreementChecked();

    boolean isAgreedInAuditLevelNormal();

    void setHasAgreedAuditLevelNormal();

    boolean isNeedAgreementNotCheckAnimation();
}
