/*
 * Wraps an inner EditText in a frame so that a clear icon shows at its end whenever it holds text
 * and the icon is enabled. A text watcher and a focus listener call updateClearIcon after each
 * change, and updateClearIcon swaps only the end compound drawable. The inner ClearableEditText
 * catches an ACTION_UP over that icon and empties the text, which hides the icon again through the
 * watcher; it may also hide the soft keyboard. Text, selection and watcher calls on the frame are
 * passed straight to the inner field.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A field holding an EditText with a clear icon at its end while it holds text; a tap on the icon empties it
 * (and hides the keyboard when setHideKeyboard(true)). Subclasses hear each change through onTextChanged.
 */
public class QuickClearEditText extends FrameLayout {
    /** 输入框，子类通过它设置输入类型与字号 */
    protected final EditText editText;
    /**
     * Platform clear icon sized to an 18dp square, e.g. 36px at density 2. Its width also sets the
     * tap area in ClearableEditText.
     */
    private Drawable clearDrawable;
    private boolean clearIconEnabled = true;
    private boolean hideKeyboard;

    public QuickClearEditText(Context context) {
        this(context, null);
    }

    public QuickClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner field is built from the same attributes as the frame, so text attributes given
        // in XML reach it.
        editText = new ClearableEditText(context, attrs);
        // The attributes may carry an android:id; clearing it on the inner field keeps the frame
        // as the only view with that id.
        editText.setId(NO_ID);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards each change to the overridable hook; afterTextChanged then refreshes
                // the icon.
                QuickClearEditText.this.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        // Sets the starting icon state, e.g. for text given in the layout attributes.
        updateClearIcon();
    }

    public EditText getEditText() {
        return editText;
    }

    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public int length() {
        return editText.length();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * 切换密码明文/密文显示，光标保持在末尾
     */
    public void setPasswordVisible(boolean visible) {
        if (visible) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The caret goes after the last character once the input type is set; a null text gives
        // position 0.
        editText.setSelection(getText() == null ? 0 : getText().length());
    }

    /**
     * 切换数字密码明文/密文显示
     */
    public void setNumberPasswordVisible(boolean visible) {
        if (visible) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        editText.setSelection(getText() == null ? 0 : getText().length());
    }

    public void setClearIconVisible(boolean visible) {
        clearIconEnabled = visible;
        updateClearIcon();
    }

    public void setHideKeyboard(boolean hideKeyboard) {
        this.hideKeyboard = hideKeyboard;
    }

    private void updateClearIcon() {
        // The icon shows only when it is enabled and the text is non-empty. Focus is not part of
        // the rule, so the focus listener just re-applies it.
        boolean show = clearIconEnabled && getText() != null && getText().length() > 0;
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        // Relative indexes are start, top, end and bottom. Only the end slot is replaced, so
        // drawables set elsewhere stay.
        editText.setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    /**
     * Non-static so its touch handling can read the frame's hideKeyboard flag.
     */
    private class ClearableEditText extends AppCompatEditText {
        ClearableEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Drawable end = getCompoundDrawablesRelative()[2];
            // Only the release is tested. The hit area runs from the icon's left edge to the right
            // edge of the view, e.g. a width of 300, right padding of 16 and a 36px icon give x >=
            // 248. The press itself still goes to the EditText.
            if (end != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
                // Clearing fires the text watcher, which hides the icon again.
                setText("");
                if (hideKeyboard) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindowToken(), 0);
                    }
                }
                // Consuming the release keeps the EditText from treating it as a tap on the text.
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
