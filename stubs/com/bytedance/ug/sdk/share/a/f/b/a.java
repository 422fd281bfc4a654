// Stands in for the share SDK's Weibo extra (com.bytedance.ug.sdk.share.a.f.b.a): the text and the
// picture URL of a Weibo post, which no Weibo here takes.
package com.bytedance.ug.sdk.share.a.f.b;

public class a {
    public void a(String text) { }

    public void b(String imageUrl) { }
}
