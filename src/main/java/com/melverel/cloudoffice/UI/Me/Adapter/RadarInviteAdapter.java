package com.melverel.cloudoffice.UI.Me.Adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.ContactCardShare;
import com.melverel.cloudoffice.UI.Me.entity.model.GroupShare;
import com.melverel.cloudoffice.UI.Me.entity.model.ShareItem;
import com.melverel.cloudoffice.UI.Me.entity.model.ShareInfo;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 雷达分享列表适配器
 *
 */

public class RadarInviteAdapter extends SimpleListAdapter<ShareItem> implements View.OnClickListener {

    /**
     * 维护一个分享过的key,用来避免重复分享同一个人
     */
    private Set<String> sentKeys;

    /**
     * 群组id
     */

    private final String groupId;
    /**
     * Group invites left before renewal is needed, decremented in onClick. It is 0 until
     * setInviteQuota is called, so the first tap then opens renewal.
     */
    private int inviteQuota;

    private LayoutInflater inflater;

    private OnInviteListener listener;

    /**
     * Last tapped item, used later by onPayResult.
     */
    private ShareItem currentItem;

    public RadarInviteAdapter(Activity context, OnInviteListener listener, String groupId) {
        super(context);
        MethodBeat.i(76842);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.groupId = groupId;
        sentKeys = new HashSet<>();
        MethodBeat.o(76842);
    }

    public void setInviteQuota(int inviteQuota) {
        this.inviteQuota = inviteQuota;
    }

    /**
     * On success the invite for the last tapped item is sent. On failure its key is unmarked, so
     * its button can be tapped again. Nothing happens if no item was tapped.
     */
    public void onPayResult(boolean isSuccess) {
        MethodBeat.i(76843);
        Logger.debug("devtest", "支付成功： " + isSuccess + " success + mBaseRadarItem : " + ((currentItem == null) ? "kong" : currentItem.toString()));
        if (currentItem != null) {
            if (isSuccess) {
                listener.onGroupInvite(currentItem.getInfo());
            } else {
                unmarkRequested(currentItem.getId());
            }
        }
        MethodBeat.o(76843);
    }

