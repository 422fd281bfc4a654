// Stand-in for the account token SDK (com.ss.android.token, outside code no registry serves); one header of a response the token layer reads.
package com.ss.android.token;

public class TokenHeader {
    private final String name;
    private final String value;

    public TokenHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
