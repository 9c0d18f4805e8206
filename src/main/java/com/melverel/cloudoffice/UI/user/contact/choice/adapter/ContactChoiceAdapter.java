package com.melverel.cloudoffice.UI.user.contact.choice.adapter;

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
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.List;

/**
 * Contact picker list. Excluded or disabled contacts are drawn greyed, with a disabled check, and
 * their avatars and logos are drawn at reduced alpha.
 */
public class ContactChoiceAdapter extends ContactSelectAdapter {
    protected boolean groupingEnabled = false ;
    protected boolean nameSortEnabled = false ;
    protected String keyword;
    protected boolean showCompanyLogo = true;
    protected boolean multiChoice = false;
    /**
     * Null or empty means no contact is excluded.
     */
    private List<String> excludedUserIds;

    public ContactChoiceAdapter(Context context) {
        super(context);
    }

    public void setExcludedUserIds(List<String> excludedUserIds) {
        this.excludedUserIds = excludedUserIds;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setGroupingEnabled(boolean groupingEnabled) {
        this.groupingEnabled = groupingEnabled;
    }

    public void setNameSortEnabled(boolean nameSortEnabled) {
        this.nameSortEnabled = nameSortEnabled;
    }

    public void setShowCompanyLogo(boolean showCompanyLogo) {
        this.showCompanyLogo = showCompanyLogo;
    }

    @Override
    protected void bindItem(final CloudContact contact, int section, int index, View convertView, ViewGroup parent) {
        MethodBeat.i(64218);
        TextView tvName = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView tvCateName = (TextView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.cate_name);
        View vDivider = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.divider);
        View vAnchor = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.anchor);
        View vCheck = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.check);
        View vHasCheck = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.theme_check);

        // Excluded or disabled rows drop the click listener and show a selected, disabled check;
        // the else branch restores only the name colour, not the listener or check state.
        if (isExcluded(contact) || isDisabled(contact.getUserId())) {
            if (vCheck != null) {
                vCheck.setOnClickListener(null);
            }
            if (vHasCheck != null) {
                vHasCheck.setSelected(true);
                vHasCheck.setEnabled(false);
            }

            tvName.setTextColor(ContextCompat.getColor(context, R.color.eg));
        } else {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.k2));
        }

        tvCateName.setText(contact.getCateName());

        // The anchor is hidden fully unless the check view exists and is GONE, in which case it
        // keeps its space as INVISIBLE.
        if (vCheck == null || vCheck.getVisibility() != View.GONE) {
            vAnchor.setVisibility(View.GONE);
        } else {
            vAnchor.setVisibility(View.INVISIBLE);
        }

        // A non-empty remark name takes precedence over the user name.
        if (TextUtils.isEmpty(contact.getRemarkName())) {
            tvName.setText(contact.getUserName());
        } else {
            tvName.setText(contact.getRemarkName());
        }

        bindCompanyLogo(contact, convertView);

        loadAvatar(contact, convertView);

        // The last row of a section has no divider.
        vDivider.setVisibility(isLastInSection(section, index) ? TextView.GONE : TextView.VISIBLE);

        MethodBeat.o(64218);
    }

    protected void loadAvatar(final CloudContact contact, View convertView) {
        MethodBeat.i(64219);
        final ImageView ivFace = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.face);
        GlideApp.with(context)
                .loadModelTyped(ImageUrlHelper.getInstance().resolve(contact.getFullFaceUrl()))
                .setPlaceholderIdCopy(R.drawable.a08)
                .optionalCenterCropTyped()
                .setDecodeOptionCopy(new ObjectKey(contact.getFullFaceUrl()))
                .addRequestListenerTyped(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        MethodBeat.i(64212);
                        if (drawable != null) {
                            if (isExcluded(contact) || isDisabled(contact.getUserId())) {
                                // 153 of 255 is 60% opacity for excluded or disabled contacts.
                                drawable.setAlpha(153);
                            } else {
                                drawable.setAlpha(255);
                            }
                        }

                        MethodBeat.o(64212);
                        // Returning false lets Glide still set the image on the target itself.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        return false;
                    }
                })
                .into(ivFace);
        MethodBeat.o(64219);
    }

    protected void bindCompanyLogo(CloudContact contact, View convertView) {
        MethodBeat.i(64220);
        if (contact == null || convertView == null) {
            MethodBeat.o(64220);
            return;
        }
        final String gId = contact.getGid();

        final ImageView companyLogo = (ImageView) SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.company_logo);

        // Contacts in the session's own group never show a company logo.
        if (!TextUtils.isEmpty(gId) && gId.equals(AccountUtil.getSessionUid())) {
            companyLogo.setVisibility(View.GONE);
        } else if (contact.isShowGpAvatar() && showCompanyLogo) {
            companyLogo.setVisibility(View.VISIBLE);
            TypedRequest<Drawable> placeholder = GlideApp.with(context)
                    .load(R.drawable.a08)
                    .optionalCenterCropTyped();

            String path = AccountUtil.getAccountName(gId);
            // 为空表示logo不存在
            if (TextUtils.isEmpty(path) && YYWCloudOfficeApplication.getInstance().getTaskList() != null && !YYWCloudOfficeApplication.getInstance().getTaskList().isEmpty()) {
                TaskGroupInfo.GroupMember groupMember = com.annimon.stream.Stream
                        .of(YYWCloudOfficeApplication.getInstance().getTaskList())
                        .filter(task -> task.getGid().equals(gId))
                        .findFirst().orElse(null);
                if (groupMember != null) {
                    path = groupMember.getAvatar();
                }
            }

            GlideApp.with(context)
                    .loadModelTyped(ImageUrlHelper.getInstance().resolve(path))
                    .optionalCenterCropTyped()
                    .loadModelTyped(placeholder)
                    .addRequestListenerTyped(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            MethodBeat.i(64204);
                            if (drawable != null) {
                                if (isExcluded(contact) || isDisabled(contact.getUserId())) {
                                    drawable.setAlpha(153);
                                    // For dimmed logos the bitmap is set directly as well; opaque
                                    // logos are left to Glide's own target handling.
                                    companyLogo.setImageBitmap(DisplayUtil.drawableToBitmap(drawable));
                                } else {
                                    drawable.setAlpha(255);
                                }
                            }

                            MethodBeat.o(64204);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                            return false;
                        }
                    })
                    .into(companyLogo);
        } else {
            companyLogo.setVisibility(View.GONE);
        }

        MethodBeat.o(64220);
    }

    /**
     * Called during binding; contact must not be null.
     */
    protected boolean isExcluded(CloudContact contact) {
        MethodBeat.i(64221);
        boolean b = excludedUserIds != null && excludedUserIds.size() != 0 && excludedUserIds.contains(contact.getUserId());
        MethodBeat.o(64221);
        return b;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a_7;
    }
}
