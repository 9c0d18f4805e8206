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
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.QuickChatActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.TextViewUtils;

import java.util.List;

/**
 * Contact list rows with call, chat and more buttons; clicks are forwarded to listener2 and
 * silently dropped while no listener is set.
 */
public class ContactActionAdapter extends ContactSelectAdapter {
    protected ContactActionListener listener2;

    protected boolean chatEnabled = true;

    protected boolean moreEnabled = false;

    /**
     * Stays null when no account is signed in at construction, so the own-row check in bindItem
     * never matches and every row may show a call button.
     */
    protected String currentUserId;

    public ContactActionAdapter(Context context) {
        super(context);
        AccountManager2 acc = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (acc != null) {
            currentUserId = acc.getAccountName();
        }
    }

    /**
     * Affects rows bound after the change; visible rows keep their state until the adapter rebinds
     * them.
     */
    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public void setMoreEnabled(boolean moreEnabled) {
        this.moreEnabled = moreEnabled;
    }

    public void setListener(ContactActionListener listener2) {
        this.listener2 = listener2;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.aa4;
    }

    @Override
    protected void bindGroupView(int section, View rowView, ViewGroup parent) {
        TextView headerLabel = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.header_text);
        // Upper-cased so top-marker detection and the header icon text see one case.
        String txt = sectionNames.get(section).toUpperCase();

        TextView tvSort = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.tv_sort);

        // The group search screen hides section headers entirely.
        if (!(context instanceof com.melverel.cloudoffice.UI.user.contact.choice.activity.ContactNormalGroupSearchActivity)) {
            TextViewUtils.setIconText(headerLabel, txt);
            headerLabel.setVisibility(View.VISIBLE);
        } else {
            headerLabel.setVisibility(View.GONE);
        }
        // The sort button shows only on the top-marker section, and not on the group search or
        // quick chat screens.
        if (TextViewUtils.isTopMarker(txt) && !(context instanceof com.melverel.cloudoffice.UI.user.contact.choice.activity.ContactNormalGroupSearchActivity)
                && !(context instanceof QuickChatActivity)) {
            // A group call needs at least two members, so a section with fewer hides the button.
            if (getChildCount(section) >= 2) {
                tvSort.setVisibility(View.VISIBLE);
            } else {
                tvSort.setVisibility(View.GONE);
            }

            // The listener is reattached on every bind because the row view may be recycled from
            // another section.
            tvSort.setOnClickListener(v -> onSectionClicked(section, v));
        } else {
            tvSort.setVisibility(View.GONE);
        }

    }

    /**
     * Hands the whole section to the listener as one group call.
     */
    private void onSectionClicked(int section, View v) {
        List<CloudContact> items = getSectionItems(section);

        if (listener2 != null) {
            listener2.onGroupCallClicked(items);
        }
    }

    @Override
    protected final int getChildLayoutRes() {
        return R.layout.a64;
    }

    @Override
    protected void bindItem(CloudContact item, int section, int position, View rowView, ViewGroup parent) {
        TextView name = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.name);
        TextView cateName = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.cate_name);
        ImageView face = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.face);
        View divider = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.divider);
        View call = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.call);
        View chat = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.chat);
        View more = SectionAdapter.ViewHolderFinder.findViewCached(rowView, R.id.more);

        chat.setVisibility(chatEnabled ? View.VISIBLE : View.GONE);
        more.setVisibility(moreEnabled ? View.VISIBLE : View.GONE);

        String[] items = item.getMobiles();
        // The signed-in user never gets a call button on their own row.
        if (item.getUserId().equals(currentUserId)) {
            call.setVisibility(View.GONE);
        } else {
            // Call also needs at least one mobile number and chat enabled, so turning chat off
            // hides call too.
            call.setVisibility(items == null || items.length == 0 || !chatEnabled ? View.GONE : View.VISIBLE);
        }

        // A non-empty remark name takes precedence over the user name.
        if (TextUtils.isEmpty(item.getRemarkName())) {
            name.setText(item.getUserName());
        } else {
            name.setText(item.getRemarkName());
        }

        if (item.isForbidden()) {
            name.setTextColor(ContextCompat.getColor(context, R.color.f9));
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ay), null);
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.nk));
            // Clears the icon set for a forbidden contact so a recycled row does not keep it.
            name.setCompoundDrawables(null, null, null, null);
        }

        // The forbidden flag goes on the face view's tag; the image listener reads it back from
        // the target's view, because that view may have been rebound to another contact by load
        // time.
        face.setTag(item.isForbidden());

        if (!TextUtils.isEmpty(item.getCateName())) {
            cateName.setText(item.getCateName());
            cateName.setVisibility(View.VISIBLE);
        } else {
            cateName.setVisibility(View.GONE);
        }

        GlideApp
                .with(context)
                .load(ImageUrlHelper.getInstance().buildImageUrl(item.getFullFaceUrl()))
                .placeholder(R.drawable.a08)
                .signature(new ObjectKey(item.getFullFaceUrl()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .dontTransform()
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // the face view's tag holds whether the contact is forbidden
                        if (resource != null && target instanceof com.bumptech.glide.request.target.ViewTarget) {
                            // Alpha 51 of 255 is about 20% opacity; forbidden contacts' avatars
                            // are faded. Alpha is set both ways because a drawable can be shared
                            // from the cache.
                            if ((Boolean) ((ImageView) ((com.bumptech.glide.request.target.ViewTarget) target).getView()).getTag()) {
                                resource.setAlpha(51);
                            } else {
                                resource.setAlpha(255);
                            }
                        }
                        // Returning false lets Glide still put the image into the view.
                        return false;
                    }
                })
                .into(face);

        if (!(context instanceof com.melverel.cloudoffice.UI.user.contact.choice.activity.ContactNormalGroupSearchActivity)) { // 选择模式，都显示分隔线
            // Outside the group search screen, the last row of each section drops its divider.
            divider.setVisibility(isLastInSection(section, position) ? View.GONE : View.VISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Listeners capture this item and are replaced on each bind so a recycled row never acts
        // on a stale contact.
        call.setOnClickListener(v -> onCallClicked(item, v));
        chat.setOnClickListener(v -> onChatClicked(item, v));
        more.setOnClickListener(v -> onMoreClicked(section, position, item, v));

    }

    private void onMoreClicked(int section, int position, CloudContact item, View v) {
        if (listener2 != null) {
            listener2.onMoreClicked(section, position, item, getMode());
        }
    }

    private void onChatClicked(CloudContact item, View v) {
        if (listener2 != null) {
            listener2.onChatClicked(item);
        }
    }

    private void onCallClicked(CloudContact item, View v) {
        if (listener2 != null) {
            listener2.onCallClicked(item);
        }
    }

    public interface ContactActionListener {

        void onCallClicked(CloudContact item);

        void onChatClicked(CloudContact item);

        void onGroupCallClicked(List<CloudContact> items);

        void onMoreClicked(int section, int position, CloudContact item, int mode);

    }
}
