package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最近联系人列表的基类：持有排好序的行（RecentContactSortItem），子类决定如何从联系人生成这些行，
 * 并可在 bindItem 里为每个联系人行补充状态标记。
 */
public abstract class AbsChatContactAdapter extends BaseAdapter {

    protected Context context;
    /** 当前聊天模式，由设置读出 */
    protected int chatMode;
    /** 受限账号只显示基本信息 */
    protected boolean restrictedAccount;
    /** 列表头的文字 */
    protected String header;
    /** 置顶（固定）的行数 */
    protected int fixedCount;
    /** 是否折叠分组 */
    protected boolean folded;
    /** 各分组的折叠标记，键为分组的 order（无 order 的分组用 -99） */
    protected Map<Integer, Integer> sortFlags = new HashMap<>();
    /** 服务端返回的未读数汇总 */
    protected String unreadCounts;

    protected List<RecentContactSortItem> items = new ArrayList<>();

    public AbsChatContactAdapter(Context context) {
        this.context = context;
        this.chatMode = SettingManager.getInstance().getChatSettings().getChatMode();
    }

    /**
     * 由联系人重新生成列表行：默认每个联系人一行，按 RecentContactSortItem 的顺序排列
     */
    public void updateContacts(List<RecentContact> contacts) {
        List<RecentContactSortItem> sortItems = new ArrayList<>();
        if (contacts != null) {
            for (RecentContact contact : contacts) {
                sortItems.add(new RecentContactSortItem(contact, 0));
            }
        }
        java.util.Collections.sort(sortItems);
        setSortItems(sortItems);
    }

    public void setData(List<RecentContact> data) {
        updateContacts(data);
    }

    /**
     * 替换列表行并刷新；同时记下各分组当前的折叠标记，下次生成时沿用
     */
    public void setSortItems(List<RecentContactSortItem> sortItems) {
        synchronized (this) {
            items = sortItems == null ? new ArrayList<>() : sortItems;
            for (RecentContactSortItem item : items) {
                if (item != null && item.getFlag() != 0) {
                    if (item.getKey() != null && item.getKey().equals(context.getString(R.string.aom))) {
                        sortFlags.put(-99, item.getFlag());
                    } else {
                        sortFlags.put(item.getOrder(), item.getFlag());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<RecentContactSortItem> getItems() {
        return items;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setUnreadCounts(String unreadCounts) {
        this.unreadCounts = unreadCounts;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RecentContactSortItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.a3g, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecentContactSortItem item = getItem(position);
        RecentContact contact = item.getRecentContact();
        if (contact == null) {
            // 分组标题行
            holder.name.setText(item.getKey());
            holder.content.setVisibility(View.GONE);
            holder.face.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.unread.setVisibility(View.GONE);
            return convertView;
        }
        holder.face.setVisibility(View.VISIBLE);
        holder.content.setVisibility(View.VISIBLE);
        holder.name.setText(contact.getName());
        if (restrictedAccount) {
            holder.content.setText(null);
        } else if (contact.getBuilderContent() != null) {
            holder.content.setText(contact.getBuilderContent());
        } else {
            holder.content.setText(contact.getContent());
        }
        if (holder.time != null) {
            holder.time.setText(contact.getSendTime() > 0
                    ? DateUtils.formatRelativeTime(context, contact.getSendTime() * 1000L) : "");
        }
        if (!TextUtils.isEmpty(contact.getFace())) {
            Glide.with(context).load(ImageUrlHelper.getInstance().getRealUrl(contact.getFace()))
                    .placeholder(R.drawable.a08).into(holder.face);
        } else {
            holder.face.setImageResource(R.drawable.a08);
        }
        if (holder.count != null) {
            holder.count.setVisibility(contact.getUnread() > 0 ? View.VISIBLE : View.GONE);
            holder.count.setText(contact.getUnread() > 99 ? "99+" : String.valueOf(contact.getUnread()));
        }
        bindItem(contact, holder.status, holder.unread, position, holder.space);
        return convertView;
    }

    /**
     * 子类在此给联系人行补充状态、推荐人标记和分隔线
     */
    protected void bindItem(RecentContact contact, TextView subTitle, TextView unreadNum, int position, View itemSpace) {
        subTitle.setVisibility(View.GONE);
        unreadNum.setVisibility(View.GONE);
        itemSpace.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder {
        final ImageView face;
        final TextView name;
        final TextView content;
        final TextView time;
        final TextView count;
        final TextView status;
        final TextView unread;
        final View space;

        ViewHolder(View view) {
            face = view.findViewById(R.id.message_item_face);
            name = view.findViewById(R.id.message_item_name);
            content = view.findViewById(R.id.message_item_content);
            time = view.findViewById(R.id.message_item_time);
            count = view.findViewById(R.id.message_item_count);
            status = view.findViewById(R.id.txt_status);
            unread = view.findViewById(R.id.unread_item_count);
            space = view.findViewById(R.id.ll_job_layout);
        }
    }
}
