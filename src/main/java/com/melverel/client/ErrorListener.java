package com.melverel.client;

import com.melverel.error.IoWrapException;

public interface ErrorListener {

    /**
     * Errors reach listeners already wrapped as IO exceptions.
     */
    void onError(IoWrapException e);
}
