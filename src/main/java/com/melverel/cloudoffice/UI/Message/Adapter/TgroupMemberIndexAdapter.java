package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Section adapter over MemberContact, grouped by display name with the "#" section placed after
 * every other section.
 */
public class TgroupMemberIndexAdapter extends SectionAdapter<MemberContact> {

    public TgroupMemberIndexAdapter(Context context) {
        super(context);
    }

    /**
     * A null list is ignored and leaves the current sections and the display unchanged. Otherwise
     * both collections are rebuilt from scratch, so the result holds only the given items.
     */
    public final void setItems(List<MemberContact> items) {
        MethodBeat.i(57903);
        if (items != null) {

            sectionNames.clear();
            sectionItems.clear();

            for (MemberContact data : items) {
                // The whole display name is the section key, so each distinct name forms its own
                // section rather than sharing one by initial letter.
                String firstChar = data.getDisplayName();

                if (!sectionNames.contains(firstChar)) {
                    sectionNames.add(firstChar);
                }

                if (sectionItems.get(firstChar) == null) {
                    sectionItems.put(firstChar, new ArrayList<MemberContact>());
                }

                // Items keep their input order within a section; only the section names are
                // sorted.
                sectionItems.get(firstChar).add(data);
            }

            // Natural String ordering, which is case-sensitive: uppercase names sort before
            // lowercase ones.
            Collections.sort(sectionNames);

            // "#" section always goes last
            if (sectionItems.containsKey("#")) {
                // Removing and re-adding "#" moves it to the end regardless of where sorting put
                // it.
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            notifyDataSetChanged();
        }
        MethodBeat.o(57903);
    }


    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(57904);
        MemberContact contact = getItem(groupPosition, childPosition);
        TgroupMember member = contact.getMember();
        TextView name = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.item_of_tgroup_member_name);
        ImageView headImg = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.item_of_tgroup_member_img);

        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);

        if(!TextUtils.isEmpty(member.getFaceUrl())){
            GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(member.getFaceUrl())).placeholder(R.drawable.a08).dontAnimate().signature(new com.bumptech.glide.signature.ObjectKey(member.getFaceUrl()))
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 50.0F), 0)}).into(headImg);

        }else{
            headImg.setImageResource(R.drawable.a08);
        }

        // The row shows sort key 3, not the display name used for grouping.
        name.setText(contact.getSortKey3());

        // The last row of a section hides its divider so the next header is not preceded by a
        // line.
        if (childPosition == getChildCount(groupPosition) - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(57904);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(57905);
        TextView headerText = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        headerText.setBackgroundColor(Color.parseColor("#f7f7f7"));
        // The header upper-cases the key for display only; lookups still use the stored key.
        headerText.setText(sectionNames.get(groupPosition).toUpperCase());
        MethodBeat.o(57905);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.app;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a2w;
    }
}
