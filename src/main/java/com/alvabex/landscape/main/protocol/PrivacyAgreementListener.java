package com.alvabex.landscape.main.protocol;

/**
 * Two no-argument callbacks, one for agreeing and one for declining.
 */
public interface PrivacyAgreementListener {
    void onPrivacyAgreed();

    void onPrivacyDeclined();
}
