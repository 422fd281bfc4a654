package com.bytedance.mira;

public interface IErrorReporter {
}
