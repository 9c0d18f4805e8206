package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.List;

public class CrossGroupMemberAdapter extends RecyclerView.Adapter<CrossGroupMemberAdapter.MemberViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Stored by reference, so the caller must notify the adapter after changing this list.
     */
    private List<InviteInfo> members;
    private Context context;
    private ItemClickListener itemClickListener;
    private OperateClickListener operateClickListener;

    public CrossGroupMemberAdapter(Context context, List<InviteInfo> members) {
        MethodBeat.i(57590);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.members = members;
        MethodBeat.o(57590);
    }

    @Override
    public CrossGroupMemberAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(57595);
        MemberViewHolder holder = createMemberViewHolder(parent, viewType);
        MethodBeat.o(57595);
        return holder;
    }

    @Override
    public void onBindViewHolder(CrossGroupMemberAdapter.MemberViewHolder holder, int position) {
        MethodBeat.i(57594);
        bindMember(holder, position);
        MethodBeat.o(57594);
    }

    /**
     * Create an invite member view holder for the recycler view.
     */
    public MemberViewHolder createMemberViewHolder(ViewGroup root, int type) {
        MethodBeat.i(57591);
        View itemView = inflater.inflate(R.layout.a0i, root, false);
        MemberViewHolder holder = new MemberViewHolder(itemView);
        MethodBeat.o(57591);
        return holder;
    }

    /**
     * Bind the invite member view holder for recycler view
     */
    public void bindMember(MemberViewHolder holder, int position) {
        MethodBeat.i(57592);
        InviteInfo member = members.get(position);
        // The face URL is also the cache signature, so a changed URL forces a fresh load.
        if (!TextUtils.isEmpty(member.getFaceL())) {
            GlideApp.with(context).load(ImageUrlHelper.getInstance().getImageUrl(member.getFaceL()))
                    .placeholder(R.drawable.a0s).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(0))
                    .signature(new com.bumptech.glide.signature.ObjectKey(member.getFaceL())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .transform(new AvatarTransform(context))
                    .into(holder.faceImage);
        }

        String bottomText;
        // Invited members hide the code row; others show it and use the number as the info line.
        if (member.isInvited()) {
            if (!TextUtils.isEmpty(member.getInviteNumber())) {
                // When an invite number exists it is shown together with the user name in one
                // formatted string.
                holder.nameText.setText(context.getString(R.string.ark, member.getUserName(), member.getInviteNumber()));
            } else {
                holder.nameText.setText(member.getUserName());
            }
            holder.operateButton.setText(R.string.ar3);
            // Falls back to a fixed string when there is no message.
            bottomText = TextUtils.isEmpty(member.getMessage()) ? context.getString(R.string.arh) : member.getMessage();
            holder.codeText.setVisibility(View.GONE);
        } else {
            holder.nameText.setText(member.getUserName());
            // Only the non-invited branch sets the button colours, so a recycled holder moving to
            // an invited row keeps them.
            holder.operateButton.setTextColor(ContextCompat.getColor(context, R.color.fq));
            holder.operateButton.setBackgroundAndTextColorAndStrokeColor(ContextCompat.getColor(context, R.color.fq));
            holder.operateButton.setText(R.string.ar6);
            bottomText = member.getNumber();
            holder.codeText.setVisibility(View.VISIBLE);
            holder.codeText.setText(context.getString(R.string.arj, member.getCode()));
        }

        // Null or empty info text is shown as an empty string.
        holder.infoText.setText(TextUtils.isEmpty(bottomText) ? "" : bottomText);

        // The last row hides its divider with INVISIBLE, which keeps its space so the row height
        // stays the same.
        if (position == members.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(57592);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(57593);
        int size = members.size();
        MethodBeat.o(57593);
        return size;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOperateClickListener(OperateClickListener listener) {
        operateClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OperateClickListener {
        void onOperateClick(int position, View view);
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView faceImage;
        private TextView nameText;
        private RoundedButton operateButton;
        private TextView infoText;
        private TextView codeText;
        private View divider;

        public MemberViewHolder(View view) {
            super(view);
            MethodBeat.i(58041);
            faceImage = view.findViewById(R.id.member_face);
            nameText = view.findViewById(R.id.tv_member_name);
            operateButton = view.findViewById(R.id.btn_operate);
            infoText = view.findViewById(R.id.tv_member_info);
            divider = view.findViewById(R.id.divider);
            codeText = view.findViewById(R.id.tv_member_code);

            // The operate button is wired to handleItemClick and the whole row to
            // handleOperateClick, so each listener receives the other view's clicks.
            operateButton.setOnClickListener(MemberViewHolder.this::handleItemClick);
            view.setOnClickListener(MemberViewHolder.this::handleOperateClick);
            MethodBeat.o(58041);
        }

        private void handleItemClick(View view) {
            MethodBeat.i(58043);
            if (itemClickListener != null) {
                // getLayoutPosition gives the position as currently drawn, which can differ from
                // the adapter position during pending updates.
                itemClickListener.onItemClick(MemberViewHolder.this.getLayoutPosition(), view);
            }
            MethodBeat.o(58043);
        }

        private void handleOperateClick(View view) {
            MethodBeat.i(58042);
            if (operateClickListener != null) {
                operateClickListener.onOperateClick(MemberViewHolder.this.getLayoutPosition(), view);
            }
            MethodBeat.o(58042);
        }
    }
}
