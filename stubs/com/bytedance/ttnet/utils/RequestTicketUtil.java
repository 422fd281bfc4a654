// Stands in for the vendor TTNet RequestTicketUtil (no registry serves it): every request carries
// a ticket header the server echoes back; a missing or different echo is reported to the app.
package com.bytedance.ttnet.utils;

import com.bytedance.ttnet.http.HttpRequestInfo;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

public class RequestTicketUtil {
    public static final String HEADER = "X-SS-REQ-TICKET";
    private static final AtomicLong LAST = new AtomicLong();
    private static volatile IRequestTicketProcessor sProcessor;

    public interface IRequestTicketProcessor {
        void sendSetCookieEvent(String tag, String label, int value, boolean flag, JSONObject extra);

        void checkReqTicket(String url, String reqTicket, String resTicket, HttpRequestInfo httpRequestInfo);
    }

    public static void setRequestTicketProcessor(IRequestTicketProcessor processor) {
        sProcessor = processor;
    }

    /** A ticket unique within the process: the current time in ms, bumped past the last one. */
    public static String newTicket() {
        long now = System.currentTimeMillis();
        long prev;
        do {
            prev = LAST.get();
            if (now <= prev) {
                now = prev + 1;
            }
        } while (!LAST.compareAndSet(prev, now));
        return String.valueOf(now);
    }

    public static void checkReqTicket(String url, String reqTicket, String resTicket, HttpRequestInfo info) {
        IRequestTicketProcessor processor = sProcessor;
        if (processor != null) {
            processor.checkReqTicket(url, reqTicket, resTicket, info);
        }
    }
}
