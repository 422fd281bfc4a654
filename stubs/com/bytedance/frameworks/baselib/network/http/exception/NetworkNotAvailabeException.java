// Stands in for the vendor network library's NetworkNotAvailabeException (no registry serves it).
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class NetworkNotAvailabeException extends IOException {
}
