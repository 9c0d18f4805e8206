package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.admin.record.GroupMember;
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <p>群操作记录操作人头像Adapter</p>
 *
 */
public class AdminOperationRecordFaceAdapter extends RecyclerView.Adapter<AdminOperationRecordFaceAdapter.ViewHolder> {
    /**
     * Each row key maps to its own member map keyed by id; a row whose key is absent or mapped to
     * null shows the default avatar.
     */
    private Map<String, Map<String, GroupMember>> faceMap;
    private Tgroup group;
    private List<MsgNotice.MemberInfo> memberRefs;
    private List<String> faceKeys;

    public AdminOperationRecordFaceAdapter(Tgroup tgroup) {
        faceKeys = new ArrayList<>();
        faceMap = new HashMap<>();
        group = tgroup;
        memberRefs = new ArrayList<>();
    }

    /**
     * Only faceKeys and faceMap are emptied; memberRefs keeps growing across clears, so an old
     * name match can still win in findSubId.
     */
    public void clearData(boolean refresh) {
        faceKeys.clear();
        faceMap.clear();
        if (refresh) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Null arguments are skipped, not treated as "clear"; the lists and map only ever grow here,
     * and duplicate keys in mapInfos overwrite earlier entries.
     */
    public void addData(List<String> items, List<MsgNotice.MemberInfo> groupMemberList, Map<String, Map<String, GroupMember>> mapInfos) {
        if (items != null) {
            faceKeys.addAll(items);
        }

        if (mapInfos != null) {
            faceMap.putAll(mapInfos);
        }

        if (groupMemberList != null) {
            memberRefs.addAll(groupMemberList);
        }

        notifyDataSetChanged();
    }

    /**
     * Passing false avoids a second redraw, since addData always notifies at its end.
     */
    public void replaceData(List<String> items, List<MsgNotice.MemberInfo> groupMemberList, Map<String, Map<String, GroupMember>> mapInfos) {
        clearData(false);
        addData(items, groupMemberList, mapInfos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.air, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        // Lookup order: the id matched by name in memberRefs, then the group id, then the session
        // uid, then whatever entry iteration yields first.
        String key = faceKeys.get(position);
        if (!faceMap.containsKey(key) || faceMap.get(key) == null) {
            holder.iv_face.setImageResource(R.drawable.a08);
            resetRow(holder);
            return;
        }

        Map<String, GroupMember> memberMap = faceMap.get(key);
        String names = findSubId(key);

        GroupMember memberInfo = null;
        if (!TextUtils.isEmpty(names) && memberMap.get(names) != null) {
            memberInfo = memberMap.get(names);
        } else if (memberMap.get(group.getGid()) != null) {
            memberInfo = memberMap.get(group.getGid());
        } else if (memberMap.get(AccountUtil.getSessionUid()) != null) {
            memberInfo = memberMap.get(AccountUtil.getSessionUid());
        } else {
            // HashMap order is unspecified, so with several entries the member picked here can
            // differ between runs; an empty map leaves memberInfo null.
            for (String st : memberMap.keySet()) {
                memberInfo = memberMap.get(st);
                break;
            }
        }

        if (memberInfo != null) {
            // A negative level dims the row and strikes through the name; both are reset for
            // non-negative levels because holders are recycled.
            holder.itemView.setAlpha(memberInfo.getLevel() < 0 ? 0.35f : 1f);
            holder.tv_name.getPaint().setFlags(memberInfo.getLevel() < 0 ? Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG : 0);
            holder.tv_name.setText(memberInfo.getName());
            loadAvatar(holder.iv_face, memberInfo.getFaceUrl());
            final GroupMember groupMember = memberInfo;
            // Clicks are throttled to one per 800 ms
            RxView.clicks(holder.itemView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(last -> {
                if (!NetworkUtils.isNetworkAvailable(holder.itemView.getContext())) {
                    ToastUtils.showNoNetwork(holder.itemView.getContext());
                    return;
                }

                // A negative-level member only gets a type-2 toast; no invite is sent.
                if (groupMember.getLevel() < 0) {
                    ToastUtils.showWithType(holder.itemView.getContext(), holder.itemView.getContext().getString(R.string.bax), 2);
                } else {
                    TgroupMember member = new TgroupMember();
                    member.setUserId(groupMember.getUserId());
                    member.setGroupId(groupMember.getGroupId());
                    member.setName(groupMember.getName());
                    new ContactInviteBuilder(holder.itemView.getContext())
                            .fillFromGroup(group, member)
                            .sendInvite();
                }
            });
        } else {
            holder.iv_face.setImageResource(R.drawable.a08);
            resetRow(holder);
        }
    }

    private void resetRow(@NonNull ViewHolder holder) {
        holder.itemView.setAlpha(1f);
        holder.tv_name.getPaint().setFlags(0);
        holder.tv_name.setText("");
        holder.itemView.setOnClickListener(null);
    }

    /**
     * Returns "" when no entry matches, which makes the caller fall back to the group-id lookup.
     */
    private String findSubId(String uid) {
        for (MsgNotice.MemberInfo fullInfo : memberRefs) {
            // Called with a non-null key, so uid.equals is safe even when getId() returns null.
            if (uid.equals(fullInfo.getId())) {
                return fullInfo.getName();
            }
        }
        return "";
    }

    protected void loadAvatar(ImageView avatarView, String faceUrl) {
        // An empty or null URL skips the image request and sets the default drawable directly.
        if (!TextUtils.isEmpty(faceUrl)) {
            GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(ImageUrlHelper.getInstance().buildUrl(faceUrl))
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(faceUrl))
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new RoundedCornersTransform(avatarView.getContext(), DisplayUtil.toPx(avatarView.getContext(), AbsChatAdapter.PAGE_SIZE), 0)
                    }).into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.a08);
        }
    }

    @Override
    public int getItemCount() {
        return faceKeys.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_face)
        ImageView iv_face;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
