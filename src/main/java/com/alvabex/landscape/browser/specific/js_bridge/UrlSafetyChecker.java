/*
 * Decides whether a url may use the JS bridge and its network calls: isSafeDomain runs its checks
 * in a fixed order, covering a scheme prefix, a debug switch, built-in host suffix rules, the
 * safeDomains list, a playable-ad check and finally the host list from AppSettings via
 * isWhiteHostContains. The first check that accepts returns true, and any exception during parsing
 * or matching returns false.
 */
package com.alvabex.landscape.browser.specific.js_bridge;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.sdk.bridge.js.util.StringUtil;
import com.alvabex.ad.AdUrlUtils;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.DebugUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UrlSafetyChecker {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Seeded with two entries in the static block and matched by the loop in isSafeDomain.
     */
    private static final List<String> safeDomains = new ArrayList<>();

    static {
        safeDomains.add("bytedance.net");
        safeDomains.add("bytedance.com");
    }

    public static boolean isSafeDomain(String url) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isSafeDomain", "(Ljava/lang/String;)Z", null, new Object[]{url})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        // This prefix is accepted before the http check, so it needs no host.
        if (url.startsWith("sslocal://lynx_bridge")) {
            return true;
        }
        if (!isHttpUrl(url)) {
            return false;
        }
        // The debug setting domain_check_disable, false by default, accepts every http or https
        // url that reaches this point.
        if (DebugUtils.getInstance().getBoolean("domain_check_disable", false)) {
            return true;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            // Each listed base domain is accepted as the exact host or any subdomain of it, and
            // the same set is accepted under one fixed gateway suffix; the leading dot in each
            // endsWith test keeps a host such as xfoo.com from matching foo.com.
            if (host.equals("snssdk.com") || host.endsWith(".snssdk.com") || host.equals("toutiao.com") || host.endsWith(".toutiao.com") || host.equals("alvabex.com") || host.endsWith(".alvabex.com") || host.equals("neihanshequ.com") || host.endsWith(".neihanshequ.com") || host.equals("youdianyisi.com") || host.endsWith(".youdianyisi.com") || host.equals("toutiaopage.com") || host.endsWith(".toutiaopage.com") || host.equals("365yg.com") || host.endsWith(".365yg.com") || host.equals("chengzijianzhan.com") || host.endsWith(".chengzijianzhan.com") || host.equals("snssdk.com.boe-gateway.byted.org") || host.endsWith(".snssdk.com.boe-gateway.byted.org") || host.equals("toutiao.com.boe-gateway.byted.org") || host.endsWith(".toutiao.com.boe-gateway.byted.org") || host.equals("alvabex.com.boe-gateway.byted.org") || host.endsWith(".alvabex.com.boe-gateway.byted.org") || host.equals("neihanshequ.com.boe-gateway.byted.org") || host.endsWith(".neihanshequ.com.boe-gateway.byted.org") || host.equals("youdianyisi.com.boe-gateway.byted.org") || host.endsWith(".youdianyisi.com.boe-gateway.byted.org") || host.equals("toutiaopage.com.boe-gateway.byted.org") || host.endsWith(".toutiaopage.com.boe-gateway.byted.org") || host.equals("365yg.com.boe-gateway.byted.org") || host.endsWith(".365yg.com.boe-gateway.byted.org") || host.equals("chengzijianzhan.com.boe-gateway.byted.org") || host.endsWith(".chengzijianzhan.com.boe-gateway.byted.org")) {
                return true;
            }
            // Example with an entry example.com: example.com and a.example.com match,
            // badexample.com does not; an entry starting with a dot matches by plain suffix
            // instead. Empty entries are skipped.
            for (String domain : safeDomains) {
                if (!StringUtils.isEmpty(domain)) {
                    if (host.equals(domain)) {
                        return true;
                    }
                    if (domain.startsWith(".")) {
                        if (host.endsWith(domain)) {
                            return true;
                        }
                    } else if (host.endsWith("." + domain)) {
                        return true;
                    }
                    // Gateway hosts match an entry that already ends with the gateway suffix by
                    // plain suffix, and any other entry when the host ends with that entry
                    // followed by the suffix.
                    if (host.endsWith(".boe-gateway.byted.org")) {
                        if (domain.endsWith(".boe-gateway.byted.org")) {
                            if (host.endsWith(domain)) {
                                return true;
                            }
                        } else if (!domain.endsWith(".boe-gateway.byted.org") && host.endsWith(domain + ".boe-gateway.byted.org")) {
                            return true;
                        }
                    }
                }
            }
            String path = uri.getPath();
            if (path != null) {
                // Reached only when no domain rule matched and the url has a path.
                if (AdUrlUtils.isPlayableUrl(host, path)) {
                    return true;
                }
            }
            return isWhiteHostContains(host);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false for an empty host or a null setting; an entry matches as the exact host, as a
     * parent of a subdomain, or by suffix when it starts with a dot. Example: the entry
     * .example.org matches m.example.org but not example.org itself.
     */
    public static boolean isWhiteHostContains(String host) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("isWhiteHostContains", "(Ljava/lang/String;)Z", null, new Object[]{host})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        Set<String> whiteHosts = AppSettings.inst().mJsBridgeWhiteList.get();
        if (whiteHosts != null) {
            for (String whiteHost : whiteHosts) {
                if (!StringUtils.isEmpty(whiteHost)) {
                    if (host.equals(whiteHost) || host.endsWith("." + whiteHost) || (whiteHost.startsWith(".") && host.endsWith(whiteHost))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isHttpUrl(String url) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("isHttpUrl", "(Ljava/lang/String;)Z", null, new Object[]{url})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (StringUtils.isEmpty(url) || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            return false;
        }
        return true;
    }
}
