package com.melverel.cloudoffice.UI.user.account.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melverel.cloudoffice.View.GridPasswordView;

/**
 * The six-cell secret key input of the safe key screens: the grid of {@link GridPasswordView}
 * with the listener shapes those screens use and soft input helpers.
 */
public class SafeKeyGridPasswordView extends GridPasswordView {

    /**
     * Called when all cells are filled, and when the input gains or loses focus.
     */
    public interface OnInputListener {
        void onInputComplete(String pwd);

        void onFocusChanged(boolean focused);
    }

    public interface PasswordCompleteListener {
        void onInputStateChanged(boolean focused);

        void onPasswordComplete(String password);
    }

    public SafeKeyGridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecurityEditCompleListener(final OnInputListener listener) {
        setSecurityEditCompleListener(new GridPasswordView.PasswordCompleteListener() {
            @Override
            public void onComplete(String str) {
                listener.onInputComplete(str);
            }

            @Override
            public void onFocusChange2(boolean focusable) {
                listener.onFocusChanged(focusable);
            }
        });
    }

    public void setSecurityEditCompleListener(final PasswordCompleteListener listener) {
        setSecurityEditCompleListener(new GridPasswordView.PasswordCompleteListener() {
            @Override
            public void onComplete(String str) {
                listener.onPasswordComplete(str);
            }

            @Override
            public void onFocusChange2(boolean focusable) {
                listener.onInputStateChanged(focusable);
            }
        });
    }

    public void showSoftInput() {
        showKeyboard();
    }

    public void hideSoftInput() {
        hideKeyboard();
    }
}
