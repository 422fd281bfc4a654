// Stands in for the share SDK's WeChat mini-program extra (com.bytedance.ug.sdk.share.a.e.b.a): the
// mini program's name and the page path it opens, which no WeChat here takes.
package com.bytedance.ug.sdk.share.a.e.b;

public class a {
    public void a(String name) { }

    public void b(String path) { }
}
