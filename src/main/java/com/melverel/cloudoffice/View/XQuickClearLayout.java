package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;

/**
 * 带快速清除功能的布局（带自动展示、隐藏快速清除按钮的逻辑），需要包含一个EditText子控件
 */

public class XQuickClearLayout extends FrameLayout{
    //清除按钮的图标，样式中未设置时使用默认图标
    private Drawable clearDrawable;
    private FrameLayout clearContainer;
    private ImageView clearButton;
    private EditText editText;
    /**
     * One-shot flag: updateClearVisibility reads it once and then always resets it to false, so
     * forcing lasts for one update only.
     */
    private boolean forceQuickClearVisible;
    private boolean allowQuickClear;
    /**
     * The EditText's own padding, captured on the first updatePadding call. The button width is
     * always added to this base, so repeated updates never add it twice.
     */
    private Rect paddingRect;
    private View.OnClickListener quickClearListener;
    private XQuickTextChangeListener textChangeListener;

    public XQuickClearLayout(Context context) {
        this(context, null);
    }

    public XQuickClearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttributes runs here, so the clear button is added as a child before any inflated
     * children. onFinishInflate then brings it back to the front.
     */
    public XQuickClearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94625);
        initAttributes(context, attrs);
        MethodBeat.o(94625);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        MethodBeat.i(94626);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.XQuickClearLayout);
        // Attribute 0 feeds setAllowQuickClear and defaults to true. Attribute 1 is the icon and
        // is null when absent.
        boolean allow = typedArray.getBoolean(0,true);
        clearDrawable = typedArray.getDrawable(1);
        typedArray.recycle();

        if(clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.mipmap.l);
        }
        // This must come after clearDrawable is resolved, because initClearButton reads it.
        setAllowQuickClear(allow);
        MethodBeat.o(94626);
    }

    /**
     * The icon sits centred inside a container, so onMeasure can widen the tap area without moving
     * the icon.
     */
    private void initClearButton(Context context) {
        MethodBeat.i(94627);
        clearButton = new ImageView(context);
        clearContainer = new FrameLayout(context);
        updateClearBackground();

        clearButton.setScaleType(ImageView.ScaleType.CENTER);
        clearButton.setImageDrawable(clearDrawable);
        LayoutParams clearButtonLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clearButtonLP.gravity = Gravity.CENTER;
        clearContainer.addView(clearButton, clearButtonLP);
        LayoutParams clearContainerLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clearContainerLP.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(clearContainer,clearContainerLP);
        clearButton.setOnClickListener(new ClearClickListener());
        updateClearVisibility();
        MethodBeat.o(94627);
    }

    private void updateClearBackground() {
        MethodBeat.i(94628);
        if(clearButton != null) {
            // The old background is cleared first, so a theme without the attribute leaves no
            // stale background.
            clearButton.setBackgroundResource(0);
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.a0w, typedValue, true);
            if (typedValue.resourceId != -1) {
                clearButton.setBackgroundResource(typedValue.resourceId);
            }
        }
        MethodBeat.o(94628);
    }

    public void removeClearButton() {
        MethodBeat.i(94629);
        if(clearContainer != null) {
            clearContainer.removeView(clearButton);
            removeView(clearContainer);
            clearButton = null;
            clearContainer = null;
        }
        MethodBeat.o(94629);
    }

    /**
     * The container goes INVISIBLE, not GONE, when there is no EditText or the text is empty and
     * not forced. This keeps its measured width available for padding.
     */
    public void updateClearVisibility() {
        MethodBeat.i(94630);
        if(clearContainer != null) {
            if (editText != null) {
                if(!forceQuickClearVisible && editText.getText().length() <= 0) {
                    clearContainer.setVisibility(INVISIBLE);
                } else {
                    clearContainer.setVisibility(VISIBLE);
                }
            }else {
                clearContainer.setVisibility(INVISIBLE);
            }
            forceQuickClearVisible = false;
            updatePadding();
        }
        MethodBeat.o(94630);
    }

    private void updatePadding() {
        MethodBeat.i(94631);
        if(editText != null) {
            if(paddingRect == null) {
                paddingRect = new Rect(editText.getPaddingLeft(),editText.getPaddingTop(),editText.getPaddingRight(),editText.getPaddingBottom());
            }
            if(clearContainer != null) {
                // While the button shows, the right padding grows by the container width so text
                // does not run under it. Before the first measure that width is 0; onMeasure calls
                // this again.
                if(clearContainer.getVisibility() == INVISIBLE) {
                    editText.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
                }else {
                    editText.setPadding(paddingRect.left,paddingRect.top,paddingRect.right + clearContainer.getMeasuredWidth(),paddingRect.bottom);
                }
            }
        }
        MethodBeat.o(94631);
    }

    /**
     * Each call adds another watcher to the given EditText; nothing here removes one.
     */
    protected void setEditText(EditText editText) {
        MethodBeat.i(94632);
        this.editText = editText;
        if(this.editText != null) {
            this.editText.addTextChangedListener(new TextChangeWatcher());
        }
        updateClearVisibility();
        MethodBeat.o(94632);
    }

    public void setAllowQuickClear(boolean allowQuickClear) {
        MethodBeat.i(94633);
        this.allowQuickClear = allowQuickClear;
        if(this.allowQuickClear)
        {
            if(clearContainer == null) {
                initClearButton(getContext());
            }
        }else {
            removeClearButton();
        }
        MethodBeat.o(94633);
    }

    public void setQuickClearBtnClickListener(View.OnClickListener listener) {
        quickClearListener = listener;
    }

    public void setXQuickTextChangeListener(XQuickTextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * 强制在文本未改变时显示或隐藏清除按钮
     */
    public void setForceQuickClearVisible(boolean visible) {
        MethodBeat.i(94634);
        forceQuickClearVisible = visible;
        updateClearVisibility();
        MethodBeat.o(94634);
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(94635);
        super.onFinishInflate();
        int count = getChildCount();
        // Only the first EditText child is bound; later ones are ignored.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                setEditText((EditText) view);
                break;
            }
        }
        if(clearContainer != null) {
            // The container was added before the inflated children, so without this it would draw
            // beneath the EditText and miss touches.
            clearContainer.bringToFront();
        }
        MethodBeat.o(94635);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94636);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        if(clearContainer != null) {
            ViewGroup.LayoutParams lp = clearContainer.getLayoutParams();
            if (lp != null) {
                // The tap width is at least the icon width and at most twice it, capped by the
                // layout height. For a 24 px icon: height 40 gives 40, height 100 gives 48, height
                // 16 gives 24. Changing lp here takes effect on the next measure pass.
                lp.width = Math.max(clearButton.getMeasuredWidth(), Math.min(height, clearButton.getMeasuredWidth() * 2));
                lp.height = height;
            }
        }
        updatePadding();
        MethodBeat.o(94636);
    }

    private class ClearClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            MethodBeat.i(93722);
            if(quickClearListener != null) {
                // The external listener runs before clearing, so it still sees the old text.
                quickClearListener.onClick(v);
            }
            if(editText != null) {
                // Clearing fires onTextChanged, which hides the button unless the listener forces
                // it.
                editText.setText(null);
                editText.requestFocus();
            }
            updateClearBackground();
            MethodBeat.o(93722);
        }
    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            MethodBeat.i(92449);
            if(textChangeListener != null) {
                // The listener's answer replaces the flag on every text change.
                forceQuickClearVisible = textChangeListener.shouldForceVisible(s, start, before, count);
            }
            updateClearVisibility();
            MethodBeat.o(92449);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface  XQuickTextChangeListener {
        /**
         * 是否需要强制让清除按钮不管文本内容如何变化都能自动展示或隐藏
         * @return true:强制展示，不会自动隐藏。false:普通情况下自动隐藏
         */
        boolean shouldForceVisible(CharSequence s, int start, int before, int count);
    }
}
