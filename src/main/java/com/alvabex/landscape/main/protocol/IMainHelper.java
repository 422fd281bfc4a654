package com.alvabex.landscape.main.protocol;

/**
 * The main activity's helper: told when privacy is agreed (deferred init ran) and when it is
 * declined (back pressed on the main screen).
 */
public interface IMainHelper extends PrivacyAgreementListener {
}
