package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.event2.NativeSortKeyComparator;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Sectioned list of groups. It keeps only groups whose account is known locally, sorts them by the
 * native sort key, and groups them by first character.
 */
public class GroupListAdapter2 extends SectionAdapter<ContactGroup> {

    protected int maxCount = Integer.MAX_VALUE;

    public GroupListAdapter2(Context context) {
        super(context);
    }

    /**
     * The list is copied before filtering, so the caller's list is never changed; a null list
     * keeps the current data.
     */
    public void setGroups(List<ContactGroup> groups) {
        MethodBeat.i(64525);
        if (groups != null) {
            List<ContactGroup> groupList = new ArrayList<>(groups);
            Iterator<ContactGroup> iter = groupList.iterator();

            // drop groups whose account is not known locally
            while (iter.hasNext()) {
                ContactGroup group = iter.next();
                String checkUid;
                // For a cross group, the account to check is the current user's membership gid in
                // that group, falling back to the group's own gid when no membership is found.
                if (!group.cross) {
                    checkUid = group.gid;
                } else {
                    TgroupMember member = TgroupManager.getInstance().findMember(group.id, YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                    checkUid = member != null ? member.getGid() : group.gid;
                }
                if (AccountUtil.getAccountInfo(checkUid) == null) {
                    iter.remove();
                }
            }

            sectionNames.clear();
            sectionItems.clear();
            // Groups are sorted before they are put into sections, so items inside each section
            // keep the sort-key order.
            Collections.sort(groupList, new NativeSortKeyComparator());
            for (ContactGroup group : groupList) {
                String sec = group.getFirstCharacter();
                if (!sectionNames.contains(sec)) {
                    sectionNames.add(sec);
                }
                if (null == sectionItems.get(sec)) {
                    sectionItems.put(sec, new ArrayList<ContactGroup>());
                }
                sectionItems.get(sec).add(group);

            }

            // "#" goes last
            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(64525);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected void bindChildView(int group, int child, View view, ViewGroup parent) {
        MethodBeat.i(64526);
        ContactGroup group1 = getItem(group, child);
        TextView nameView = (TextView) ViewHolderFinder.findViewCached(view, R.id.name);
        TextView countView = (TextView) ViewHolderFinder.findViewCached(view, R.id.count);
        final ImageView faceView = (ImageView) ViewHolderFinder.findViewCached(view, R.id.face);
        final ImageView companyLogoView = (ImageView) ViewHolderFinder.findViewCached(view, R.id.company_logo);
        TextView groupIconView = (TextView) ViewHolderFinder.findViewCached(view, R.id.group_icon_view);

        loadGroupIcon(companyLogoView, group1);

        setNameText(nameView, group1.name);
        // A count is shown only above 2. Without a count view it is appended to the name, which
        // relies on setNameText having just reset the text, or counts would pile up on recycled
        // rows.
        if (group1.count > 2) {
            if (countView != null) {
                countView.setText(TextUtil.colorText(" (" + group1.count + ")", Color.parseColor("#999999")));
                countView.setVisibility(View.VISIBLE);
            } else {
                nameView.append(TextUtil.colorText(" (" + group1.count + ")", Color.parseColor("#999999")));
            }
        } else {
            if (countView != null) {
                countView.setVisibility(View.GONE);
            }
        }

        new GlideImageBuilder(context).setUrl(UrlUtils.resolveUrl(group1.face)).setSkipTransform(group1.isAvailable()).load(faceView);
        StatusLabelUtils.applyStatusLabel(context, group1.isAvailable(), false, groupIconView);
        MethodBeat.o(64526);
    }

    @Override
    protected void bindGroupView(int group, View view, ViewGroup parent) {
        MethodBeat.i(64527);
        TextView headerView = (TextView) ViewHolderFinder.findViewCached(view, R.id.header_text);
        TextViewUtils.setIconText(headerView, sectionNames.get(group).toUpperCase());
        MethodBeat.o(64527);
    }

    /**
     * The account avatar is shown only for a group from another account that is unavailable, not
     * cross, and has an account name; in every other case the view is hidden.
     */
    private void loadGroupIcon(final ImageView face, ContactGroup group) {
        MethodBeat.i(64528);
        if (group == null) {
            MethodBeat.o(64528);
            return;
        }
        final String gid = group.gid;
        final String name = AccountUtil.getAccountName(gid);
        if (gid.equals(AccountUtil.getSessionUid()) || group.isAvailable() || TextUtils.isEmpty(name) || group.cross) {
            face.setVisibility(View.GONE);
        } else {
            face.setVisibility(View.VISIBLE);
            // The placeholder drawable goes through the same avatar transform, so the thumbnail
            // and the final image have the same shape during the cross-fade.
            TypedRequest<Drawable> thumbnailRequest = GlideApp.with(context)
                    .load(Integer.valueOf(R.drawable.a08))
                    .transform(new AvatarTransform(context));

            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getImageUrl(AccountUtil.getAccountName(gid)))
                    .transform(new AvatarTransform(context))
                    .thumbnail(thumbnailRequest)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(face);
        }
        MethodBeat.o(64528);
    }

    protected void setNameText(TextView textView, String name) {
        MethodBeat.i(64529);
        textView.setText(name);
        MethodBeat.o(64529);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a94;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }

    /**
     * True only for the last child of a valid section; an out-of-range group gives false.
     */
    protected boolean isLastInSection(int group, int child) {
        MethodBeat.i(64530);
        if (group >= 0 && group < sectionNames.size()) {
            String sec = sectionNames.get(group);
            List<ContactGroup> list = sectionItems.get(sec);
            boolean isLast = !(list == null || child != list.size() - 1);
            MethodBeat.o(64530);
            return isLast;
        }
        MethodBeat.o(64530);
        return false;
    }
}
