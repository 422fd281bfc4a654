// Stands in for the vendor security SDK's unpacking of server data (com.bytedance.security.Sword):
// its packing is the vendor's; this stand-in reads plain Base64.
package com.bytedance.security.Sword;

import android.util.Base64;

public class Sword {
    public static byte[] clientUnpackedBase64(String packed) {
        return Base64.decode(packed, Base64.DEFAULT);
    }
}
