package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeUtils;

public class DeleteableEditText extends AppCompatEditText {
    private Drawable deleteDrawable;
    private Drawable underlineDrawable;
    private float downX;
    private float downY;
    private int deleteDrawableId;
    private boolean showUnderline = true;
    private float paddingStart = 0;
    private boolean singleLine = true;

    public DeleteableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public DeleteableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DeleteableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.DeleteableEditText);
            // Reads the drawable resource id, falling back to the bundled delete icon
            // when the attribute is absent.
            deleteDrawableId = ta.getResourceId(2, R.mipmap.edittext_delete);
            showUnderline = ta.getBoolean(3, true);
            paddingStart = ta.getDimension(0, 0);
            singleLine = ta.getBoolean(1, true);
            ta.recycle();
        } else {
            deleteDrawableId = R.mipmap.edittext_delete;
        }
        // The two-argument getDrawable exists only from Lollipop on, so older devices use the
        // deprecated form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            deleteDrawable = getResources().getDrawable(deleteDrawableId);
            underlineDrawable = getResources().getDrawable(R.drawable.underline_of_delete_edittext);
        } else {
            deleteDrawable = getResources().getDrawable(deleteDrawableId, null);
            underlineDrawable = getResources().getDrawable(R.drawable.underline_of_delete_edittext, null);
        }
        underlineDrawable = ThemeUtils.tintDrawable(getContext(),underlineDrawable);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setTextColor(getContext().getResources().getColor(R.color.item_title_color));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // With the underline the default background goes and bottom padding is 0, because the
        // bottom compound drawable supplies the line; without it a 10dp bottom padding keeps the
        // spacing.
        if (showUnderline) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                setBackgroundDrawable(null);
            } else {
                setBackground(null);
            }
            setPadding((int) paddingStart, (int) (10 * displayMetrics.density), (int) (12 * displayMetrics.density), 0);
        } else {
            setPadding((int) paddingStart, (int) (10 * displayMetrics.density), (int) (12 * displayMetrics.density),
                    (int) (10 * displayMetrics.density));
        }
        setFocusable(true);
        setSingleLine(singleLine);
        setCompoundDrawablePadding((int) (6 * displayMetrics.density));
        // Starts with no delete icon; it is added only if the field already holds text.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, showUnderline ? underlineDrawable : null);
        if (!TextUtils.isEmpty(getText())) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showUnderline ? underlineDrawable : null);
        }
        // Keeps the delete icon in step with the text: shown when non-empty, removed when empty,
        // underline kept either way.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    DeleteableEditText.this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showUnderline ? underlineDrawable : null);
                } else {
                    DeleteableEditText.this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, showUnderline ? underlineDrawable : null);
                }
            }
        });
    }

    /**
     * Swaps the icon but only shows it now if there is text; otherwise the watcher picks it up on
     * the next edit.
     */
    public void setDeleteDrawable(Drawable d) {
        deleteDrawable = d;
        if (!TextUtils.isEmpty(getText())) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showUnderline ? underlineDrawable : null);
        }
    }

    /**
     * Also called from init through the superclass, and it redraws the delete icon only when text
     * exists.
     */
    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        this.singleLine = singleLine;
        if (!TextUtils.isEmpty(getText())) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showUnderline ? underlineDrawable : null);
        }
    }

    public void setDeleteDrawable(int id) {
        deleteDrawableId = id;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            deleteDrawable = getResources().getDrawable(deleteDrawableId);
        } else {
            deleteDrawable = getResources().getDrawable(deleteDrawableId, null);
        }
        if (!TextUtils.isEmpty(getText())) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showUnderline ? underlineDrawable : null);
        }
    }

    public void showKeyboardDelayed() {
        // Waits 200ms so the view can be attached and focused before the keyboard is asked for.
        postDelayed(() -> showSoftInput(), 200);
    }

    private void showSoftInput() {
        if (getContext() != null) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null == inputManager) return;
            inputManager.showSoftInput(this, 0);
        }
    }

    /**
     * Hides only when the input method manager is active.
     */
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Log.d("DeleteableEditText", "onTouchEvent: " + this.getMeasuredWidth() + "," + this.getMeasuredHeight());

                break;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the finger stayed within the move threshold of the down
                // point; drags and scrolls never clear the text.
                if (!isTouchMoved(event.getX(), event.getY())) {
                    Drawable[] drawables = getCompoundDrawables();

                    // Index 2 is the right drawable, which is set only while there is text, so an
                    // empty field never clears.
                    if (drawables[2] != null) {
                        int paddingEnd = getPaddingRight();
                        int viewWidth = getWidth();
                        Rect rect = new Rect();
                        int verticalCenter = getMeasuredHeight() / 2;
                        Rect drawableRect = drawables[2].getBounds();
                        rect.set(drawableRect);
                        // The hit area's left edge sits the drawable's width plus 10dp in from the
                        // right padding; this uses bounds.right, which equals the width only
                        // because intrinsic bounds start at 0.
                        rect.left = (int) (viewWidth - paddingEnd - rect.right - 10 * getResources().getDisplayMetrics().density);
                        // The right edge runs 20dp past the view so taps at the very edge still
                        // count.
                        rect.right = (int) (viewWidth + 20 * getResources().getDisplayMetrics().density);
                        /** 扩大删除图标的点击区域 */
                        rect.bottom = (int) (verticalCenter + drawableRect.height() / 2 + 20 * getResources().getDisplayMetrics().density);
                        // Vertically the area is centred on the view and grows 20dp above and
                        // below the drawable, so it ignores where the drawable is actually drawn.
                        rect.top = (int) (verticalCenter - (drawableRect.height() / 2 + 20 * getResources().getDisplayMetrics().density));
                        if (rect.contains((int) event.getX(), (int) event.getY())) {
                            // The up event still goes to the superclass before clearing so the
                            // base touch handling sees the complete gesture; returning true skips
                            // the second super call below.
                            super.onTouchEvent(event);
                            getText().clear();
                            return true;
                        }
                    }
                }
                // Down coordinates reset after every up so a stray up without a down compares
                // against 0,0.
                downX = 0;
                downY = 0;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Uses 30dp on each axis separately: at density 2 that is 60px, so a 59px move in both x and y
     * still counts as a tap.
     */
    private boolean isTouchMoved(Float x, Float y) {
        int TAG_CLICK_MOVED_THRESHOLD = (int) (30 * getResources().getDisplayMetrics().density);
        boolean xMoved = Math.abs(x - downX) > TAG_CLICK_MOVED_THRESHOLD;
        boolean yMoved = Math.abs(y - downY) > TAG_CLICK_MOVED_THRESHOLD;
        return xMoved || yMoved;
    }
}