    /**
     * Counts only GroupShare items of type 2. "finded" counts all of them and "joined" those that
     * are members. Both keys are always present, with 0 when nothing matches.
     */
    public Map<String, Integer> getStatusCounts() {
        MethodBeat.i(76844);
        Map<String, Integer> statusCounts = new HashMap<>();
        int findedCount = 0;
        int joinedCount = 0;
        for (ShareItem item : this.getItems()) {
            if (item instanceof GroupShare) {
                GroupShare groupShare = (GroupShare) item;
                if (groupShare.getType() == 2) {
                    findedCount++;
                    if (groupShare.isMember()) {
                        joinedCount++;
                    }
                }
            }
        }
        statusCounts.put("finded", findedCount);
        statusCounts.put("joined", joinedCount);
        MethodBeat.o(76844);
        return statusCounts;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MethodBeat.i(76845);
        View view = convertView;
        ViewHolder holder;
        // Only "njoin_group" and "contact_card" rows get a view. Both inflate the same layout and
        // holder, so recycled views can move between the two kinds.
        if ("njoin_group".equals(getItem(position).getInfo().getAction())) {//如果是加入群组
            if (view == null) {
                holder = new ViewHolder();

                view = inflater.inflate(R.layout.an4, null);
                holder.avatar = (CircleImageView) view.findViewById(R.id.image);
                holder.personImage = (ImageView) view.findViewById(R.id.image_person);
                holder.nameText = (TextView) view.findViewById(R.id.name);
                holder.infoText = (TextView) view.findViewById(R.id.info);
                holder.inviteButton = (TextView) view.findViewById(R.id.invite);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // This cast relies on every "njoin_group" item being a GroupShare.
            GroupShare item = (GroupShare) getItem(position);

            //加载群组信息
            holder.nameText.setText(item.getTitle());

            // Type 1 shows a circle avatar and membership text with no button. Type 2 shows a
            // rounded image and an invite button.
            if (item.getType() == 1) {
                UrlUtils.loadImage(holder.avatar, item.getAvatar());
                holder.inviteButton.setVisibility(View.GONE);
                if (item.isMember()) {
                    holder.infoText.setText(R.string.c9b);
                    holder.infoText.setTextColor(0xff0cbb73);
                } else {
                    holder.infoText.setText(R.string.c9_);
                    holder.infoText.setTextColor(0xff999999);
                }
            } else if (item.getType() == 2) {
                ImageLoader.loadRoundImage(holder.personImage, UrlUtils.resolveUrl(item.getAvatar()), ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);
                // When info2 is empty the id is shown instead.
                String info = TextUtils.isEmpty(item.getInfo2()) ? item.getId() : item.getInfo2();
                holder.infoText.setText(info);
                holder.inviteButton.setVisibility(View.VISIBLE);
                if (item.isMember()) {
                    holder.inviteButton.setText(R.string.c9a);
                    holder.inviteButton.setTextColor(0xff0cbb73);
                    // Clearing the background makes the check below rebuild it when this view is
                    // later bound to an invitable row.
                    holder.inviteButton.setBackgroundResource(0);
                    holder.inviteButton.setOnClickListener(null);
                } else {
                    if (isRequested(item.getId())) {
                        resetInviteButton(holder.inviteButton);
                    } else {
                        holder.inviteButton.setText(R.string.bgd);
                        holder.inviteButton.setTextColor(0xffffffff);
                        // The pressed-state background is built only when missing. A recycled
                        // button keeps its drawable unless a member row or resetInviteButton
                        // cleared it.
                        if (holder.inviteButton.getBackground() == null) {
                            holder.inviteButton.setBackgroundDrawable(createInviteBackground());
                        }
                        // The row position is stored in the tag and read back in onClick.
                        holder.inviteButton.setTag(position);
                        holder.inviteButton.setOnClickListener(RadarInviteAdapter.this);
                    }
                }
            }
            MethodBeat.o(76845);
            return view;
        } else if ("contact_card".equals(getItem(position).getInfo().getAction())) {//如果是加入名片
            if (view == null) {
                holder = new ViewHolder();

                view = inflater.inflate(R.layout.an4, null);
                holder.avatar = (CircleImageView) view.findViewById(R.id.image);
                holder.personImage = (ImageView) view.findViewById(R.id.image_person);
                holder.nameText = (TextView) view.findViewById(R.id.name);
                holder.infoText = (TextView) view.findViewById(R.id.info);
                holder.inviteButton = (TextView) view.findViewById(R.id.invite);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // This cast relies on every "contact_card" item being a ContactCardShare.
            ContactCardShare item = (ContactCardShare) getItem(position);
            ImageLoader.loadRoundImage(holder.personImage, UrlUtils.resolveUrl(item.getFaceL()), ImageLoader.ImageRoundType.mRoundRadius_4, R.drawable.a08);
            holder.nameText.setText(item.getTitle());
            holder.infoText.setText(item.getId());
            holder.inviteButton.setVisibility(View.VISIBLE);
            holder.inviteButton.setText(R.string.blc);
            holder.inviteButton.setTextColor(0xffffffff);
            if (holder.inviteButton.getBackground() == null) {
                holder.inviteButton.setBackgroundDrawable(createInviteBackground());
            }
            holder.inviteButton.setTag(position);
            holder.inviteButton.setOnClickListener(RadarInviteAdapter.this);
            MethodBeat.o(76845);
            return view;
        }
        MethodBeat.o(76845);
        return null;
    }

    /**
     * 判断key是否已分享
     *
     * @param key 分享的id
     */

    private boolean isRequested(String key) {
        MethodBeat.i(76846);
        // Null or empty keys are never treated as requested.
        if (!TextUtils.isEmpty(key) && (sentKeys.size() > 0) && sentKeys.contains(key)) {
            MethodBeat.o(76846);
            return true;
        }
        MethodBeat.o(76846);
        return false;
    }

    /**
     * 标记key为已分享
     *
     * @param key 分享的id
     */
    private void markRequested(String key) {
        MethodBeat.i(76847);
        // Null or empty keys are ignored. The refresh switches the row between its invite and
        // requested states.
        if (sentKeys != null && !TextUtils.isEmpty(key)) {
            sentKeys.add(key);
            notifyDataSetChanged();
        }
        MethodBeat.o(76847);
    } /**
     * 移除键为key的分享
     *
     * @param key 分享的id
     */

    private void unmarkRequested(String key) {
        MethodBeat.i(76848);
        if (sentKeys != null && !TextUtils.isEmpty(key)) {
            sentKeys.remove(key);
            notifyDataSetChanged();
        }
        MethodBeat.o(76848);
    }

    @Override
    public void onClick(View view) {
        // 当用户没有网络的情况下，区获取不了相应的邀请链接
        MethodBeat.i(76849);
        // The network check runs first, so an offline tap marks nothing and uses no quota.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            ToastUtils.showDefaultError(view.getContext());
            MethodBeat.o(76849);
            return;
        }
        int id = view.getId();
        if (id == R.id.invite) {
            int position = (Integer) view.getTag();
            currentItem = getItem(position);
            if ("njoin_group".equals(currentItem.getInfo().getAction())) {   //申请加入
                //标记已经邀请过
                markRequested(currentItem.getId());

                if (inviteQuota > 0) {
                    // Each group invite uses one from the quota. At 0 the user goes to the renewal
                    // page instead.
                    inviteQuota--;
                    listener.onGroupInvite(currentItem.getInfo());
                } else { // 跳转至续费页面
                    RenewalGroupActivityV2.start(activity, groupId);
                }
            } else if ("contact_card".equals(currentItem.getInfo().getAction())) {//如果是加入名片

                listener.onCardInvite(((ContactCardShare) currentItem).getShareUrl());
            }
        }
        MethodBeat.o(76849);
    }

    /**
     * 重置邀请按钮的背景和点击事件
     *
     * @param button 邀请按钮
     */

    private void resetInviteButton(TextView button) {
        MethodBeat.i(76850);
        button.setText(R.string.c95);
        button.setTextColor(0xff000000);
        button.setBackgroundResource(0);
        button.setOnClickListener(null);
        MethodBeat.o(76850);
    }

    /**
     * 创建邀请按钮背景
     */
    private StateListDrawable createInviteBackground() {
        MethodBeat.i(76851);
        // With no activity the result is null. That leaves the button without a background, so the
        // next bind tries again.
        if (activity == null) {
            MethodBeat.o(76851);
            return null;
        }
        TypedValue textColorPrimary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.gz, textColorPrimary, true);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(textColorPrimary.data);
        // 4dp converted to pixels, which is 8px at a density of 2.0.
        normalDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics()));

        // The same TypedValue is reused, which is fine because the normal color was already copied
        // into normalDrawable.
        activity.getTheme().resolveAttribute(R.attr.h0, textColorPrimary, true);
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(textColorPrimary.data);
        pressedDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics()));

        StateListDrawable sld = new StateListDrawable();
        // StateListDrawable uses the first matching state, and the empty state set matches
        // everything. So the pressed state must be added before it.
        sld.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        sld.addState(new int[]{}, normalDrawable);
        MethodBeat.o(76851);
        return sld;
    }

    public interface OnInviteListener {
        void onGroupInvite(ShareInfo info);

        void onCardInvite(String info);
    }

    static class ViewHolder {
        CircleImageView avatar;
        ImageView personImage;
        TextView nameText;
        TextView infoText;
        TextView inviteButton;
    }
}
