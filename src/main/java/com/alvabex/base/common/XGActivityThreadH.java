/*
 * Records which kind of app component the main-thread message handler is first asked to start, and
 * lets other code observe and intercept those messages. init wraps the callback it obtains from
 * the handler named mH in an XGActivityThreadH that keeps the prior callback. Each message then
 * goes through handleMessage, which records the first component, notifies listeners, and hands the
 * message either to the interceptor or to the prior callback. The result lives in two static
 * fields shared by all instances: a type code and a class name, which the static query methods
 * read. The type code is -1 until set, then 1 for an activity, 2 for a receiver, 3 for a service,
 * or 4 for a transaction not resolved to a launched activity.
 */
package com.alvabex.base.common;

import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.mira.util.d;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XGActivityThreadH implements Handler.Callback {
    private static volatile IFixer __fixer_ly06__;
    /**
     * -1 means nothing recorded yet. Once a recorder call has finished with any other value, later
     * recorder calls return early and leave it unchanged.
     */
    private static int firstComponentType = -1;
    /**
     * Stays empty when the component's name couldn't be read; getPrettyFirstComponentName then
     * falls back to a generic label for the type.
     */
    private static String firstComponentName = "";

    public interface MessageInterceptor {
        boolean intercept(Message msg);
    }
    /**
     * When non-null, its result is returned for every message and the prior callback is not called
     * at all.
     */
    private static MessageInterceptor interceptor;

    /**
     * May be null if the handler had no callback before init; handleMessage then returns false.
     */
    private final Handler.Callback originalCallback;

    /**
     * Private, so instances come only from init, each wrapping whatever callback was there before.
     */
    private XGActivityThreadH(Handler.Callback originalCallback) {
        this.originalCallback = originalCallback;
    }

    public static void init() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "()V", null, new Object[0]) != null) return;
        // Any failure in these lookups is swallowed, leaving the handler as it was. The instanceof
        // check keeps a second init from wrapping an existing wrapper, which would run recording
        // and listeners twice per message.
        try {
            Handler sH = (Handler) d.a(com.bytedance.mira.helper.b.a(), "mH");
            Handler.Callback originalCallback = (Handler.Callback) d.a(sH, "mCallback");
            if (!(originalCallback instanceof XGActivityThreadH)) {
                d.a(sH, "mCallback", new XGActivityThreadH(originalCallback));
            }
        } catch (Throwable e) {
            // ignore
        }

    }

    private void handleMessageInternal(Message msg) {
        IFixer mLifecycleObserver2 = __fixer_ly06__;
        if (mLifecycleObserver2 != null
                && mLifecycleObserver2.fix(
                        "handleMessageInternal",
                        "(Landroid/os/Message;)V",
                        this,
                        new Object[] {msg})
                        != null) return;
        // Only these four message codes are recorded. Every other message still reaches the
        // listeners and the interceptor or prior callback in handleMessage.
        switch (msg.what) {
                // 100 = LAUNCH_ACTIVITY
            case 100:
                {

                    recordFirstComponent(msg, 1);
                }
                break;

                // 113 = RECEIVER
            case 113:
                {

                    recordFirstComponent(msg, 2);
                }
                break;

                // 114 = CREATE_SERVICE
            case 114:
                {

                    recordFirstComponent(msg, 3);
                }
                break;

                // 159 = EXECUTE_TRANSACTION
            case 159:
                {
                    // This case carries no fixed type, so the one-argument recorder works the type
                    // out from the transaction's contents.
                    recordFirstComponent(msg);
                }
                break;
            default:
                break;
        }
    }

    private void recordFirstComponent(Message message, int componentType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix(
                        "recordFirstComponent",
                        "(Landroid/os/Message;I)V",
                        this,
                        new Object[] {message, Integer.valueOf(componentType)})
                        != null) return;
        // record the first component
        if (firstComponentType != -1) {
            return;
        }
        // The type is stored before the reflection below. If reading the name then fails, the type
        // is kept with an empty name; for example, a failed read with type 3 later reports
        // "service".
        firstComponentType = componentType;

        if (firstComponentType == 1 || firstComponentType == 2) {
            try {
                // Types 1 and 2 both read a declared field named intent from message.obj's class.
                // If the field is missing or the intent is null, the exception is caught and the
                // name stays empty.
                Class activityThreadActivityClientRecord =
                        message.obj.getClass();

                Field intentField =
                        activityThreadActivityClientRecord.getDeclaredField(
                                "intent");

                intentField.setAccessible(true);

                Intent intent = (Intent) intentField.get(message.obj);
                if (intent.getComponent() != null) {
                    firstComponentName = intent.getComponent().getClassName();
                }
            } catch (Throwable ignored) {
            }
        }

        if (firstComponentType == 3) {
            try {
                // For type 3 the name comes from the ServiceInfo held in the info field rather
                // than from an intent.
                Class activityThreadCreateServiceData =
                        message.obj.getClass();

                Field intentField =
                        activityThreadCreateServiceData.getDeclaredField(
                                "info");

                intentField.setAccessible(true);

                ServiceInfo info = (ServiceInfo) intentField.get(message.obj);

                firstComponentName = info.name;
            } catch (Throwable ignored) {
            }
        }
    }

    public interface XGHMessageListener {
        void onMessage(Message message);
    }
    /**
     * Copy-on-write, so adding or removing a listener while handleMessage iterates doesn't throw;
     * a running loop keeps seeing the list as it was when the loop began.
     */
    private static final List<XGHMessageListener> hMessageListeners = new CopyOnWriteArrayList<>();

    public static void addHMessageListener(XGHMessageListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix(
                        "addHMessageListener",
                        "(Lcom/alvabex/base/common/XGActivityThreadH$XGHMessageListener;)V",
                        null,
                        new Object[] {listener})
                        != null) return;
        hMessageListeners.add(listener);
    }

    public static void removeHMessageListener(XGHMessageListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix(
                        "removeHMessageListener",
                        "(Lcom/alvabex/base/common/XGActivityThreadH$XGHMessageListener;)V",
                        null,
                        new Object[] {listener})
                        != null) return;
        hMessageListeners.remove(listener);
    }

    public static boolean isColdStartup() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult =
                    fixer.fix("isColdStartup", "()Z", null, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // True only for a first component of type 1 with exactly this class name. A receiver or
        // service first, a type 4 transaction, or a name that couldn't be read all give false.
        return firstComponentType == 1
                && firstComponentName.equals(
                        "com.ss.android.article.video.activity.SplashActivity");
    }

    public static String getPrettyFirstComponentName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult =
                    fixer.fix(
                            "getPrettyFirstComponentName",
                            "()Ljava/lang/String;",
                            null,
                            new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // Example: type 1 with the name still empty returns "activity"; type 4 or -1 returns
        // "unknown".
        switch (firstComponentType) {
            case 1:
                return TextUtils.isEmpty(firstComponentName)
                        ? "activity"
                        : firstComponentName;

            case 2:
                return TextUtils.isEmpty(firstComponentName)
                        ? "receiver"
                        : firstComponentName;

            case 3:
                return TextUtils.isEmpty(firstComponentName)
                        ? "service"
                        : firstComponentName;

            default:
                return "unknown";
        }
    }

    public static boolean isFoundFirstComponent() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult =
                    fixer.fix(
                            "isFoundFirstComponent",
                            "()Z",
                            null,
                            new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // Type 4 counts as found, so this is true even when the transaction couldn't be resolved
        // to an activity.
        return firstComponentType != -1;
    }


    private void recordFirstComponent(Message message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix(
                        "recordFirstComponent",
                        "(Landroid/os/Message;)V",
                        this,
                        new Object[] {message})
                        != null) return;
        // record the first component
        if (firstComponentType != -1) {
            return;
        }

        try {

            // message.obj is treated as a ClientTransaction, and its getCallbacks and
            // getLifecycleStateRequest methods are looked up and invoked reflectively.
            Class transactionClass =
                    ClassLoaderHelper.forName(
                            "android.app.servertransaction.ClientTransaction");

            Method mPendingActionsMethod =
                    com.bytedance.mira.compat.a.a.a(
                            transactionClass,
                            "getCallbacks",
                            new Class[] {});

            ArrayList<Object> list =
                    (ArrayList<Object>) mPendingActionsMethod.invoke(
                            message.obj);

            // A ConfigurationChangeItem among the callbacks returns with the type still -1, so
            // that transaction is ignored and a later message can still be recorded.
            if (list != null) {
                for (Object item : list) {
                    // item is ConfigurationChangeItem, just skip
                    if (item.getClass()
                            .getName()
                            .equals(
                                    "android.app.servertransaction.ConfigurationChangeItem")) {
                        return;
                    }
                }
            }

            Method mLifecycleStateRequestMethod =
                    com.bytedance.mira.compat.a.a.a(
                            transactionClass,
                            "getLifecycleStateRequest",
                            new Class[] {});

            Object ActivityLifecycleItem =
                    mLifecycleStateRequestMethod.invoke(message.obj);

            // Only a transaction whose lifecycle request is a ResumeActivityItem counts as an
            // activity launch. Any other or absent request stores 4, which also stops all later
            // recording.
            if (ActivityLifecycleItem == null
                    || !ActivityLifecycleItem
                            .getClass()
                            .getName()
                            .equals(
                                    "android.app.servertransaction.ResumeActivityItem")) {
                firstComponentType = 4;
                return;
            }
            // Set before the intent is read, so if the reflection below throws, the catch
            // overwrites it with 4.
            firstComponentType = 1;

            List<Object> mPendingActions =
                    (List<Object>)
                            com.bytedance
                                    .mira
                                    .compat
                                    .a
                                    .a
                                    .a(
                                            transactionClass,
                                            "getCallbacks",
                                            new Class[] {})
                                    .invoke(message.obj);

            // The name is read only from the first callback, through the mIntent field of
            // LaunchActivityItem. If that first callback is of another class, Field.get throws and
            // the catch stores 4. An empty callback list leaves type 1 with an empty name.
            if (mPendingActions != null && mPendingActions.size() != 0) {
                Field mIntentField = null;

                Class mLaunchActivityItemClass =
                        ClassLoaderHelper.forName(
                                "android.app.servertransaction.LaunchActivityItem");

                mIntentField =
                        d.a(mLaunchActivityItemClass, "mIntent");

                Intent intent =
                        (Intent) mIntentField.get(mPendingActions.get(0));

                if (intent.getComponent() != null) {
                    firstComponentName = intent.getComponent().getClassName();
                }
            }
        } catch (Throwable ignored) {
            // Any failure, such as a class or method absent on the running platform, ends in type
            // 4 rather than leaving -1.
            firstComponentType = 4;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            com.veldavia.builddependencies.fixer.FixerResult fixerResult =
                    fixer.fix(
                            "handleMessage",
                            "(Landroid/os/Message;)Z",
                            this,
                            new Object[] {message});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        // Order: recording first, then listeners on the calling thread, then either the
        // interceptor or the prior callback.
        handleMessageInternal(message);
        for (XGHMessageListener hMessageListener : hMessageListeners) {
            hMessageListener.onMessage(message);
        }
        if (interceptor != null) {
            return interceptor.intercept(message);
        }

        // Returning false lets the Handler go on to its own handleMessage, since Android's Handler
        // dispatch skips that only when the callback returns true.
        return originalCallback != null
                && originalCallback.handleMessage(message); //  keep the original behavior.
    }
}
