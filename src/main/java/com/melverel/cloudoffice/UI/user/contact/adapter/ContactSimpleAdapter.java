package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Read-only contact rows: avatar, name and category, with no action buttons.
 */
public class ContactSimpleAdapter extends ContactSelectAdapter {

    private int avatarSize;

    public ContactSimpleAdapter(Context context) {
        super(context);
        // Read once here; the avatar load below does not use it.
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.dq);
    }


    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a0d;
    }

    @Override
    protected void bindItem(CloudContact item, int section, int position, View rowView, ViewGroup parent) {
        ImageView face = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.face);
        TextView name = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.name);
        TextView categroy = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.cate_name);
        View divider = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.divider);
        loadAvatar(item, face);
        if (item.isForbidden()) {
            name.setTextColor(ContextCompat.getColor(context, R.color.f9));
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ay), null);
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.nk));
            name.setCompoundDrawables(null, null, null, null);
        }
        // Always shows the user name; the remark name is not used here.
        name.setText(item.getUserName());
        categroy.setText(formatCategory(item.getCateNames()));
        divider.setVisibility(isLastInSection(section, position) ? View.GONE : View.VISIBLE);
    }


    /**
     * Turns a "/"-separated path into one line per part with hyphens shown as spaces, e.g. "A-B/C"
     * becomes "A B\nC". Empty or null gives "".
     */
    private String formatCategory(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        String[] mCategory = TextUtils.split(src, "/");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mCategory.length; i++) {
            sb.append(mCategory[i].replace("-", " "));
            // No newline after the last part, so the text has no trailing blank line.
            if (i != mCategory.length - 1) {
                sb.append("\n");
            }
        }

        return sb.toString();
    }


    private void loadAvatar(final CloudContact disc, ImageView avatar) {
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().buildImageUrl(disc.getFullFaceUrl()))
                .placeholder(R.drawable.a08)
                .signature(new ObjectKey(disc.getFullFaceUrl()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The forbidden flag is read from the captured contact; if the view is
                        // rebound before load ends, the alpha follows the earlier contact.
                        if (resource != null) {
                            if (disc.isForbidden()) {
                                // 51 of 255 is about 20% opacity; alpha is reset to 255 otherwise
                                // since a cached drawable may have been faded before.
                                resource.setAlpha(51);
                            } else {
                                resource.setAlpha(255);
                            }
                        }
                        // False lets Glide still set the image on the view.
                        return false;
                    }
                })
                .into(avatar);
    }
}
