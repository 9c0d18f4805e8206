package com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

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

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.ButterViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ChoiceEventHandler;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.EventRegistrar;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsChatGroupChoiceActivityV3;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiGroupChoiceActivityV3;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntry;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 联系人混合搜索的结果适配器
 */
public class MultiContactMixtureSearchAdapter extends ContactMixtureSearchAdapter implements GroupEntityView {
    /**
     * Selected item ids, grouped by item type so that equal ids of different types stay distinct.
     * A type with no set means nothing of that type is selected.
     */
    private Map<Integer, Set<String>> selectedIds;
    /**
     * Ids that are selected but may not be unselected. Only refreshSelection rebuilds this map.
     */
    private Map<Integer, Set<String>> disabledIds;
    private EventRegistrar presenter;

    /**
     * A ChoiceEventHandler is created with this adapter as its view and registered right away, so
     * selection events can arrive as soon as the adapter exists.
     */
    public MultiContactMixtureSearchAdapter(Context context) {
        super(context);
        MethodBeat.i(66852);
        selectedIds = new HashMap<>();
        disabledIds = new HashMap<>();
        presenter = new ChoiceEventHandler(this);
        presenter.register();
        MethodBeat.o(66852);
    }

    /**
     * Replaces both id maps with the given selection, then redraws. Every choice is marked
     * selected, and a choice that isn't cancelable is also marked disabled. A null selection keeps
     * the current state and skips the redraw.
     */
    public final void refreshSelection(ContactSelection contactSelection) {
        MethodBeat.i(66853);
        if (contactSelection == null) {
            MethodBeat.o(66853);
            return;
        }

        // Clearing first drops ids that are not in the new selection instead of keeping them from
        // before.
        selectedIds.clear();
        disabledIds.clear();
        for (ContactChoice2 selection : contactSelection.getChoices()) {
            addSelectedId(selection.type, selection.id);
            if (!selection.isCancelable()) {
                addDisabledId(selection.type, selection.id);
            }
        }

        notifyDataSetChanged();
        MethodBeat.o(66853);
    }

    /**
     * Toggles a row as if its check view were tapped. The row's tag must be one of the three
     * holders; any other tag does nothing. performClick runs the listener even though bindData
     * sets the check view GONE.
     */
    public void performItemCheck(View view) {
        MethodBeat.i(66854);
        Object tag = view.getTag();
        if (tag instanceof ChatGroupViewHolder) {
            ((ChatGroupViewHolder) tag).mCheckView.performClick();
        } else if (tag instanceof ContactViewHolder) {
            ((ContactViewHolder) tag).mCheckView.performClick();
        } else if (tag instanceof CloudGroupViewHolder) {
            ((CloudGroupViewHolder) tag).mCheckView.performClick();
        }
        MethodBeat.o(66854);
    }

    public void addSelected(ContactItem contactItem) {
        MethodBeat.i(66855);
        addSelectedId(contactItem.getType(), contactItem.getName4());
        MethodBeat.o(66855);
    }

    public void removeSelected(ContactItem contactItem) {
        MethodBeat.i(66856);
        removeSelectedId(contactItem.getType(), contactItem.getName4());
        MethodBeat.o(66856);
    }

    /**
     * The set for a type is created on first use. Adding the same id twice keeps one entry.
     */
    private void addSelectedId(int type, String id) {
        MethodBeat.i(66857);
        Set<String> depIds = selectedIds.get(type);
        if (depIds == null) {
            depIds = new HashSet<>();
            selectedIds.put(type, depIds);
        }
        depIds.add(id);
        MethodBeat.o(66857);
    }

    /**
     * A missing type or id is a no-op.
     */
    private void removeSelectedId(int type, String id) {
        MethodBeat.i(66858);
        Set<String> depIds = selectedIds.get(type);
        if (depIds != null) {
            depIds.remove(id);
        }
        MethodBeat.o(66858);
    }

