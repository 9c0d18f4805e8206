/*
 * Quick-clear layout for an account field that also empties the password field when the watched
 * text becomes empty. It does this by wrapping whatever change listener is installed, so the
 * clearing runs on every change before the caller's own listener decides visibility.
 */
package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XQuickClearLayout;

/**
 * 登录页帐号输入框的快速清除布局：帐号被清空时，同一页面上的密码输入框也一并清空
 */
public class QuickClearAndPasswordLayout extends XQuickClearLayout {

    public QuickClearAndPasswordLayout(Context context) {
        super(context);
    }

    public QuickClearAndPasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickClearAndPasswordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setXQuickTextChangeListener(XQuickTextChangeListener listener) {
        // Empty or null text clears the password first; the wrapped listener is then asked as
        // usual.
        super.setXQuickTextChangeListener((s, start, before, count) -> {
            if (TextUtils.isEmpty(s)) {
                clearPassword();
            }
            // With no listener the result is false.
            return listener != null && listener.shouldForceVisible(s, start, before, count);
        });
    }

    private void clearPassword() {
        View root = getRootView();
        // Searches the whole window from the root view, so only a field with that id in the same
        // window is cleared.
        View password = root == null ? null : root.findViewById(R.id.login_password_input);
        if (password instanceof EditText) {
            ((EditText) password).setText("");
        }
    }
}
