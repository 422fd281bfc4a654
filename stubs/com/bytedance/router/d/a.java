// Stands in for the vendor router library (SmartRouter): told how loading a route's plugin ended
// (2: it could not be loaded).
package com.bytedance.router.d;

public interface a {
    void handle(int code);
}
