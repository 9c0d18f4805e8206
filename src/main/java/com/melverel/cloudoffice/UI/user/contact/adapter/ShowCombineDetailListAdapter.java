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

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.Base.PinnedSectionAdapter;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.PinyinUtil;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示合并后的通讯录
 */

public class ShowCombineDetailListAdapter extends PinnedSectionAdapter<ContactItem> {

    private Context mContext;

    public ShowCombineDetailListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public List<String> getSectionTitles() {
        return sectionTitles;
    }

    public int indexOfSection(String title) {
        return sectionTitles.indexOf(title);
    }

    /**
     * Rebuilds the sections from scratch; a null list returns before anything is cleared, so the
     * old sections stay on screen. Type 1 items must be CloudContact and type 2 items are filed
     * under the single R.string.aq6 section; any other type throws.
     */
    public final void setContacts(List<ContactItem> contacts) {
        if (null == contacts) {
            return;
        }

        sections.clear();
        sectionItems.clear();

        for (ContactItem item : contacts) {
            // A null entry ends the whole rebuild here, leaving the sections half built and never
            // calling notifyDataSetChanged.
            if (item == null) {
                return;
            }

            String key;
            switch (item.getType()) {
                case 1: {
                    CloudContact contact = (CloudContact) item;
                    // With no remark name the stored first character is used; with one, the key
                    // comes from the pinyin of the user name instead.
                    if (TextUtils.isEmpty(contact.getRemarkName())) {
                        key = contact.getFirstCharacter().toUpperCase();
                    } else {
                        key = PinyinUtil.getFirstLetter(PinyinUtil.toPinyin(contact.getUserName())).toUpperCase();
                    }
                    break;
                }
                case 2: {
                    key = mContext.getString(R.string.aq6);
                    break;
                }
                default:
                    throw new RuntimeException("type=" + item.getType() + " is wrong.");
            }

            // Keys are kept unique in sections, and each key's list keeps the items in input
            // order.
            if (!sections.contains(key)) {
                sections.add(key);
            }
            if (sectionItems.get(key) == null) {
                sectionItems.put(key, new ArrayList<ContactItem>());
            }
            sectionItems.get(key).add(item);
        }

        // After the natural sort, "#" is moved to the end, so A, #, B becomes A, B, #.
        Collections.sort(sections);
        if (sectionItems.containsKey("#")) {
            sections.remove("#");
            sections.add("#");
        }


        //将群组放在最前面
        if (sectionItems.containsKey(mContext.getString(R.string.aq6))) {
            // Runs after the "#" step, so the aq6 section comes first even when "#" exists, giving
            // aq6, A, B, #.
            sections.remove(mContext.getString(R.string.aq6));
            sections.add(0, mContext.getString(R.string.aq6));
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.a61;
    }

    @Override
    protected int getChildLayoutId(int type) {
        // Both child types share one layout, so the two holders must bind the same view ids.
        switch (type) {
            case 0:
                return R.layout.afn;
            case 1:
                return R.layout.afn;
            default:
                throw new RuntimeException("type=" + type + " is wrong.");
        }
    }

    class GroupViewHolder extends ButterViewHolder {
        @BindView(R.id.face)
        ImageView mFaceIv;
        @BindView(R.id.name)
        TextView mNameTv;
        @BindView(R.id.divider)
        View divider;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int section, int position) {
            // Rows of view type 0 are always CloudGroup, so this cast matches getItemViewType.
            CloudGroup group = (CloudGroup) ShowCombineDetailListAdapter.this.getSectionItem(section, position);
            mNameTv.setText(group.getCateName());
            // Clears any end drawable left behind when a recycled row last showed a forbidden
            // contact.
            mNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mFaceIv.setVisibility(View.VISIBLE);
            if (group.isMasterGroup()) {
                loadAvatar(AccountUtil.getAccountName(group.getGid()), mFaceIv);
            } else {
                loadDrawable(ContactHelper.getInstance().createGroupIcon(group), mFaceIv);
            }
            divider.setVisibility(isLastInSection(section, position) ? View.GONE : View.VISIBLE);
        }
    }

