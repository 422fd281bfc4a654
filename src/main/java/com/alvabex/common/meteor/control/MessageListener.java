/*
 * Callback interface that receives each delivered Message2 through onMessage.
 */
package com.alvabex.common.meteor.control;

public interface MessageListener {
    void onMessage(Message2 msg);
}
