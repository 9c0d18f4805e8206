package com.melverel.cloudoffice.View;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.keyboard.CustomKeyboard;

/**
 * Six-cell password entry. Typed characters move out of the EditText into inputBuffer, and the Nth
 * character shows cell N-1; onComplete fires when the buffer holds six.
 */
public class GridPasswordView extends LinearLayout {

    private ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix;
    ImageView[] passwordImages;//密码框的数组
    private EditText securityEdit;
    View rootView;
    private View divider1,divider2, divider3, divider4, divider5;

    StringBuilder inputBuffer;

    LayoutInflater layoutInflater;
    private LinearLayout passwordLayout;
    public PasswordCompleteListener completeListener;
    private OnTextChangeListener textChangeListener;

    public interface OnTextChangeListener {
        void onTextChanged2(String str);
    }

    public interface PasswordCompleteListener {
        void onComplete(String str);

        void onFocusChange2(boolean focusable);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every exit path of a method closes MethodBeat.i with MethodBeat.o and the same id, so
        // early returns call MethodBeat.o first.
        MethodBeat.i(93460);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        layoutInflater = LayoutInflater.from(context);
        // Created before initView, so the watcher attached there never finds inputBuffer null.
        inputBuffer = new StringBuilder();
        initView();
        MethodBeat.o(93460);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        MethodBeat.i(93461);
        rootView = layoutInflater.inflate(R.layout.abx, null);
        securityEdit = (EditText) rootView.findViewById(R.id.sdk2_pwd_edit_simple);
        imageOne = (ImageView) rootView.findViewById(R.id.sdk2_pwd_one_img);
        imageTwo = (ImageView) rootView.findViewById(R.id.sdk2_pwd_two_img);
        imageFour = (ImageView) rootView.findViewById(R.id.sdk2_pwd_four_img);
        imageFive = (ImageView) rootView.findViewById(R.id.sdk2_pwd_five_img);
        imageSix = (ImageView) rootView.findViewById(R.id.sdk2_pwd_six_img);
        imageThree = (ImageView) rootView.findViewById(R.id.sdk2_pwd_three_img);
        passwordLayout = (LinearLayout) rootView.findViewById(R.id.ll_password);

        divider1 = rootView.findViewById(R.id.view);
        divider2 = rootView.findViewById(R.id.view1);
        divider3 = rootView.findViewById(R.id.view2);
        divider4 = rootView.findViewById(R.id.view3);
        divider5 = rootView.findViewById(R.id.view4);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 设置文本变化监听
        securityEdit.addTextChangedListener(textWatcher);
        securityEdit.setOnKeyListener(keyListener);
        // The array order decides which cell lights for which position, so it must stay one to six
        // whatever the findViewById order above.
        passwordImages = new ImageView[]{imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix};

        addView(rootView, params);

        securityEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MethodBeat.i(94470);
                if (completeListener != null && hasFocus) {
                    completeListener.onFocusChange2(hasFocus);
                }
                MethodBeat.o(94470);
            }
        });
        // Runs after the focus listener is set, but completeListener is still null during
        // construction, so this first focus gain reports nothing.
        securityEdit.requestFocus();

        MethodBeat.o(93461);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            MethodBeat.i(94068);
            // Gets the raw field text. The field is then emptied in afterTextChanged, so the
            // listener also gets a second call with an empty string.
            if (textChangeListener != null) {
                textChangeListener.onTextChanged2(s.toString());
            }
            MethodBeat.o(94068);
        }

        @Override
        public void afterTextChanged(Editable s) {
            MethodBeat.i(94069);
            // Emptying the field below re-enters this watcher with empty text, and this return
            // ends that nested call.
            if (s.toString().length() == 0) {
                MethodBeat.o(94069);
                return;
            }

            // Appends the field content one character at a time. Once six characters are held,
            // further input is dropped but still cleared from the field.
            String input = s.toString();
            for (int i = 0; i < input.length() && inputBuffer.length() < 6; i++) {// 输入的密码不能超过6位
                inputBuffer.append(input.charAt(i));
                updatePasswordDots();// 更新密码框
            }
            // The field is emptied after every input, so the entered characters live only in
            // inputBuffer.
            s.delete(0, s.length());
            MethodBeat.o(94069);
        }
    };



    OnKeyListener keyListener = (v, keyCode, event) -> {
        return onKey(v, keyCode, event);
    };

    /**
     * 监听删除按钮
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    private boolean onKey(View v, int keyCode, KeyEvent event) {
        MethodBeat.i(93473);
        // Deletes only on key release, so one press removes one character. The press event returns
        // false and reaches the EditText, which the watcher keeps empty.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            deleteLast();
            MethodBeat.o(93473);
            return true;
        }
        MethodBeat.o(93473);
        return false;
    }

    /**
     * 设置分割线是否可见
     * @param visible
     */
    public void setDividersVisible(boolean visible){
        MethodBeat.i(93462);
        divider1.setVisibility(visible ? VISIBLE : GONE);
        divider2.setVisibility(visible ? VISIBLE : GONE);
        divider3.setVisibility(visible ? VISIBLE : GONE);
        divider4.setVisibility(visible ? VISIBLE : GONE);
        divider5.setVisibility(visible ? VISIBLE : GONE);
        MethodBeat.o(93462);
    }

    /**
     * 设置密码框背景
     * @param id
     */
    public void setPasswordBackground(int id){
        MethodBeat.i(93463);
        imageOne.setImageResource(id);
        imageTwo.setImageResource(id);
        imageThree.setImageResource(id);
        imageFour.setImageResource(id);
        imageFive.setImageResource(id);
        imageSix.setImageResource(id);
        MethodBeat.o(93463);
    }

    /**
     * 更新密码框
     */
    private void updatePasswordDots() {
        MethodBeat.i(93464);
        String pwd = inputBuffer.toString();
        int length = pwd.length();

        // Called only right after a non-empty append, so length is at least 1. For example, buffer
        // "1234" shows cell index 3.
        if (length <= 6) {
            passwordImages[length-1].setVisibility(VISIBLE);
        }

        // Fires on every update that leaves exactly six characters.
        if(length == 6 && completeListener != null) {
            completeListener.onComplete(pwd);
        }
        MethodBeat.o(93464);
    }

    /**
     * 设置密码框布局背景
     * @param res
     */
    public void setBackground(int res) {
        MethodBeat.i(93465);
        passwordLayout.setBackgroundResource(res);
        MethodBeat.o(93465);
    }

    InputMethodManager inputMethodManager;

    /**
     * 隐藏输入法键盘
     */
    public void hideKeyboard() {
        MethodBeat.i(93466);
        if (securityEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(securityEdit.getWindowToken(), 0);
        }
        MethodBeat.o(93466);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        MethodBeat.i(93467);
        if (securityEdit != null) {
            securityEdit.requestFocus();
            inputMethodManager.showSoftInput(securityEdit, 0);
        }
        MethodBeat.o(93467);
    }

    /**
     *  删除密码
     */
    private void deleteLast() {
        MethodBeat.i(93468);
        int length = inputBuffer.toString().length();

        // Returns before indexing, since index length-1 would be -1 on an empty buffer.
        if (length == 0){
            MethodBeat.o(93468);
            return;
        }

        if (length > 0 && length <= 6) {
            inputBuffer.delete(length - 1, length);
        }
        // Hides the cell of the removed character; length 4 hides index 3.
        passwordImages[length-1].setVisibility(INVISIBLE);
        MethodBeat.o(93468);
    }

    /**
     * 密码输入完成回调
     * @param listener
     */
    public void setSecurityEditCompleListener(PasswordCompleteListener listener) {
        this.completeListener = listener;
    }

    /***
     * 清空密码，重新输入
     */
    public void clearPassword() {
        MethodBeat.i(93469);
        if (inputBuffer != null){
            inputBuffer.delete(0, inputBuffer.length());
        }
        // Setting empty text re-enters the watcher, which returns at its empty check.
        securityEdit.setText("");
        for (ImageView img : passwordImages) {
            img.setVisibility(INVISIBLE);
        }
        MethodBeat.o(93469);
    }

    /**
     * 获取输入的密码
     * @return
     */
    public String getTextValue(){
        MethodBeat.i(93470);
        // Returns the field text, which afterTextChanged empties after each input; the password
        // itself is in inputBuffer.
        String str = securityEdit.getText().toString();
        MethodBeat.o(93470);
        return  str;
    }

    public EditText getSecurityEdit(){
        return securityEdit;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener){
        textChangeListener = listener;
    }

    public void setTEXT(Context context){
        MethodBeat.i(93471);
        // The context must be an Activity, because the cast is unchecked.
        CustomKeyboard keyboard = new CustomKeyboard((Activity) context);
        // The on-screen keyboard's delete goes through deleteLast, the same path as the hardware
        // delete key.
        keyboard.attach(securityEdit, true, () -> onKeyboardDelete());
        MethodBeat.o(93471);
    }

    private void onKeyboardDelete() {
        MethodBeat.i(93472);
        deleteLast();
        MethodBeat.o(93472);
    }
}