    class ContactViewHolder extends ButterViewHolder {

        @BindView(R.id.face)
        ImageView mFaceIv;
        @BindView(R.id.name)
        TextView mNameTv;
        @BindView(R.id.divider)
        View divider;

        public ContactViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int section, int position) {
            final CloudContact contact = (CloudContact) ShowCombineDetailListAdapter.this.getSectionItem(section, position);
            mNameTv.setText(contact.getUserName());
            mFaceIv.setVisibility(View.VISIBLE);

            // Both branches reset colour and drawable, because a recycled row may still carry the
            // other state.
            if (contact.isForbidden()) {
                mNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.f9));
                mNameTv.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5f));
                Drawable s = ContextCompat.getDrawable(mContext, R.mipmap.ay);
                mNameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, s, null);
            } else {
                mNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.nk));
                mNameTv.setCompoundDrawables(null, null, null, null);
            }

            GlideApp.with(mContext)
                    .load(ImageUrlHelper.getInstance().buildUrl(contact.getFullFaceUrl()))
                    .placeholder(R.drawable.a08)
                    .signature(new ObjectKey(contact.getFullFaceUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dq), 0))
                    .dontAnimate().listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        if (contact.isForbidden()) {
                            // Forbidden contacts get their avatar at alpha 51 (256 * 0.2), and
                            // others are set back to 255, because the drawable may be reused.
                            resource.setAlpha((int) (256 * 0.2));
                        } else {
                            resource.setAlpha(255);
                        }
                    }
                    // Returning false lets Glide go on and set the drawable into the view itself.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(mFaceIv);
            divider.setVisibility(isLastInSection(section, position) ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Item type 1 (contact) maps to view type 1 and item type 2 (group) maps to view type 0;
     * createChildHolder depends on this mapping.
     */
    @Override
    public int getItemViewType(int section, int position) {
        ContactItem item = getSectionItem(section, position);
        switch (item.getType()) {
            case 1: {
                return 1;
            }
            case 2: {
                return 0;
            }
            default: {
                throw new RuntimeException(item.getType() + " is wrong.");
            }
        }
    }

    @Override
    public int getItemTypeCount() {
        // Must match the number of view types returned by getItemViewType.
        return 2;
    }

    @Override
    protected void bindHeader(int section, View convertView, ViewGroup parent) {
        final TextView header = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        final String title = sections.get(section);
        header.setText(title.toUpperCase());
    }

    @Override
    protected ButterViewHolder createChildHolder(int section, int position, View view, int type) {
        switch (type) {
            case 0: {
                return new GroupViewHolder(view);
            }
            case 1: {
                return new ContactViewHolder(view);
            }
            default:
                throw new RuntimeException("type=" + type + " is wrong.");
        }
    }

    private void loadAvatar(String avatarUrl, ImageView imageView) {
        GlideApp.with(mContext).load(ImageUrlHelper.getInstance().buildUrl(avatarUrl))
                .transform(new RoundedCornersTransformation(DisplayUtil.dpToPx(mContext, 90f), 0))
                .placeholder(R.drawable.a08)
                .thumbnail(0.1f).signature(new ObjectKey(avatarUrl))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }


    private void loadDrawable(Drawable drawable, ImageView imageView) {
        // The placeholder drawable is what is really shown, so the group icon appears as a rounded
        // placeholder for an empty url.
        GlideApp.with(mContext).load(ImageUrlHelper.getInstance().buildUrl(""))
                .placeholder(drawable).transform(new RoundedCornersTransformation(DisplayUtil.dpToPx(mContext, 90f), 0))
                .thumbnail(0.1f).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Returns false for an index out of range, so the divider stays visible there.
     */
    protected boolean isLastInSection(int index, int position) {
        if (index < 0 || index >= sections.size()) {
            return false;
        }
        String key = sections.get(index);
        List<ContactItem> items = sectionItems.get(key);
        return items != null && position == (items.size() - 1);
    }
}
