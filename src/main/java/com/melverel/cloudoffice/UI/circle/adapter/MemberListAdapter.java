package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Member rows with avatar, display name and uid.
 */
public class MemberListAdapter extends BaseListAdapter<CircleMemberList.Member> {
    public MemberListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.z0;
    }

    @Override
    public View getItemView(int position, View view, ViewHolder holder) {

        MethodBeat.i(86718);

        CircleImageView avatar = (CircleImageView) holder.findView(R.id.iv_member_icon);
        TextView name = (TextView) holder.findView(R.id.tv_member_name);
        TextView id = (TextView) holder.findView(R.id.tv_member_id);

        CircleMemberList.Member member = getItem(position);
        UrlUtils.loadImage(avatar, member.getUserFace());

        // An empty or null alias falls back to the user name.
        name.setText(!TextUtils.isEmpty(member.getAliasName()) ? member.getAliasName() : member.getUserName());
        // The uid is passed to setText as is; if it were an int, TextView would read it as a
        // string resource id.
        id.setText(member.getUid());
        MethodBeat.o(86718);
        return view;
    }
}
