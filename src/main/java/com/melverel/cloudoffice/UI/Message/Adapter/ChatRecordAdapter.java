package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.admin.record.GroupMember;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.view.CustomGridLayoutManager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRecordAdapter extends BaseListAdapter<ChatMessage3> {

    private Tgroup group;
    /**
     * Keyed by message userId; each inner map maps a nickname, group id or user id to a member
     * used for avatars.
     */
    private Map<String, Map<String, GroupMember>> faceItems;
    /**
     * Keyed by list position, but nothing in this class ever puts into it, so a new face adapter
     * is created on every bind.
     */
    private Map<Integer, AdminOperationRecordFaceAdapter> faceAdapters;

    public ChatRecordAdapter(Context context) {
        super(context);
        MethodBeat.i(58168);
        faceItems = new HashMap<>();
        faceAdapters = new HashMap<>();
        MethodBeat.o(58168);
    }

    public void setGroup(Tgroup group) {
        this.group = group;
    }

    @Override
    public void clearItems() {
        MethodBeat.i(58169);
        reset(true);
        MethodBeat.o(58169);
    }

    public void reset(boolean clear) {
        MethodBeat.i(58170);
        // Only the list and face map are cleared; the change is announced only when clear is true,
        // so setPage can refresh once after adding.
        items.clear();
        faceItems.clear();
        if (clear) {
            notifyDataSetChanged();
        }
        MethodBeat.o(58170);
    }

    public void addPage(MessageListResponse page) {
        MethodBeat.i(58171);
        if (page != null) {
            // getMessages and getUsersByGroup are dereferenced directly, so a page must never
            // return null for them.
            if (!page.getMessages().isEmpty()) {
                items.addAll(page.getMessages());
            }
            if (!page.getUsersByGroup().isEmpty()){
                faceItems.putAll(page.getUsersByGroup());
            }
        }
        // Runs even for a null page, so setPage(null) still refreshes to an empty list.
        notifyDataSetChanged();
        MethodBeat.o(58171);
    }

    public void setPage(MessageListResponse page) {
        MethodBeat.i(58172);
        reset(false);
        addPage(page);
        MethodBeat.o(58172);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(58173);
        RelativeLayout layoutTopTime = (RelativeLayout) holder.findView(R.id.layout_top_time);
        TextView tvDate = (TextView) holder.findView(R.id.tv_date);
        ImageView ivUserFace = (ImageView) holder.findView(R.id.iv_user_face);
        TextView tvUserName = (TextView) holder.findView(R.id.tv_user_name);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        RelativeLayout layoutAddMember = (RelativeLayout) holder.findView(R.id.layout_add_member);
        RecyclerView recyclerViewAddMember = (RecyclerView) holder.findView(R.id.recycler_view_add_member);
        View vLine = holder.findView(R.id.v_line);
        ChatMessage3 chatMessage = items.get(position);
        // The date header shows only on the first row or when the day changes from the previous
        // row; time is in seconds, hence the factor of 1000.
        if (position > 0 && CalendarDay.from(chatMessage.time * 1000L)
                .isSameDay(CalendarDay.from(items.get(position - 1).time * 1000L))){
            layoutTopTime.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
        } else {
            layoutTopTime.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.GONE);
        }
        tvDate.setText(DateFormatUtil.getInstance().formatUnixDateTime(chatMessage.time));
        //判断是否有用户头像容器
        if (faceItems.containsKey(getUserKey(chatMessage)) && faceItems.get(getUserKey(chatMessage)) != null) {
            //数据源为操作人为key的user头像与名称映射的map
            Map<String, GroupMember> userMap = faceItems.get(getUserKey(chatMessage));
            //根据用户key查找昵称
            String userNickname = chatMessage.getNotice() != null
                    ? findNickname(getUserKey(chatMessage), chatMessage.getNotice().getMemberInfoList()) : "";
            GroupMember groupMember = null;
            //根据nickname查找对应的user对象
            if (!TextUtils.isEmpty(userNickname) && userMap.get(userNickname) != null) {
                groupMember = userMap.get(userNickname);
                //根据群组id查找对应的user对象
            } else if (userMap.get(group.getGid()) != null) {
                groupMember = userMap.get(group.getGid());
                //根据当前用户id查找对应的user对象
            } else if (userMap.get(AccountUtil.getSessionUid()) != null) {
                groupMember = userMap.get(AccountUtil.getSessionUid());
            } else { //取用户map中的第一个user对象
                // HashMap order is unspecified, so which member is taken as the fallback is
                // arbitrary.
                for (String uid:userMap.keySet()) {
                    groupMember = userMap.get(uid);
                    break;
                }
            }
            if (groupMember != null) {
                GroupMember member = groupMember;
                loadAvatar(ivUserFace, member.getFaceUrl());
                //设置聊天信息的操作人昵称
                tvUserName.setText(member.getName());
                // A negative level dims the avatar and strikes through the name; both are reset in
                // the other branches because row views are reused.
                ivUserFace.setAlpha(member.getLevel() < 0 ? 0.35f : 1);
                tvUserName.getPaint().setFlags(member.getLevel() < 0 ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG : 0);
            } else {
                ivUserFace.setImageResource(R.drawable.a08);
                //设置聊天信息的操作人昵称
                tvUserName.setText(chatMessage.getUserName());
                ivUserFace.setAlpha(1f);
                tvUserName.getPaint().setFlags(0);
            }
        } else {
            ivUserFace.setImageResource(R.drawable.a08);
            //设置聊天信息的操作人昵称
            tvUserName.setText(chatMessage.getUserName());
            ivUserFace.setAlpha(1f);
            tvUserName.getPaint().setFlags(0);
        }
        tvTime.setText(DateFormatUtil.getInstance().formatUnixTimeOnly(chatMessage.time));
        //设置聊天信息类型
        tvTitle.setText(getTypeLabel(tvTitle.getContext(), chatMessage.type));
        // getMemberInfoList must not be null when a notice exists, since isEmpty is called on it.
        if (chatMessage.getNotice() == null || chatMessage.getNotice().getMemberInfoList().isEmpty()) {
            layoutAddMember.setVisibility(View.GONE);
        } else {
            recyclerViewAddMember.setLayoutManager(createLayoutManager(tvTitle.getContext()));
            recyclerViewAddMember.setAdapter(getFaceAdapter(position, chatMessage.userId, chatMessage.getNotice().getUidList(),
                    chatMessage.getNotice().getMemberInfoList()));
            layoutAddMember.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(58173);
        return convertView;
    }

    private String findNickname(String userKey, List<MsgNotice.MemberInfo> memberInfoList) {
        MethodBeat.i(58174);
        for (MsgNotice.MemberInfo memberInfo : memberInfoList) {
            // userKey must not be null; a message with no userId would throw here.
            if (userKey.equals(memberInfo.getId())) {
                String name = memberInfo.getName();
                MethodBeat.o(58174);
                return name;
            }
        }
        MethodBeat.o(58174);
        return "";
    }

    private String getTypeLabel(Context context, int type) {
        MethodBeat.i(58175);
        // Type 14 gets the second label; every other type gets the first.
        if (type != 14) {
            String normal = context.getResources().getString(R.string.e0);
            MethodBeat.o(58175);
            return normal;
        } else {
            String announcement = context.getResources().getString(R.string.ci7);
            MethodBeat.o(58175);
            return announcement;
        }
    }

    public String getUserKey(ChatMessage3 message) {
        return message.userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aid;
    }

    protected void loadAvatar(ImageView view, String uri) {
        MethodBeat.i(58176);
        if (!TextUtils.isEmpty(uri)) {
            // The application context is used so the load is not tied to an activity lifecycle.
            GlideApp.with(YYWCloudOfficeApplication.getInstance().getApplicationContext())
                    .load(ImageUrlHelper.getInstance().buildUrl(uri))
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(uri))
                    .transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                    new RoundedCornersTransform(view.getContext(),
                                            DisplayUtil.dp2px(view.getContext(), AbsChatAdapter.PAGE_SIZE), 0)})
                    .into(view);
        } else {
            view.setImageResource(R.drawable.a08);
        }
        MethodBeat.o(58176);
    }

    private AdminOperationRecordFaceAdapter getFaceAdapter(int position, String userKey, List<String> userTokens, List<MsgNotice.MemberInfo> membersInfo) {
        MethodBeat.i(58177);
        AdminOperationRecordFaceAdapter adminOperationRecordFaceAdapter;
        if (faceAdapters.containsKey(position) && faceAdapters.get(position) != null) {
            adminOperationRecordFaceAdapter = faceAdapters.get(position);
        } else {
            adminOperationRecordFaceAdapter = new AdminOperationRecordFaceAdapter(group);
        }
        adminOperationRecordFaceAdapter.replaceData(userTokens, membersInfo, faceItems);
        MethodBeat.o(58177);
        return adminOperationRecordFaceAdapter;
    }

    private GridLayoutManager createLayoutManager(Context context) {
        MethodBeat.i(58178);
        // Five columns with vertical scrolling off, so the nested grid does not take scroll
        // gestures from the outer list.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager.setVerticalScrollEnabled(false);
        MethodBeat.o(58178);
        return gridLayoutManager;
    }
}
