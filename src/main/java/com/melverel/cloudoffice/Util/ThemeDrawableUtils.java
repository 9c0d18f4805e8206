package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Static helpers that build, tint and theme drawables, bitmaps and color lists from the current
 * theme's color attributes.
 */
public class ThemeDrawableUtils {
    private static final com.amulyakhare.textdrawable.util.ColorGenerator fontResolver;
    private static final ColorPalette colorResolver;
    private static final AvatarDrawable.AvatarDrawableBuilder labelBuilder;

    static {
        MethodBeat.i(89859);
        fontResolver = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
        colorResolver = ColorPalette.accentPalette;
        // One shared circular, borderless builder is reused for every label drawable made by
        // createLabelDrawable.
        labelBuilder = AvatarDrawable.builder()
                .configure().strokeWidth(0).toShapeStep().oval();
        MethodBeat.o(89859);
    }

    public static Drawable loadThemedDrawable(Context context, int resId) {
        MethodBeat.i(89818);
        Drawable drawable = tintWithThemeColor(context, ContextCompat.getDrawable(context, resId));
        MethodBeat.o(89818);
        return drawable;
    }

    public static Drawable loadThemedDrawableById(Context context, int drawable) {
        MethodBeat.i(89819);
        Drawable drawable1 = ContextCompat.getDrawable(context, drawable);
        Drawable theme = ThemeDrawableUtils.themeDrawableCopy(context, drawable1);
        MethodBeat.o(89819);
        return theme;
    }

    /**
     * The drawable must be non-null and have a constant state. newDrawable().mutate() gives a
     * private copy, so the theme color filter does not reach other drawables loaded from the same
     * resource.
     */
    public static Drawable themeDrawableCopy(Context context, Drawable drawable) {
        MethodBeat.i(89820);
        Drawable tintDrawable = tintWithThemeColor(context, drawable.getConstantState().newDrawable().mutate());
        MethodBeat.o(89820);
        return tintDrawable;
    }

    public static Drawable whiteTintDrawable(Drawable drawable) {
        MethodBeat.i(89821);
        if (drawable == null) {
            MethodBeat.o(89821);
            return null;
        }
        // -1 is 0xFFFFFFFF, opaque white. The filter is set on a mutated copy of this same
        // instance, and that instance is returned.
        drawable.mutate().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        MethodBeat.o(89821);
        return drawable;
    }

    public static Drawable grayTintDrawable(Drawable drawable) {
        MethodBeat.i(89822);
        if (drawable == null) {
            MethodBeat.o(89822);
            return null;
        }
        // Unlike whiteTintDrawable, this returns a new drawable and leaves the argument's filter
        // untouched.
        Drawable newDraw = drawable.getConstantState().newDrawable();
        newDraw.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        MethodBeat.o(89822);
        return newDraw;
    }

    public static Drawable tintDarkGray(Drawable drawable) {
        MethodBeat.i(89823);
        Drawable tintDrawable = tintDrawable(drawable, 0xFF1A2535);
        MethodBeat.o(89823);
        return tintDrawable;
    }

    /**
     * This behaves exactly like tintDarkGray: the passed instance is filtered in place.
     */
    public static Drawable tintDarkGrayCopy(Drawable drawable) {
        MethodBeat.i(89824);
        Drawable tintDrawable = tintDrawable(drawable, 0xFF1A2535);
        MethodBeat.o(89824);
        return tintDrawable;
    }

    public static Drawable tintWhite(Drawable drawable) {
        MethodBeat.i(89825);
        Drawable tintDrawable = tintDrawable(drawable, 0xFFFFFFFF);
        MethodBeat.o(89825);
        return tintDrawable;
    }

    public static Drawable loadDarkTintedDrawable(Context context, @DrawableRes int drawable) {
        MethodBeat.i(89826);
        Drawable drawable1 = ContextCompat.getDrawable(context, drawable);
        Drawable drawable2 = ThemeDrawableUtils.tintDarkGrayCopy(drawable1);
        MethodBeat.o(89826);
        return drawable2;
    }

