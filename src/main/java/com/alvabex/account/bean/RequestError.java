package com.alvabex.account.bean;

/**
 * The "data" of a failed verification request: the message to show.
 */
public class RequestError {
    public String prompts;
}