    private void addDisabledId(int type, String id) {
        MethodBeat.i(66859);
        Set<String> depIds = disabledIds.get(type);
        if (depIds == null) {
            depIds = new HashSet<>();
            disabledIds.put(type, depIds);
        }
        depIds.add(id);
        MethodBeat.o(66859);
    }

    /**
     * Returns false when the item's type has no set.
     */
    private boolean isSelected(ContactItem contactItem) {
        MethodBeat.i(66860);
        Set<String> depIds = selectedIds.get(contactItem.getType());
        boolean flag = depIds != null && depIds.contains(contactItem.getName4());
        MethodBeat.o(66860);
        return flag;
    }

    private boolean isDisabled(ContactItem contactItem) {
        MethodBeat.i(66861);
        Set<String> depIds = disabledIds.get(contactItem.getType());
        boolean flag = depIds != null && depIds.contains(contactItem.getName4());
        MethodBeat.o(66861);
        return flag;
    }

    /**
     * Type numbers must agree with createChildHolder: 0 is a chat group, 1 a contact, 2 a cloud
     * group. Types 1 and 2 share layout ad1. Any other type throws, and the MethodBeat.o before
     * the throw keeps the entry and exit markers paired.
     */
    @Override
    protected int getChildLayoutId(int type) {
        MethodBeat.i(66862);
        int layoutId;
        switch (type) {
            case 0:
                layoutId = R.layout.ad0;
                break;
            case 1:
                layoutId = R.layout.ad1;
                break;
            case 2:
                layoutId = R.layout.ad1;
                break;
            default: {
                RuntimeException e = new RuntimeException("type=" + type + " is wrong.");
                MethodBeat.o(66862);
                throw e;
            }
        }
        MethodBeat.o(66862);
        return layoutId;
    }

    /**
     * Each holder gets the layout from getChildLayoutId for the same type, whose view ids its
     * binding requires.
     */
    @Override
    protected ButterViewHolder createChildHolder(int groupPosition, int childPosition, View view, int type) {
        MethodBeat.i(66863);
        ButterViewHolder holder;
        switch (type) {
            case 0:
                holder = new ChatGroupViewHolder(view);
                break;
            case 1:
                holder = new ContactViewHolder(view);
                break;
            case 2:
                holder = new CloudGroupViewHolder(view);
                break;
            default: {
                RuntimeException e = new RuntimeException("type=" + type + " is wrong.");
                MethodBeat.o(66863);
                throw e;
            }
        }
        MethodBeat.o(66863);
        return holder;
    }

