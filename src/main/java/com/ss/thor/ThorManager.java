/*
 * Runs a repeating sampler on a background thread. start builds the thread, handler, callback and
 * delay once, then posts an event code with a Context. The handler reads the values that code
 * selects through MessageExtractor, reports them to the callback and posts the same message again.
 * stop quits the thread and clears the shared statics. Each method runs its own body only when the
 * static IFixer is unset or returns null.
 */
package com.ss.thor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.atomic.AtomicInteger;

public class ThorManager {
    private static volatile IFixer __fixer_ly06__;
    private static HandlerThread thread = null;
    private static MessageHandler handler = null;
    static ThorCallback callback = null;
    /**
     * Delay between repeated samples, set by the first start after each stop; 500 re-runs each
     * event about 500 ms after it was handled.
     */
    static int delayMillis;
    static AtomicInteger counter = new AtomicInteger(0);

    private static class MessageHandler extends Handler {
        private static volatile IFixer __fixer_ly06__;

        public MessageHandler(Looper loop) {
            super(loop);
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("handleMessage", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
                if (ThorManager.callback != null) {
                    int event = msg.what;
                    Context context = (Context) msg.obj;
                    try {
                        // Event codes pick what is read: 1 primary, 2 secondary, 3 long, 4 primary
                        // and secondary, 5 all three; unread slots are passed as -1. Any other
                        // code reports nothing but is still rescheduled.
                        switch (event) {
                            case 1:
                                ThorManager.callback.onSample(MessageExtractor.readPrimaryValue(context), -1.0f, -1L);
                                break;
                            case 2:
                                ThorManager.callback.onSample(-1.0f, MessageExtractor.readSecondaryValue(context), -1L);
                                break;
                            case 3:
                                ThorManager.callback.onSample(-1.0f, -1.0f, MessageExtractor.readLongValue(context));
                                break;
                            case 4:
                                ThorManager.callback.onSample(MessageExtractor.readPrimaryValue(context), MessageExtractor.readSecondaryValue(context), -1L);
                                break;
                            case 5:
                                ThorManager.callback.onSample(MessageExtractor.readPrimaryValue(context), MessageExtractor.readSecondaryValue(context), MessageExtractor.readLongValue(context));
                                break;
                        }
                    } catch (NullPointerException e) {
                        // ignored; the message is rescheduled below
                    }
                    // Re-posting the same event and Context repeats sampling until stop quits the
                    // looper or clears callback; a read that threw is rescheduled too.
                    sendMessageDelayed(obtainMessage(event, context), (long) ThorManager.delayMillis);
                }
            }
        }
    }

    /**
     * Does nothing below API 21.
     */
    public static void start(Context context, ThorCallback thorCallback, int event, int delay) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("start", "(Landroid/content/Context;Lcom/ss/thor/ThorCallback;II)V", null, new Object[]{context, thorCallback, Integer.valueOf(event), Integer.valueOf(delay)}) == null) && Build.VERSION.SDK_INT >= 21) {
            // Only the first call after a stop builds the thread and stores the callback and
            // delay; later calls keep those and just post another event.
            if (thread == null) {
                thread = new HandlerThread("Thor-Handler-Thread");
                thread.start();
                handler = new MessageHandler(thread.getLooper());
                callback = thorCallback;
                callback.onStart();
                delayMillis = delay;
            }
            handler.sendMessage(handler.obtainMessage(event, context));
        }
    }

    public static void stop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("stop", "()V", null, new Object[0]) == null) {
            // With no running thread this does nothing, so a second stop only returns.
            if (thread != null) {
                thread.quit();
                callback.onStop();
                thread = null;
                handler = null;
                callback = null;
            }
        }
    }
}
