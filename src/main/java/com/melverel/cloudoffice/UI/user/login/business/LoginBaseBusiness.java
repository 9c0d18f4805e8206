package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;
import com.melverel.cloudoffice.UI.user.login.event.LoginBaseEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;

/**
 * Base for login requests. It tags each posted event with the identity of the bound view.
 */
public abstract class LoginBaseBusiness extends BaseBusiness {
    protected String signature;

    public LoginBaseBusiness(Context context) {
        super(context);
    }

    /**
     * Call this before the request. Until then, signature is null and events carry a null
     * signature.
     */
    public void bindView(LoginView view) {
        signature = Signature.toIdentityString(view);
    }

    protected void attachSignature(LoginBaseEvent event) {
        if (event != null)
            event.signature = signature;
    }
}
