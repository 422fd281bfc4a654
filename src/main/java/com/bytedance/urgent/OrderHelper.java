/*
 * Turns orders sent by a server into actions inside the app. runOrderRequest first looks for
 * orders bundled as a local asset and otherwise requests them from the server. getOrders accepts a
 * response only when its status is 0 and its content passes the RSA signature check in isValid.
 * executeOrders runs each active order that filterAction admits for the current scene, and
 * executeOrder dispatches on the action string to toasts, dialogs, updates, a settings refresh,
 * preference rewrites, patch downloads or file deletion. Network-bound actions move to AsyncTask's
 * pool when called on the main thread, while order lists fetched here are run on the main looper.
 */
package com.bytedance.urgent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AlertDialog;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.article.video.landscape.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderHelper {
    /**
     * Each method reads this volatile hook once into a local. When the hook is set and fix(...)
     * returns a non-null FixerResult, that result's value replaces the method body. A null result
     * lets the body run as written.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Completion callback used by executeOrders and runOrderRequest. onSuccess fires when at least
     * one order ran, and also after any non-200 server response. onFailure fires when no order
     * ran.
     */
    interface OrderCallBack {
        void onFailure();

        void onSuccess();
    }

    /**
     * One order as parsed from JSON. process limits which process may run it, action selects the
     * handler, an active value of "false" disables it, and content holds the action's argument as
     * either plain text or nested JSON.
     */
    static class Order {
        private static volatile IFixer __fixer_ly06__;
        String action;
        String active;
        String content;
        String process;

        /**
         * optString turns missing keys into empty strings, so an order built here has no missing
         * field even when the JSON lacks keys.
         */
        static Order fromJson(JSONObject json) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("fromJson", "(Lorg/json/JSONObject;)Lcom/bytedance/urgent/OrderHelper$Order;", null, new Object[]{json});
                if (fix != null) {
                    return (Order) fix.value;
                }
            }
            Order order = new Order();
            order.process = json.optString("process");
            order.action = json.optString("action");
            order.active = json.optString("active");
            order.content = json.optString("content");
            return order;
        }

        @Override
        public boolean equals(Object obj) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Order)) {
                return false;
            }
            // Equality looks only at action, so two orders with the same action but different
            // content or process compare equal.
            return this.action.equals(((Order) obj).action);
        }

        @Override
        public int hashCode() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("hashCode", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // Hashes action alone to stay consistent with equals.
            return this.action.hashCode();
        }
    }

    /**
     * Maps one uppercase hex digit to its value by its position in the digit string, e.g. 'B'
     * gives 11. Lowercase letters are not found, which is why hexStringToBytes uppercases its
     * input first.
     */
    private static byte charToByte(char c) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("charToByte", "(C)B", null, new Object[]{Character.valueOf(c)});
            if (fix != null) {
                return ((Byte) fix.value).byteValue();
            }
        }
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Parses a server response into orders. Any status other than 0 gives an empty list. The array
     * in data.content is parsed only when data.signature verifies against that exact content
     * string. Any exception, such as a missing data object or signature, ends parsing and returns
     * whatever orders were added before it.
     */
    static List<Order> getOrders(String response) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOrders", "(Ljava/lang/String;)Ljava/util/List;", null, new Object[]{response});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList orders = new ArrayList();
        try {
            JSONObject responseJson = new JSONObject(response);
            if (responseJson.getInt("status") != 0) {
                return orders;
            }
            JSONObject data = responseJson.optJSONObject("data");
            String content = data.optString("content");
            // The signature covers the raw content text, so it is checked on that text before the
            // text is parsed into an array.
            if (content != null && isValid(content, data.getString("signature"))) {
                JSONArray orderArray = new JSONArray(content);
                int length = orderArray.length();
                for (int i = 0; i < length; i++) {
                    orders.add(Order.fromJson(orderArray.getJSONObject(i)));
                }
            }
        } catch (Throwable unused) {
        }
        return orders;
    }

    /**
     * Requests storage write permission, with request code 102, only on API 23 and above and only
     * with an Activity context. Other contexts pass through without a request, and the method does
     * not wait for the user's answer.
     */
    private static void checkSDPermission(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("checkSDPermission", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            if (Build.VERSION.SDK_INT >= 23 && (context instanceof Activity) && context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
            }
        }
    }

    /**
     * Runs one order. It returns false only when the order's process field excludes the current
     * process. Every other path returns true, including unhandled actions, while malformed content
     * JSON or numbers throw to the caller.
     */
    static boolean executeOrder(final Context context, final Order order, final boolean inUrgentProcess) throws Exception {
        IFixer iFixer = __fixer_ly06__;
        String settingsUrl = null;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("executeOrder", "(Landroid/content/Context;Lcom/bytedance/urgent/OrderHelper$Order;Z)Z", null, new Object[]{context, order, Boolean.valueOf(inUrgentProcess)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // "main" orders run only outside the urgent process and "urgent" orders only inside it.
        // Any other process value, including an empty one, runs in both.
        if (inUrgentProcess && "main".equals(order.process)) {
            return false;
        }
        if (!inUrgentProcess && "urgent".equals(order.process)) {
            return false;
        }
        switch (order.action) {
            case "show_toast":
                UrgentUtils.showToastMessage(context, order.content);
                break;
            case "dialog":
                // A dialog needs an Activity context. With any other context nothing is shown, but
                // the order still counts as executed.
                if (context instanceof Activity) {
                    final JSONObject dialogJson = new JSONObject(order.content);
                    new AlertDialog.Builder(context).setTitle(dialogJson.optString("title")).setMessage(dialogJson.optString("message"))
                            .setPositiveButton(R.string.ab7, new DialogInterface.OnClickListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            IFixer iFixer2 = __fixer_ly06__;
                            if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialogInterface, Integer.valueOf(which)}) != null) {
                                return;
                            }
                            // The optional "order" field holds a follow-up order as a JSON string.
                            // It runs on tap with the same context and process flag, bypasses
                            // filterAction, and any failure in it is swallowed so the click
                            // handler never throws.
                            String nextOrderJson = dialogJson.optString("order");
                            if (!TextUtils.isEmpty(nextOrderJson)) {
                                try {
                                    Order nextOrder = Order.fromJson(new JSONObject(nextOrderJson));
                                    if (!"false".equals(nextOrder.active)) {
                                        OrderHelper.executeOrder(context, nextOrder, inUrgentProcess);
                                    }
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }).show();
                }
                break;
            case "update":
                // Like dialog, an update starts only from an Activity context; otherwise it
                // silently does nothing.
                if (context instanceof Activity) {
                    ApkDownloadTask.getInstance().startUpdate(context, order.content);
                }
                break;
            case "settings_refresh":
                // Content is used as the settings URL only when it starts with "http". Otherwise
                // null is passed and runSettingsRequest falls back to the configured settings URL.
                if (order.content != null && order.content.startsWith("http")) {
                    settingsUrl = order.content;
                }
                try {
                    // If NetworkOnMainThreadException is thrown here, the catch below reruns the
                    // same request on AsyncTask's thread pool, so this action works from either
                    // thread.
                    UrgentUtils.checkNotMainThread();
                    SettingsRequest.runSettingsRequest(settingsUrl);
                } catch (NetworkOnMainThreadException e) {
                    // The anonymous Runnable can capture only an effectively final local, and
                    // settingsUrl is reassigned above.
                    final String url = settingsUrl;
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer iFixer2 = __fixer_ly06__;
                            if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                                SettingsRequest.runSettingsRequest(url);
                            }
                        }
                    });
                }
                break;
            case "sp_replace": {
                // Example content:
                // {"sp_name":"s","key":"k","format":"int","expect":"3","value":"7"} writes 7 only
                // when k currently reads 3. A missing int, long or boolean key reads as 0, 0 or
                // false, so an expect of "0" or "false" also matches an absent key.
                JSONObject spJson = new JSONObject(order.content);
                SharedPreferences preferences = Pluto.openPreferences(context, spJson.optString("sp_name"), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                String expect = spJson.optString("expect");
                String key = spJson.optString("key");
                String value = spJson.optString("value");
                String format = spJson.optString("format");
                // Without "expect" the value is always written; otherwise only when the stored value matches it
                boolean shouldCommit = true;
                // Without expect, an unknown format puts nothing, yet commit still runs on the
                // unchanged editor.
                if (TextUtils.isEmpty(expect)) {
                    switch (format) {
                        case "int":
                            editor.putInt(key, Integer.parseInt(value));
                            break;
                        case "string":
                            editor.putString(key, value);
                            break;
                        case "long":
                            editor.putLong(key, Long.parseLong(value));
                            break;
                        case "boolean":
                            editor.putBoolean(key, Boolean.parseBoolean(value));
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (format) {
                        case "int":
                            // Non-numeric text in expect or value makes parseInt throw
                            // NumberFormatException. This leaves executeOrder before commit, and
                            // executeOrders counts the order as not executed.
                            if (preferences.getInt(key, 0) != Integer.parseInt(expect)) {
                                shouldCommit = false;
                            } else {
                                editor.putInt(key, Integer.parseInt(value));
                            }
                            break;
                        case "string": {
                            String current = preferences.getString(key, "");
                            // "null" as expected value matches a missing or empty entry
                            if (!expect.equals(current) && (!"null".equals(expect) || !TextUtils.isEmpty(current))) {
                                shouldCommit = false;
                            } else {
                                editor.putString(key, value);
                            }
                            break;
                        }
                        case "long":
                            if (preferences.getLong(key, 0L) != Long.parseLong(expect)) {
                                shouldCommit = false;
                            } else {
                                editor.putLong(key, Long.parseLong(value));
                            }
                            break;
                        case "boolean":
                            if (preferences.getBoolean(key, false) != Boolean.parseBoolean(expect)) {
                                shouldCommit = false;
                            } else {
                                editor.putBoolean(key, Boolean.parseBoolean(value));
                            }
                            break;
                        default:
                            // With expect set, an unknown format never writes anything.
                            shouldCommit = false;
                            break;
                    }
                }
                if (shouldCommit) {
                    // commit saves synchronously and blocks the calling thread until the
                    // preferences file is written.
                    editor.commit();
                }
                break;
            }
            case "hotfix": {
                // The patch request is wrapped in a Runnable so it can run inline off the main
                // thread or be queued when on it. Failures are ignored, and a downloaded file is
                // handed to urgentConfig.onPatchReady.
                Runnable runnable = new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        HotfixHelper.executeHotfixRequest(context, new HotfixHelper.HotfixCallBack() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                IFixer iFixer3 = __fixer_ly06__;
                                if (iFixer3 != null && iFixer3.fix("onHotfixSuccess", "(Ljava/io/File;)V", this, new Object[]{file}) != null) {
                                    return;
                                }
                                AppInfoHolder.urgentConfig.onPatchReady(file);
                            }
                        });
                    }
                };
                try {
                    UrgentUtils.checkNotMainThread();
                    runnable.run();
                } catch (NetworkOnMainThreadException e) {
                    // On the main thread the same Runnable, including its own fixer check, is
                    // queued to the pool instead.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
                }
                break;
            }
            case "clean_file": {
                // Empty content runs FileCleaner.cleanAll. Otherwise position "data" or
                // "external_data" selects the app-data or external-data cleaner for path. Any
                // other position treats path as a plain file to delete after asking for storage
                // permission.
                if (TextUtils.isEmpty(order.content)) {
                    FileCleaner.cleanAll(context);
                    break;
                }
                JSONObject cleanJson = new JSONObject(order.content);
                String position = cleanJson.optString("position");
                String path = cleanJson.optString("path");
                if ("data".equals(position)) {
                    FileCleaner.cleanDataFile(context, path);
                    break;
                }
                if ("external_data".equals(position)) {
                    FileCleaner.cleanExternalDataFile(context, path);
                    break;
                }
                checkSDPermission(context);
                FileCleaner.deleteFile(new File(path));
                break;
            }
            // Known actions without a handler here
            case "file_download_sdcard_file":
            case "file_download_app_file":
            case "file_upload_sdcard_file":
            case "file_upload_app_file":
            case "runtime":
            default:
                break;
        }
        // Reached by every action that did not throw, including the unhandled ones, which is why
        // they also return true.
        UrgentUtils.log("执行指令完毕:action=" + order.action);
        return true;
    }

    /**
     * Decides whether an action may run in a scene. "act_update" admits only "update".
     * "act_onCreate" admits everything except "update". Any other scene admits every non-empty
     * action. For example, scene "act_onCreate" with action "update" gives true ^ true = false.
     */
    private static boolean filterAction(String scene, String action) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("filterAction", "(Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{scene, action});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        if ("act_update".equals(scene)) {
            return "update".equals(action);
        } else if (!"act_onCreate".equals(scene)) {
            return true;
        } else {
            return true ^ "update".equals(action);
        }
    }

    /**
     * Moves runOrderRequest onto AsyncTask's shared pool so it can be started from the main thread
     * without blocking it.
     */
    static void runOrderRequestAsync(final Context context, final boolean inUrgentProcess, final String scene, final OrderCallBack orderCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("runOrderRequestAsync", "(Landroid/content/Context;ZLjava/lang/String;Lcom/bytedance/urgent/OrderHelper$OrderCallBack;)V", null, new Object[]{context, Boolean.valueOf(inUrgentProcess), scene, orderCallBack}) == null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        OrderHelper.runOrderRequest(context, inUrgentProcess, scene, orderCallBack);
                    }
                }
            });
        }
    }

    static void runOrderRequest(final Context context, final boolean inUrgentProcess, final String scene, final OrderCallBack orderCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("runOrderRequest", "(Landroid/content/Context;ZLjava/lang/String;Lcom/bytedance/urgent/OrderHelper$OrderCallBack;)V", null, new Object[]{context, Boolean.valueOf(inUrgentProcess), scene, orderCallBack}) != null) {
            return;
        }
        // Local asset orders take precedence. When executeLocalTestOrders returns true, no network
        // request is made.
        if (!executeLocalTestOrders(context, inUrgentProcess, scene, orderCallBack)) {
            UrgentUtils.executeRequest("https://api.example/vapp/recovery/v1/", UrgentUtils.getCommonParams(), null, null, new UrgentUtils.RequestCallback() {
                private static volatile IFixer __fixer_ly06__;
                WeakReference<Context> contextRef;

                {
                    this.contextRef = new WeakReference<>(context);
                }

                @Override
                public void onResponse(int status, final String response) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onResponse", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(status), response}) == null) {
                        UrgentUtils.log("请求指令runOrderRequest status: " + status + ", response: " + response);
                        // If the referenced context has been cleared when the response arrives,
                        // the response is dropped and no callback fires.
                        Context weakContext = this.contextRef.get();
                        if (weakContext != null) {
                            if (status == 200) {
                                // A 200 response is parsed on the callback's thread. The orders
                                // are then run on the main looper, directly or by posting, since
                                // actions such as dialog and toast touch the UI.
                                final List<Order> orders = OrderHelper.getOrders(response);
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    OrderHelper.executeOrders(context, inUrgentProcess, scene, orders, orderCallBack);
                                } else {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        private static volatile IFixer __fixer_ly06__;

                                        @Override
                                        public void run() {
                                            IFixer iFixer3 = __fixer_ly06__;
                                            if (iFixer3 == null || iFixer3.fix("run", "()V", this, new Object[0]) == null) {
                                                OrderHelper.executeOrders(context, inUrgentProcess, scene, orders, orderCallBack);
                                            }
                                        }
                                    });
                                }
                            } else if (UrgentUtils.isNetworkConnected(weakContext)) {
                                // Any non-200 status shows one of two toasts depending on
                                // connectivity, and both branches still report onSuccess.
                                UrgentUtils.showToast(weakContext, R.string.ab_);
                                OrderCallBack orderCallBack2 = orderCallBack;
                                if (orderCallBack2 == null) {
                                    return;
                                }
                                orderCallBack2.onSuccess();
                            } else {
                                UrgentUtils.showToast(weakContext, R.string.ab9);
                                OrderCallBack orderCallBack3 = orderCallBack;
                                if (orderCallBack3 == null) {
                                    return;
                                }
                                orderCallBack3.onSuccess();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs orders in list order. Each exception is swallowed per order, so one bad order does not
     * stop the rest. When no order executed, including for an empty list, onFailure is reported.
     */
    static void executeOrders(Context context, boolean inUrgentProcess, String scene, List<Order> orders, OrderCallBack orderCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("executeOrders", "(Landroid/content/Context;ZLjava/lang/String;Ljava/util/List;Lcom/bytedance/urgent/OrderHelper$OrderCallBack;)V", null, new Object[]{context, Boolean.valueOf(inUrgentProcess), scene, orders, orderCallBack}) == null) {
            boolean executed = false;
            for (Order order : orders) {
                try {
                    // These checks short-circuit in order, so a disabled or filtered-out order
                    // never reaches executeOrder and is not counted.
                    if (!"false".equals(order.active) && filterAction(scene, order.action) && executeOrder(context, order, inUrgentProcess)) {
                        executed = true;
                    }
                } catch (Exception unused) {
                }
            }
            if (orderCallBack != null) {
                if (executed) {
                    orderCallBack.onSuccess();
                } else {
                    orderCallBack.onFailure();
                }
            }
        }
    }

    /**
     * Verifies content, encoded as UTF-8, against a hex signature using MD5withRSA and the
     * embedded X.509 public key. Any parsing or crypto failure, including a null argument, yields
     * false rather than an exception.
     */
    private static boolean isValid(String content, String signature) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isValid", "(Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{content, signature});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            // Flag 0 is Base64.DEFAULT.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT1JEJBPsmNFHkregc8izhLS6e2U35zkqOLnR+lCKgO/vjfqHVsd4Oyqvg+mrEyEa8mZog7pHijuAXkrDlmdBRuW77uz3oOmn1a03Jd/Xt2OjMPOjESEFMEyOwz98gc26tlTiasUndMcojom8tRV/NkTThd95bANgeQ43Rjg/b6wIDAQAB".getBytes("utf-8"), 0));
            Signature instance = Signature.getInstance("MD5withRSA");
            instance.initVerify(KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec));
            instance.update(content.getBytes("utf-8"));
            // The signature arrives as hex text, so it is converted to raw bytes before
            // verification.
            return instance.verify(hexStringToBytes(signature));
        } catch (Throwable unused) {
            return false;
        }
    }

    private static byte[] hexStringToBytes(String hex) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("hexStringToBytes", "(Ljava/lang/String;)[B", null, new Object[]{hex});
            if (fix != null) {
                return (byte[]) fix.value;
            }
        }
        // Each pair of hex digits becomes one byte, high digit first: "1F" gives (1 << 4) | 15 =
        // 31. An odd trailing digit is dropped because the length rounds down.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        char[] charArray = hex.toUpperCase().toCharArray();
        for (int i = 0; i < length; i++) {
            int hexIndex = i * 2;
            bytes[i] = (byte) (charToByte(charArray[hexIndex + 1]) | (charToByte(charArray[hexIndex]) << 4));
        }
        return bytes;
    }

    /**
     * Reads orders from the asset order_response.json as a bare JSON array, without the status
     * wrapper or signature that getOrders requires. Returns true only when the asset is non-empty
     * and parses, after running the orders or posting them to the main looper. A missing asset or
     * a parse error returns false so the caller falls back to the server.
     */
    private static boolean executeLocalTestOrders(final Context context, final boolean inUrgentProcess, final String scene, final OrderCallBack orderCallBack) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("executeLocalTestOrders", "(Landroid/content/Context;ZLjava/lang/String;Lcom/bytedance/urgent/OrderHelper$OrderCallBack;)Z", null, new Object[]{context, Boolean.valueOf(inUrgentProcess), scene, orderCallBack});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        String localOrders = UrgentUtils.getContentFromAssets(context, "order_response.json");
        boolean hasLocalOrders = !TextUtils.isEmpty(localOrders);
        if (hasLocalOrders) {
            final ArrayList<Order> orders = new ArrayList<>();
            try {
                JSONArray orderArray = new JSONArray(localOrders);
                int length = orderArray.length();
                for (int i = 0; i < length; i++) {
                    orders.add(Order.fromJson(orderArray.getJSONObject(i)));
                }
            } catch (Exception unused) {
                // A parse failure returns before any order runs, so a partly readable file runs
                // none of its orders.
                return false;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                executeOrders(context, inUrgentProcess, scene, orders, orderCallBack);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                            OrderHelper.executeOrders(context, inUrgentProcess, scene, orders, orderCallBack);
                        }
                    }
                });
            }
        }
        return hasLocalOrders;
    }
}
