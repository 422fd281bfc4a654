/*
 * Process-wide holder, reached through getInstance, for the app context, log config and authority
 * config provider used by the clipboard code. getAuthorityConfig and getCbStrategy forward to the
 * provider on every call rather than caching its answers. Each getter first lets the static fixer
 * supply the value.
 */
package com.bytedance.ug.sdk.clipboard;

import android.content.Context;

import com.bytedance.ug.sdk.clipboard.api.depend.AuthorityConfigProvider;
import com.bytedance.ug.sdk.clipboard.api.depend.IAppLogConfig;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ClipboardManager2 {
   private static volatile IFixer __fixer_ly06__;
   private Context appContext;
   private IAppLogConfig appLogConfig;
   private AuthorityConfigProvider authorityProvider;
   private final AtomicBoolean initialized = new AtomicBoolean(false);

   private ClipboardManager2() {
   }

   public static ClipboardManager2 getInstance() {
      return ClipboardManager2.SingletonHolder.INSTANCE;
   }

   public Context getAppContext() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      return fixer != null && (result = fixer.fix("getAppContext", "()Landroid/content/Context;", this, new Object[0])) != null ? (Context)result.value : this.appContext;
   }

   public IAppLogConfig getAppLogConfig() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      // The fixer is keyed by "getIAppLogConfig", not the method's own name, so a replacement must
      // register under that string.
      return fixer != null && (result = fixer.fix("getIAppLogConfig", "()Lcom/bytedance/ug/sdk/clipboard/api/depend/IAppLogConfig;", this, new Object[0])) != null ? (IAppLogConfig)result.value : this.appLogConfig;
   }

   /**
    * AuthorityManager reads this on every key check, so a provider whose answer changes alters
    * later results for every key except the cached master switch.
    */
   public JSONObject getAuthorityConfig() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      // Returns null when no provider is set; AuthorityManager then uses its default enabled
      // config.
      return fixer != null && (result = fixer.fix("getAuthorityConfig", "()Lorg/json/JSONObject;", this, new Object[0])) != null ? (JSONObject)result.value : (this.authorityProvider != null ? this.authorityProvider.getAuthorityConfig() : null);
   }

   public String getCbStrategy() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      // Falls back to "" rather than null when no provider is set.
      return fixer != null && (result = fixer.fix("getCbStrategy", "()Ljava/lang/String;", this, new Object[0])) != null ? (String)result.value : (this.authorityProvider != null ? this.authorityProvider.getCbStrategy() : "");
   }

   private static class SingletonHolder {
      static final ClipboardManager2 INSTANCE = new ClipboardManager2();
   }
}
