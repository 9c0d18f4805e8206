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
        com.bumptech.glide.j request = GlideApp.with(this.context).b(ImageUrlHelper.getInstance().resolve(url)).c(highlight ? R.drawable.a08 : R.drawable.a0s).W().b(com.bumptech.glide.load.b.j.c).b(new com.bumptech.glide.f.c_2(url));

        if (centerCrop) {
            request.a(com.bumptech.glide.load.resource.c.c_2.c());
        }
        // Highlighted images, urls with custom parameters and callers that set skipTransform are
        // not transformed. Every other image gets a 3dp transform, taken from the view's context.
        if (highlight || MessageUtils.hasDiyParam(url) || skipTransform) {
            request.m();
        } else {
            request.a(new c.b.a.a.b_2(DisplayUtil.dipToPx(view.getContext(), 3.0F), 0));
        }
        request.a(view);
    }

    private boolean available;

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
