package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.display.DensityUtil;

import java.util.List;

/**
 * 联系人列表适配器，管理组信息与联系人信息的显示
 * 联系人V2
 */
public class ContactGroupListAdapterV2 extends AbsGroupMixedAdapter {

    /**
     * Ids matched against CloudContact.getUserId(); null or empty means no contact is shown as
     * selected.
     */
    private List<String> selectedIds;

    // 是否显示查看更多
    private boolean showMore;

    // 是否显示组成员数
    private boolean showGroupCount = false;

    // 是否有管理权限
    private boolean canManage;

    // 是否显示聊天按钮
    private boolean showChatButton = true;

    // 是否显示更多（箭头）
    private boolean showArrow = true;

    /**
     * Stays null when there is no current user, so no contact id matches it and the call button is
     * never hidden for being the current user.
     */
    private String currentUserId;

    private GroupActionListener groupActionListener;

    private ContactClickListener contactClickListener;

    /**
     * Reads the current user and the permission once at construction, so later account or
     * permission changes are not picked up until a new adapter is built.
     */
    public ContactGroupListAdapterV2(Context context, String gid, boolean showGroupCount, boolean showArrow) {
        super(context, gid);
        MethodBeat.i(64593);
        this.showGroupCount = showGroupCount;
        this.showArrow = showArrow;
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager2 != null) {
            currentUserId = accountManager2.getAccountName();
        }
        // canManage gates both the group member count and the group arrow.
        canManage = ContactAuthorityUtil.hasPermission(this.cloudId, 32);
        MethodBeat.o(64593);
    }

    /**
     * Defaults showArrow to true; the permission check repeats the one the delegated constructor
     * already made.
     */
    public ContactGroupListAdapterV2(Context context, String gid, boolean showGroupCount) {
        this(context, gid, showGroupCount, true);
        MethodBeat.i(64592);
        this.canManage = ContactAuthorityUtil.hasPermission(this.cloudId, 32);
        MethodBeat.o(64592);
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Requires a non-null contact; a null getUserId() is only passed to contains, which a list may
     * allow.
     */
    protected boolean isContactSelected(CloudContact contact) {
        MethodBeat.i(64594);
        boolean selected = selectedIds != null && selectedIds.size() != 0 && selectedIds.contains(contact.getUserId());
        MethodBeat.o(64594);
        return selected;
    }//选中的人

    public void setShowChatButton(boolean showChatButton) {
        this.showChatButton = showChatButton;
    }

    public void setContactClickListener(ContactClickListener contactClickListener) {
        this.contactClickListener = contactClickListener;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Flat mode lists the groups without the arrow that opens their subgroups, so a subgroup row
     * shows no marker of its own.
     */
    protected boolean isFlatMode() {
        return !showArrow;
    }

    /**
     * layoutType 0 builds group rows and 1 builds contact rows; any other value throws, so a new
     * layout type must be added here.
     */
    @Override
    protected ButterViewHolder createHolder(int type, int mixedPos, View itemView, int layoutType) {
        MethodBeat.i(64595);
        BaseViewHolder baseViewHolder;
        switch (layoutType) {
            case 0:
                baseViewHolder = new GroupViewHolder(itemView);
                break;
            case 1:
                baseViewHolder = new ContactViewHolder(itemView);
                break;
            default:
                MethodBeat.o(64595);
                throw new RuntimeException("type=" + layoutType + " is wrong.");
        }
        MethodBeat.o(64595);
        return baseViewHolder;
    }

    public void setGroupActionListener(GroupActionListener groupActionListener) {
        this.groupActionListener = groupActionListener;
    }

    protected class GroupViewHolder extends AbsGroupMixedAdapter.BaseViewHolder {
        @BindView(R.id.root)
        View root;

        @BindView(android.R.id.title)
        TextView cateName;

        @BindView(android.R.id.icon)
        ImageView cateIcon;

        @BindView(R.id.arrow_icon)
        View arrow;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindContent(ContactItem item, int position, int type, View parent) {
            // The check view is updated before the type check, so it is hidden in mode 128 even
            // when the item is not a CloudGroup.
            MethodBeat.i(64667);
            updateCheckView(this.checkView);
            if (item == null || !(item instanceof CloudGroup)) {
                MethodBeat.o(64667);
                return;
            }
            CloudGroup cate = (CloudGroup) item;
            bindGroupTitle(cateName, cate);
            updateArrowVisibility(cate, arrow);
            // A group with no parent is treated as grade 1 whatever getGrade() returns, so
            // top-level groups get the base indent and the generated icon.
            int grade = cate.getParent() == null ? 1 : cate.getGrade();
            //设置图标
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) cateIcon.getLayoutParams();
            // Size and margin are reset to 36dp and 16dp on every bind because recycled rows may
            // still carry the wrap-content size and 8dp margin set below.
            flp.width = DensityUtil.dpToPx(context, 36);
            flp.height = DensityUtil.dpToPx(context, 36);
            cateIcon.setLayoutParams(flp);
            //设置文字
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) cateName.getLayoutParams();
            param.setMargins(DensityUtil.dpToPx(context, 16), 0, 0, 0);
            cateName.setLayoutParams(param);
            //根部门和全部分组加载Logo
            if (CloudGroup.isMasterCate(cate) || CloudGroup.isAllGroup(cate)) {
                // The master-group icon is only the error image; the logo itself comes from the
                // group subtitle path.
                Drawable h = ContactHelper.getInstance().createGroupIcon(CloudGroup.createMasterGroup(cloudId));
                TypedRequest args = GlideApp.with(context)
                        .loadModelTyped(ImageUrlHelper.getInstance().resolve(cate.getSubtitle()))
                        .setErrorCopy(h)
                        .optionalFitCenterTyped()
                        .applyOptionsTyped(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(90, 0)));
                args.into(cateIcon);
                cateIcon.setVisibility(View.VISIBLE);
            } else {
                if (grade == 1) {
                    Drawable h = ContactHelper.getInstance().createGroupIcon(cate);
                    cateIcon.setImageDrawable(h);
                    cateIcon.setVisibility(View.VISIBLE);
                } else {
                    // Subgroups show no icon in flat mode; otherwise they show a wrap-content
                    // marker with an 8dp text margin.
                    if (isFlatMode()) {
                        cateIcon.setVisibility(View.GONE);
                    } else {
                        flp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                        flp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        cateIcon.setLayoutParams(flp);
                        cateIcon.setVisibility(View.VISIBLE);
                        cateIcon.setImageResource(R.mipmap.bs);
                        param.setMargins(DensityUtil.dpToPx(context, 8), 0, 0, 0);
                        cateName.setLayoutParams(param);
                    }
                }
            }
            //设置缩进
            int indent = sectionPadding + sectionPadding * (grade - 1);
            int pPaddingTop = root.getPaddingTop();
            int pPaddingRight = root.getPaddingRight();
            int pPaddingBottom = root.getPaddingBottom();
            root.setPadding(indent, pPaddingTop, pPaddingRight, pPaddingBottom);
            arrow.setOnClickListener(v -> onArrowClicked(cate, v));
            MethodBeat.o(64667);
        }

        private void onArrowClicked(CloudGroup cate, View v) {
            MethodBeat.i(64668);
            if (ContactGroupListAdapterV2.this.groupActionListener != null) {
                ContactGroupListAdapterV2.this.groupActionListener.onGroupArrowClicked(cate);
            }
            MethodBeat.o(64668);
        }
    }

    /**
     * The count is appended only when counts are enabled, the user can manage, and the count is
     * positive, so a zero count shows the name alone.
     */
    private void bindGroupTitle(TextView cateName, CloudGroup cate) {
        MethodBeat.i(64596);
        cateName.setText(cate.getCateName());
        if (showGroupCount && canManage && cate.getCount() > 0) {
            ContactHelper helper = ContactHelper.getInstance();
            helper.appendCount(cateName, cate.getCount());
        }
        MethodBeat.o(64596);
    }

    private void updateArrowVisibility(CloudGroup group, View arrowView) {
        MethodBeat.i(64597);
        // The arrow is shown only in modes 0 and 3, and then only for manageable groups that are
        // neither ungrouped nor contact-forbidden.
        if (selectMode == 0 || selectMode == 3) {
            if (showArrow && !group.isUngrouped() && canManage && !CloudGroup.isContactForbidGroup(group)) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }
        } else {
            arrowView.setVisibility(View.GONE);
        }
        MethodBeat.o(64597);
    }

    /**
     * Only hides the check view in mode 128; it never makes it visible again, so other code must
     * restore it on recycled rows.
     */
    protected void updateCheckView(View checkView) {
        MethodBeat.i(64598);
        boolean singleMode = selectMode == 128;
        if (singleMode && checkView != null) {
            checkView.setVisibility(View.GONE);
        }
        MethodBeat.o(64598);
    }

    protected class ContactViewHolder extends AbsGroupMixedAdapter.BaseViewHolder {
        @BindView(R.id.name)
        TextView userName;

        @BindView(R.id.company_logo)
        ImageView company_logo;

        @BindView(R.id.cate_name)
        TextView cateName;

        @BindView(R.id.face)
        ImageView face;

        @BindView(R.id.call)
        View call;

        @BindView(R.id.chat)
        View chat;

        @BindView(R.id.more)
        View more;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindContent(ContactItem item, int position, int type, View parent) {
            MethodBeat.i(64684);
            // Non-contact or null items leave the row unchanged, which on a recycled row is
            // whatever the last bind set.
            if (item == null || !(item instanceof CloudContact)) {
                MethodBeat.o(64684);
                return;
            }
            CloudContact contact = (CloudContact) item;

            chat.setVisibility(showChatButton ? View.VISIBLE : View.GONE);
            String[] mobiles = contact.getMobiles();
            {
                // Requires a non-null getUserId(). The call button appears only for other users
                // with at least one mobile, and only when the chat button is shown.
                if (contact.getUserId().equals(currentUserId)) {
                    call.setVisibility(View.GONE);
                } else if (mobiles == null || mobiles.length == 0) {
                    call.setVisibility(View.GONE);
                } else {
                    if (showChatButton) {
                        call.setVisibility(View.VISIBLE);
                    } else {
                        call.setVisibility(View.GONE);
                    }
                }
            }
            more.setVisibility(showMore ? View.VISIBLE : View.GONE);

            // The remark name, when non-empty, takes priority over the user name.
            if (TextUtils.isEmpty(contact.getRemarkName())) {
                userName.setText(contact.getUserName());
            } else {
                userName.setText(contact.getRemarkName());
            }
            bindContactStyle(contact, userName, checkView, themeCheckView);
            loadContactAvatar(contact, company_logo);
            cateName.setText(contact.getCateNames());
            // Signing the request with the face URL keys the cached image by that URL, so a
            // changed URL loads a new image.
            TypedRequest args = GlideApp.with(context)
                    .loadModelTyped(ImageUrlHelper.getInstance().resolve(contact.getFullFaceUrl()))
                    .setPlaceholderIdCopy(R.drawable.a08)
                    .setDecodeOptionCopy(new com.bumptech.glide.signature.ObjectKey(contact.getFullFaceUrl()))
                    .setDiskCacheStrategyCopy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .optionalCenterCropTyped()
                    .optionalFitCenterTyped()
                    .addRequestListenerTyped(new com.bumptech.glide.request.RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
                                         com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            MethodBeat.i(64523);
                            boolean handled = handleReadyDrawable((Drawable) resource, model, target, dataSource,
                                    isFirstResource);
                            MethodBeat.o(64523);
                            return handled;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model,
                                         com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                            return false;
                        }

                        public boolean handleReadyDrawable(Drawable resource, Object model,
                                                           com.bumptech.glide.request.target.Target<Drawable> target,
                                                           com.bumptech.glide.load.DataSource dataSource,
                                                           boolean isFirstResource) {
                            MethodBeat.i(64522);
                            // Forbidden contacts get alpha 0x33. Selected contacts get a grayscale
                            // copy plus alpha 0x33. Others are reset to 0xFF, since the drawable
                            // may be reused.
                            if (resource != null) {
                                if (contact.isForbidden()) {
                                    resource.setAlpha(0x33);
                                } else {
                                    if (isContactSelected(contact) || isSelectedId(contact.getUserId())) {
                                        // The grayscale copy is applied only when the target
                                        // exposes its ImageView; other targets keep the colour
                                        // image with unchanged alpha.
                                        if (target instanceof com.bumptech.glide.request.target.ViewTarget) {
                                            ImageView imageView =
                                                    (ImageView) ((com.bumptech.glide.request.target.ViewTarget) target).getView();
                                            imageView.setImageBitmap(ThemeDrawableUtils.toGrayscaleBitmap(DisplayUtil
                                                    .toBitmap(resource)));
                                            resource.setAlpha(0x33);
                                        }
                                    } else {
                                        resource.setAlpha(0xFF);
                                    }
                                }
                            }
                            MethodBeat.o(64522);
                            // Returning false lets the normal load continue and set the resource
                            // after this listener runs.
                            return false;
                        }
                    });
            args.into(face);
            call.setOnClickListener(v -> onCallClicked(contact, v));
            chat.setOnClickListener(v -> onChatClicked(contact, v));
            more.setOnClickListener(v -> onMoreClicked(contact, v));
            MethodBeat.o(64684);
        }

        private void onMoreClicked(CloudContact contact, View v) {
            MethodBeat.i(64685);
            if (ContactGroupListAdapterV2.this.contactClickListener != null) {
                ContactGroupListAdapterV2.this.contactClickListener.onContactMore(contact);
            }
            MethodBeat.o(64685);
        }

        private void onChatClicked(CloudContact contact, View v) {
            MethodBeat.i(64686);
            if (ContactGroupListAdapterV2.this.groupActionListener != null) {
                ContactGroupListAdapterV2.this.groupActionListener.onContactChat(contact);
            }
            MethodBeat.o(64686);
        }

        private void onCallClicked(CloudContact contact, View v) {
            MethodBeat.i(64687);
            if (ContactGroupListAdapterV2.this.groupActionListener != null) {
                ContactGroupListAdapterV2.this.groupActionListener.onContactCall(contact);
            }
            MethodBeat.o(64687);
        }
    }

    /**
     * The forbidden state overrides the selected state. A selected contact's check view loses its
     * click listener and its theme check view is locked as selected.
     */
    private void bindContactStyle(CloudContact contact, TextView textView, View checkView, View themeCheckView) {
        MethodBeat.i(64599);
        if (contact.isForbidden()) {
            // The trailing marker icon for forbidden contacts appears only in mode 0; other modes
            // clear compound drawables.
            if (selectMode == 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.f9));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ay), null);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.nk));
                textView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            if (isContactSelected(contact) || (isSelectedId(contact.getUserId()))) {
                if (checkView != null) {
                    checkView.setOnClickListener(null);
                }
                if (themeCheckView != null) {
                    themeCheckView.setSelected(true);
                    themeCheckView.setEnabled(false);
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.eg));
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.nk));
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
        MethodBeat.o(64599);
    }

    /**
     * Requires contact.getGid() to be non-null. The logo is hidden when the contact's gid equals
     * the session uid, and otherwise loaded for that gid.
     */
    private void loadContactAvatar(CloudContact contact, ImageView imageView) {
        MethodBeat.i(64600);
        if (contact == null || imageView == null) {
            MethodBeat.o(64600);
            return;
        }
        String gid = contact.getGid();

        if (gid.equals(AccountUtil.getSessionUid())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The default avatar resource is used as the fallback request with the same avatar
            // transform.
            TypedRequest<Drawable> placeholder = GlideApp.with(context)
                    .load(R.drawable.a08)
                    .setTransformationCopy(new AvatarTransform(context));
            GlideApp.with(context)
                    .loadModelTyped(ImageUrlHelper.getInstance().resolve(AccountUtil.getAccountName(gid)))
                    .setTransformationCopy(new AvatarTransform(context))
                    .setTransitionFactoryCopy(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .loadModelTyped(placeholder)
                    .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            MethodBeat.i(64729);
                            super.setResource(resource);
                            setGrayscaleBitmap(resource);
                            MethodBeat.o(64729);
                        }

                        // Selected contacts get a grayscale version; a null resource leaves the
                        // view as the target set it.
                        protected void setGrayscaleBitmap(@Nullable Drawable resource) {
                            MethodBeat.i(64728);
                            if (resource != null) {
                                if (isContactSelected(contact) || isSelectedId(contact.getUserId())) {
                                    getView()
                                            .setImageBitmap(ThemeDrawableUtils.toGrayscaleBitmap(DisplayUtil.toBitmap(resource)));
                                }
                            }
                            MethodBeat.o(64728);
                        }
                    });
        }
        MethodBeat.o(64600);
    }

    public interface GroupActionListener {
        void onContactCall(CloudContact contact);

        void onContactChat(CloudContact contact);

        void onGroupArrowClicked(CloudGroup group);
    }

    public interface ContactClickListener {
        void onContactMore(CloudContact contact);
    }
}