    /**
     * The filter is set on the passed instance without mutate(), so other drawables that share its
     * constant state can show the same tint. Null input returns null.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        MethodBeat.i(89827);
        if (drawable == null) {
            MethodBeat.o(89827);
            return null;
        }
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        MethodBeat.o(89827);
        return drawable;
    }

    public static Drawable loadTintedDrawable(Context context, int drawableId, int color) {
        MethodBeat.i(89828);
        // A resource id of 0 returns null instead of letting the resource lookup fail.
        if (drawableId == 0) {
            MethodBeat.o(89828);
            return null;
        }
        Drawable prototype = ContextCompat.getDrawable(context, drawableId);
        // Create a copy to avoid modifying the cached drawable
        Drawable drawable = prototype.getConstantState().newDrawable().mutate();
        // tintedDrawableCopy makes one more copy, so the drawable returned here is not the one
        // created just above.
        drawable = tintedDrawableCopy(context, drawable, color);

        MethodBeat.o(89828);
        return drawable;
    }

    public static Drawable tintedDrawableCopy(Context context, Drawable drawable, int color) {
        MethodBeat.i(89829);
        if (drawable == null) {
            MethodBeat.o(89829);
            return null;
        }

        // A fresh copy is always made, so the caller's drawable keeps its own color filter.
        drawable = drawable.getConstantState().newDrawable().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        MethodBeat.o(89829);
        return drawable;
    }

    public static Drawable loadTintedDrawableById(Context context, int resId, int color) {
        MethodBeat.i(89830);
        if (resId == 0) {
            MethodBeat.o(89830);
            return null;
        }
        // No copy is made here, so the tint is applied to the drawable returned by the resource
        // lookup itself.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        MethodBeat.o(89830);
        return drawable;
    }

    public static Drawable tintWithThemeColor(Context context, Drawable drawable) {
        MethodBeat.i(89831);
        if (drawable == null) {
            MethodBeat.o(89831);
            return null;
        }
        drawable.setColorFilter(themePrimaryColor(context), PorterDuff.Mode.SRC_ATOP);
        MethodBeat.o(89831);
        return drawable;
    }

    /**
     * The attribute must resolve to a reference to a color resource. Only tv.resourceId is read,
     * so an attribute holding a literal color gives id 0, and looking that up fails.
     */
    public static int resolveThemeColorAttr(Context context, int attr) {
        MethodBeat.i(89832);
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attr, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);
        MethodBeat.o(89832);
        return result;
    }

    /** A private copy of the drawable resId tinted with the theme's primary color. */
    public static Drawable getThemeDrawable(Context context, int resId) {
        return loadThemedDrawableById(context, resId);
    }

    public static void setBackground(View view, Drawable drawable) {
        setViewBackground(view, drawable);
    }

    /** The theme's primary color. */
    public static int getThemeColor(Context context) {
        return themePrimaryColor(context);
    }

    public static int themePrimaryColor(Context context) {
        MethodBeat.i(89833);
        // A null context falls back to the same fixed orange that loadOrangeTinted uses, instead
        // of failing.
        if (context == null) {
            MethodBeat.o(89833);
            return 0xFFFF8C00;
        }

        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.gz, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);

        MethodBeat.o(89833);
        return result;
    }

    public static Drawable loadOrangeTinted(Context context, int resId) {
        MethodBeat.i(89834);
        Drawable prototype = ContextCompat.getDrawable(context, resId);
        Drawable drawable = prototype.getConstantState().newDrawable().mutate();

        drawable.setColorFilter(0xFFFF8C00, PorterDuff.Mode.SRC_ATOP);

        MethodBeat.o(89834);
        return drawable;
    }

    public static int resolveThemeResourceId(Context context, int attr) {
        MethodBeat.i(89835);
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(attr, tv, true);
        int colorId = tv.resourceId;

        MethodBeat.o(89835);
        return colorId;
    }

    public static int themeSecondaryColor(Context context) {
        MethodBeat.i(89836);
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.h0, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);

        MethodBeat.o(89836);
        return result;
    }

    public static int themeTertiaryColor(Context context) {
        MethodBeat.i(89837);
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.h2, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);

        MethodBeat.o(89837);
        return result;
    }

    public static int themeQuaternaryColor(Context context) {
        MethodBeat.i(89838);
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.h1, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);

        MethodBeat.o(89838);
        return result;
    }

    /**
     * An argument of -1 means "use the theme default": normal and stroke colors come from
     * R.attr.gz, and the rest from R.attr.h0. Because -1 equals opaque white (0xFFFFFFFF), white
     * cannot be passed explicitly. A negative radius becomes 4dp and a negative stroke width
     * becomes 0.
     */
    public static StateListDrawable createStateListDrawable(Context context, int normalColor, int pressedColor,
                                                            int checkedColor, int selectedColor, int cornerRadius,
                                                            int strokeWidth, int strokeColor, int disableColor) {
        MethodBeat.i(89839);
        // 解析主题属性颜色
        TypedValue tv = new TypedValue();
        int stroke = Math.max(0, strokeWidth);
        int radius = cornerRadius < 0 ? 4 : cornerRadius;
        context.getTheme().resolveAttribute(R.attr.gz, tv, true);
        // Unlike the themeXxxColor helpers, this reads tv.data directly, so the attribute may hold
        // either a literal color or a resolved reference.
        int c = tv.data;
        normalColor = normalColor == -1 ? c : normalColor;
        strokeColor = strokeColor == -1 ? c : strokeColor;

        context.getTheme().resolveAttribute(R.attr.h0, tv, true);
        int enableColor = tv.data;
        pressedColor = pressedColor == -1 ? enableColor : pressedColor;
        checkedColor = checkedColor == -1 ? enableColor : checkedColor;
        selectedColor = selectedColor == -1 ? enableColor : selectedColor;
        disableColor = disableColor == -1 ? enableColor : disableColor;

        // 创建不同状态的背景
        GradientDrawable normalDrawable = createRoundedDrawable(context, normalColor, radius, stroke, strokeColor);
        // Pressed, checked and selected backgrounds take disableColor as their border color; only
        // the normal background uses strokeColor.
        GradientDrawable pressedDrawable = createRoundedDrawable(context, pressedColor, radius, stroke, disableColor);
        GradientDrawable checkedDrawable = createRoundedDrawable(context, checkedColor, radius, stroke, disableColor);
        GradientDrawable selectedDrawable = createRoundedDrawable(context, selectedColor, radius, stroke, disableColor);

        // 创建状态列表
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable picks the first entry that matches, so the empty state set must stay
        // last as the fallback. Pressed wins over checked, and checked wins over selected.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        MethodBeat.o(89839);
        return stateListDrawable;
    }

    /**
     * Radius and stroke width are in dp. For example, a radius of 17 at density 2.0 gives 34px.
     * The stroke width is truncated to whole pixels.
     */
    public static GradientDrawable createRoundedDrawable(Context context, int color, int cornerRadius, int strokeWidth, int strokeColor) {
        MethodBeat.i(89840);
        // 创建圆角
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                cornerRadius, context.getResources().getDisplayMetrics()));
        drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth, context.getResources().getDisplayMetrics()), strokeColor);

        MethodBeat.o(89840);
        return drawable;
    }

    public static void setViewBackground(View view, Drawable drawable) {
        MethodBeat.i(89841);
        if (view == null) {
            MethodBeat.o(89841);
            return;
        }

        // setBackground exists only from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }

        MethodBeat.o(89841);
    }

    /**
     * The drawable needs a positive intrinsic width and height. Drawables that report -1, such as
     * plain color drawables, make createBitmap throw. Opaque drawables get RGB_565, which uses
     * half the memory of ARGB_8888. setBounds changes the bounds of the caller's drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        MethodBeat.i(89842);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        MethodBeat.o(89842);
        return bitmap;
    }

    public static StateListDrawable createPressedStateDrawable(Context context) {
        MethodBeat.i(89843);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The idle state is a fixed light gray; pressed, selected and checked states use the theme
        // primary color. Both use 17dp corners.
        GradientDrawable highlightDrawable = createRoundedDrawable(context, 0xFFF2F2F2, 17, 0, 0);

        int primary = themePrimaryColor(context);
        GradientDrawable activeDrawable = createRoundedDrawable(context, primary, 17, 0, 0);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, activeDrawable);
        stateListDrawable.addState(new int[]{}, highlightDrawable);

        MethodBeat.o(89843);
        return stateListDrawable;
    }

    /**
     * This matches createPressedStateDrawable but with 5dp corners.
     */
    public static StateListDrawable createPressedStateDrawableSmall(Context context) {
        MethodBeat.i(89844);
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable highlightDrawable = createRoundedDrawable(context, 0xFFF2F2F2, 5, 0, 0);

        int primary = themePrimaryColor(context);
        GradientDrawable activeDrawable = createRoundedDrawable(context, primary, 5, 0, 0);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, activeDrawable);
        stateListDrawable.addState(new int[]{}, highlightDrawable);

        MethodBeat.o(89844);
        return stateListDrawable;
    }

    public static StateListDrawable createAlphaStateDrawable(Context context) {
        MethodBeat.i(89845);
        StateListDrawable stateListDrawable = new StateListDrawable();

        int primary = themePrimaryColor(context);
        Drawable highlightDrawable = createRoundedDrawable(context, primary, 5, 0, 0);
        // An alpha of 25 out of 255 gives roughly a 10% tint of the primary color in the idle
        // state.
        highlightDrawable.setAlpha(25);

        GradientDrawable activeDrawable = createRoundedDrawable(context, primary, 5, 0, 0);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, activeDrawable);
        stateListDrawable.addState(new int[]{}, highlightDrawable);

        MethodBeat.o(89845);
        return stateListDrawable;
    }

    public static StateListDrawable createTransparentStateDrawable(Context context) {
        MethodBeat.i(89846);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Color 0 is fully transparent, so only the active states are visible.
        GradientDrawable highlightDrawable = createRoundedDrawable(context, 0, 17, 0, 0);

        int primary = themePrimaryColor(context);
        GradientDrawable activeDrawable = createRoundedDrawable(context, primary, 17, 0, 0);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, activeDrawable);
        stateListDrawable.addState(new int[]{}, highlightDrawable);

        MethodBeat.o(89846);
        return stateListDrawable;
    }

    /**
     * Entries are matched in order, and the first match wins. Pressed-and-enabled and plain
     * checked map to "pressed". Checked-and-focused and plain focused map to "focused". Selected
     * maps to "unable", and anything else maps to "normal".
     */
    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        MethodBeat.i(89847);
        int[] colors = new int[]{pressed, focused, pressed, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_checked, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_checked};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_selected};
        states[5] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);

        MethodBeat.o(89847);
        return colorList;
    }

    public static StateListDrawable createImageStateDrawable(Context context) {
        MethodBeat.i(89848);
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable highlightDrawable = ContextCompat.getDrawable(context, R.drawable.p3);

        int primary = themePrimaryColor(context);
        GradientDrawable activeDrawable = createRoundedDrawable(context, primary, 17, 0, 0);

        // There is no checked entry here, so a checked but unpressed, unselected view shows the
        // idle drawable.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[]{}, highlightDrawable);

        MethodBeat.o(89848);
        return stateListDrawable;
    }

    public static StateListDrawable createOutlinedStateDrawable(Context context) {
        MethodBeat.i(89849);
        StateListDrawable stateListDrawable = new StateListDrawable();

        int primary = themePrimaryColor(context);
        // The idle state is a 1dp outline in the primary color over a transparent fill.
        GradientDrawable highlightDrawable = createRoundedDrawable(context, 0, 17, 1, primary);
        GradientDrawable activeDrawable = createRoundedDrawable(context, primary, 17, 0, 0);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, activeDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, activeDrawable);
        stateListDrawable.addState(new int[]{}, highlightDrawable);

        MethodBeat.o(89849);
        return stateListDrawable;
    }

    public static AvatarDrawable createLabelDrawable(boolean enabled, String name, String key) {
        MethodBeat.i(89850);
        AvatarDrawable drawable = buildLabel(labelBuilder, enabled, name, key);

        MethodBeat.o(89850);
        return drawable;
    }

    public static AvatarDrawable buildLabel(AvatarDrawable.AvatarDrawableBuilder builder, boolean enabled, String name, String key) {
        MethodBeat.i(89851);
        // An empty or null name gives no drawable.
        if (TextUtils.isEmpty(name)) {
            MethodBeat.o(89851);
            return null;
        }
        String string = ImageTypeChecker.resolveType(name);
        // Font and color are both chosen from key, so the same key always gives the same look.
        AvatarDrawable ret = builder.build(string, fontResolver.getColor(key), colorResolver.pickColor(key));
        // A disabled label is drawn at int(255 * 0.8) = 204 alpha.
        int alpha = enabled ? 0xFF : (int) (0xFF * 0.8f);
        ret.getPaint().setAlpha(alpha);
        MethodBeat.o(89851);
        return ret;
    }

    public static ColorStateList createEnabledColorStateList(Context context) {
        MethodBeat.i(89852);
        int primary = themePrimaryColor(context);
        int disabled = 0xFF999999;
        int enabled = primary;
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_enabled};
        states[1] = new int[]{-android.R.attr.state_enabled};
        int[] colors = new int[]{enabled, disabled};
        ColorStateList listDrawable = new ColorStateList(states, colors);

        MethodBeat.o(89852);
        return listDrawable;
    }

    public static Bitmap toGrayscaleBitmap(Bitmap bitmap) {
        MethodBeat.i(89853);
        // Null or recycled input is returned as is. Otherwise the caller owns a new ARGB_8888
        // bitmap, and the source is left unrecycled.
        if (bitmap == null || bitmap.isRecycled()) {
            MethodBeat.o(89853);
            return bitmap;
        }
        Bitmap deepCopy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(deepCopy);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 maps every pixel to gray while keeping its alpha.
        matrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        MethodBeat.o(89853);
        return deepCopy;
    }

    public static int themeTextColor(Context context) {
        MethodBeat.i(89854);
        // A null context returns the same fixed orange fallback as themePrimaryColor.
        if (context == null) {
            MethodBeat.o(89854);
            return 0xFFFF8C00;
        }

        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.mr, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);

        MethodBeat.o(89854);
        return result;
    }

    public static int themeHintColor(Context context) {
        MethodBeat.i(89855);
        if (context == null) {
            MethodBeat.o(89855);
            return 0xFFFF8C00;
        }

        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.ms, tv, true);
        int colorId = tv.resourceId;
        int result = context.getResources().getColor(colorId);

        MethodBeat.o(89855);
        return result;
    }

    public static StateListDrawable createThemeStateDrawable(Context context) {
        MethodBeat.i(89856);
        StateListDrawable stateListDrawable = new StateListDrawable();

        // The disabled background is a lighter, less saturated form of the theme text color,
        // produced by darkenColor.
        int normal = darkenColor(themeTextColor(context));
        GradientDrawable inactiveDrawable = createRoundedDrawable(context, normal, 5, 0, 0);

        int textColor = themeTextColor(context);
        GradientDrawable activeDrawable = createRoundedDrawable(context, textColor, 5, 0, 0);

        int pressed = themeHintColor(context);
        GradientDrawable pressDrawable = createRoundedDrawable(context, pressed, 5, 0, 0);

        int disable = 0xFF666666;
        GradientDrawable unableDrawable = createRoundedDrawable(context, disable, 5, 0, 0);

        // Pressed is checked before enabled; otherwise the enabled entry would also match pressed
        // views.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, activeDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, inactiveDrawable);
        stateListDrawable.addState(new int[]{}, activeDrawable);

        MethodBeat.o(89856);
        return stateListDrawable;
    }

    /**
     * Despite the name, this lowers saturation by 0.2 and raises value by 0.3. For example, s 0.5
     * and v 0.6 become 0.3 and 0.9. The alpha of the input is dropped, and the result is opaque.
     */
    public static int darkenColor(int color) {
        MethodBeat.i(89857);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] -= 0.2f;
        hsv[2] += 0.3f;
        int newColor = Color.HSVToColor(hsv);
        MethodBeat.o(89857);
        return newColor;
    }

    public static void applyScrollbarThumb(Context context, View view) {
        MethodBeat.i(89858);
        // Replace the vertical scrollbar thumb through the view's hidden scroll cache
        try {
            // This reaches into the non-public scroll cache of View by reflection. Any missing
            // field or method, or a scroll cache that is not yet created, ends in the catch block
            // and leaves the view's thumb unchanged.
            Field scrollCacheField = View.class.getDeclaredField("mScrollCache");
            scrollCacheField.setAccessible(true);
            Object scrollCache = scrollCacheField.get(view);
            Field scrollBarField = scrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(scrollCache);
            Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            Drawable thumb = context.getResources().getDrawable(R.drawable.amc);
            thumb = tintWithThemeColor(context, thumb);
            // An alpha of 5 out of 255 leaves the thumb nearly invisible. mutate() keeps that
            // alpha off other drawables loaded from R.drawable.amc.
            thumb.mutate().setAlpha(5);
            method.invoke(scrollBar, thumb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(89858);
    }
}
