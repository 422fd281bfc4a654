// Stands in for the share SDK's token share info (com.bytedance.ug.sdk.share.api.entity.e): the
// token's description shown in the token dialog.
package com.bytedance.ug.sdk.share.api.entity;

public class e {
    private String description;

    public String b() {
        return description;
    }

    public void b(String description) {
        this.description = description;
    }
}
