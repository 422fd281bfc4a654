// Stands in for the share SDK's WeChat mini-program extra (com.bytedance.ug.sdk.share.a.e.b.a): the
// mini program's name and the page path it opens.
package com.bytedance.ug.sdk.share.a.e.b;

public class a {
    private String name;
    private String path;

    public void a(String name) {
        this.name = name;
    }

    public void b(String path) {
        this.path = path;
    }
}
