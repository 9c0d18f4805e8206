package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.StatusLabelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups Tgroup items into sections keyed by their first letter, with the "#" section always last.
 */
public class TgroupSectionAdapter extends SectionAdapter<Tgroup> {

    private boolean checkable = true;

    public TgroupSectionAdapter(Context context) {
        super(context);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * A null list is ignored and keeps the current sections; any other list replaces them all.
     */
    public final void setData(List<Tgroup> items) {
        MethodBeat.i(58240);
        if (items != null) {

            sectionNames.clear();
            sectionItems.clear();

            for (Tgroup item : items) {
                String str = item.getFirstLetter();
                // Items with a null or empty first letter are left out and shown in no section.
                if (!TextUtils.isEmpty(str)) {
                    if (!sectionNames.contains(str)) {
                        sectionNames.add(str);
                    }
                    if (sectionItems.get(str) == null) {
                        sectionItems.put(str, new ArrayList<>());
                    }
                    sectionItems.get(str).add(item);
                }
            }

            // Sorting puts "#" first by character order, so it is removed and added back to make
            // it the last section; for example [A, #, B] becomes [A, B, #].
            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            notifyDataSetChanged();
        }
        MethodBeat.o(58240);

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a1g;
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(58241);
        Tgroup item = getItem(groupPosition, childPosition);
        TextView name = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.message_item_name);
        TextView memberCount = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.message_item_count);
        ImageView face = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.message_item_face);
        ImageView logoView = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.logo);
        TextView labelView = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.group_icon_view);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);
        name.setText(item.getName());
        // The last child in a section hides its divider so there is none above the next header.
        if (childPosition == getChildCount(groupPosition) - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        name.setText(item.getName());
        // Counts of 2 or fewer are hidden; a larger count shows as " (5)".
        if (item.getMemberCount() > 2) {
            memberCount.setText(" (" + item.getMemberCount() + ")");
            memberCount.setVisibility(View.VISIBLE);
        } else {
            memberCount.setVisibility(View.GONE);
        }
        new GlideImageBuilder(context)
                .setUrl(item.getFaceUrl())
                .setSkipTransform(item.isCompany)
                .load(face);

        // With checkable off, neither the outer nor the cross label is shown.
        StatusLabelUtils.applyStatusLabel(context, checkable && item.isOuterGroup(), checkable && item.isCrossGroup(), labelView);

        // groups of another organization show that organization's logo
        if (!item.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentGid()) && !item.isCrossGroup() && !item.isOuterGroup()) {
            AccountManager2.AccountGroup account = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(item.getGid());
            if (account != null) {
                logoView.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(ImageUrlHelper.getInstance().buildUrl(account.getLogo()))
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(0))
                        .placeholder(R.drawable.a08).dontAnimate()
                        .signature(new com.bumptech.glide.signature.ObjectKey(account.getLogo()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(logoView);

            } else {
                logoView.setVisibility(View.GONE);
            }
        } else {
            logoView.setVisibility(View.GONE);
        }
        MethodBeat.o(58241);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(58242);
        TextView header = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        // Headers are upper-cased for display only; the section keys keep their original case.
        header.setText(sectionNames.get(groupPosition).toUpperCase());
        MethodBeat.o(58242);
    }
}
