package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * @Description  圆角按钮
 * @explain  1.可通过setIsFill(boolean isFill)设置实心或空心的按钮.
 *           2.可通过setStrokeWidth(float width) 设置空心线的宽度.
 */

public class RoundedButton extends AppCompatButton {

    /**
     * The corner radius of the button
     */
    private int cornerRadius;

    //圆角度
    private int bottomLeftRadius;
    private int topLeftRadius;
    private int bottomRightRadius;
    private int topRightRadius;

    /**
     * 禁用时默认文字色
     */
    public static final int defaultStrokeColor = Color.parseColor("#CFCFCF");

    /**
     * 禁用状态色
     */
    public static final int defaultBackgroundColor = Color.parseColor("#F2F2F2");

    /**
     * 边框色
     */
    private int strokeColor;

    /**
     * The width of the button border in px
     */
    private int strokeWidth;

    /**
     * The factor to darken the color when pressed
     */
    private float shadeFactor;

    /**
     * 背景色
     */
    private int backgroundColor;

    /**
     * 禁用时文字色
     */
    private int disabledTextColor;

    /**
     * 禁用时背景色
     */
    private int disabledBackgroundColor;

    /**
     * 文字色
     */
    private int textColor;

    /**
     * 为0表示实底，为1表示空心
     */
    private int fillMode;

    /**
     * Converts the dp argument to px and rebuilds the background and text colors at once, so the
     * new stroke width shows without another setter call.
     */
    public void setStrokeWidth(final float width) {
        MethodBeat.i(94552);
        strokeWidth = DisplayUtil.dp2px(getContext(), width);
        applyColors(backgroundColor, textColor);
        MethodBeat.o(94552);
    }

    public RoundedButton(final Context context) {
        this(context, null);
    }

