package com.melverel.account.auth;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;

/**
 * Gets back the value that a request carried in its error (a failed response wrapped by
 * {@link RxSimpleThrowable#wrap(Object)}); any other error is returned as it is.
 */
public final class ThrowableUnwrapper {

    private ThrowableUnwrapper() {
    }

    public static Object unwrap(Throwable throwable) {
        return RxSimpleThrowable.unwrap(throwable);
    }
}
