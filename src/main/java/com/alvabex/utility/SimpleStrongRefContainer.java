package com.alvabex.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * An IStrongRefContainer backed by a list; the owner clears it when it goes away.
 */
public class SimpleStrongRefContainer implements IStrongRefContainer {
    private final List<Object> refs = new ArrayList<>();

    @Override
    public synchronized <T> T putToStrongRefContainer(T object) {
        if (object != null) {
            refs.add(object);
        }
        return object;
    }

    @Override
    public synchronized <T> void removeFromStrongRefContainer(T object) {
        refs.remove(object);
    }

    public synchronized void clear() {
        refs.clear();
    }
}
