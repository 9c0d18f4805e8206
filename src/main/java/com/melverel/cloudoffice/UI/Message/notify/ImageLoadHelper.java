package com.melverel.cloudoffice.UI.Message.notify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melverel.cloudoffice.View.AvatarDrawable;

/**
 * Loads pictures and avatars into image views through Glide. An avatar without a picture (or
 * until the picture has loaded, and when it fails) shows the first letters of the name on a
 * colored shape.
 */
public class ImageLoadHelper {

    /**
     * Colors of the text avatars; an integer seed (a company or contact id) picks one.
     */
    private static final int[] AVATAR_COLORS = {
            0xFF4A90E2, 0xFF50C38E, 0xFFF5A623, 0xFFE86452, 0xFF9B6CD9,
            0xFF3CBBC8, 0xFFF07C3B, 0xFF6D8BE8, 0xFFDE5E8C, 0xFF7AB648
    };

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The avatar color that the seed picks.
     */
    public static int getAvatarColor(int seed) {
        return colorOfSeed(seed);
    }

    private static int colorOfSeed(int seed) {
        return AVATAR_COLORS[Math.abs(seed % AVATAR_COLORS.length)];
    }

    /**
     * A color written as "#rrggbb", a color int as text, or any other text whose hash picks a
     * palette color.
     */
    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return AVATAR_COLORS[0];
        }
        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            }
            return colorOfSeed(Integer.parseInt(color.trim()));
        } catch (IllegalArgumentException e) {
            return colorOfSeed(color.hashCode());
        }
    }

    private static Drawable textDrawable(Context context, String text, int color, int widthDp, int heightDp, int radiusDp, boolean oval) {
        AvatarDrawable.ConfigStep config = AvatarDrawable.builder().configure()
                .width(dp(context, widthDp)).height(dp(context, heightDp)).useSingleColor();
        AvatarDrawable.ShapeStep shape = config.toShapeStep();
        AvatarDrawable.AvatarDrawableBuilder builder = oval ? shape.oval() : shape.roundRect(dp(context, radiusDp));
        return builder.build(text == null ? "" : text, color, color);
    }

    private static void loadAvatarInto(ImageView view, String url, Drawable placeholder, int radiusDp, boolean oval) {
        Context context = view.getContext();
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).clear(view);
            view.setImageDrawable(placeholder);
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        options = oval ? options.transform(new CenterCrop(), new CircleCrop())
                : options.transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(context, radiusDp))));
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * An avatar of widthDp x heightDp with corners of radiusDp: the picture at url, else the text
     * on the color.
     */
    public static void loadTextAvatar(ImageView view, String url, String text, int color, int widthDp, int heightDp, int radiusDp) {
        Drawable placeholder = textDrawable(view.getContext(), text, color, widthDp, heightDp, radiusDp, false);
        loadAvatarInto(view, url, placeholder, radiusDp, false);
    }

    public static void loadAvatar(ImageView view, String url, String text, int color, int widthDp, int heightDp, int radiusDp) {
        loadTextAvatar(view, url, text, color, widthDp, heightDp, radiusDp);
    }

    public static void display(ImageView view, String url, String text, int color, int widthDp, int heightDp, int radiusDp) {
        loadTextAvatar(view, url, text, color, widthDp, heightDp, radiusDp);
    }

    /**
     * Like loadTextAvatar with the color given as text (see parseColor); with oval the avatar is
     * a circle.
     */
    public static void loadColoredTextAvatar(ImageView view, String url, String text, String color, int widthDp, int heightDp, int radiusDp, boolean oval) {
        Drawable placeholder = textDrawable(view.getContext(), text, parseColor(color), widthDp, heightDp, radiusDp, oval);
        loadAvatarInto(view, url, placeholder, radiusDp, oval);
    }

    /**
     * A 40dp round avatar whose fallback color is picked by seed.
     */
    public static void loadAvatarOrText(Context context, ImageView view, String url, String text, int seed) {
        Drawable placeholder = textDrawable(context, text, colorOfSeed(seed), 40, 40, 20, true);
        loadAvatarInto(view, url, placeholder, 20, true);
    }

    public static void loadLargeAvatarOrText(Context context, ImageView view, String url, String text, int seed) {
        Drawable placeholder = textDrawable(context, text, colorOfSeed(seed), 72, 72, 36, true);
        loadAvatarInto(view, url, placeholder, 36, true);
    }

    /**
     * A business card picture with rounded corners; without a picture the text (or nothing) shows
     * on the seed's color.
     */
    public static void loadCardImage(ImageView view, String url, String text, int seed, int widthDp, int heightDp, int radiusDp) {
        Drawable placeholder = textDrawable(view.getContext(), text, colorOfSeed(seed), widthDp, heightDp, radiusDp, false);
        loadAvatarInto(view, url, placeholder, radiusDp, false);
    }

    public static void displayImage(Context context, ImageView view, String url, String text, int seed) {
        Drawable placeholder = textDrawable(context, text, colorOfSeed(seed), 72, 72, 5, false);
        loadAvatarInto(view, url, placeholder, 5, false);
    }

    /**
     * The picture as it is, center-cropped.
     */
    public static void loadImage(ImageView view, String url) {
        loadImageWithContext(view.getContext(), view, url);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        loadImageWithContext(context, view, url);
    }

    public static void loadImageWithContext(Context context, ImageView view, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(view);
    }

    /**
     * The picture without any transformation.
     */
    public static void loadPlainImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * A group logo: center-cropped with small rounded corners.
     */
    public static void loadLogo(ImageView view, String url) {
        loadImageMaybeRounded(view, url, true);
    }

    public static void loadRoundImage(ImageView view, String url) {
        loadImageMaybeRounded(view, url, true);
    }

    public static void loadImageMaybeRounded(ImageView view, String url, boolean rounded) {
        RequestOptions options = rounded
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp(view.getContext(), 4)))
                : new RequestOptions().centerCrop();
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
