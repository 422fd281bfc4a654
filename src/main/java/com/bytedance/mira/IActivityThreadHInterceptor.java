package com.bytedance.mira;

public interface IActivityThreadHInterceptor {
}
