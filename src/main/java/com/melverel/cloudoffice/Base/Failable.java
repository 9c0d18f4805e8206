package com.melverel.cloudoffice.Base;

/**
 * A stored result that may have failed. Implementors override one of the two methods; each
 * defaults to the other.
 */
public interface Failable {

    default boolean isFailed() {
        return isInactive();
    }

    default boolean isInactive() {
        return isFailed();
    }
}
