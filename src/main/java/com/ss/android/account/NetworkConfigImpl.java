/*
 * Supplies what the account SDK requests through AccountDependency: a fixed host, login flags, the
 * application context, a monitor, verifier and security objects, and a network adapter. The
 * adapter from getNetwork converts the SDK's HttpHeader lists to retrofit Header lists with
 * convertHeader, sends requests through NetworkUtilsCompat, and maps each SsResponse back with
 * convertResponse. getNetwork, getMonitor, getIBdTruing and getISec build a new object on every
 * call. Every method defers to the static IFixer whenever it yields a non-null result.
 */
package com.ss.android.account;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.sdk.account.INetWork;
import com.bytedance.sdk.account.utils.IMonitor;
import com.alvabex.account.bridge.AccountInitializer;
import com.alvabex.account.bridge.AppLogAdapter;
import com.alvabex.account.bridge.BdTuringVerifier;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.AccountDependency;
import com.ss.android.HttpHeader;
import com.ss.android.HttpResponse;
import com.ss.android.account.dbtring.IBdTruing;
import com.ss.android.account.sec.IAccountSec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NetworkConfigImpl implements AccountDependency {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Kept only for getApplicationContext, which returns null rather than throwing if the object
     * was built with a null context.
     */
    final Context context;

    NetworkConfigImpl(Context context) {
        this.context = context;
    }

    @Override
    public String host() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("host", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // A constant, not read from any setting.
        return "security.account.example";
    }

    @Override
    public boolean isSaveLoginInfo() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSaveLoginInfo", "()Z", this, new Object[0]);
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // Saving login info is on. isSupportMultiLogin and isLocalTest both report false.
        return true;
    }

    @Override
    public boolean isSupportMultiLogin() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSupportMultiLogin", "()Z", this, new Object[0]);
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        return false;
    }

    @Override
    public Context getApplicationContext() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getApplicationContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fix != null) {
                return (Context) fix.value;
            }
        }
        // Hands out the application-level context derived from the stored one, not the stored
        // context itself.
        if (this.context != null) {
            return this.context.getApplicationContext();
        }
        return null;
    }

    @Override
    public INetWork getNetwork() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getNetwork", "()Lcom/bytedance/sdk/account/INetWork;", this, new Object[0]);
            if (fix != null) {
                return (INetWork) fix.value;
            }
        }
        // A new adapter is created on each call. It keeps no request state and reaches the
        // enclosing instance for both header and response conversion.
        return new INetWork() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public HttpResponse executeGet(int maxLength, String url, List<HttpHeader> list) throws Exception {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("executeGet", "(ILjava/lang/String;Ljava/util/List;)Lcom/ss/android/TTResponse;", this, new Object[]{maxLength, url, list});
                    if (fix != null) {
                        return (HttpResponse) fix.value;
                    }
                }
                // Headers are converted first, then the SsResponse is mapped back. A null
                // SsResponse therefore becomes a null HttpResponse instead of an exception.
                return NetworkConfigImpl.this.convertResponse(NetworkUtilsCompat.executeGetOfSsRes(maxLength, url, true, NetworkConfigImpl.this.convertHeader(list)));
            }

            @Override
            public HttpResponse executePost(int maxLength, String url, Map<String, String> map, List<HttpHeader> list) throws Exception {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("executePost", "(ILjava/lang/String;Ljava/util/Map;Ljava/util/List;)Lcom/ss/android/TTResponse;", this, new Object[]{maxLength, url, map, list});
                    if (fix != null) {
                        return (HttpResponse) fix.value;
                    }
                }
                // Each form value is wrapped in a TypedString. The LinkedHashMap keeps the caller
                // map's iteration order, null entries are skipped, and a null or empty map sends
                // an empty field map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                if (map != null && !map.isEmpty()) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (entry != null) {
                            linkedHashMap.put(entry.getKey(), new TypedString(entry.getValue()));
                        }
                    }
                }
                return NetworkConfigImpl.this.convertResponse(NetworkUtilsCompat.executePostOfSsRes(maxLength, url, linkedHashMap, null, NetworkConfigImpl.this.convertHeader(list)));
            }

            @Override
            public HttpResponse postFile(int maxLength, String url, Map<String, String> map, String fileParam, String filePath, List<HttpHeader> list) throws Exception {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("postFile", "(ILjava/lang/String;Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)Lcom/ss/android/TTResponse;", this, new Object[]{maxLength, url, map, fileParam, filePath, list});
                    if (fix != null) {
                        return (HttpResponse) fix.value;
                    }
                }
                // NetworkUtilsCompat takes fileParam and filePath before the form map, and the
                // converted headers before a final null, so this order differs from this method's
                // own parameters.
                return NetworkConfigImpl.this.convertResponse(NetworkUtilsCompat.postFileOfSsRes(maxLength, url, fileParam, filePath, map, NetworkConfigImpl.this.convertHeader(list), null));
            }

            @Override
            public int checkResponseException(Context context, Throwable th) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null) {
                    FixerResult fix = iFixer.fix("checkResponseException", "(Landroid/content/Context;Ljava/lang/Throwable;)I", this, new Object[]{context, th});
                    if (fix != null) {
                        return (Integer) fix.value;
                    }
                }
                // Worked cases: an IOException gives 0, an HttpResponseException with status 404
                // gives 16, and one with status 503 gives 19.
                if (!(th instanceof HttpResponseException)) {
                    return 0;
                }
                // 503 gets its own error code, other HTTP errors share one
                if (((HttpResponseException) th).getStatusCode() == 503) {
                    return 19;
                }
                return 16;
            }
        };
    }

    @Override
    public IMonitor getMonitor() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getMonitor", "()Lcom/bytedance/sdk/account/utils/IMonitor;", this, new Object[0]);
            if (fix != null) {
                return (IMonitor) fix.value;
            }
        }
        // A fresh AppLogAdapter is returned on every call. The verifier and security getters below
        // follow the same pattern.
        return new AppLogAdapter();
    }

    @Override
    public IBdTruing getIBdTruing() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getIBdTruing", "()Lcom/ss/android/account/dbtring/IBdTruing;", this, new Object[0]);
            if (fix != null) {
                return (IBdTruing) fix.value;
            }
        }
        return new BdTuringVerifier();
    }

    @Override
    public IAccountSec getISec() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getISec", "()Lcom/ss/android/account/sec/IAccountSec;", this, new Object[0]);
            if (fix != null) {
                return (IAccountSec) fix.value;
            }
        }
        return new AccountInitializer();
    }

    @Override
    public boolean isLocalTest() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isLocalTest", "()Z", this, new Object[0]);
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        return false;
    }

    HttpResponse convertResponse(SsResponse<String> ssResponse) {
        String url;
        int status;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("convertResponse", "(Lcom/bytedance/retrofit2/SsResponse;)Lcom/ss/android/TTResponse;", this, new Object[]{ssResponse});
            if (fix != null) {
                return (HttpResponse) fix.value;
            }
        }
        // A null response gives a null result. If the raw response is missing, the url is empty
        // and the status is -1. For example, raw status 200 with headers [A:1, null] gives status
        // 200, a single header A:1, and body() passed through unchanged.
        if (ssResponse != null) {
            if (ssResponse.raw() != null) {
                url = ssResponse.raw().getUrl();
                status = ssResponse.raw().getStatus();
            } else {
                status = -1;
                url = "";
            }
            ArrayList arrayList = new ArrayList();
            List<Header> headers = ssResponse.headers();
            // Null headers are dropped and the order of the rest is kept. A null or empty header
            // list gives an empty list, never null.
            if (headers != null && headers.size() > 0) {
                for (Header header : headers) {
                    if (header != null) {
                        arrayList.add(new HttpHeader(header.getName(), header.getValue()));
                    }
                }
            }
            return new HttpResponse(url, status, arrayList, ssResponse.body());
        }
        return null;
    }

    List<Header> convertHeader(List<HttpHeader> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("convertHeader", "(Ljava/util/List;)Ljava/util/List;", this, new Object[]{list});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        // On this path the result is never null. A null or empty input gives an empty list, and
        // null entries are skipped, so the request helpers always receive a list.
        List<Header> headerList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (HttpHeader header : list) {
                if (header != null) {
                    headerList.add(new Header(header.getName(), header.getValue()));
                }
            }
        }
        return headerList;
    }
}
