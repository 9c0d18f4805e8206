/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * the sign-in page registers itself here while it is shown.
 */
package com.obnolio.loginmobileauth.util;

public class PageCallbackManager {

    /** Told when the SDK wants the page to close; empty by default. */
    public static class Callback {
        public void onFinish() {
        }
    }

    private static PageCallbackManager instance;
    private Callback callback;

    public static synchronized PageCallbackManager getInstance() {
        if (instance == null) {
            instance = new PageCallbackManager();
        }
        return instance;
    }

    public void register(Callback callback) {
        this.callback = callback;
    }

    public void unregister() {
        callback = null;
    }
}
