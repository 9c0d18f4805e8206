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
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMemberAdapter extends SectionAdapter<MemberContact> {
    private boolean isManager = false;
    private boolean isOwnGroup;
    private boolean canManage;
    private boolean managerAllowed;
    private boolean arrowHidden;
    private boolean selectMode;
    private OnArrowClickListener arrowListener;

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public GroupMemberAdapter(Context context, String creatorId, boolean isOwnGroup) {
        super(context);
        MethodBeat.i(57531);
        selectMode = false;
        this.isOwnGroup = isOwnGroup;
        canManage = MessageUtils.isCreator(creatorId);
        MethodBeat.o(57531);
    }

    public boolean isArrowHidden() {
        return arrowHidden;
    }

    public void setArrowHidden(boolean arrowHidden) {
        this.arrowHidden = arrowHidden;
    }


    public void setManagerAllowed(boolean allowed) {
        managerAllowed = allowed;
    }


    public List<MemberContact> getAllMembers() {
        MethodBeat.i(57532);
        List<MemberContact> members = new ArrayList<>();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            // Sections are read in sectionNames order, so the result follows display order:
            // creator, managers, members, then letters with "#" last.
            List<MemberContact> sectionMembers = sectionItems.get(sectionNames.get(i));
            members.addAll(sectionMembers);
        }
        MethodBeat.o(57532);
        return members;
    }

    public final void setMembers(List<MemberContact> members, boolean isAll) {
        MethodBeat.i(57533);
        // A null list leaves the current sections untouched and skips the refresh.
        if (members != null) {
            sectionNames.clear();
            sectionItems.clear();

            String creator = context.getString(isOwnGroup ? R.string.cy4 : R.string.bau);

            String member = context.getString(isAll ? R.string.em : R.string.ei);

            for (MemberContact u : members) {
                TgroupMember m = u.getMember();
                // getMember must not return null for any contact.
                if (m.getRole() == TgroupMember.MemberRole.CREATOR) {
                    if (!sectionNames.contains(creator)) {
                        sectionNames.add(creator);
                    }

                    if (sectionItems.get(creator) == null) {
                        sectionItems.put(creator, new ArrayList<>());
                    }
                    sectionItems.get(creator).add(u);
                } else if (!isAll && m.getRole() == TgroupMember.MemberRole.MANAGER) {
                    if (!sectionNames.contains(context.getString(R.string.bat))) {
                        sectionNames.add(context.getString(R.string.bat));
                    }

                    if (sectionItems.get(context.getString(R.string.bat)) == null) {
                        sectionItems.put(context.getString(R.string.bat), new ArrayList<>());
                    }
                    sectionItems.get(context.getString(R.string.bat)).add(u);
                } else {
                    // The member header is only created for the non-all list; each non-creator,
                    // non-manager contact is then also filed under its display name.
                    if (!isAll) {
                        if (!sectionNames.contains(member)) {
                            sectionNames.add(member);
                        }

                        if (sectionItems.get(member) == null) {
                            sectionItems.put(member, new ArrayList<>());
                        }
                    }

                    String first = u.getDisplayName();
                    Logger.debug("sort name=" + m.getUserName() + " id=" + m.getUserId() + " first=" + first);

                    if (!sectionNames.contains(first)) {
                        sectionNames.add(first);
                    }

                    if (sectionItems.get(first) == null) {
                        sectionItems.put(first, new ArrayList<>());
                    }

                    sectionItems.get(first).add(u);
                }
            }

            // Order is built in steps: sort names, move "#" to the end, then insert member,
            // manager and creator headers at index 0 in that order, so creator ends up first,
            // manager second and member third.
            Collections.sort(sectionNames);
            if (sectionItems.containsKey("#")) {
                sectionNames.remove("#");
                sectionNames.add("#");
            }

            if (sectionItems.containsKey(member)) {
                sectionNames.remove(member);
                sectionNames.add(0, member);
            }

            if (sectionItems.containsKey(context.getString(R.string.bat))) {
                sectionNames.remove(context.getString(R.string.bat));
                sectionNames.add(0, context.getString(R.string.bat));
            }

            if (sectionItems.containsKey(creator)) {
                sectionNames.remove(creator);
                sectionNames.add(0, creator);
            }

            notifyDataSetChanged();
        }
        MethodBeat.o(57533);
    }

    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(57534);
        final TextView headerView = ViewHolderFinder.findViewCached(convertView, R.id.header_text);
        Logger.debug("renderHeaderView " + sectionNames.get(groupPosition));
        headerView.setText(sectionNames.get(groupPosition));
        MethodBeat.o(57534);
    }

    @Override
    protected void bindChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(57535);
        final MemberContact u = getItem(groupPosition, childPosition);

        TgroupMember member = u.getMember();

        final TextView nameView = ViewHolderFinder.findViewCached(convertView, R.id.name);
        final TextView cateNameView = ViewHolderFinder.findViewCached(convertView, R.id.cate_name);
        final ImageView faceView = ViewHolderFinder.findViewCached(convertView, R.id.face);
        final CheckBox checkBox = ViewHolderFinder.findViewCached(convertView, R.id.check);
        View divider = ViewHolderFinder.findViewCached(convertView, R.id.divider);
        ImageView imageView = ViewHolderFinder.findViewCached(convertView, R.id.iv_pop_dialog);

        String name = !TextUtils.isEmpty(u.getRemarkName()) ? u.getRemarkName() : !TextUtils.isEmpty(member.getNickName()) ? member.getNickName() : member.getUserName();
        nameView.setText(name);
        if (!TextUtils.isEmpty(u.getCateName())) {
            cateNameView.setVisibility(View.VISIBLE);
            cateNameView.setText(u.getCateName());
        } else {
            cateNameView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(member.getFace())) {
            GlideApp.with(context).load(ImageUrlHelper.getInstance().buildUrl(UrlUtils.resolveUrl(member
                    .getFace()))).placeholder(R.drawable.a08)
                    .dontAnimate()
                    .dontTransform()
                    .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(member.getFace())))
                    .into(faceView);
        } else {
            faceView.setImageResource(R.drawable.a08);
        }

        // Checkboxes are offered for normal members, and for managers only when the current user
        // is the creator.
        if (member.getRole() == TgroupMember.MemberRole.NORMAL ||
                (canManage && member.getRole() == TgroupMember.MemberRole.MANAGER)) {
            checkBox.setVisibility(isSelectMode() ? View.VISIBLE : View.GONE);
            checkBox.setChecked(u.isChecked());
        } else {
            checkBox.setVisibility(View.GONE);
        }
        divider.setVisibility(isLastItem(groupPosition, childPosition) ? View.GONE : View.VISIBLE);
        Tgroup group1 = null;
        try {
            // A missing cache entry makes getTid throw; this is caught, isManager keeps its
            // previous value and group1 stays null.
            group1 = (Tgroup) MemoryCache.getInstance().get("frag_group");
            isManager = MessageUtils.isSmallGroup(group1.getTid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isArrowHidden()) {
            imageView.setVisibility(View.GONE);
        } else {
            if (isSelectMode()) {
                imageView.setVisibility(View.GONE);
            } else {
                // Arrow rule: hidden when arrowHidden or in select mode; otherwise shown for small
                // groups, for the creator, or for a manager when managerAllowed is false;
                // otherwise shown only on the current user's own row.
                if (isManager) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    if ((group1 != null) && ((MessageUtils.isCreator(group1.getTid())) ||
                            MessageUtils.isCurrentUserManager(group1.getTid()) && !managerAllowed)) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                            String curUser = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
                            if (curUser.equals(member.getUserId())) {
                                // isManager is always false here, since the true case was handled
                                // above.
                                if (!isManager) {
                                    imageView.setVisibility(View.VISIBLE);
                                } else {
                                    imageView.setVisibility(View.GONE);
                                }
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                    }
                }
            }
        }
        // Positions are captured at bind time and reported to the listener; a click with no
        // listener does nothing.
        imageView.setOnClickListener(v -> onArrowClick(groupPosition,childPosition,v));
        MethodBeat.o(57535);
    }

    private void onArrowClick(int groupPosition,int childPosition,View view){
        MethodBeat.i(57539);
        if(arrowListener!=null){
            arrowListener.onClickArrow(groupPosition,childPosition);
        }
        MethodBeat.o(57539);
    }

    public void setArrowListener(OnArrowClickListener arrowListener) {
        this.arrowListener = arrowListener;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.app;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a61;
    }

    protected boolean isLastItem(int groupPosition, int childPosition) {
        MethodBeat.i(57536);
        if (groupPosition >= 0 && groupPosition < sectionNames.size()) {
            String sectionName = sectionNames.get(groupPosition);
            List<MemberContact> children = sectionItems.get(sectionName);
            // An unknown section or a null child list counts as not last, so the divider stays
            // visible.
            boolean result=children != null && childPosition == children.size() - 1;
            MethodBeat.o(57536);
            return  result;
        }
        MethodBeat.o(57536);
        return false;
    }

    // 返回该分组标题在整个列表中的位置，找不到分组时返回 -1
    @Override
    public int getSectionPosition(String sectionName) {
        MethodBeat.i(57537);
        int pos=-1;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            // Section names are matched ignoring case.
            if (sectionName.equalsIgnoreCase(sectionNames.get(i))) {
                pos=i;
                break;
            }
        }

        if (pos == -1) {
            MethodBeat.o(57537);
            return pos;
        }

        int sum = 0;
        // Each earlier section adds its children plus one header row; with earlier sections of 2
        // and 3 children the result is (2+1)+(3+1)=7.
        while (--pos >= 0) {
            int count = getChildCount(pos);
            sum += count + 1;

        }
        MethodBeat.o(57537);
        return sum;
    }

    public void clearSelection() {
        MethodBeat.i(57538);
        // Only resets the checked flags; the caller must refresh the list for the checkboxes to
        // redraw.
        if (sectionItems != null) {
            for (List<MemberContact> members : sectionItems.values()) {
                if (members != null) {
                    for (MemberContact member : members) {
                        if (member != null) {
                            if (member.isChecked()) {
                                member.setChecked(false);
                            }
                        }
                    }
                }
            }
        }
        MethodBeat.o(57538);
    }

    public interface OnArrowClickListener{
        void onClickArrow(int groupPosition,int childPosition);
    }

}
