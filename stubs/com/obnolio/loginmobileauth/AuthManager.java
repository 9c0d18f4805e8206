/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * the SDK entry point. It keeps the page config and the extra views the app adds to the page, and
 * hands the sign-in result (code, token, operator) to the listener; nobody is ever signed in by the SDK
 * itself, so the listener only hears the codes the page reports (e.g. 900009, no access code).
 */
package com.obnolio.loginmobileauth;

import com.obnolio.loginmobileauth.ui.AuthConfig;
import com.obnolio.loginmobileauth.util.DynamicView;

import java.util.HashMap;

public class AuthManager {

    /** Told of the sign-in result. */
    public interface ResultListener {
        void onResult(int code, String token, String operatorType);
    }

    private static AuthManager instance;
    private AuthConfig config = new AuthConfig();
    private final HashMap<String, DynamicView> dynamicViews = new HashMap<>();
    private ResultListener listener;

    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    public AuthConfig getConfig() {
        return config;
    }

    public HashMap<String, DynamicView> getDynamicViews() {
        return dynamicViews;
    }

    public void clearDynamicViews() {
        dynamicViews.clear();
    }

    public void notifyResult(int code, String token, String operatorType) {
        ResultListener l = listener;
        if (l != null) {
            l.onResult(code, token, operatorType);
        }
    }
}
