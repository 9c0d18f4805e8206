package com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.TextUtil;

/**
 * 单选混合搜索
 */

public class SingleContactMixtureSearchAdapter extends ContactMixtureSearchAdapter {

    protected boolean hideCompanyLogo;

    /**
     * Single-choice variant of the mixed search list; it only supplies layouts and holders for row
     * types 0, 1 and 2.
     */
    public SingleContactMixtureSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Type codes must match createViewHolder: 0 chat group, 1 staff, 2 cloud group. Staff and
     * cloud group share one layout, so both holders bind the same ids.
     */
    @Override
    protected int getLayoutRes(int type) {
        switch (type) {
            case 0: // 群组
                return R.layout.ad2;
            case 1: // 职员
            case 2: // 云群组
                return R.layout.ad3;
            default:
                // Any other type fails fast instead of inflating a row no holder can bind.
                throw new RuntimeException("type=" + type + " is wrong.");
        }
    }


    /**
     * Each holder casts its item to one entity class, so a wrong type here surfaces as a
     * ClassCastException in bindData.
     */
    @Override
    protected ButterViewHolder createViewHolder(int groupPosition, int childPosition, View view, int type) {
        switch (type) {
            case 0:
                return new ChatGroupViewHolder(view);
            case 1:
                return new ContactViewHolder(view);
            case 2:
                return new CloudGroupViewHolder(view);
            default:
                throw new RuntimeException("type=" + type + " is wrong.");
        }
    }

    /**
     * 职员
     */
    class ContactViewHolder extends ButterViewHolder {

        @BindView(R.id.face)
        ImageView mFaceIv;

        @BindView(R.id.company_logo)
        ImageView mCompanyLogoIv;

        @BindView(R.id.name)
        TextView mNameTv;

        @BindView(R.id.cate_name)
        TextView mCateNameTv;

        @BindView(R.id.divider)
        View mDivider;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Uses the remark name when present, else the user name. A mobile containing the keyword,
         * or the user id for a numeric keyword, goes in the second line.
         */
        @Override
        public void bindData(int groupPosition, int childPosition) {
            final ContactItem contactItem = getItem(groupPosition, childPosition);
            // Only rows of type 1 reach this holder, so every item here is taken to be a
            // CloudContact.
            final CloudContact contact = (CloudContact) contactItem;

            mDivider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);

            // Filtered contacts show the plain name; only others get the keyword highlighted.
            if (SingleContactMixtureSearchAdapter.this.isFilteredAccount(contact)) {
                mNameTv.setText(TextUtils.isEmpty(contact.getRemarkName()) ? contact.getUserName() : contact.getRemarkName());
            } else {
                mNameTv.setText(HighlightUtil.highlightKeyword((TextUtils.isEmpty(contact.getRemarkName()) ? contact.getUserName() : contact.getRemarkName()), keyword));
            }

            String matchMobile = null;
            String[] mobiles = contact.getMobiles();
            // A null or empty mobile list leaves matchMobile null, and the category name is shown
            // instead.
            if (null != mobiles && mobiles.length > 0) {
                for (String mobile : mobiles) {
                    // The first mobile containing the keyword wins. A null entry in the array
                    // would throw here.
                    if (mobile.contains(SingleContactMixtureSearchAdapter.this.keyword)) {
                        matchMobile = mobile;
                        break;
                    }
                }
            }

            // A numeric keyword always highlights the user id, even when a mobile also matched.
            if (DisplayUtil.isNumeric(keyword)) {
                //搜索手机号
                mCateNameTv.setText(HighlightUtil.highlightKeyword(contact.getUserId(), keyword));
            } else if (TextUtils.isEmpty(matchMobile)) {
                mCateNameTv.setText(contact.getCateName());
            } else {
                mCateNameTv.setText(HighlightUtil.highlightKeyword(matchMobile, keyword));
            }

            if (isFilteredAccount(contact)) {
                mNameTv.setTextColor(ContextCompat.getColor(context, R.color.eg));
            } else {
                mNameTv.setTextColor(ContextCompat.getColor(context, R.color.k2));
            }

