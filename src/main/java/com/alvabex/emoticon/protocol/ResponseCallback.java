package com.alvabex.emoticon.protocol;

/**
 * T is the success payload type. Failures deliver the base response.
 */
public interface ResponseCallback<T> extends EmoticonRequestObserver<T> {
}
