package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactActionAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups contacts into sections by the upper-cased first character, without call or chat actions.
 */
public class ContactIndexAdapter extends ContactActionAdapter {

    public ContactIndexAdapter(Context context) {
        super(context);
    }

    /**
     * A null list leaves the current sections and data unchanged, with no refresh. An empty list
     * clears every section.
     */
    @Override
    public void bindContacts(List<CloudContact> contacts) {
        if (contacts == null) {
            return;
        }

        sectionNames.clear();
        sectionItems.clear();

        String firstLetter;

        for (CloudContact contact : contacts) {
            firstLetter = contact.getFirstCharacter().toUpperCase();

            // contains is a linear scan, so building the section names is quadratic in the number
            // of distinct letters.
            if (!sectionNames.contains(firstLetter)) {
                sectionNames.add(firstLetter);
            }

            if (sectionItems.get(firstLetter) == null) {
                sectionItems.put(firstLetter, new ArrayList<CloudContact>());
            }

            sectionItems.get(firstLetter).add(contact);
        }

        // Sorts by string order, then moves the special sections: "#" to the end and "顶" to the
        // front. The "顶" move runs second, so it wins if both exist.
        Collections.sort(sectionNames);

        if (sectionItems.containsKey("#")) {
            sectionNames.remove("#");
            sectionNames.add("#");
        }

        // Pinned contacts go to the front
        if (sectionItems.containsKey("顶")) {
            sectionNames.remove("顶");
            sectionNames.add(0, "顶");
        }


        this.notifyDataSetChanged();
    }

    @Override
    protected void bindItem(CloudContact contact, int sectionIndex, int itemIndex, View convertView, ViewGroup parent) {
        TextView nameView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView cateView = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.cate_name);
        ImageView faceView = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.face);
        View dividerView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.divider);
        View callView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.call);
        View chatView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.chat);
        // Call and chat actions are always hidden in this list.
        callView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        nameView.setText(contact.getUserName());
        if (contact.isForbidden()) {
            nameView.setTextColor(ContextCompat.getColor(context, R.color.f9));
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ay), null);
        } else {
            nameView.setTextColor(ContextCompat.getColor(context, R.color.nk));
            // Clears the forbidden icon so a recycled row does not keep it.
            nameView.setCompoundDrawables(null, null, null, null);
        }
        cateView.setText(contact.getCateName());

        final CloudContact contactFace = contact;
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().formatUrl(contact.getFullFaceUrl()))
                .placeholder(R.drawable.a08)
                .signature(new ObjectKey(contact.getFullFaceUrl()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context.getResources().getDimensionPixelSize(R.dimen.dq), 0))
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        if (drawable != null) {
                            if (contactFace.isForbidden()) {
                                // 51 of 255 gives about 20% opacity for forbidden contacts. The
                                // alpha is reset to 255 otherwise, because a recycled drawable may
                                // keep the faded value.
                                drawable.setAlpha(51);
                            } else {
                                drawable.setAlpha(255);
                            }
                        }
                        // Returning false lets Glide still deliver the drawable to faceView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        return false;
                    }
                })
                .into(faceView);

        // Hides the divider after the last item of each section.
        dividerView.setVisibility(isLastInSection(sectionIndex, itemIndex) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.aa4;
    }
}
