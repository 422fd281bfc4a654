/*
 * Callback interface that receives each delivered PooledMessage through onMessage.
 */
package com.alvabex.common.meteor.control;

public interface PooledMessageListener {
    void onMessage(PooledMessage msg);
}
