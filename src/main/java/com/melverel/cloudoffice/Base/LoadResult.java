package com.melverel.cloudoffice.Base;

/**
 * Outcome of a load: the state, the server message and the loaded data (null on failure).
 */
public class LoadResult<T> {

    private final boolean success;
    private final String message;
    private final T data;

    public LoadResult(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }
}
