/*
 * Finds which activity the app is about to start by walking the main looper's pending messages
 * before they run, and keeps that activity's class name for later reads. init takes the queue head
 * and a handler, then passes each of up to ten messages to parseMessage, which pulls the launch
 * Intent out of a launch or transaction message. The first non-empty class name is stored and ends
 * the walk. The first Intent data URI seen is kept in launchUri. Methods other than
 * getTopActivityName first offer the call to the static IFixer field and skip their own logic when
 * it returns a result.
 */
package com.alvabex.base.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

public class ActivityLaunchTracker {
    private static volatile IFixer __fixer_ly06__;
    private static String firstGDLabel;
    private static boolean initialized;
    private static Uri launchUri;
    private static String topActivityName;

    /**
     * Returns the launched component's class name, or null when the message is null, targets
     * another handler, has any other what value, or lacks an Intent with a component.
     */
    private static String parseMessage(Message message, Handler handler) throws IllegalAccessException {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("parseMessage", "(Landroid/os/Message;Landroid/os/Handler;)Ljava/lang/String;", null, new Object[]{message, handler}) : null;
        if (fix != null) {
            return (String) fix.value;
        }
        String activityName = null;
        if (message == null || message.getTarget() != handler) {
            return null;
        }
        Intent intent;
        if (message.what == 100) {
            // Activity launch message carrying the intent directly
            intent = (Intent) com.bytedance.mira.util.d.a(message.obj, "intent");
        } else if (message.what == 159) {
            // Transaction message: the intent sits in the first activity callback
            List list = (List) com.bytedance.mira.util.d.a(message.obj, "mActivityCallbacks");
            // A missing or empty callback list leaves nothing to read an Intent from.
            if (list == null || list.size() < 1) {
                return null;
            }
            intent = (Intent) com.bytedance.mira.util.d.a(list.get(0), "mIntent");
        } else {
            return null;
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        activityName = intent.getComponent().getClassName();
        // Only the first URI found is kept and later launches do not overwrite it, though a null
        // data value leaves the field open for the next message.
        if (launchUri == null) {
            launchUri = intent.getData();
        }
        return activityName;
    }

    public static void init() {
        IFixer fixer = __fixer_ly06__;
        // A non-null fixer result skips the scan entirely.
        if (fixer == null || fixer.fix("init", "()V", null, new Object[0]) == null) {
            try {
                // Scan the first pending main-thread messages for an activity launch
                MessageQueue messageQueue = (MessageQueue) com.bytedance.mira.util.d.a(Looper.getMainLooper(), "mQueue");
                // Holding the queue's lock keeps other threads that lock it from changing the
                // message chain while it is walked.
                synchronized (messageQueue) {
                    Message message = (Message) com.bytedance.mira.util.d.a(messageQueue, "mMessages");
                    Handler handler = (Handler) com.bytedance.mira.util.d.a(com.bytedance.mira.helper.b.a(), "mH");
                    int i = 0;
                    // Reaching the end of the chain or the ten-message limit without a match
                    // leaves topActivityName unchanged.
                    while (message != null && i < 10) {
                        i++;
                        String className = parseMessage(message, handler);
                        if (!TextUtils.isEmpty(className)) {
                            topActivityName = className;
                            return;
                        }
                        message = (Message) com.bytedance.mira.util.d.a(message, "next");
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void setFirstGDLabel(String label) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setFirstGDLabel", "(Ljava/lang/String;)V", null, new Object[]{label}) == null) {
            firstGDLabel = label;
        }
    }

    /**
     * Stays null until init has found a launch.
     */
    public static String getTopActivityName() {
        return topActivityName;
    }
}
