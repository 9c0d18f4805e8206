package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.Base.WeakRunnable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 带清空按钮的EditText
 */
public class DeletableEditText extends AppCompatEditText {

    private Drawable deleteDrawable;//有效文字时显示的图标
    private Drawable trailingDrawable;//底部显示的图标
    private int delIconRes;//删除按钮的图标ID
    private boolean showTrailingIcon = true;//是否显示底部图标
    private float paddingStart = 0F;//左侧内边距
    private float downX, downY;
    private boolean singleLine = true;
    private boolean autoFocus = true;

    public DeletableEditText(Context context) {
        this(context, null);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setDelIcon(int delIcon) {
        this.delIconRes = delIcon;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.deleteDrawable = getResources().getDrawable(delIconRes);
            this.trailingDrawable = getResources().getDrawable(R.drawable.uo);
        } else {
            this.deleteDrawable = getResources().getDrawable(delIconRes, null);
            this.trailingDrawable = getResources().getDrawable(R.drawable.uo, null);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrGroups.Styleable.DeletableEditText);
            // Attribute indexes follow the order of the DeletableEditText styleable group; a
            // missing icon falls back to the default resource.
            delIconRes = typedArray.getResourceId(3, R.mipmap.ei);
            showTrailingIcon = typedArray.getBoolean(4, true);
            paddingStart = typedArray.getDimension(0, 0F);
            singleLine = typedArray.getBoolean(2, true);
            autoFocus = typedArray.getBoolean(1, true);
            typedArray.recycle();
        } else {
            delIconRes = R.mipmap.ei;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.deleteDrawable = getResources().getDrawable(delIconRes);
            this.trailingDrawable = getResources().getDrawable(R.drawable.uo);
        } else {
            this.deleteDrawable = getResources().getDrawable(delIconRes, null);
            this.trailingDrawable = getResources().getDrawable(R.drawable.uo, null);
        }
        // Only the trailing icon is tinted with the theme colour; the delete icon keeps its own
        // colours.
        trailingDrawable = ThemeDrawableUtils.tintWithThemeColor(getContext(), trailingDrawable);

        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setTextColor(getContext().getResources().getColor(R.color.nk));
        if (showTrailingIcon) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                //noinspection deprecation
                setBackgroundDrawable(null);
            } else {
                setBackground(null);
            }
            // With the trailing icon shown, the background is removed and the bottom padding is
            // zero so that icon sits at the bottom edge.
            setPadding((int) paddingStart, (int) (10F * getResources().getDisplayMetrics().density), (int) (12F * getResources().getDisplayMetrics().density), 0);
        } else {
            setPadding((int) paddingStart, (int) (10F * getResources().getDisplayMetrics().density), (int) (12F * getResources().getDisplayMetrics().density), (int) (10F * getResources().getDisplayMetrics().density));
        }
        setSingleLine(singleLine);
        setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 6));
        if (autoFocus) {
            focusAndMoveCursorToEnd();
            // The drawables and keyboard are refreshed after 200ms; the weak reference lets the
            // view be collected if it is detached before then.
            postDelayed(new DelayedRefresh(this), 200);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the text is non-empty and the view has
                // focus; the fourth slot holds the trailing icon whenever it is enabled.
                if (!TextUtils.isEmpty(s) && DeletableEditText.this.hasFocus()) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showTrailingIcon ? trailingDrawable : null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, showTrailingIcon ? trailingDrawable : null);
                }
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateIconOnFocus(v, hasFocus));
        setOnClickListener(v -> onClickFocus(v));
        setOnTouchListener((v, event) -> onTouchIcon(v, event));
    }

    /**
     * Same rule as the text watcher, applied on focus change, so the icon hides when focus leaves.
     */
    private void updateIconOnFocus(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(((DeletableEditText) v).getText())) {
            ((DeletableEditText) v).setCompoundDrawablesWithIntrinsicBounds(null, null, deleteDrawable, showTrailingIcon ? trailingDrawable : null);
        } else {
            ((DeletableEditText) v).setCompoundDrawablesWithIntrinsicBounds(null, null, null, showTrailingIcon ? trailingDrawable : null);
        }
    }

    private void onClickFocus(View v) {
        requestFocus();//主动请求获取焦点
    }

    /**
     * Returns false so onTouchEvent still runs and can detect icon taps.
     */
    private boolean onTouchIcon(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        focusEditor();
        return false;
    }

    /**
     * Holds the view weakly so a pending delayed refresh does not keep it alive.
     */
    private static class DelayedRefresh extends WeakRunnable<DeletableEditText> {

        DelayedRefresh(DeletableEditText parent) {
            super(parent);
        }

        @Override
        public void runWithRef(DeletableEditText view) {
            view.refreshDrawables();
        }
    }

    /**
     * Moves the cursor to the end first, then makes the view focusable so the focus requests can
     * succeed.
     */
    public void focusAndMoveCursorToEnd() {
        setSelection(getText().length());
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        requestFocusFromTouch();
    }

    public void focusEditor() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        requestFocusFromTouch();
    }

    private void refreshDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                TextUtils.isEmpty(getText()) ? null : deleteDrawable, showTrailingIcon ? trailingDrawable : null);
        KeyboardUtils.showSoftInput(this, 100);
    }

    /**
     * 设置删除Drawable
     *
     * @param drawable 删除Drawable
     */
    public void setDeleteDrawable(@NonNull Drawable drawable) {
        deleteDrawable = drawable;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        this.singleLine = singleLine;
    }

    /**
     * Only the delete icon is replaced here; the trailing icon stays as it is.
     */
    public void setDeleteDrawable(@DrawableRes int drawableId) {
        this.delIconRes = drawableId;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            this.deleteDrawable = getResources().getDrawable(delIconRes);
        } else {
            this.deleteDrawable = getResources().getDrawable(delIconRes, null);
        }
    }

    public void showSoftInputDelayed() {
        KeyboardUtils.showSoftInput(this, 200);
    }

    public void showSoftInput() {
        KeyboardUtils.showSoftInput(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Log.d(DeletableEditText.class.getSimpleName(), "onTouchEvent: " + getMeasuredWidth() + "," + getMeasuredHeight());
                break;
            case MotionEvent.ACTION_UP:
                // A release more than 30dp from the down point counts as a drag, not an icon tap,
                // and the text is kept.
                if (!isOutsideSlop(event.getX(), event.getY())) {
                    Drawable[] drawables = this.getCompoundDrawables();
                    if (drawables[2] != null) {
                        //小于30dp,并且在横向允许的布局内,清除文本
                        final int viewWidth = this.getWidth();
                        final Rect bounds = new Rect();
                        // Half the measured height: the vertical centre of the view, which the
                        // icon's hit box is centred on.
                        int offset = this.getMeasuredHeight() / 2;//y offset
                        Drawable drawableRight = drawables[2];
                        bounds.set(drawableRight.getBounds());
                        // The hit box begins 10dp left of the icon's x-span measured from the
                        // right edge and reaches 20dp past the view width, so with density 2 and a
                        // 24px icon plus 24px right padding on a 600px view it spans 532 to 640.
                        bounds.left = (int) (viewWidth - (this.getPaddingRight() + bounds.right) - 10 * getResources().getDisplayMetrics().density);
                        bounds.right = (int) (viewWidth + 20F * getResources().getDisplayMetrics().density);
                        // The box reaches 20dp above and below the icon's centre, so small icons
                        // stay tappable.
                        bounds.bottom = (int) (offset + bounds.height() / 2 + 20F * getResources().getDisplayMetrics().density);
                        bounds.top = (int) (offset - (drawableRight.getBounds().height() / 2 + 20F * getResources().getDisplayMetrics().density));

                        if (bounds.contains((int) event.getX(), (int) event.getY())) {
                            // The superclass still gets the up event before the text is cleared,
                            // so its press and click state finish; returning true then keeps the
                            // event from being handled twice.
                            super.onTouchEvent(event);
                            getText().clear();
                            return true;
                        }
                    }
                }
                downX = 0;
                downY = 0;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * True when either axis moved more than 30dp; with density 3 that is 90px.
     */
    private boolean isOutsideSlop(Float x, Float y) {
        int touchSlop = (int) (30 * getResources().getDisplayMetrics().density);
        return !(Math.abs(x - downX) <= touchSlop && Math.abs(y - downY) <= touchSlop);
    }

}
