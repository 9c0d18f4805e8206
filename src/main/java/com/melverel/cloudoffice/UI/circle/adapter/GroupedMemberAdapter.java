package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Members listed by letter section; the public members list holds the checked members, not all
 * rows.
 */
public class GroupedMemberAdapter extends PinnedHeaderAdapter {

    public ArrayList<CircleMemberList.Member> members = new ArrayList<>();
    private Map<String, ArrayList<CircleMemberList.Member>> groupedMembers = new HashMap<>();
    private int selectMode;
    private OnItemCheckedListener listener;
    private boolean hideCheckBoxes = false;

    public GroupedMemberAdapter(Context context, ArrayList<CircleMemberList.Member> members, int flag) {
        super(context);
        MethodBeat.i(86501);
        // A null list keeps the empty default, so members is never null.
        if (members != null)
            this.members = members;

        this.selectMode = flag;
        MethodBeat.o(86501);
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Appends without clearing, so repeated calls can duplicate section names; every letter needs
     * an entry in sectionMap or getChildCount fails.
     */
    public void appendData(CircleMemberList memberList) {
        MethodBeat.i(86502);
        sectionNames.addAll(memberList.letters);
        groupedMembers.putAll(memberList.sectionMap);
        notifyDataSetChanged();
        MethodBeat.o(86502);
    }

    public void setHideCheckBoxes(boolean hide) {
        hideCheckBoxes = hide;
    }

    /**
     * Returns the flat list position of a section header, or -1 if absent. Example: groups of 3
     * and 2 rows, target group 2 gives 1 + (1+2) + (1+3) = 8.
     */
    public int getPositionForSection(String section) {
        MethodBeat.i(86503);
        int len = getGroupCount();
        int group = -1;

        for (int i = 0; i < len; i++) {
            // The match ignores case, so "a" finds section "A".
            if (section.equalsIgnoreCase(sectionNames.get(i))) {
                group = i;
                break;
            }
        }

        // 无此字母
        if (group == -1) {
            MethodBeat.o(86503);
            return group;
        }

        int position = 1;
        while (group - 1 >= 0)
            position += 1 + getChildCount(--group);
        MethodBeat.o(86503);
        return position;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MethodBeat.i(86504);
        // Out-of-range indices are clamped to the nearest valid entry; an empty section list or
        // empty group still fails.
        if (groupPosition < 0)
            groupPosition = 0;

        if (groupPosition >= sectionNames.size())
            groupPosition = sectionNames.size() - 1;

        String sectionName = sectionNames.get(groupPosition);
        ArrayList<CircleMemberList.Member> members = groupedMembers.get(sectionName);

        if (childPosition < 0)
            childPosition = 0;

        if (childPosition >= members.size())
            childPosition = members.size() - 1;

        Object obj = members.get(childPosition);
        MethodBeat.o(86504);
        return obj;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        MethodBeat.i(86505);
        int count = sectionNames.size();
        MethodBeat.o(86505);
        return count;
    }

    @Override
    public int getChildCount(int groupPosition) {
        MethodBeat.i(86506);
        String sectionName = sectionNames.get(groupPosition);
        // Throws if a section name has no entry in groupedMembers.
        int count = groupedMembers.get(sectionName).size();
        MethodBeat.o(86506);
        return count;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(86507);
        MemberViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.yw, null);
            holder = new MemberViewHolder(convertView);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        CircleMemberList.Member member = (CircleMemberList.Member) getChild(groupPosition, childPosition);
        holder.bind(member, childPosition);
        MethodBeat.o(86507);
        return convertView;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(View itemView, CircleMemberList.Member member, boolean checked);
    }


    public class MemberViewHolder {
        View itemView;
        CircleImageView avatar;
        TextView nameText;
        CheckBox checkBox;

        public MemberViewHolder(View itemView) {
            MethodBeat.i(86527);
            this.itemView = itemView;
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_member_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_member_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.ckb_chose);
            itemView.setTag(this);
            MethodBeat.o(86527);
        }

        void bind(CircleMemberList.Member member, int childPosition) {
            MethodBeat.i(86528);
            ImageLoader.loadImage(context, member.getUserFace(), avatar);
            nameText.setText(member.getDisplayName());

            // The checkbox is only ever hidden, never shown again, so a recycled row keeps it
            // hidden.
            if (hideCheckBoxes || selectMode != 0) {
                checkBox.setVisibility(View.GONE);
            }

            bindCheckBox(member);
            MethodBeat.o(86528);
        }

        private void bindCheckBox(CircleMemberList.Member member) {

            MethodBeat.i(86529);
            // The listener is cleared before setChecked so that restoring a recycled row's state
            // does not fire a change.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(members.contains(member));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MethodBeat.i(86607);
                    // Modes 1 and 2 clear earlier picks and redraw so only one box stays checked.
                    if (isChecked) {
                        // single-choice modes keep only the latest checked member
                        if (selectMode == 1 || selectMode == 2) {
                            members.clear();
                            notifyDataSetChanged();
                        }

                        // Prevents duplicate entries when the same member is checked again.
                        if (!members.contains(member))
                            members.add(member);
                    } else {
                        members.remove(member);
                    }

                    if (listener != null)
                        listener.onItemChecked(MemberViewHolder.this.itemView, member, isChecked);
                    MethodBeat.o(86607);
                }
            });
            MethodBeat.o(86529);
        }
    }
}
