package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Flat list version of the group list. It uses the same locally-known-account filter, but no
 * sections or sorting.
 */
public class GroupSimpleAdapter extends BaseListAdapter<ContactGroup> {

    protected int maxCount = Integer.MAX_VALUE;
    private boolean showCount = true;

    public GroupSimpleAdapter(Context context) {
        super(context);
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void replaceItems(List<ContactGroup> groups) {
        MethodBeat.i(64710);
        if (groups == null) {
            MethodBeat.o(64710);
            return;
        }
        List<ContactGroup> groupList = new ArrayList<>(groups);
        Iterator<ContactGroup> iter = groupList.iterator();

        // drop groups whose account is not known locally
        while (iter.hasNext()) {
            ContactGroup group = iter.next();
            String checkUid;
            // For a cross group, the current user's membership gid is checked, falling back to the
            // group's gid when no membership is found.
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
        super.replaceItems(groupList);
        MethodBeat.o(64710);
    }

    @Override
    public View getItemView(int position, View view, ViewHolder holder) {
        MethodBeat.i(64711);
        ContactGroup item = getItem(position);
        TextView nameView = (TextView) holder.findView(R.id.name);
        TextView countView = (TextView) holder.findView(R.id.count);
        ImageView faceView = (ImageView) holder.findView(R.id.face);
        final ImageView companyLogoView = (ImageView) holder.findView(R.id.company_logo);
        TextView groupIconView = (TextView) holder.findView(R.id.group_icon_view);

        loadGroupIcon(companyLogoView, item);
        setNameText(nameView, item.name);

        // A count is shown only above 2. Without a count view it is appended to the name, which
        // setNameText has just reset.
        if (item.count > 2) {
            if (countView != null) {
                countView.setText(TextUtil.colorText(" (" + item.count + ")", Color.parseColor("#999999")));
                countView.setVisibility(View.VISIBLE);
            } else {
                nameView.append(TextUtil.colorText(" (" + item.count + ")", Color.parseColor("#999999")));
            }
        } else {
            if (countView != null) {
                countView.setVisibility(View.GONE);
            }
        }
        // When showCount is false, false is passed for both flags, whatever the group's state.
        StatusLabelUtils.applyStatusLabel(context, showCount ? item.isAvailable() : false, showCount ? item.cross : false, groupIconView);
        loadAvatar(faceView, item);
        MethodBeat.o(64711);
        return view;
    }

    /**
     * The account avatar is shown only for another account's group that is unavailable, not cross,
     * and has an account name.
     */
    private void loadGroupIcon(final ImageView face, ContactGroup group) {
        MethodBeat.i(64712);
        if (group == null) {
            MethodBeat.o(64712);
            return;
        }
        final String gid = group.gid;
        final String name = AccountUtil.getAccountName(gid);
        if (gid.equals(AccountUtil.getSessionUid()) || group.isAvailable() || TextUtils.isEmpty(name) || group.cross) {
            face.setVisibility(View.GONE);
        } else {
            face.setVisibility(View.VISIBLE);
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
        MethodBeat.o(64712);
    }

    /**
     * Available groups skip the image transform.
     */
    private void loadAvatar(ImageView faceView, ContactGroup group) {
        MethodBeat.i(64713);
        new GlideImageBuilder(context)
                .setSkipTransform(group.isAvailable())
                .setUrl(AvatarUtils.getAvatarUrl(group.face))
                .load(faceView);
        MethodBeat.o(64713);
    }

    protected void setNameText(TextView textView, String name) {
        MethodBeat.i(64714);
        textView.setText(name);
        MethodBeat.o(64714);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a94;
    }
}
