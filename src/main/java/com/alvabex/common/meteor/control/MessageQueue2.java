/*
 * Abstract base that owns a private list, created empty, whose elements are typed as Object.
 */
package com.alvabex.common.meteor.control;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageQueue2 {
    private final List<Object> messages = new ArrayList<Object>();
}
