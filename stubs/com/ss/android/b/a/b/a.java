// Stands in for the vendor QR scanner's result (com.ss.android.b.a.b.a): the decoded text.
package com.ss.android.b.a.b;

public class a {
    public final String a;

    public a(String text) {
        this.a = text;
    }
}
