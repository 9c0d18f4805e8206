package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.ArrayList;
import java.util.List;

public class CrossGroupFaceToFaceInviteListAdapter extends RecyclerView.Adapter<CrossGroupFaceToFaceInviteListAdapter.InviteMemberViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter and replaced by copying; later edits to the caller's list are not
     * reflected.
     */
    private List<TgroupMember> members = new ArrayList<>();
    private Context context;

    public CrossGroupFaceToFaceInviteListAdapter(Context context) {
        MethodBeat.i(57556);
        this.context = context;
        inflater = LayoutInflater.from(context);
        MethodBeat.o(57556);
    }

    public void updateMembers(List<TgroupMember> cards) {
        MethodBeat.i(57555);
        // A null list leaves the current rows unchanged rather than clearing them.
        if (cards != null) {
            members.clear();
            members.addAll(cards);
            // A full refresh is used because the replacement list may differ in length and order.
            notifyDataSetChanged();
        }
        MethodBeat.o(57555);
    }

    @Override
    public CrossGroupFaceToFaceInviteListAdapter.InviteMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57561);
        InviteMemberViewHolder holder = createMemberViewHolder(parent, viewType);
        MethodBeat.o(57561);
        return holder;
    }

    @Override
    public void onBindViewHolder(CrossGroupFaceToFaceInviteListAdapter.InviteMemberViewHolder holder, int position) {
        MethodBeat.i(57560);
        bindMember(holder, position);
        MethodBeat.o(57560);
    }

    /**
     * Create an invite member view holder for the recycler view.
     */
    public InviteMemberViewHolder createMemberViewHolder(ViewGroup root, int type) {
        MethodBeat.i(57557);
        View itemView = inflater.inflate(R.layout.a0h, root, false);
        InviteMemberViewHolder holder = new InviteMemberViewHolder(itemView);
        MethodBeat.o(57557);
        return holder;
    }

    /**
     * Bind the invite member view holder for recycler view
     */
    public void bindMember(CrossGroupFaceToFaceInviteListAdapter.InviteMemberViewHolder holder, int position) {
        MethodBeat.i(57558);
        TgroupMember member = members.get(position);
        // A null entry leaves the recycled row showing the previous member's image and name.
        if (member != null) {
            // Without a face URL no load is started, so a recycled row can keep an earlier avatar.
            if (!TextUtils.isEmpty(member.getFaceUrl())) {
                GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(member.getFaceUrl())).placeholder(R.drawable.a0s)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).transform(new AvatarTransform(context)).into(holder.faceImage);
            }
            holder.nameText.setText(member.getName());
        }
        MethodBeat.o(57558);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57559);
        int size = members.size();
        MethodBeat.o(57559);
        return size;
    }


    class InviteMemberViewHolder extends RecyclerView.ViewHolder {
        private final ImageView faceImage;
        private final TextView nameText;

        public InviteMemberViewHolder(View view) {
            super(view);
            MethodBeat.i(58274);
            nameText = view.findViewById(R.id.tv_member_name);
            faceImage = view.findViewById(R.id.iv_member_face);
            MethodBeat.o(58274);
        }
    }
}
