/*
 * Lists one category's news items as rows showing subject, poster, update time and, for an item
 * from a group other than the listed one, that group's icon. SolidListAdapter drives the rows:
 * getLayoutRes gives the row layout, createHolder wraps it in an ItemHolder, and bindData fills it
 * from getItem. clearNewIcon marks a tapped item read and redraws only that row when the row
 * view's tag holds its holder, otherwise every row. removeItem asks the host to reload once the
 * last item is gone.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ImageLoader;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.List;

/**
 * 资讯分类列表的适配器：标题、发布人、更新时间；已读的标题颜色变浅。
 * enabled 为 true 时处于编辑（选择）状态，点击不打开详情。
 */
public class NewsMainListAdapter extends SolidListAdapter<NewsItem> {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public boolean enabled;

    private final String categoryId;
    /**
     * Optional; while it is null, emptying the list triggers nothing.
     */
    private OnRefreshListener onRefreshListener;

    public NewsMainListAdapter(Context context, String categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** Group whose items are listed; rows of other groups show their group's icon. Empty: all groups. */
    private String groupId = "";

    public void setGroupId(String groupId) {
        // Null is stored as empty so bindData can call equals on it safely; every row is redrawn
        // because icon visibility depends on this value.
        this.groupId = groupId == null ? "" : groupId;
        notifyDataSetChanged();
    }

    public void addAll(List<NewsItem> items) {
        addItems(items);
    }

    /**
     * 最后一条被移除后请求刷新列表
     */
    @Override
    public void removeItem(NewsItem item) {
        super.removeItem(item);
        // Checked after the removal, so removing the only item of a one-item list fires onRefresh
        // once.
        if (getCount() == 0 && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * 点开后把该条标为已读，并立刻刷新被点的条目
     */
    public void clearNewIcon(View view, int position) {
        NewsItem item = getItem(position);
        // A missing or already-read item returns at once, so repeated taps cause no redraw.
        if (item == null || item.isRead()) {
            return;
        }
        item.setRead(true);
        // When the tag holds a BindableViewHolder only that row is rebound with the new read
        // colour; otherwise the whole list is refreshed.
        if (view != null && view.getTag() instanceof BindableViewHolder) {
            ((BindableViewHolder) view.getTag()).bindData(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.zu;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        return new ItemHolder(view);
    }

    class ItemHolder extends BindableViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_publish_time)
        TextView datetimeTv;
        @BindView(R.id.iv_organization_icon)
        ImageView iv_organization_icon;

        ItemHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            NewsItem item = getItem(position);
            tv_title.setText(item.getSubject());
            tv_user_name.setText(item.getUserName());
            // The update time is in seconds; multiplying by 1000L gives milliseconds as a long, so
            // a value such as 1,700,000,000 does not overflow int.
            datetimeTv.setText(DateFormatUtil.getInstance().formatDateTimeSpan(item.getUpdateTime() * 1000L));
            // 已读的标题颜色变浅
            tv_title.setTextColor(item.isRead() ? 0xFF999999 : 0xFF333333);
            // Items of the listed group get no icon; for others the group is looked up among the
            // current user's groups, and a null lookup hides the icon.
            AccountManager2.AccountGroup group = groupId.equals(item.getGid()) ? null
                    : YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(item.getGid());
            if (group != null) {
                ImageLoader.loadImage(context, group.getUrl(), iv_organization_icon);
                iv_organization_icon.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set in both branches because a reused row may still show an icon
                // from its earlier item; GONE also frees the icon's space.
                iv_organization_icon.setVisibility(View.GONE);
            }
        }
    }
}
