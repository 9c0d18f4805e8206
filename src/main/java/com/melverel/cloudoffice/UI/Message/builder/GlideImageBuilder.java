package com.melverel.cloudoffice.UI.Message.builder;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

public class GlideImageBuilder {

    protected Context context;
    protected boolean highlight;
    protected boolean centerCrop;
    protected String url;
    protected boolean skipTransform;

    public GlideImageBuilder(Context context) {
        this.context = context;
    }

    public GlideImageBuilder setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public GlideImageBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GlideImageBuilder setSkipTransform(boolean skip) {
        this.skipTransform = skip;
        return this;
    }

    public void load(ImageView view) {

        // Loading into a finishing Activity is skipped, because starting a Glide request against a
        // destroyed host fails. Contexts that are not Activities always load.
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // The url is the Glide signature, so a changed url gets a new cache entry even if the
        // resolved address is the same.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = GlideApp.with(this.context).load(ImageUrlHelper.getInstance().resolve(url)).placeholder(highlight ? R.drawable.a08 : R.drawable.a0s).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).signature(new com.bumptech.glide.signature.ObjectKey(url));

        if (centerCrop) {
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }
        // Highlighted images, urls with custom parameters and callers that set skipTransform are
        // not transformed. Every other image gets a 3dp transform, taken from the view's context.
        if (highlight || MessageUtils.hasDiyParam(url) || skipTransform) {
            request.dontTransform();
        } else {
            request.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(DisplayUtil.dipToPx(view.getContext(), 3.0F), 0));
        }
        request.into(view);
    }

    private boolean available;

    public GlideImageBuilder setAvailable(boolean available) {
        this.available = available;
        return this;
    }
}
