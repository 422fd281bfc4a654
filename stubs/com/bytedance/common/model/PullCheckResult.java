// Stands in for the push SDK's check result: code 0 is success, any other code a refusal or
// failure with its message; a failed request also carries its error type, and a request that ran
// the time it ran.
package com.bytedance.common.model;

public class PullCheckResult {
    private int code;
    private String message;
    private int errorType;
    private long timestamp;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public PullCheckResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PullCheckResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public PullCheckResult setErrorType(int errorType) {
        this.errorType = errorType;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
