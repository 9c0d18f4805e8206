package com.melverel.cloudoffice.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * Three-cell variant. Each entered character appears in a TextView while the cell image under it
 * is hidden, and the cell count is always passwordImages.length.
 */
public class GroupChatGridPasswordView extends LinearLayout {

    private ImageView imageOne, imageTwo, imageThree;
    ImageView[] passwordImages;//密码框的数组
    private EditText securityEdit;
    View rootView;
    TextView[] textViews;

    StringBuilder inputBuffer;

    LayoutInflater layoutInflater;
    public OnSecurityEditCompleteListener completeListener;

    public interface OnSecurityEditCompleteListener {
        void onComplete(String pasword);

        void onFocusChange3(boolean focusable);
    }


    public GroupChatGridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94082);
        layoutInflater = LayoutInflater.from(context);
        inputBuffer = new StringBuilder();
        initView();
        MethodBeat.o(94082);
    }

    /**
     * 初始化布局
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        MethodBeat.i(94083);
        rootView = layoutInflater.inflate(R.layout.ac4, null);
        securityEdit = (EditText) rootView.findViewById(R.id.sdk2_pwd_edit_simple);
        imageOne = (ImageView) rootView.findViewById(R.id.sdk2_pwd_one_img);
        imageTwo = (ImageView) rootView.findViewById(R.id.sdk2_pwd_two_img);
        imageThree = (ImageView) rootView.findViewById(R.id.sdk2_pwd_three_img);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // 设置文本变化监听
        securityEdit.addTextChangedListener(textWatcher);
        securityEdit.setOnKeyListener(keyListener);
        passwordImages = new ImageView[]{imageOne, imageTwo, imageThree};
        // Must match passwordImages index for index, since setTextValue and deleteLast use one
        // index for both arrays.
        textViews = new TextView[]{(TextView) rootView.findViewById(R.id.tv_pwd_one), (TextView) rootView.findViewById(R.id.tv_pwd_two), (TextView) rootView.findViewById(R.id.tv_pwd_three)};

        addView(rootView, params);

        securityEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MethodBeat.i(95118);
                if (completeListener != null && hasFocus) {
                    completeListener.onFocusChange3(hasFocus);
                }
                MethodBeat.o(95118);
            }
        });
        securityEdit.requestFocus();
        MethodBeat.o(94083);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            MethodBeat.i(94415);
            if (s.toString().length() == 0) {
                MethodBeat.o(94415);
                return;
            }
            String str = s.toString();
            if (str.length() > 0) {
                // Takes one character at a time, so a paste fills cells in order and extras are
                // dropped. For example, buffer "1" plus paste "234" gives "123", and "4" is
                // discarded.
                for (int i = 0; i < str.length(); i++) {
                    if (inputBuffer.length() < passwordImages.length) {// 输入的密码不能超过3位
                        inputBuffer.append(str.charAt(i));
                        setTextValue(String.valueOf(str.charAt(i)));
                    }
                }
            }
            // Emptying the field re-enters the watcher with empty text, which the early return
            // above handles.
            s.delete(0,s.length());
            MethodBeat.o(94415);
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
        MethodBeat.i(94089);
        // Deletes only on key release, so one press removes one character.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
            deleteLast();
            MethodBeat.o(94089);
            return true;
        }
        MethodBeat.o(94089);
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void setTextValue(String str){
        MethodBeat.i(94084);
        String password = inputBuffer.toString();
        // Called after each single append, so length is at least 1 and index length-1 is the
        // newest character's cell.
        int length = password.length();
        if (length <= passwordImages.length) {
            textViews[length-1].setVisibility(VISIBLE);
            textViews[length-1].setText(str);
            passwordImages[length-1].setVisibility(INVISIBLE);
        }

        // Can fire from inside the append loop, before the field has been emptied.
        if(length == passwordImages.length && completeListener != null) {
            completeListener.onComplete(password);
        }
        MethodBeat.o(94084);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        MethodBeat.i(94085);
        if (securityEdit != null) {
            securityEdit.requestFocus();
            KeyboardUtils.showSoftInput(securityEdit, 200L);
        }
        MethodBeat.o(94085);
    }

    /**
     *  删除
     */
    private void deleteLast() {
        MethodBeat.i(94086);
        int length = inputBuffer.toString().length();
        // An empty buffer returns first, so the index below is never -1.
        if (length == 0){
            MethodBeat.o(94086);
            return;
        }

        // Undoes setTextValue for the last cell: clears its text and shows the image again.
        if (length > 0 && length <= passwordImages.length) {
            inputBuffer.delete(length - 1, length);
            textViews[length-1].setVisibility(INVISIBLE);
            textViews[length-1].setText("");
            passwordImages[length-1].setVisibility(VISIBLE);
        }
        MethodBeat.o(94086);
    }

    /**
     * 密码输入完成回调
     * @param listener
     */
    public void setSecurityEditCompleListener(OnSecurityEditCompleteListener listener) {
        this.completeListener = listener;
    }

    /***
     * 清空密码，重新输入
     */
    public void clearPassword() {
        MethodBeat.i(94087);
        if (inputBuffer != null){
            inputBuffer.setLength(0);
        }
        for (int i = 0; i < passwordImages.length; i++) {
            passwordImages[i].setVisibility(VISIBLE);
            textViews[i].setVisibility(INVISIBLE);
            textViews[i].setText("");
        }
        MethodBeat.o(94087);
    }

    /**
     * 获取输入的密码
     * @return
     */
    public String getTextValue(){
        MethodBeat.i(94088);
        // Returns the field text, which afterTextChanged empties after each input.
        String str = securityEdit.getText().toString();
        MethodBeat.o(94088);
        return  str;
    }

    public EditText getSecurityEdit(){
        return securityEdit;
    }

}
