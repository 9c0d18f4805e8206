package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;

/**
 * 讨论组 回复搜索列表
 */

public class TgroupMembersReplySearchAdapter extends BaseFilterAdapter<MemberContact> {


    int avatarSize;

    /**
     * Builds the search adapter for discussion group members; the value stored in avatarSize comes
     * from DisplayUtil.getThemeColor and is only passed on as the highlight argument.
     */
    public TgroupMembersReplySearchAdapter(Context context) {
        super(context);
        MethodBeat.i(57727);
        avatarSize = DisplayUtil.getThemeColor(context);
        MethodBeat.o(57727);
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        MethodBeat.i(57728);
        ViewHolder holder = new ViewHolder(view);
        MethodBeat.o(57728);
        return holder;
    }


    /**
     * Every row inflates the same layout, whatever the type.
     */
    @Override
    public int setLoadedCount(int type) {
        return R.layout.a2w;
    }

    /**
     * Only one view type exists, so this must stay 0 to match getViewTypeCount returning 1.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    class ViewHolder extends BindableViewHolder {
        @BindView(R.id.item_of_tgroup_member_img)
        ImageView face;

        @BindView(R.id.item_of_tgroup_member_name)
        TextView name;

        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View v) {
            super(v);
            MethodBeat.i(58328);
            // The holder is stored as the row view's tag.
            v.setTag(this);
            MethodBeat.o(58328);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58329);
            MemberContact item = getItem(position);
            // Assumes every MemberContact in the list carries a non-null member; a null one fails
            // here.
            TgroupMember member = item.getMember();
            ImageLoadHelper.loadImage(face, member.getFaceUrl());

            // The shown name is the contact's third sort key with the current filter keyword
            // highlighted.
            name.setText(HighlightUtil.highlightKeyword(item.getSortKey3(), filterKeyword, avatarSize));
            // Search results never show the divider.
            divider.setVisibility(View.GONE);

            MethodBeat.o(58329);

        }
    }
}
