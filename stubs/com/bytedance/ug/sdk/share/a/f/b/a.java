// Stands in for the share SDK's Weibo extra (com.bytedance.ug.sdk.share.a.f.b.a): the text and the
// picture URL of a Weibo post.
package com.bytedance.ug.sdk.share.a.f.b;

public class a {
    private String text;
    private String imageUrl;

    public void a(String text) {
        this.text = text;
    }

    public void b(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
