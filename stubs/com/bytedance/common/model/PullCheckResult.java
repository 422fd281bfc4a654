// Stands in for the push SDK's pull check result, with the error's kind, code and message.
package com.bytedance.common.model;

public class PullCheckResult extends Result {
    private int errorType;
    private int errorCode;
    private String errorMessage;

    public PullCheckResult setErrorType(int errorType) {
        this.errorType = errorType;
        setCode(errorType);
        return this;
    }

    public PullCheckResult setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public PullCheckResult setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        setMessage(errorMessage);
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