    public RoundedButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94551);
        // Disabled colors are set before readAttributes, because readAttributes ends by calling
        // applyColors, which reads them.
        disabledBackgroundColor = defaultBackgroundColor;
        disabledTextColor = defaultStrokeColor;
        readAttributes(context, attrs, defStyleAttr);
        MethodBeat.o(94551);
    }

    private void readAttributes(final Context context, final AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(94553);

        // onDraw then shifts the canvas to center the text and left drawable together.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        //初始化默认值
        final int defaultTheme = getTheme();
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.e0);
        shadeFactor = 0.7f;

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.RoundedButton, defStyleAttr, 0);
        // Per-corner radii default to 0; they replace cornerRadius only if at least one is
        // non-zero (see createRoundedDrawable).
        cornerRadius = styledAttrs.getDimensionPixelSize(3, cornerRadius);
        topLeftRadius = styledAttrs.getDimensionPixelSize(5, 0);
        topRightRadius = styledAttrs.getDimensionPixelSize(7, 0);
        bottomRightRadius = styledAttrs.getDimensionPixelSize(6, 0);
        bottomLeftRadius = styledAttrs.getDimensionPixelSize(4, 0);
        shadeFactor = styledAttrs.getFloat(2, shadeFactor);
        fillMode = styledAttrs.getInt(8, 0);//默认实底
        // Outline mode with no explicit width gets the R.dimen.gi default; fill mode defaults to
        // no stroke.
        strokeWidth = styledAttrs.getDimensionPixelSize(10, fillMode == 0 ? 0 : context.getResources().getDimensionPixelSize(R.dimen.gi));
        // fillMode == 1 默认文字色和线条色
        backgroundColor = fillMode == 0 ? styledAttrs.getColor(1, defaultTheme) : 0;
        textColor = styledAttrs.getColor(0, fillMode == 0 ? Color.WHITE : defaultTheme);
        // The stroke color falls back to the text color, so it must be read after textColor.
        strokeColor = styledAttrs.getColor(9, textColor);
        styledAttrs.recycle();

        applyColors(backgroundColor, textColor);

        MethodBeat.o(94553);
    }


    /**
     * 实心或空心
     */
    public void setIsFill(final boolean isFill) {
        MethodBeat.i(94554);
        // The stroke width is reset to the mode default, which drops any width set earlier through
        // setStrokeWidth.
        fillMode = isFill ? 0 : 1;
        strokeWidth = fillMode == 0 ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.gi);
        // Both modes are recolored with the theme color, which drops any custom color set earlier.
        setBackgroundAndTextColorAndStrokeColor(getTheme());
        MethodBeat.o(94554);
    }

    /**
     * 设置背景色和文字色方法(线条色也这个)
     */
    public void setBackgroundAndTextColorAndStrokeColor(final int color) {
        MethodBeat.i(94555);
        // strokeColor must be assigned before setBackgroundAndTextColor, because that call
        // rebuilds the stroke from this field.
        strokeColor = color;
        setBackgroundAndTextColor(color);
        MethodBeat.o(94555);
    }

    /**
     * 设置背景色和文字色
     */
    public void setBackgroundAndTextColor(final int color) {
        MethodBeat.i(94556);
        // Fill mode: color fills the background and the text is white. Outline mode: the
        // background is transparent and color goes to the text.
        backgroundColor = fillMode == 0 ? color : 0;
        textColor = fillMode == 0 ? Color.WHITE : color;
        applyColors(backgroundColor, textColor);
        MethodBeat.o(94556);
    }

    /**
     * The parameters shadow the fields of the same name; strokeColor, strokeWidth and the disabled
     * colors are still read from the fields.
     */
    protected void applyColors(int backgroundColor, int textColor) {
        MethodBeat.i(94557);
        //设置边框变色
        final ColorStateList strokeColorStateList = new ColorStateList(
                new int[][]
                        {
                                new int[]{android.R.attr.state_pressed},
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked}
                        },
                new int[]{
                        //按下
                        DisplayUtil.shadeColor(strokeColor, shadeFactor),
                        //禁用
                        strokeColor,
                        // 默认
                        strokeColor,
                        // 无对应状态
                        DisplayUtil.shadeColor(strokeColor, shadeFactor)
                }
        );

        final GradientDrawable defaultDrawable = createRoundedDrawable(
                backgroundColor,
                cornerRadius,
                topLeftRadius,
                topRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                strokeWidth,
                strokeColorStateList
        );

        final GradientDrawable pressedDrawable = createRoundedDrawable
                (
                        DisplayUtil.shadeColor(backgroundColor, shadeFactor),
                        cornerRadius,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        strokeWidth,
                        strokeColorStateList
                );

        final GradientDrawable disableDrawable = createRoundedDrawable
                (
                        disabledBackgroundColor,
                        cornerRadius,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius,
                        strokeWidth,
                        strokeColorStateList
                );

        // StateListDrawable picks the first entry that matches, so pressed, checked, disabled and
        // selected must come before the empty catch-all, and pressed also wins over disabled.
        final StateListDrawable drawable = new StateListDrawable();
        //按下时的背景
        drawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable
        );
        //选中状态
        drawable.addState(
                new int[]{android.R.attr.state_checked},
                pressedDrawable
        );
        //禁用状态
        drawable.addState(
                new int[]{-android.R.attr.state_enabled},
                disableDrawable
        );
        //被选择时时的背景
        drawable.addState(
                new int[]{android.R.attr.state_selected},
                pressedDrawable
        );
        // An empty state set matches any state, so this default entry has to stay last.
        drawable.addState(
                new int[]{},
                defaultDrawable
        );
        // setBackgroundDrawable is used rather than setBackground, so this line also compiles on
        // API levels below 16.
        setBackgroundDrawable(drawable);

        //设置文字变色
        final ColorStateList textColorStateList = new ColorStateList(
                new int[][]
                        {
                                new int[]{android.R.attr.state_pressed},
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
                                new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked}
                        },
                new int[]{
                        //按下
                        DisplayUtil.shadeColor(textColor, shadeFactor),
                        //禁用
                        disabledTextColor,
                        //默认
                        textColor,
                        //选择时
                        DisplayUtil.shadeColor(textColor, shadeFactor)
                }
        );
        setTextColor(textColorStateList);
        MethodBeat.o(94557);
    }


    /**
     * Resolves the theme attribute R.attr.gz to its resource id and returns that color; if the
     * attribute is not a color resource, getColor will fail.
     */
    private int getTheme() {
        MethodBeat.i(94558);
        final TypedValue primaryColorValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.gz, primaryColorValue, true);
        final int primaryColorResId = primaryColorValue.resourceId;
        int color = getContext().getResources().getColor(primaryColorResId);
        MethodBeat.o(94558);
        return color;
    }

    private GradientDrawable createRoundedDrawable(final int backgroundColor, final int cornerRadius, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius, final int strokeWidth, final ColorStateList strokeColor) {
        MethodBeat.i(94559);
        final GradientDrawable roundedDrawable = new GradientDrawable();

        roundedDrawable.setGradientType(GradientDrawable.RECTANGLE);
        roundedDrawable.setColor(backgroundColor);

        // If all four corner radii are 0, the single cornerRadius is used; otherwise the corners
        // with 0 are drawn square.
        if (topLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0 && bottomLeftRadius == 0) {
            roundedDrawable.setCornerRadius(cornerRadius);
        } else {
            // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so each radius is written twice, as the same x and y.
            float f[] = new float[8];
            f[1] = f[0] = topLeftRadius;
            f[3] = f[2] = topRightRadius;
            f[5] = f[4] = bottomRightRadius;
            f[7] = f[6] = bottomLeftRadius;
            roundedDrawable.setCornerRadii(f);
        }

        // A width of 0 draws no stroke at all; this is the default in fill mode.
        if (strokeWidth != 0) {
            // A stroke with a ColorStateList is only supported from Lollipop on; older versions
            // get one fixed stroke color, already shaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                roundedDrawable.setStroke(strokeWidth, strokeColor);
            } else {
                roundedDrawable.setStroke(strokeWidth, DisplayUtil.shadeColor(this.strokeColor, shadeFactor));
            }
        }
        MethodBeat.o(94559);
        return roundedDrawable;

    }

    /**
     * 当drawableLeft时，textColor 居中处理
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94560);
        // This is the room inside the padding; the text plus the left drawable plus the gap are
        // centered in it.
        float text2btnWidth = (getWidth() - getPaddingLeft() - getPaddingRight());
        TransformationMethod method = getTransformationMethod();
        String buttonText = (method != null ? method.getTransformation(getText(), this) : getText()).toString();
        float textWidth = getPaint().measureText(buttonText);

        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        int left = 0, left1 = 0;
        if (drawableLeft != null) {
            left = drawableLeft.getIntrinsicWidth();
        }

        // The drawable padding only counts when there is text beside the drawable.
        if (textWidth > 0 && drawableLeft != null) {
            left1 = getCompoundDrawablePadding();
        }

        textWidth += left + left1;

        // Example: room 200, text 120, drawable 20, gap 10. Content is 150, so the canvas shifts
        // right by (200-150)/2 = 25.
        if (text2btnWidth > textWidth){
            canvas.translate((text2btnWidth - textWidth) / 2, 0);
        } else {
            // The text is too wide, so it wraps; the widest laid-out line is centered instead, and
            // the shift can be negative. getLayout() must not be null when this runs.
            int lineCount = getLayout().getLineCount();
            float lineWidth, return_value = 0;

            for (int i = 0; i < lineCount; i++) {
                int start = getLayout().getLineStart(i);
                int end = getLayout().getLineEnd(i);
                lineWidth = getPaint().measureText(buttonText.substring(start, end));
                if (lineWidth > return_value) {
                    return_value = lineWidth;
                }
            }

            canvas.translate((text2btnWidth - return_value) / 2, 0);
        }

        super.onDraw(canvas);
        MethodBeat.o(94560);
    }
}
