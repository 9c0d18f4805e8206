package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.List;

/**
 * Vertical index bar. Each entry gets a row of equal height, and a touch on a row reports that
 * row's index and text to the listener.
 */
public class RightCharacterListView extends View {
    /**
     * This holds 27 default entries. setCharacters replaces the whole array, and the layout is
     * then recomputed for the new length.
     */
    public String[] characters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};

    OnLetterChangedListener listener;

    /**
     * The row height is the view height divided by this count, not by the entry count. For
     * example, h=560 gives rows of 20, so the 27 defaults fill 540 and sit 10 from the top.
     */
    private int maxCharacterCount = 28;

    private float cellHeight;
    private float viewHeight;
    private float contentHeight;
    private float topOffset;
    private int padding;

    Matrix matrix = new Matrix();
    private float letterHeight;
    private float letterSum = 0;
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;

    private int textSize = 12;
    private int normalColor;
    private int selectedColor;

    private boolean showIcon;

    private boolean myself;

    public RightCharacterListView(Context context) {
        this(context, null);
    }

    public RightCharacterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightCharacterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.showIcon = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.RightCharacterListViewStyle, 0, 0).getBoolean(0, false);
        init();
    }

    private void init() {
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());
        applyThemeColors();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // viewHeight only ever grows. A smaller later height leaves the rows sized for the largest
        // height seen.
        if(h > 0 && h > viewHeight){
            viewHeight = h;
            setRawMaxCharacterCount(maxCharacterCount);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(Color.parseColor("#00000000"));
        }

        int height = getHeight();
        int width = getWidth();
        // Touch mapping divides by letterHeight, so hit-testing follows the row height from the
        // last draw.
        letterHeight = cellHeight;

        for (int i = 0; i < characters.length; i++) {
            paint.setColor(normalColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getResources().getDisplayMetrics()));
            if (i == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
            }
            String text = characters[i];
            float xPos = width / 2 - paint.measureText(text) / 2;
            // yPos is the text baseline placed at the row's vertical centre. With topOffset 10 and
            // rows of 20, row 2 has its baseline at 60.
            float yPos = topOffset + letterHeight * i + letterHeight / 2;
            letterSum += yPos;
            // Wildcard entries are drawn as an icon only when the styled attribute enabled
            // showIcon. Otherwise they are drawn as text.
            if(showIcon) {
                if (TextViewUtils.isWildcard(text)) {//特殊符号
                    drawIcon(canvas, width, yPos, i == selectedIndex);
                }else{
                    canvas.drawText(text, xPos, yPos, paint);
                }
            }else {
                canvas.drawText(text, xPos, yPos, paint);
            }
            // Reset clears the fake bold set for the selected row. Without it, every later row
            // would also be drawn bold.
            paint.reset();
        }
    }

    /**
     * 画图标
     */
    private void drawIcon(Canvas canvas, int width, float yPos, boolean select) {
        Drawable drawable = ThemeDrawableUtils.loadThemedDrawable(getContext() , R.drawable.a9i);
        // The icon is centred horizontally, with its bottom edge on the row baseline, and it
        // extends upward by its intrinsic height.
        drawable.setBounds((int)((width - drawable.getIntrinsicWidth()) / 2f), (int)(yPos - drawable.getIntrinsicHeight()), (int)((width + drawable.getIntrinsicWidth()) / 2f), (int)yPos);
        drawable.draw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY() - topOffset;
        final int oldSelected = selectedIndex;
        final OnLetterChangedListener listener = RightCharacterListView.this.listener;
        // The cast truncates toward zero, so touches up to one row above the first row still give
        // index 0.
        final int c = (int) (y / letterHeight);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel always clears the highlight and notifies the listener, even
                // when no row was selected.
                touching = false;
                selectedIndex = -1;
                if (listener != null) {
                    listener.onTouchReleased();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // With no listener set, touches never change the highlight. An index outside the
                // array leaves the current selection unchanged.
                if (oldSelected != c && listener != null) {
                    if (c >= 0 && c < characters.length) {
                        listener.onLetterSelected(c, characters[c]);
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldSelected != c && listener != null) {
                    if (c >= 0 && c < characters.length) {
                        listener.onLetterSelected(c, characters[c]);
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }

        // Every event is consumed here and super is not called, so onTouchEvent is never invoked
        // through this path.
        return true;
    }

    /**
     * This clears the highlight without notifying the listener.
     */
    public void reset() {
        touching = false;
        selectedIndex = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.listener = onLetterChangedListener;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public void setCharacter(List<String> gidCategory) {
        setCharacters(gidCategory, true);
    }

    public void setCharacters(List<String> characters, boolean isToUpercase) {
        // A null list yields an empty array, and nothing is drawn.
        int length = characters != null ? characters.size() : 0;
        this.characters = new String[length];
        for (int i = 0; i < length; i++) {
            this.characters[i] = isToUpercase ? characters.get(i).toUpperCase() : characters.get(i);
        }
        setMaxCharacterCount(maxCharacterCount);
    }

    public void setCharacterNormal(List<String> gidCategory) {
        setCharacters(gidCategory, false);
    }

    public void setMaxCharacterCount(int max) {
        setRawMaxCharacterCount(max);
        invalidate();
    }

    private void setRawMaxCharacterCount(int max) {
        maxCharacterCount = max;
        // Non-positive counts are rejected after being stored. Before the first size change, only
        // the count is kept and the layout is computed later.
        if(maxCharacterCount <= 0) throw new RuntimeException("max count must > 0");
        if(viewHeight > 0) {
            cellHeight = viewHeight / maxCharacterCount;
            contentHeight = cellHeight * characters.length;
            // When the entries need more rows than fit, they start 10 px from the top and the
            // overflow runs past the bottom. For example, 30 entries with max 28 do not fit.
            if(contentHeight >= viewHeight){
                topOffset = 10;
            }else {
                topOffset = (viewHeight - contentHeight) / 2;
            }
        }
    }

    public void applyThemeColors() {
        TypedValue typedValue = new TypedValue();
        // Each color comes from the resource id the theme attribute resolves to. The same
        // TypedValue is reused for both lookups.
        getContext().getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        normalColor = getContext().getResources().getColor(typedValue.resourceId);
        getContext().getTheme().resolveAttribute(R.attr.h0, typedValue, true);
        selectedColor = getContext().getResources().getColor(typedValue.resourceId);
        invalidate();
    }

    public void applyDefaultColors() {
        normalColor = getContext().getResources().getColor(R.color.ds);
        selectedColor = getContext().getResources().getColor(R.color.cz);
        invalidate();
    }

    /**
     * This changes the size (in dp) and the unselected color only. The selected color is kept.
     */
    public void setColors(int textSize, int normalColor) {
        this.textSize = textSize;
        this.normalColor = normalColor;
        invalidate();
    }

    public interface OnLetterChangedListener {

        void onLetterSelected(int index, String fistLetter);

        void onTouchReleased();
    }
}