    /**
     * A flagged list clears all selected ids but keeps the disabled ones. A null list, or one with
     * no items, changes nothing and skips the redraw. Otherwise each non-null entry sets its item
     * to the entry's selected value.
     */
    @Override
    public void showOrganization(ContactEntryList data) {
        MethodBeat.i(66864);
        if (data == null) {
            MethodBeat.o(66864);
            return;
        }

        if (data.isFlag()) {
            selectedIds.clear();
            notifyDataSetChanged();
            MethodBeat.o(66864);
            return;
        }

        List<ContactEntry> items = data.getItems();
        if (items == null || items.size() == 0) {
            MethodBeat.o(66864);
            return;
        }

        for (ContactEntry item : items) {
            if (item == null) {
                continue;
            } else if (item.selected) {
                if (!isSelected(item.contact)) {
                    addSelected(item.contact);
                }
            } else {
                if (isSelected(item.contact)) {
                    removeSelected(item.contact);
                }
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(66864);
    }

    /**
     * The count compared with maxSelectCount. Host activities of the listed types supply it; any
     * other context falls back to the size of selectedIds.
     */
    private int getSelectedCount() {
        MethodBeat.i(66865);
        if (context instanceof AbsContactChoiceMainActivity) {
            int c = ((AbsContactChoiceMainActivity) context).getSelectedCount();
            MethodBeat.o(66865);
            return c;
        }

        if (context instanceof AbsChatGroupChoiceActivityV3) {
            int c = ((AbsChatGroupChoiceActivityV3) context).getSelectedCount();
            MethodBeat.o(66865);
            return c;
        }

        if (context instanceof MultiGroupChoiceActivityV3) {
            int c = ((MultiGroupChoiceActivityV3) context).getChoiceCount();
            MethodBeat.o(66865);
            return c;
        }

        int c = selectedIds.size();
        MethodBeat.o(66865);
        return c;
    }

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
        @BindView(R.id.check)
        View mCheckView;
        @BindView(R.id.theme_check)
        View mThemeCheckView;
        @BindView(R.id.has_choice)
        View mHasChoiceView;

        public ContactViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int groupPosition, int childPosition) {
            MethodBeat.i(66846);
            ContactItem item = getSectionItem(groupPosition, childPosition);
            CloudContact cloudContact = (CloudContact) item;

            String name;
            // The remark name is used only when the contact's gid equals the session uid; every
            // other contact shows its user name.
            if (!TextUtils.isEmpty(cloudContact.getRemarkName()) && AccountUtil.getSessionUid().equals(cloudContact.getGid())) {
                name = cloudContact.getRemarkName();
            } else {
                name = cloudContact.getUserName();
            }
            // Filtered accounts show the plain name without highlighting. They are also dimmed by
            // the name color and the avatar alpha below.
            if (isFilteredAccount(cloudContact)) {
                mNameTv.setText(name);
            } else {
                mNameTv.setText(HighlightUtil.highlightKeyword(name, keyword));
            }

            // The first mobile that contains the keyword is shown. If none matches, mobile stays
            // null.
            String[] mobiles = cloudContact.getMobiles();
            String mobile = null;
            if (mobiles != null && mobiles.length > 0) {
                for (String m : mobiles) {
                    if (m.contains(keyword)) {
                        mobile = m;
                        break;
                    }
                }
            }

            // Subtitle priority: the first office entry when useNameHeader is set and the entry
            // has content; then the user id for a numeric keyword; then the category name when no
            // mobile matched; otherwise the matching mobile.
            if (useNameHeader && !cloudContact.getOfficeList().isEmpty() && null != cloudContact.getOfficeList().get(0) && !TextUtils.isEmpty(cloudContact.getOfficeList().get(0).getContent())) {
                mCateNameTv.setText(HighlightUtil.highlightKeyword(cloudContact.getOfficeList().get(0).getContent(), keyword));
            } else if (DisplayUtil.isNumeric(keyword)) {
                mCateNameTv.setText(HighlightUtil.highlightKeyword(cloudContact.getUserId(), keyword));
            } else if (TextUtils.isEmpty(mobile)) {
                mCateNameTv.setText(cloudContact.getCateName());
            } else {
                mCateNameTv.setText(HighlightUtil.highlightKeyword(mobile, keyword));
            }

            int dividerVisibility = isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE;
            mDivider.setVisibility(dividerVisibility);
            // The check state comes only from the id sets. The selected mark and the has_choice
            // view both follow the same isSelected result.
            mThemeCheckView.setSelected(isSelected(item));
            mThemeCheckView.setEnabled(!isDisabled(item));
            int hasChoiceViewVisibility = isSelected(item) ? View.VISIBLE : View.GONE;
            mHasChoiceView.setVisibility(hasChoiceViewVisibility);
            // The check view stays hidden, so this listener is reached through performItemCheck.
            mCheckView.setOnClickListener(v -> onCheckClick(item, v));
            mCheckView.setVisibility(View.GONE);

            int color = isFilteredAccount(cloudContact) ? ContextCompat.getColor(context, R.color.eg) : ContextCompat.getColor(context, R.color.k2);
            mNameTv.setTextColor(color);
            loadFace(cloudContact);
            loadCompanyLogo(cloudContact);
            MethodBeat.o(66846);
        }

        /**
         * The limit blocks only additions. With maxSelectCount 10 and 10 selected, tapping an
         * unselected item shows the toast, while a selected item can still be removed. Disabled
         * items ignore the tap. The tap leaves selectedIds unchanged and only posts
         * ContactPickEvent with the toggled state.
         */
        private void onCheckClick(ContactItem contactItem, View view) {
            MethodBeat.i(66849);
            int c = getSelectedCount();
            if (!isSelected(contactItem) && c >= maxSelectCount) {
                ToastUtils.show(context, context.getString(R.string.crg, maxSelectCount));
                MethodBeat.o(66849);
                return;
            } else {
                if (isDisabled(contactItem)) {
                    MethodBeat.o(66849);
                    return;
                }

                ContactPickEvent.post(!isSelected(contactItem), contactItem);
            }
            MethodBeat.o(66849);
        }

        /**
         * With no face URL, no request is made and the image view shows the placeholder.
         * The URL also serves as the cache signature, so a changed URL gets its own cache entry.
         */
        private void loadFace(CloudContact cloudContact) {
            MethodBeat.i(66847);
            if (!TextUtils.isEmpty(cloudContact.getFullFaceUrl())) {
                GlideApp.with(context).load(ImageUrlHelper.getInstance().getGlideUrl(cloudContact.getFullFaceUrl()))
                        .setPlaceholderIdCopy(R.drawable.a08)
                        .optionalCenterCropTyped()
                        .setDecodeOptionCopy(new ObjectKey(cloudContact.getFullFaceUrl()))
                        .setDiskCacheStrategyCopy(DiskCacheStrategy.DATA)
                        .setTransitionFactoryCopy(withCrossFade())
                        .addRequestListenerTyped(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                MethodBeat.i(66844);
                                if (resource != null) {
                                    if (isFilteredAccount(cloudContact)) {
                                        // 153 of 255 gives 60% opacity for filtered accounts. The
                                        // other branch sets 255 so the result never depends on the
                                        // drawable's earlier alpha.
                                        resource.setAlpha(153);
                                    } else {
                                        resource.setAlpha(255);
                                    }
                                }
                                MethodBeat.o(66844);
                                // Returning false lets Glide still deliver the drawable to the
                                // target.
                                return false;
                            }
                        })
                        .into(mFaceIv);
            } else {
                GlideApp.with(context).clear(mFaceIv);
                mFaceIv.setImageResource(R.drawable.a08);
            }
            MethodBeat.o(66847);
        }

        /**
         * The logo is hidden for the session's own gid and when isShowGpAvatar is false. Otherwise
         * it is shown with a08 as a thumbnail. If the gid has no account name, no request is made
         * and the view stays visible.
         */
        private void loadCompanyLogo(CloudContact cloudContact) {
            MethodBeat.i(66848);
            if (cloudContact == null) {
                MethodBeat.o(66848);
                return;
            }
            String cid = cloudContact.getGid();
            if (cid.equals(AccountUtil.getSessionUid())) {
                mCompanyLogoIv.setVisibility(View.GONE);
            } else if (!cloudContact.isShowGpAvatar()) {
                mCompanyLogoIv.setVisibility(View.GONE);
                MethodBeat.o(66848);
                return;
            } else {
                mCompanyLogoIv.setVisibility(View.VISIBLE);
                TypedRequest<Drawable> drawableRequestBuilder = GlideApp.with(context).load(R.drawable.a08)
                        .setTransformationCopy(new AvatarTransform(context));

                if (!TextUtils.isEmpty(AccountUtil.getAccountName(cid))) {
                    GlideApp.with(context).load(ImageUrlHelper.getInstance().getGlideUrl(AccountUtil.getAccountName(cid)))
                            .setTransformationCopy(new AvatarTransform(context))
                            .setThumbnailRequestCopy(drawableRequestBuilder)
                            .setTransitionFactoryCopy(withCrossFade())
                            .addRequestListenerTyped(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    MethodBeat.i(66840);
                                    if (resource != null) {
                                        if (isFilteredAccount(cloudContact)) {
                                            resource.setAlpha(153);
                                        } else {
                                            resource.setAlpha(255);
                                        }
                                    }
                                    MethodBeat.o(66840);
                                    return false;
                                }
                            })
                            .into(mCompanyLogoIv);
                }
            }
            MethodBeat.o(66848);
        }
    }

    class ChatGroupViewHolder extends ButterViewHolder {
        @BindView(R.id.face)
        ImageView mFaceIv;
        @BindView(R.id.company_logo)
        ImageView mCompanyLogoIv;
        @BindView(R.id.name)
        TextView mNameTv;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.check)
        View mCheckView;
        @BindView(R.id.theme_check)
        View mThemeCheckView;
        @BindView(R.id.has_choice)
        View mHasChoiceView;
        @BindView(R.id.group_icon_view)
        TextView groupIcon;

        public ChatGroupViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int groupPosition, int childPosition) {
            MethodBeat.i(66820);
            ContactItem item = getSectionItem(groupPosition, childPosition);
            ContactGroup contactGroup = (ContactGroup) item;
            loadFace(mFaceIv, contactGroup);
            int dividerVisibility = isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE;
            mDivider.setVisibility(dividerVisibility);
            mThemeCheckView.setSelected(isSelected(item));
            mThemeCheckView.setEnabled(!isDisabled(item));
            int hasChoiceViewVisibility = isSelected(item) ? View.VISIBLE : View.GONE;
            mHasChoiceView.setVisibility(hasChoiceViewVisibility);
            mCheckView.setOnClickListener(v -> onCheckClick(item, v));
            mCheckView.setVisibility(View.GONE);
            // The logo appears only for groups that are not cross, don't belong to the session's
            // own gid, and are not available.
            if (!contactGroup.cross && !contactGroup.gid.equals(AccountUtil.getSessionUid())
                    && !contactGroup.isAvailable()) {
                mCompanyLogoIv.setVisibility(View.VISIBLE);
                loadCompanyLogo(contactGroup);
            } else {
                mCompanyLogoIv.setVisibility(View.GONE);
            }

            mNameTv.setText(HighlightUtil.highlightKeyword(contactGroup.getName(), keyword));
            // The member count is appended in grey after the highlighted name, for example "Design
            // (12)".
            mNameTv.append(TextUtil.colorText(" (" + contactGroup.getMemberCount() + ")", Color.parseColor("#999999")));
            if (!contactGroup.isAvailable() && contactGroup.cross) {
            }
            StatusLabelUtils.applyStatusLabel(context, contactGroup.isAvailable(), contactGroup.cross, groupIcon);
            MethodBeat.o(66820);
        }

        /**
         * Same limit rule as contact rows: only additions are blocked at maxSelectCount. The
         * toggled state is posted, not applied here.
         */
        private void onCheckClick(ContactItem contactItem, View view) {
            MethodBeat.i(66823);
            int c = getSelectedCount();
            if (!isSelected(contactItem) && c >= maxSelectCount) {
                ToastUtils.show(context, context.getString(R.string.crg, maxSelectCount));
                MethodBeat.o(66823);
                return;
            }

            ContactPickEvent.post(!isSelected(contactItem), contactItem);
            MethodBeat.o(66823);
        }

        private void loadFace(ImageView iconView, ContactGroup groupEntity) {
            MethodBeat.i(66821);
            // Nothing loads for a null group or an empty face, and the view is cleared so a
            // recycled row shows no earlier face. isAvailable decides whether the builder skips
            // its transform.
            if (groupEntity != null && !TextUtils.isEmpty(groupEntity.face)) {
                new GlideImageBuilder(context)
                        .setUrl(groupEntity.face)
                        .setSkipTransform(groupEntity.isAvailable())
                        .load(iconView);
            } else {
                GlideApp.with(context).clear(iconView);
                iconView.setImageDrawable(null);
            }
            MethodBeat.o(66821);
        }

        /**
         * Groups with the session's own gid hide the logo. All others show it, with a08 as the
         * thumbnail under AvatarTransform.
         */
        private void loadCompanyLogo(ContactGroup group) {
            MethodBeat.i(66822);
            if (group == null) {
                MethodBeat.o(66822);
                return;
            }
            String cid = group.gid;
            if (cid.equals(AccountUtil.getSessionUid())) {
                mCompanyLogoIv.setVisibility(View.GONE);
            } else {
                mCompanyLogoIv.setVisibility(View.VISIBLE);
                TypedRequest<Drawable> drawableRequestBuilder = GlideApp.with(context).load(R.drawable.a08)
                        .setTransformationCopy(new AvatarTransform(context));

                GlideApp.with(context).load(ImageUrlHelper.getInstance().getGlideUrl(AccountUtil.getAccountName(cid)))
                        .setTransformationCopy(new AvatarTransform(context))
                        .setThumbnailRequestCopy(drawableRequestBuilder)
                        .setTransitionFactoryCopy(withCrossFade())
                        .into(mCompanyLogoIv);
            }
            MethodBeat.o(66822);
        }
    }

    class CloudGroupViewHolder extends ButterViewHolder {
        @BindView(R.id.face)
        ImageView mFaceIv;
        @BindView(R.id.company_logo)
        ImageView mCompanyLogoIv;
        @BindView(R.id.name)
        TextView mNameTv;
        @BindView(R.id.cate_name)
        TextView mCateName;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.check)
        View mCheckView;
        @BindView(R.id.theme_check)
        View mThemeCheckView;
        @BindView(R.id.has_choice)
        View mHasChoiceView;

        public CloudGroupViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int groupPosition, int childPosition) {
            MethodBeat.i(66824);
            ContactItem item = getSectionItem(groupPosition, childPosition);
            CloudGroup contactGroup = (CloudGroup) item;
            loadGroupIcon(mFaceIv, contactGroup);
            int dividerVisibility = isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE;
            mDivider.setVisibility(dividerVisibility);
            mThemeCheckView.setSelected(isSelected(item));
            mThemeCheckView.setEnabled(!isDisabled(item));
            int hasChoiceViewVisibility = isSelected(item) ? View.VISIBLE : View.GONE;
            mHasChoiceView.setVisibility(hasChoiceViewVisibility);
            mCheckView.setOnClickListener(v -> onCheckClick(item, v));
            mCheckView.setVisibility(View.GONE);
            // Cloud groups never show a company logo.
            mCompanyLogoIv.setVisibility(View.GONE);

            // Matches are highlighted in red in the search key, not in the display name.
            mNameTv.setText(TaskTextSpans.highlightMatches(keyword, Color.RED, contactGroup.getSearchKey()));
            // The category path row is hidden when the path is empty.
            if (!TextUtils.isEmpty(contactGroup.getCatePath())) {
                mCateName.setText(contactGroup.getCatePath());
                mCateName.setVisibility(View.VISIBLE);
            } else {
                mCateName.setVisibility(View.GONE);
            }
            MethodBeat.o(66824);
        }

        /**
         * The limit toast uses string cre instead of crg. The rule is otherwise the same: only
         * additions are blocked.
         */
        private void onCheckClick(ContactItem contactItem, View view) {
            MethodBeat.i(66826);
            int c = getSelectedCount();
            Logger.debug("maxselect", "" + maxSelectCount);
            if (!isSelected(contactItem) && c >= maxSelectCount) {
                ToastUtils.show(context, context.getString(R.string.cre, maxSelectCount));
                MethodBeat.o(66826);
                return;
            }

            ContactPickEvent.post(!isSelected(contactItem), contactItem);
            MethodBeat.o(66826);
        }

        /**
         * A null group leaves the icon unchanged. Otherwise ContactHelper supplies the icon
         * drawable.
         */
        private void loadGroupIcon(ImageView iconView, CloudGroup contactGroup) {
            MethodBeat.i(66825);
            if (contactGroup == null) {
                MethodBeat.o(66825);
                return;
            }
            iconView.setImageDrawable(ContactHelper.getInstance().createGroupIcon(contactGroup));
            MethodBeat.o(66825);
        }
    }
}
