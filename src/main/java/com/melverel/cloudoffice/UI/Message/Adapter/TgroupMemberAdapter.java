package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Member list grouped into sections, with check boxes shown during selection and a per-row menu
 * arrow whose visibility depends on the viewer's role.
 */
public class TgroupMemberAdapter extends SectionAdapter<MemberContact> {

    private boolean readOnly;
    private String highlightKeyword;
    private boolean managerOnly;
    //作为讨论组的maanger、creator身份是否可以管理成员
    private boolean canManageMembers;
    private int screenWidth;
    private boolean selectable = false;
    private boolean isOwner;

    private GroupMemberAdapter.OnArrowClickListener arrowListener;
    private boolean showMemberFlag;

    public boolean isSelectable() {
        return selectable;
    }

    public TgroupMemberAdapter(Context context, String userCode, boolean showMemberFlag) {
        super(context);
        MethodBeat.i(57986);
        selectable = false;
        // Creator status is decided once, from the code passed to the constructor. Only then can
        // managers' rows be selected.
        canManageMembers = MessageUtils.isCreator(userCode);
        this.showMemberFlag = showMemberFlag;
        screenWidth = DisplayUtil.getScreenWidth(this.context);
        MethodBeat.o(57986);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }

    public void setManagerOnly(boolean managerOnly) {
        this.managerOnly = managerOnly;
    }

    public List<MemberContact> getAllMembers() {
        MethodBeat.i(57987);
        List<MemberContact> users = new ArrayList<>();

        // Members come out in section display order, with "#" last.
        for (int i = 0; i < getGroupCount(); i++) {
            users.addAll(sectionItems.get(sectionNames.get(i)));
        }
        MethodBeat.o(57987);
        return users;
    }

