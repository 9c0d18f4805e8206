package com.melverel.cloudoffice.UI.Message.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Util.AvatarUrlBuilder;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.AvatarDrawable;

/**
 * The card image loader of the chat part: loads the picture of a card message into its view.
 */
public class CardImageLoader {

    public CardImageLoader() {
    }

    public static void loadImage(ImageView img, String url) {
        GlideApp.with(img.getContext()).load(AvatarUrlBuilder.getInstance().buildUrl(url)).dontAnimate().into(img);
    }

    /**
     * Shows a rounded square with the letter in the given color (sizes and radius in dp), and the
     * card picture over it once the url has loaded.
     */
    public static void loadLetterImage(ImageView img, String url, String letter, int color, int widthDp, int heightDp, int radiusDp) {
        Drawable letterDrawable = AvatarDrawable.builder().configure()
                .width(DisplayUtil.dp2px(img.getContext(), widthDp))
                .height(DisplayUtil.dp2px(img.getContext(), heightDp))
                .useSingleColor().toShapeStep()
                .roundRect(DisplayUtil.dp2px(img.getContext(), radiusDp))
                .build(letter, color, color);
        if (TextUtils.isEmpty(url)) {
            img.setImageDrawable(letterDrawable);
            return;
        }
        GlideApp.with(img.getContext()).load(AvatarUrlBuilder.getInstance().buildUrl(url)).dontAnimate()
                .placeholder(letterDrawable).error(letterDrawable).into(img);
    }
}
