/*
 * Abstract base that gives each subclass instance two private, initially empty object lists.
 */
package com.alvabex.base.page.reconstruction.core;

import java.util.ArrayList;
import java.util.List;

public abstract class ListHolder {
    private final List<Object> observers = new ArrayList();
    private final List<Object> listeners = new ArrayList();
}
