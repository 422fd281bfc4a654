package com.alvabex.utility;

/**
 * Keeps objects (typically listeners handed to weak holders) alive as long as its owner.
 */
public interface IStrongRefContainer {
    <T> T putToStrongRefContainer(T object);

    <T> void removeFromStrongRefContainer(T object);
}
