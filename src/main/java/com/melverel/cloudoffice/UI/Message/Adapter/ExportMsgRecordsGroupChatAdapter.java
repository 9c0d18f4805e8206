package com.melverel.cloudoffice.UI.Message.Adapter;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.model.ExportRecord;
import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Backs a list of group chats that each carry their own selected flag; the selection lives on the
 * GroupInfo objects, not in the adapter.
 */
public class ExportMsgRecordsGroupChatAdapter extends RecyclerView.Adapter<ExportMsgRecordsGroupChatAdapter.ViewHolder> {

    private OnSelectionChangedListener listener;
    /**
     * Starts empty and is never null, so the count and bind calls work before any data arrives.
     */
    private List<GroupInfo> items = new ArrayList<>();
    private Context context;

    /**
     * 创建一个导出消息记录群聊列表适配器
     *
     * @param onSelectionChangedListener 选中状态改变监听器
     */
    public ExportMsgRecordsGroupChatAdapter(Context context, OnSelectionChangedListener onSelectionChangedListener) {
        super();
        this.listener = onSelectionChangedListener;
        this.context = context;
    }

    /**
     * 清空所有项目
     *
     * @param notifyDataSetChanged 是否刷新列表
     */
    public void clearItems(boolean notifyDataSetChanged) {
        items.clear();
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * 添加项目
     *
     * @param items 要添加的项目
     */
    public void addItems(List<GroupInfo> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        // Notifies even when the argument is null, so setItems(null) still redraws the list as
        // empty.
        notifyDataSetChanged();
    }

    /**
     * 设置项目列表
     *
     * @param items 新的项目列表
     */
    public void setItems(List<GroupInfo> items) {
        // Clears without notifying, because addItems always notifies once afterwards; this avoids
        // a second refresh.
        clearItems(false);
        addItems(items);
    }

    /**
     * 判断项目是否被选中
     * @param item 项目
     * @return 是否选中
     */
    private static boolean isItemChecked(GroupInfo item) {

        return item.getSelected();
    }

    /**
     * 获取选择的数量
     *
     * @return 已选择数量
     */
    public int getCheckedCount() {
        // Counts only the items whose selected flag is true; an empty list gives 0.
        return (int) Stream.of(items).filter((com.annimon.stream.function.Predicate<GroupInfo>) ExportMsgRecordsGroupChatAdapter::isItemChecked).count();
    }

    /**
     * 取消项目的选中状态
     * @param item 项目
     */
    private static void uncheckItem(GroupInfo item) {
        item.setSelected(false);
    }

    /**
     * 取消所有选择
     */
    public void uncheckAll() {
        Stream.of(items).forEach(ExportMsgRecordsGroupChatAdapter::uncheckItem);
        // Flags are changed on the items themselves, so a full refresh is needed to redraw every
        // checkbox.
        notifyDataSetChanged();
    }

    /**
     * 获取选中的项目
     *
     * @return 选中项目的结果
     */
    public SerializableItemList getCheckedResult() {
        List<ExportRecord> result = new ArrayList<>();
        // Keeps the list order, so the result lists the selected groups in the same order they are
        // shown.
        Stream.of(items).filter((com.annimon.stream.function.Predicate<GroupInfo>) ExportMsgRecordsGroupChatAdapter::isSelectedItem).
                forEach(item -> collectRecord(result, item));
        return new SerializableItemList(result);
    }

    /**
     * 收集记录
     * @param result 结果列表
     * @param item 项目
     */
    private static void collectRecord(List<ExportRecord> result, GroupInfo item) {
        // Only the tid and name are exported; other GroupInfo fields do not reach the result.
        result.add(new ExportRecord(item.getTid(), item.getName()));
    }

    /**
     * 判断是否为选中项目
     * @param item 项目
     * @return 是否选中
     */
    private static boolean isSelectedItem(GroupInfo item) {
        return item.getSelected();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aj9, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        // The item is captured here and used by the click handler below, so the handler toggles
        // this item and not whatever the position later points to.
        final GroupInfo item = items.get(position);
        holder.checked_view.setSelected(item.getSelected());
        holder.tv_name.setText(item.getName());

        // The logo is hidden for groups of the current session account, since it is only needed to
        // tell other accounts apart.
        if (AccountUtil.getSessionUid().equals(item.getGid())) {
            holder.logo.setVisibility(View.GONE);
        } else {
            AccountManager2.AccountGroup ac = AccountUtil.getAccountInfo(item.getGid());
            // The logo is shown only when the account is known and has a URL; otherwise it stays
            // hidden.
            if (ac != null && !TextUtils.isEmpty(ac.getUrl())) {
                holder.logo.setVisibility(View.VISIBLE);
                GlideApp.with(holder.logo.getContext())
                        .load(ImageUrlHelper.getInstance().formatUrl(ac.getUrl()))
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(0))
                        .placeholder(R.drawable.a08)
                        .dontAnimate()
                        .signature(new com.bumptech.glide.signature.ObjectKey(ac.getUrl()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(holder.logo);
            } else {
                holder.logo.setVisibility(View.GONE);
            }
        }
        // Company groups (company == 1) skip the image transform.
        new GlideImageBuilder(context)
                .setUrl(item.getFaceL())
                .setSkipTransform(item.getCompany() == 1)
                .setHighlight(false)
                .load(holder.iv_face);

        // Repeated taps within 800 ms count as one, so a quick double tap does not toggle twice
        // and undo the selection.
        RxView.clicks(holder.checked_view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe((v1) -> this.toggleItem(item, v1));

        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(item.getTid());
        if (tgroup != null) {
            // The member count is shown only for groups with more than two members, for example "
            // (5)"; smaller groups show no count.
            if (tgroup.getCount() > 2) {
                holder.tv_count.setText(" (" + tgroup.getCount() + ")");
                holder.tv_count.setVisibility(View.VISIBLE);
            } else {
                holder.tv_count.setVisibility(View.GONE);
            }
            StatusLabelUtils.applyStatusLabel(holder.itemView.getContext(),
                    tgroup.isCompany(),
                    false,
                    holder.group_icon_view);
        } else {
            // With no cached group record, both the count and the status label are hidden, so a
            // recycled row does not show old values.
            holder.group_icon_view.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.GONE);
        }
    }

    /**
     * 切换项目的选中状态并通知监听器
     * @param item 项目
     */
    private void toggleItem(GroupInfo item, Void v1) {
        item.setSelected(!item.getSelected());
        // The whole list is refreshed, because the change sits on the item rather than on a view.
        notifyDataSetChanged();
        // The listener may be null; in that case the toggle still takes effect but nobody is told.
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 选中状态改变监听器
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checked_view)
        ThemeCheckView checked_view;
        @BindView(R.id.iv_face)
        ImageView iv_face;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.logo)
        CircleImageView logo;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.group_icon_view)
        TextView group_icon_view;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
