package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Password entry row with a next button, an optional explanation and a visibility toggle; the
 * button is enabled only while the field has text.
 */
public class InputPassWordView extends LinearLayout {

    private RoundedButton nextButton;
    private TextView explainView;
    private MultiInputSizeEditText editText;
    private ImageView pwdVisibleView;
    private Context context;
    private ClickListener listener;
    private boolean passwordVisible = false;
    private boolean numberPassword;

    public InputPassWordView(Context context) {
        this(context, null);
    }

    public InputPassWordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPassWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(41962);
        init(context, attrs);
        MethodBeat.o(41962);
    }

    private void init(Context context, AttributeSet attrs) {
        MethodBeat.i(41963);
        this.context = context;

        // Inflated without a parent and added at the end of init, so layout params from the XML
        // root are not applied.
        View view = LayoutInflater.from(this.context).inflate(R.layout.a5w, null);
        TypedArray a = context.obtainStyledAttributes(attrs, com.melverel.cloudoffice.ViewAttrs.Styleable.InputPassWordView);
        //控件初始化
        bindViews(view);
        //设置默认值
        nextButton.setText(a.getString(0));
        // Attribute index 2 is the hint and 1 the explanation; an empty explanation keeps whatever
        // text the layout already holds.
        editText.getEditText().setHint(a.getString(2));
        String explain = a.getString(1);
        if (!TextUtils.isEmpty(explain)) {
            explainView.setText(explain);
        }

        editText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(41933);
                // Length is checked before trimming, so input of only spaces enables the button
                // even though getText will return an empty string.
                nextButton.setEnabled(s.toString().length() > 0);
                MethodBeat.o(41933);
            }
        });
        //回收attrs参数
        a.recycle();

        addView(view);
        // Focus is requested only after addView so the field is attached when it takes focus.
        editText.requestFocus();
        MethodBeat.o(41963);
    }

    private void bindViews(View view) {
        MethodBeat.i(41964);
        nextButton = (RoundedButton) view.findViewById(R.id.btn_next);
        explainView = (TextView) view.findViewById(R.id.tv_password_expalin);
        editText = (MultiInputSizeEditText) view.findViewById(R.id.mit_password);
        pwdVisibleView = (ImageView) view.findViewById(R.id.iv_pwd_visible);

        // Initial state is hidden; icon vz means visible and vy hidden, and must stay paired with
        // the flag.
        editText.setPasswordVisible(passwordVisible);
        pwdVisibleView.setImageResource(passwordVisible ? R.mipmap.vz : R.mipmap.vy);

        nextButton.setOnClickListener(this::onNextClick);
        pwdVisibleView.setOnClickListener(this::onPwdVisibleClick);
        MethodBeat.o(41964);
    }

    private void onNextClick(View view) {
        MethodBeat.i(41972);
        // No null check: clicking next before setClickInputPassWordViewListener throws a
        // NullPointerException.
        listener.onClick(getText());
        MethodBeat.o(41972);
    }

    private void onPwdVisibleClick(View view) {
        MethodBeat.i(41971);
        passwordVisible = !passwordVisible;
        pwdVisibleView.setImageResource(passwordVisible ? R.mipmap.vz : R.mipmap.vy);
        // The numeric mode needs its own toggle call so the numeric input type is kept when
        // revealing or hiding.
        if (numberPassword) {
            editText.setNumberPasswordVisible(passwordVisible);
        } else {
            editText.setPasswordVisible(passwordVisible);
        }
        MethodBeat.o(41971);
    }

    public void setInputPassword(boolean numberPassword) {
        MethodBeat.i(41965);
        this.numberPassword = numberPassword;
        // Passes the inverse of the flag, as the shown code does; call this before the user
        // toggles visibility so both modes agree.
        editText.setNumberPasswordVisible(!numberPassword);
        MethodBeat.o(41965);
    }

    // 设置按钮文字
    public void setBtnNext(String nextStr) {
        MethodBeat.i(41966);
        nextButton.setText(nextStr);
        MethodBeat.o(41966);
    }

    // 设置提示文本
    public void setEtPassword(String edStr) {
        MethodBeat.i(41967);
        editText.getEditText().setHint(edStr);
        MethodBeat.o(41967);
    }

    // 设置密码规则提示
    public void setPasswordExplain(String expalinStr) {
        MethodBeat.i(41968);
        if (!TextUtils.isEmpty(expalinStr)) {
            explainView.setText(expalinStr);
            explainView.setVisibility(View.VISIBLE);
        } else {
            explainView.setVisibility(View.GONE);
        }
        MethodBeat.o(41968);
    }

    //!获取控件文本
    public String getText() {
        MethodBeat.i(41969);
        // Leading and trailing spaces are stripped, so the returned password may be shorter than
        // what was typed.
        String pwd = editText.getText().toString().trim();
        MethodBeat.o(41969);
        return pwd;
    }

    //!设置按钮可否点击
    public void setBtnEnable(boolean enable) {
        MethodBeat.i(41970);
        nextButton.setEnabled(enable);
        MethodBeat.o(41970);
    }

    public MultiInputSizeEditText getEditText() {
        return editText;
    }

    //!点击事件接口
    public void setClickInputPassWordViewListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onClick(String pwd);
    }
}