            // 加载头像
            loadAvatar(contact);
            // 更新公司标示
            updateCompanyLogo(contact);
        }

        /**
         * The encode option is keyed on the raw face url, so cached images follow that url rather
         * than the resolved path.
         */
        private void loadAvatar(final CloudContact contact) {
            GlideApp.with(context)
                    .loadModelTyped(ImageUrlHelper.getInstance().resolve(contact.getFullFaceUrl()))
                    .setPlaceholderIdCopy(R.drawable.a08)
                    .setTransformationCopy(new AvatarTransform(context))
                    .setDecodeOptionCopy(new com.bumptech.glide.signature.ObjectKey(contact.getFullFaceUrl()))
                    .setDiskCacheStrategyCopy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .setTransitionFactoryCopy(DrawableTransitionOptions.withCrossFade())
                    .addRequestListenerTyped(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // Filtered contacts get alpha 153 of 255, about 60%, and others full
                            // 255. Both branches set it, so a recycled drawable never keeps the
                            // other row's alpha.
                            if (null != resource) {
                                if (SingleContactMixtureSearchAdapter.this.isFilteredAccount(contact)) {
                                    resource.setAlpha(153);
                                } else {
                                    resource.setAlpha(255);
                                }
                            }

                            return false;
                        }
                    })
                    .into(mFaceIv);
        }

        /**
         * Hidden for the session's own gid or when hideCompanyLogo is set; otherwise loads the
         * logo for that gid's account name.
         */
        private void updateCompanyLogo(CloudContact contact) {
            if (contact == null) {
                return;
            }

            String gid = contact.getGid();
            ImageView ivLogo = mCompanyLogoIv;

            // gid must be non-null; a contact without one throws here.
            if (gid.equals(AccountUtil.getSessionUid())) {
                //是自己的公司,则不显示
                ivLogo.setVisibility(View.GONE);
            } else {
                // Only reached for a foreign gid, so the logo is hidden there too when the adapter
                // asks for it.
                if (hideCompanyLogo) {
                    ivLogo.setVisibility(View.GONE);
                    return;
                }

                ivLogo.setVisibility(View.VISIBLE);

                // The placeholder gets the same avatar transform, so it matches the final logo's
                // shape while loading.
                TypedRequest<Drawable> placeholderRequest =
                        GlideApp.with(context)
                                .load(Integer.valueOf(R.drawable.a08))
                                .setTransformationCopy(new AvatarTransform(context));

                GlideApp.with(context)
                        .loadModelTyped(ImageUrlHelper.getInstance().resolve(AccountUtil.getAccountName(gid)))
                        .setTransformationCopy(new AvatarTransform(context))
                        .loadModelTyped(placeholderRequest)
                        .setTransitionFactoryCopy(DrawableTransitionOptions.withCrossFade())
                        .addRequestListenerTyped(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                if (null != resource) {
                                    // Same alpha rule as the avatar, so the logo fades along with
                                    // the face of an enabled contact.
                                    if (SingleContactMixtureSearchAdapter.this.isFilteredAccount(contact)) {
                                        resource.setAlpha(153);
                                    } else {
                                        resource.setAlpha(255);
                                    }
                                }

                                return false;
                            }
                        })
                        .into(ivLogo);
            }
        }
    }

    /**
     * 群组
     */
    class ChatGroupViewHolder extends ButterViewHolder {

        @BindView(R.id.group_icon_view)
        TextView groupIcon;

        @BindView(R.id.face)
        ImageView mFaceIv;

        @BindView(R.id.company_logo)
        ImageView mCompanyLogoIv;

        @BindView(R.id.name)
        TextView mNameTv;

        @BindView(R.id.divider)
        View mDivider;

        public ChatGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Logo shown only for a non-cross, unavailable group of another gid when logos are not
         * hidden. Name gets the keyword highlight and member count.
         */
        @Override
        public void bindData(int groupPosition, int childPosition) {
            final ContactGroup contactGroup = (ContactGroup) getItem(groupPosition, childPosition);

            // Called before the visibility checks; an empty face url skips the load and clears the
            // image on a recycled view.
            loadFace(mFaceIv, contactGroup);

            mDivider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);

            //判断是否跨系统群组
            if (contactGroup.cross == true) {
                mCompanyLogoIv.setVisibility(View.GONE);
            } else {
                if (contactGroup.gid.equals(AccountUtil.getSessionUid())) {
                    //是自己的公司,则不显示
                    mCompanyLogoIv.setVisibility(View.GONE);
                } else {
                    if (contactGroup.isAvailable()) {
                        mCompanyLogoIv.setVisibility(View.GONE);
                    } else {
                        if (hideCompanyLogo) {
                            mCompanyLogoIv.setVisibility(View.GONE);
                        } else {
                            mCompanyLogoIv.setVisibility(View.VISIBLE);
                            // Repeats the gid and hideCompanyLogo checks already made above, so
                            // for this caller they always pass.
                            updateCompanyLogo(contactGroup);
                        }
                    }
                }
            }

            mNameTv.setText(HighlightUtil.highlightKeyword(contactGroup.getName(), keyword));
            // 展示群组成员人数
            mNameTv.append(TextUtil.colorText(" (" + contactGroup.getMemberCount() + ")", Color.parseColor("#999999")));

            StatusLabelUtils.applyStatusLabel(context, contactGroup.isAvailable(), contactGroup.cross, groupIcon);
        }

        private void loadFace(ImageView imageView, ContactGroup contactGroup) {
            if (contactGroup == null || TextUtils.isEmpty(contactGroup.face)) {
                GlideApp.with(context).clear(imageView);
                imageView.setImageDrawable(null);
                return;
            }

            // Available groups skip the image transform.
            new GlideImageBuilder(context)
                    .setUrl(contactGroup.face)
                    .setSkipTransform(contactGroup.isAvailable())
                    .load(imageView);
        }

        /**
         * Like the contact logo but with no listener, so no alpha is applied.
         */
        private void updateCompanyLogo(ContactGroup contactGroup) {
            if (contactGroup == null) {
                return;
            }

            String gid = contactGroup.gid;
            ImageView ivLogo = mCompanyLogoIv;

            if (gid.equals(AccountUtil.getSessionUid())) {
                //是自己的公司,则不显示
                ivLogo.setVisibility(View.GONE);
            } else {
                if (hideCompanyLogo) {
                    ivLogo.setVisibility(View.GONE);
                    return;
                }

                ivLogo.setVisibility(View.VISIBLE);

                TypedRequest<Drawable> placeholderRequest =
                        GlideApp.with(context)
                                .load(Integer.valueOf(R.drawable.a08))
                                .setTransformationCopy(new AvatarTransform(context));

                GlideApp.with(context)
                        .loadModelTyped(ImageUrlHelper.getInstance().resolve(AccountUtil.getAccountName(gid)))
                        .setTransformationCopy(new AvatarTransform(context))
                        .loadModelTyped(placeholderRequest)
                        .setTransitionFactoryCopy(DrawableTransitionOptions.withCrossFade())
                        .into(ivLogo);
            }
        }
    }

    /**
     * 云群组
     */
    class CloudGroupViewHolder extends ButterViewHolder {

        @BindView(R.id.face)
        ImageView mFaceIv;
        @BindView(R.id.company_logo)
        ImageView mCompanyLogoIv;
        @BindView(R.id.name)
        TextView mNameTv;
        @BindView(R.id.divider)
        View mDivider;

        public CloudGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Cloud groups never show a company logo; the name shown is the group's search key,
         * highlighted.
         */
        @Override
        public void bindData(int groupPosition, int childPosition) {
            CloudGroup group = (CloudGroup) getItem(groupPosition, childPosition);

            loadGroupIcon(mFaceIv, group);

            mDivider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);
            mCompanyLogoIv.setVisibility(View.GONE);
            mNameTv.setText(HighlightUtil.highlightKeyword(group.getSearchKey(), keyword));
        }

        /**
         * The icon is built locally from the group, with no network load.
         */
        private void loadGroupIcon(ImageView ivIcon, CloudGroup group) {
            if (null == group) {
                return;
            }

            ivIcon.setImageDrawable(ContactHelper.getInstance().createGroupIcon(group));
        }
    }
}
