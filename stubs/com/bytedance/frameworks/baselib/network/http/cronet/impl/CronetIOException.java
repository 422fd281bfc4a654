// Stands in for the vendor network library's CronetIOException (no registry serves it): a
// transport error of the native stack, with the HTTP status when one arrived. The native stack is
// not here, so none is ever thrown.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException {
    public int getStatusCode() {
        return 0;
    }
}
