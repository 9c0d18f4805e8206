/*
 * Most public methods are aliases that choose a placeholder and a corner radius and hand off to
 * into(), which builds the Glide request through request() and applies both. When request() yields
 * null because the context is no longer alive, each caller skips the load without any error. The
 * Target, thumbnail and listener variants call request() themselves and set their own options. The
 * avatar methods always use the default avatar drawable and radius 50, which into() turns into a
 * circle crop.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melverel.cloudoffice.R;

/**
 * Loads the images of the app into views with Glide: the address goes through ImageUrlHelper (the
 * user's cookies for the app's own servers), avatars are cropped round, pictures get rounded
 * corners of the given dp, and a placeholder stands while loading and on failure.
 */
public class ImageLoader {

    /** Corner radius of a loaded picture; mRoundRadius_50 crops a circle. */
    public enum ImageRoundType {
        /**
         * These are dp radii passed on to into(). The 50 is not used as a real radius; it reaches
         * into()'s circle branch.
         */
        mRoundRadius_3(3), mRoundRadius_4(4), mRoundRadius_50(50);

        public final int radiusDp;

        ImageRoundType(int radiusDp) {
            this.radiusDp = radiusDp;
        }
    }

    /**
     * Exposes the circle type as a constant for code that refers to it through this interface
     * name.
     */
    public interface CornerType {
        ImageRoundType mRoundRadius_50 = ImageRoundType.mRoundRadius_50;
    }

    /**
     * Placeholder and error image for the avatar and listener loads.
     */
    private static final int DEFAULT_AVATAR = R.drawable.a08;

    /**
     * Returns null instead of a request when the context is no longer alive, so every caller must
     * check before chaining.
     */
    private static RequestBuilder<Drawable> request(Context context, String url) {
        if (!DisplayUtil.isContextAlive(context)) {
            return null;
        }
        return Glide.with(context).load(ImageUrlHelper.getInstance().resolve(url));
    }

    /**
     * A null view ends here, before any request is built.
     */
    private static void into(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request(context, url);
        if (builder == null) {
            return;
        }
        // Placeholder 0 means none. Otherwise the same drawable also serves as the error image, so
        // a failed load shows it too.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        // A radius of 50 or more gives a circle, 1 to 49 gives rounded corners converted from dp
        // to px, and 0 or less gives no transform. CenterCrop runs first so the rounding applies
        // to the cropped picture.
        if (radiusDp >= 50) {
            builder = builder.transform(new CenterCrop(), new CircleCrop());
        } else if (radiusDp > 0) {
            builder = builder.transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(context, radiusDp)));
        }
        builder.into(view);
    }

    // ---------------------------------------------------------------- plain pictures

    public static void load(Context context, String url, ImageView view) {
        into(context, url, view, 0, 0);
    }

    public static void load(Context context, String url, ImageView view, int placeholder, int radiusDp) {
        into(context, url, view, placeholder, radiusDp);
    }

    /** Loads into target with the placeholder; returns the target. */
    public static <T extends Target<Drawable>> T load(Context context, String url, int placeholder, T target) {
        RequestBuilder<Drawable> builder = request(context, url);
        if (builder == null) {
            // With a dead context the target is returned unused, so the caller still gets its
            // object back.
            return target;
        }
        return builder.placeholder(placeholder).error(placeholder).into(target);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        into(context, url, view, 0, 0);
    }

    /** With corners of radiusDp (50 and more: a circle). */
    public static void loadImage(Context context, String url, ImageView view, int radiusDp) {
        into(context, url, view, 0, radiusDp);
    }

    public static void display(Context context, String url, ImageView view) {
        into(context, url, view, 0, 0);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        into(context, url, view, 0, 0);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        into(context, url, view, placeholder, 0);
    }

    public static void loadThumbnail(Context context, String url, ImageView view, int placeholder) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request(context, url);
        if (builder != null) {
            // Shows the same image loaded at a quarter of its size first, then the full image
            // center-cropped.
            builder.placeholder(placeholder).error(placeholder).thumbnail(0.25f).centerCrop().into(view);
        }
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        // Icons get a fixed 4 dp corner and no placeholder.
        into(context, url, view, 0, 4);
    }

    public static void loadWithListener(Context context, String url, ImageView view, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> builder = request(context, url);
        // The listener is told whether Glide's load succeeded or failed. The image is
        // circle-cropped and uses the avatar placeholder.
        if (builder != null && view != null) {
            builder.placeholder(DEFAULT_AVATAR).error(DEFAULT_AVATAR).circleCrop().listener(listener).into(view);
        }
    }

    // ---------------------------------------------------------------- avatars

    public static void loadAvatar(Context context, String url, ImageView view) {
        into(context, url, view, DEFAULT_AVATAR, 50);
    }

    public static void loadCircleAvatar(Context context, String url, ImageView view) {
        into(context, url, view, DEFAULT_AVATAR, 50);
    }

    public static void displayFace(Context context, String url, ImageView view) {
        into(context, url, view, DEFAULT_AVATAR, 50);
    }

    public static void displayAvatar(Context context, String url, ImageView view) {
        into(context, url, view, DEFAULT_AVATAR, 50);
    }

    // ---------------------------------------------------------------- by round type

    public static void loadRoundImage(ImageView view, String url, ImageRoundType type, int placeholder) {
        if (view != null) {
            // A null type means no rounding. The context comes from the view itself, so these
            // overloads need no Context argument.
            into(view.getContext(), url, view, placeholder, type != null ? type.radiusDp : 0);
        }
    }

    public static void loadRound(ImageView view, String url, ImageRoundType type, int placeholder) {
        loadRoundImage(view, url, type, placeholder);
    }

    public static void loadRounded(ImageView view, String url, ImageRoundType type) {
        loadRoundImage(view, url, type, 0);
    }

    public static void displayImage(ImageView view, String url, ImageRoundType type, int placeholder) {
        loadRoundImage(view, url, type, placeholder);
    }

    public static void load(ImageView view, String url, ImageRoundType type, int placeholder) {
        loadRoundImage(view, url, type, placeholder);
    }

    public static void loadImage(ImageView view, String url, ImageRoundType type, int placeholder) {
        loadRoundImage(view, url, type, placeholder);
    }
}
