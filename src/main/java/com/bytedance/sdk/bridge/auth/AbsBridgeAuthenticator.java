/*
 * Decides whether a bridge call is allowed by running an ordered chain of filters. Filters are
 * appended with add, which returns the authenticator so calls can be chained; auth passes its
 * arguments to authFilters, which runs the chain and then resets it. Each method defers to the
 * static fixer when that returns a non-null result.
 */
package com.bytedance.sdk.bridge.auth;

import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.IBridgeAuthenticator;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class AbsBridgeAuthenticator<T> implements IBridgeAuthenticator<T> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * One chain per authenticator instance, used by every auth call on it.
     */
    protected AuthFilterChain<T> filterChain = new AuthFilterChain<>();

    public AbsBridgeAuthenticator<T> add(BridgeAuthFilter<T> bridgeAuthFilter) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("add", "(Lcom/bytedance/sdk/bridge/auth/BridgeAuthFilter;)Lcom/bytedance/sdk/bridge/auth/AbsBridgeAuthenticator;", this, new Object[]{bridgeAuthFilter});
            if (fix != null) {
                // A fixer result replaces the normal return value.
                return (AbsBridgeAuthenticator) fix.value;
            }
        }
        this.filterChain.add(bridgeAuthFilter);
        return this;
    }

    protected boolean authFilters(T t, BridgeMethodInfo bridgeMethodInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("authFilters", "(Ljava/lang/Object;Lcom/bytedance/sdk/bridge/BridgeMethodInfo;)Z", this, new Object[]{t, bridgeMethodInfo});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The chain is reset after every run, passed or not, and only then is the result returned.
        boolean passed = this.filterChain.auth(t, bridgeMethodInfo);
        this.filterChain.reset();
        return passed;
    }

    @Override // com.bytedance.sdk.bridge.IBridgeAuthenticator
    public boolean auth(T t, BridgeMethodInfo bridgeMethodInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("auth", "(Ljava/lang/Object;Lcom/bytedance/sdk/bridge/BridgeMethodInfo;)Z", this, new Object[]{t, bridgeMethodInfo});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Subclasses may override authFilters to change how the chain's result is used.
        return authFilters(t, bridgeMethodInfo);
    }
}
