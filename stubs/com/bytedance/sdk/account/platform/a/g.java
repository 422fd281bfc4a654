// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); an authorisation request to the Douyin app
// (scopes, optional scopes, extra parameters, state, the activity the answer returns to), built
// with its inner builder a.
package com.bytedance.sdk.account.platform.a;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class g {
    public Set<String> scopes = new HashSet<>();
    public Set<String> optionalScopes = new HashSet<>();
    public Bundle extras = new Bundle();
    public String state;
    public String callerActivity;

    public class a {
        public a a(Set<String> scopes) {
            g.this.scopes = scopes;
            return this;
        }

        public a b(Set<String> optional) {
            g.this.optionalScopes = optional;
            return this;
        }

        public a a(Bundle params) {
            g.this.extras = params;
            return this;
        }

        public a a(String state) {
            g.this.state = state;
            return this;
        }

        public a b(String activity) {
            g.this.callerActivity = activity;
            return this;
        }

        public g a() {
            return g.this;
        }
    }
}
