package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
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
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Flat, unsectioned list of contacts with rounded avatars.
 */
public class ContactListAdapter extends BaseListAdapter<CloudContact> {
    private int avatarSize;

    public ContactListAdapter(Context context) {
        super(context);
        // Avatar size in pixels, passed to the rounded-corners transform.
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.dq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0d;
    }

    @Override
    public View getItemView(int position,View convertView, ViewHolder mHolder) {
        ImageView face = (ImageView) mHolder.findView(R.id.face);
        TextView name = (TextView) mHolder.findView(R.id.name);
        TextView categroy = (TextView) mHolder.findView(R.id.cate_name);
        View divider = mHolder.findView(R.id.divider);
        CloudContact disc = items.get(position);
        loadAvatar(disc, face);
        if (disc.isForbidden()) {
            name.setTextColor(ContextCompat.getColor(context, R.color.f9));
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ay), null);
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.nk));
            name.setCompoundDrawables(null, null, null, null);
        }
        // Always shows the user name; the remark name is not used here.
        name.setText(disc.getUserName());
        categroy.setText(encodeCategory(disc.getCateNames()));
        updateDividerVisibility(divider, position);
        return convertView;
    }

    /**
     * Turns a "/"-separated path into one line per part with spaces turned into hyphens, e.g. "A
     * B/C" becomes "A-B\nC". This is the reverse replacement of
     * ContactSimpleAdapter.formatCategory. Empty or null gives "".
     */
    private String encodeCategory(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        String[] mCategory = TextUtils.split(src, "/");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mCategory.length; i++) {
            sb.append(mCategory[i].replace(" ", "-"));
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
                .transform(new RoundedCornersTransform(context, avatarSize, 0))
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Alpha 51 of 255 fades forbidden avatars to about 20%; it is reset to 255
                        // otherwise because cached drawables may be shared.
                        if (resource != null) {
                            if (disc.isForbidden()) {
                                resource.setAlpha(51);
                            } else {
                                resource.setAlpha(255);
                            }
                        }
                        return false;
                    }
                })
                .into(avatar);
    }

    /**
     * Hides the divider only under the last row of the whole list; a null divider is skipped.
     */
    private void updateDividerVisibility(View divider, int position) {
        if (null != divider) {
            if (position == getCount() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }
}
