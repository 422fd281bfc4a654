/*
 * Callback for account changes and for a mobile number being bound or unbound.
 */
package com.alvabex.account;

public interface AccountChangeListener {
    void onAccountChanged();

    void onMobileBound(String str);

    void onMobileUnbound(String message);
}
