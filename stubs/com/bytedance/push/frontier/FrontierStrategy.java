// Stands in for the push SDK's choice of long connection for push: none, the app's own
// connection, or the push SDK's.
package com.bytedance.push.frontier;

public enum FrontierStrategy {
    NONE,
    USE_HOST,
    USE_PUSH
}
