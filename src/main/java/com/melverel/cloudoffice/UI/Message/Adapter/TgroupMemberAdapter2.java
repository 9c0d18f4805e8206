package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.SimpleListAdapter;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.List;

/**
 * Lists tgroup members by their contact name and avatar, looked up in the contact group set by
 * setContactGroupId.
 */
public class TgroupMemberAdapter2 extends SimpleListAdapter<TgroupMember> {

    private Activity context;
    private LayoutInflater inflater;
    private String contactGroupId;
    private String tgroupId;

    public void setContactGroupId(String contactGroupId) {
        this.contactGroupId = contactGroupId;
    }

    public TgroupMemberAdapter2(Activity context) {
        super(context);
        MethodBeat.i(58382);
        this.context = context;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(58382);
    }

    /**
     * Members are appended to the existing list, not used to replace it.
     */
    public void setData(List<TgroupMember> members, String tgroupId) {
        MethodBeat.i(58383);
        super.appendItems(new java.util.ArrayList<>(members));
        this.tgroupId = tgroupId;
        MethodBeat.o(58383);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(58384);
        MemberViewHolder holder;
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.a2w, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_of_tgroup_member_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_of_tgroup_member_name);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        TgroupMember item = items.get(position);
        // When no contact is found, the row shows the raw uid and no avatar.
        CloudContact cc = CloudContactHelper.getInstance().findOrFetchContact(contactGroupId, item.getUid());
        if (cc != null) {
            ImageLoadHelper.loadImage(holder.avatar, cc.getFullFaceUrl());
            holder.nameView.setText(cc.getUserName());
        } else {
            holder.avatar.setImageDrawable(null);
            holder.nameView.setText(item.getUid());
        }
        // The divider is hidden on every row.
        holder.divider.setVisibility(View.GONE);
        MethodBeat.o(58384);
        return convertView;
    }

    class MemberViewHolder {
        ImageView avatar;
        TextView nameView;
        View divider;

    }

}
