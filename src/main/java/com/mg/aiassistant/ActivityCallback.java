package com.mg.aiassistant;

/** A screen part that can be cleared. */
public interface ActivityCallback {

    default void clear() {
    }
}
