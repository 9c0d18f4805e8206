package com.melverel.error;

import java.io.IOException;

/**
 * IO exception that wraps another throwable, accessible with {@link Throwable#getCause()}.
 */
public class IoWrapException extends IOException {
    /**
     * The wrapped throwable is kept as the cause, so callers still get at it through getCause().
     */
    public IoWrapException(Throwable cause) {
        super(cause);
    }
}