    /**
     * Unlike setItems in the index adapter, a null list still re-sorts the sections and refreshes
     * the list. The previous sections are kept.
     */
    public final void setMembers(List<MemberContact> members) {
        MethodBeat.i(57988);
        if (members != null) {

            sectionNames.clear();
            sectionItems.clear();

            for (MemberContact data : members) {
                TgroupMember member = data.getMember();
                // The full display name is the section key, so members whose names are identical
                // share one section.
                String sortKey = data.getDisplayName();
                Logger.debug("sort name=" + member.getName() + " id=" + member.getUid() + " first=" + sortKey);

                if (!sectionNames.contains(sortKey)) {
                    sectionNames.add(sortKey);
                }

                if (sectionItems.get(sortKey) == null) {
                    sectionItems.put(sortKey, new ArrayList<MemberContact>());
                }

                sectionItems.get(sortKey).add(data);
            }
        }
        Collections.sort(sectionNames);

        // "#" section always goes last
        if (sectionItems.containsKey("#")) {
            sectionNames.remove("#");
            sectionNames.add("#");
        }
        notifyDataSetChanged();
        MethodBeat.o(57988);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(57989);
        TextView headerText = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        Logger.debug("renderHeaderView " + sectionNames.get(groupPosition));

        headerText.setText(sectionNames.get(groupPosition));
        MethodBeat.o(57989);
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(57990);
        MemberContact contact = getItem(groupPosition, childPosition);
        TgroupMember member = contact.getMember();
        TextView name = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.name);
        TextView cateName = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.cate_name);
        ImageView headImg = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.face);
        CheckBox check = (CheckBox) ViewHolderFinder.findViewCached(convertView, R.id.check);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);
        ImageView ivPopDialog = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_pop_dialog);

        name.setText(HighlightUtil.highlightKeyword(contact.getSortKey3(), highlightKeyword, screenWidth));
        if (!TextUtils.isEmpty(contact.getRemark())) {
            cateName.setVisibility(View.VISIBLE);
            cateName.setText(contact.getRemark());
        } else {
            cateName.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(member.getFaceUrl())){
            GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(UrlUtils.resolveUrl(member.getFaceUrl()))).placeholder(R.drawable.a08).dontAnimate().signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(member.getFaceUrl()))).transform(new AvatarTransform(context)).into(headImg);
        }else{
            headImg.setImageResource(R.drawable.a08);
        }



        // Normal members are always checkable. Managers are checkable only when the viewer is the
        // creator. Any other role never shows a check box.
        if (member.getRole() == TgroupMember.MemberRole.NORMAL || (canManageMembers && member.getRole() == TgroupMember.MemberRole.MANAGER)) {
            // Visibility follows the selectable flag, which stays false in this class.
            check.setVisibility(isSelectable() ? View.VISIBLE : View.GONE);
            check.setChecked(contact.isChecked());
        } else {
            check.setVisibility(View.GONE);
        }


        divider.setVisibility(isLastInGroup(groupPosition, childPosition) ? View.GONE : View.VISIBLE);

        Tgroup group = null;

        try {
            // The group is read from the memory cache on every bind. A missing or wrong entry is
            // caught, which leaves group null and keeps isOwner from the previous bind.
            group = (Tgroup) MemoryCache.getInstance().get("frag_group");
            isOwner = MessageUtils.isSmallGroup(group.getTid());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Read-only and selection modes hide the arrow before any role is checked.
        if (isReadOnly()) {
            ivPopDialog.setVisibility(View.GONE);
        } else if (isSelectable()) {
            ivPopDialog.setVisibility(View.GONE);
        } else if (group != null && (MessageUtils.isCreator(group.getTid()) || (MessageUtils.isCurrentUserManager(group.getTid()) && !managerOnly) || isOwner)) {
            if (isOwner) {
                // On a small group, the owner's own row has no arrow.
                if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(member.getUid())) {
                    ivPopDialog.setVisibility(View.GONE);
                } else {
                    ivPopDialog.setVisibility(View.VISIBLE);
                }
            } else {
                ivPopDialog.setVisibility(View.VISIBLE);
            }
        } else {
            // Other viewers see the arrow only on their own row, and never in a small group.
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(member.getUid()) && !isOwner) {
                ivPopDialog.setVisibility(View.VISIBLE);
            } else {
                ivPopDialog.setVisibility(View.GONE);
            }
        }
        // The listener is reset on every bind so a recycled row reports its current position.
        ivPopDialog.setOnClickListener(view -> onArrowClick(groupPosition, childPosition, view));
        MethodBeat.o(57990);
    }

    private void onArrowClick(int groupPosition, int childPosition, View v) {
        MethodBeat.i(57993);
        if (arrowListener != null) {
            arrowListener.onClickArrow(groupPosition, childPosition);
        }
        MethodBeat.o(57993);
    }

    /**
     * An out-of-range group, or a section without a list, counts as not last.
     */
    protected boolean isLastInGroup(int groupPosition, int childPosition) {
        MethodBeat.i(57991);
        if (groupPosition < 0 || groupPosition >= sectionNames.size()) {
            MethodBeat.o(57991);
            return false;
        }

        String firstChar = sectionNames.get(groupPosition);
        List<MemberContact> items = sectionItems.get(firstChar);

        boolean result = items != null && childPosition == items.size() - 1;
        MethodBeat.o(57991);
        return result;
    }


    @Override
    public int getSectionPosition(String firstChar) {
        MethodBeat.i(57992);
        int groupCount = getGroupCount();
        int groupPosition = 0, positionInList = 0;

        for (; groupPosition < groupCount; groupPosition++) {
            if (firstChar.equalsIgnoreCase(sectionNames.get(groupPosition))) {
                break;
            }
        }

        // An unmatched key returns -1. A match returns its header's flat index.
        if (groupPosition == groupCount) {
            groupPosition = -1;

        } else {
            // each preceding section contributes its header plus its children
            for (int i = groupPosition - 1; i >= 0; i--) {
                positionInList += getChildCount(i) + 1;
            }
        }
        MethodBeat.o(57992);
        return groupPosition == -1 ? groupPosition : positionInList;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.app;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }
}
