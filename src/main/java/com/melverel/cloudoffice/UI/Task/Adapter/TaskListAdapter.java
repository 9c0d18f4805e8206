package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * List adapter for task items with two row kinds, task rows (type 0) and divider rows (type 1).
 * Most lookups match an item by scheduleId together with scheduleType, and skip divider rows.
 */
public class TaskListAdapter extends SolidListAdapter<TaskItem> {
    private IndexClickListener actionListener;
    private int readColor;//已读
    private int unreadColor;//未读

    protected boolean showAvatar = false;
    private int currentPage;

    /**
     * Static, so every adapter instance shares the colour set by the most recently constructed
     * one.
     */
    private static int subjectColor;
    private boolean selectable;

    public TaskListAdapter(Context context) {
        super(context);
        unreadColor = ContextCompat.getColor(context, R.color.px);
        readColor = ContextCompat.getColor(context, R.color.py);
        subjectColor = ContextCompat.getColor(context, R.color.jm);
        // Keyed by TaskItem.id; it must exist before any bind, select or clear call, since those
        // use it without a null check.
        selectedItems = new HashMap<>();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage2(int currentPage) {
        this.currentPage = currentPage;
    }


    /**
     * When true, updateFavorite drops the matching row instead of updating its favourite flag, and
     * bindIcon never shows the favourite icon.
     */
    private boolean removeMode = false;


    public void setActionListener(IndexClickListener listener) {
        this.actionListener = listener;
    }

    /**
     * 更新收藏状态
     */
    /** Appends a row built from a task detail, as a draft is shown in the list. */
    public void addAll(TaskDetail detail) {
        if (detail == null) {
            return;
        }
        TaskItem item = new TaskItem();
        item.gid = detail.gid;
        item.scheduleId = detail.schId;
        item.scheduleType = detail.scheduleType;
        item.subject = detail.subject;
        item.status = detail.status;
        item.level = detail.level;
        item.plannedTime = detail.plannedTime;
        item.endTime = detail.endTime;
        item.finishTime = detail.finishTime;
        item.applyFrom = detail.applyFrom;
        item.applyTo = detail.applyTo;
        item.isFavorite = detail.favId != 0;
        addItem(item);
    }

    public void updateFavorite(TaskDetail detail) {
        if (detail == null) {
            return;
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            TaskItem item = getItem(i);

            if (item.scheduleId.equals(detail.schId) && item.scheduleType == detail.scheduleType) {
                if (removeMode) {
                    getItems().remove(item);
                } else {
                    // Any non-zero favId counts as favourited; 0 means not favourited.
                    item.isFavorite = detail.favId != 0;
                }

                notifyDataSetChanged();

                break;
            }
        }
    }

    /**
     * 更新状态
     */
    public void updateStatus(TaskItem item, int status) {
        if (item != null) {
            item.isRead = true;

            // Status 4 is the "read" state used for scheduleType 3 (see updateFinishStatus);
            // scheduleType 1 keeps its own status.
            if (!(item.scheduleType == 1 && status == 4)) {
                item.status = status;
            }

            item.subjectSpanBuilder.clearSpans();

            notifyDataSetInvalidated();
        }
    }

    /**
     * 根据任务详情更新对应项的状态
     */
    public void updateItemStatus(TaskDetail detail) {
        if (detail == null) {
            return;
        }
        int count = getCount();
        for (int i = 0; i < count; i++) {
            TaskItem item = getItem(i);

            if (item.isDivider) continue;

            if (item.scheduleId.equals(detail.schId) && item.scheduleType == detail.scheduleType) {
                updateStatus(item, detail.status);
                break;
            }
        }
    }

    /**
     * 删除该任务
     */
    public boolean removeItem(TaskDetail detail) {
        if (detail == null) {
            return false;
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            TaskItem item = getItem(i);

            if (item.isDivider) continue;

            if (item.scheduleId.equals(detail.schId) && item.scheduleType == detail.scheduleType) {
                removeItemAt(i);
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * 是否包含该任务
     */
    public boolean containsItem(TaskDetail detail) {
        if (detail == null) {
            return false;
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            TaskItem item = getItem(i);

            if (item.isDivider) continue;

            if (item.scheduleId.equals(detail.schId) && item.scheduleType == detail.scheduleType) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据任务id 更新主题
     */
    public void updateSubject(TaskDetail detail) {
        if (detail == null) {
            return;
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            TaskItem item = getItem(i);

            if (item.isDivider) continue;

            if (item.scheduleId.equals(detail.schId) && item.scheduleType == detail.scheduleType) {
                item.subject = detail.subject;
                notifyDataSetInvalidated();
                break;
            }
        }
    }

    /**
     * 刷新列表显示
     */
    public void refreshItem(TaskItem item) {
        if (item == null) {
            return;
        }

        notifyDataSetInvalidated();
    }

    /**
     * 更新任务完成状态(已办、已阅)
     */
    public void updateFinishStatus(TaskDetail detail) {
        if (detail == null) {
            return;
        }

        int count = getCount();
        for (int i = 0; i < count; i++) {
            TaskItem item = getItem(i);

            if (item.isDivider) continue;

            if (item.scheduleId.equals(detail.schId) && item.scheduleType == detail.scheduleType) {
                if (item.scheduleType == 1) {
                    item.status = 3;// 对已办来说，对应 3 （已完成）
                    notifyDataSetInvalidated();
                } else if (item.scheduleType == 3) {
                    item.status = 4;// 对已阅来说，对应 4 (已阅状态)
                    notifyDataSetInvalidated();
                }
                break;
            }
        }
    }

    public void setRemoveMode(boolean removeMode) {
        this.removeMode = removeMode;
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int type) {
        // Unknown view types give null. Case 1 falls through to default, which only breaks, so the
        // divider holder is kept.
        BindableViewHolder holder = null;
        switch (type) {
            case 0:
                holder = new ViewHolder(itemView);
                break;
            case 1:
                holder = new DividerViewHolder(itemView);
            default:
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        TaskItem item = getItem(position);
        if (item.isDivider) {
            return 1;
        }
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of values getItemViewType can return (0 and 1).
        return 2;
    }

    @Override
    public int setLoadedCount(int type) {
        switch (type) {
            case 0:
                return R.layout.a3m;
            case 1:
                return R.layout.a3n;
        }
        return 0;
    }

    class DividerViewHolder extends BindableViewHolder {

        public DividerViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {

        }
    }


    class ViewHolder extends BindableViewHolder {

        View itemView;

        @BindView(R.id.tv_task_title)
        TextView title;

        @BindView(R.id.tv_task_abstract)
        TextView contentAbstract;

        @BindView(R.id.tv_task_datetime)
        TextView datetime;

        @BindView(R.id.tv_task_is_related)
        TextView related;

        @BindView(R.id.tv_task_username)
        TextView username;

        @BindView(R.id.ic_task_label)
        TextView taskLable;

        @BindView(R.id.linear_list_divider)
        View lineView;

        @BindView(R.id.iv_list_new)
        ImageView ivTaskNew;

        @BindView(R.id.iv_list_icon)
        ImageView ivTaskIcon;

        @BindView(R.id.tv_task_duration)
        TextView durationTv;

        @BindView(R.id.ic_task_group_icon)
        CircleImageView groupIcon;

        @BindView(R.id.task_label_layout)
        LinearLayout task_label_layout;

        @BindView(R.id.iv_task_manage)
        ImageView mTaskManageIv;

        @BindView(R.id.layout_select)
        RelativeLayout layout_select;
        @BindView(R.id.iv_select)
        ImageView iv_select;

        @BindView(R.id.iv_important)
        ImageView iv_important;
        @BindView(R.id.iv_urgent)
        ImageView iv_urgent;
        @BindView(R.id.iv_i_launched)
        ImageView iv_i_launched;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Sets a baseline typeface; bindLabel then switches between normal and bold on every
            // bind.
            title.setTypeface(Typeface.DEFAULT);
        }

        @Override
        public void bindData(int position) {
            TaskItem item = getItem(position);
            bindIcon(item);

            // Deleted views show the name of the user who deleted the item; other views show the
            // manager's name.
            username.setText(isDeletedView() ? item.del_uname : item.manageUsername);
            datetime.setTextColor(ContextCompat.getColor(context, R.color.df));

            // Hidden first so a recycled row does not keep a previous duration. It is shown again
            // below only when timeUsed is non-empty and this is not a deleted view.
            durationTv.setVisibility(View.GONE);

            int next = position + 1;
            // The separator is hidden when the next row is a divider. The last row is not touched,
            // so it keeps whatever visibility a recycled view had.
            if (next < getCount()) {
                TaskItem nextItem = getItem(next);
                lineView.setVisibility(nextItem.isDivider ? View.INVISIBLE : View.VISIBLE);
            }

            bindDisplayTime(item);

            bindLabel(item);

            if (!TextUtils.isEmpty(item.timeUsed) && !isDeletedView()) {
                durationTv.setVisibility(View.VISIBLE);
                durationTv.setText(item.timeUsed);
            }

            onTitleBound(title);


            mTaskManageIv.setVisibility(manageMode ? View.VISIBLE : View.GONE);

            mTaskManageIv.setOnClickListener(view -> onManageClick(item, view));


            if (item.isRelated) {
                related.setVisibility(View.VISIBLE);
            } else {
                related.setVisibility(View.GONE);
            }

            // 显示跨网 icon
            AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(item.gid);
            String currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            // Cross-network items always get the fixed icon. Otherwise the group's avatar appears
            // only when the item's group is known and its name differs from the current user code,
            // compared ignoring case.
            if (item.is_cross) {
                groupIcon.setVisibility(View.VISIBLE);
                groupIcon.setImageResource(R.mipmap.g_);
            } else if (accountGroup != null && currentUser != null
                    && !currentUser.equalsIgnoreCase(accountGroup.getName())) {
                groupIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, accountGroup.getUrl(), groupIcon);
            } else {
                groupIcon.setVisibility(View.GONE);
            }

            //是否处于选择状态 显示选择icon
            if (selectMode) {
                layout_select.setVisibility(View.VISIBLE);
                iv_select.setVisibility(View.VISIBLE);
                // The selected state is read from selectedItems on every bind, so it survives view
                // recycling.
                iv_select.setImageResource(selectedItems.containsKey(item.id) ? R.drawable.a2d : R.drawable.a2e);
                iv_select.setOnClickListener(v -> onSelectClick(item, v));

            } else {
                layout_select.setVisibility(View.GONE);
                iv_select.setVisibility(View.GONE);
            }

        }

        private void onManageClick(TaskItem item, View view) {
            onManageItem(view, item);
        }

        /**
         * Toggles membership by item.id and updates the icon immediately without rebinding. The
         * listener then gets the selected count against the total item count, dividers included.
         */
        private void onSelectClick(TaskItem item, View v) {
            if (selectedItems.containsKey(item.id)) {
                iv_select.setImageResource(R.drawable.a2e);
                selectedItems.remove(item.id);
            } else {
                iv_select.setImageResource(R.drawable.a2d);
                selectedItems.put(item.id, item);
            }
            if (selectedChangeListener != null)
                selectedChangeListener.onSelectedChange(selectedItems.size(), items.size());
        }

        /**
         * 绘制logo
         */
        private void bindIcon(TaskItem item) {
            // Resets the themed background at full alpha, because a recycled row may still carry
            // the pinned-item background with alpha 12 from bindLabel.
            itemView.setBackgroundResource(ThemeDrawableUtils.resolveThemeResourceId(context, R.attr.a7));
            itemView.getBackground().setAlpha(255);

            ivTaskIcon.setVisibility(View.GONE);

            // Only the first matching condition picks the icon, in this priority: favourite, then
            // unread bulletin (status 0), then scheduleType 5, then 6, then attachment. If none
            // match, the icon stays hidden.
            if (item.isFavorite && !removeMode) {
                ivTaskIcon.setImageResource(R.drawable.a4y);
                ivTaskIcon.setVisibility(View.VISIBLE);
            } else if (item.isBulletin && item.status == 0) {
                ivTaskIcon.setImageResource(R.drawable.a_9);
                ivTaskIcon.setVisibility(View.VISIBLE);
            } else if (item.scheduleType == 5) {
                ivTaskIcon.setImageResource(R.mipmap.l4);
                ivTaskIcon.setVisibility(View.VISIBLE);
            } else if (item.scheduleType == 6) {
                ivTaskIcon.setImageResource(R.mipmap.l7);
                ivTaskIcon.setVisibility(View.VISIBLE);
            } else if (item.hasAttachment) {
                ivTaskIcon.setImageResource(R.drawable.a4x);
                ivTaskIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 绑定时间
         */
        protected void bindDisplayTime(TaskItem item) {
            if (item.displayTimeStamp != 0) {
                // displayTimeStamp is in seconds and is converted to milliseconds, e.g. 1500000000
                // becomes 1500000000000. When it is 0 the text is not set, so a recycled row keeps
                // its old time.
                datetime.setText(DateFormatUtil.getInstance().formatRelativeTime(item.displayTimeStamp * 1000));
            }
        }


        /**
         * Picks the status label text, text colour and background from scheduleType and status.
         * Level -4 or -8 overrides the colours in several branches, and a pinned item overrides
         * everything.
         */
        private void bindLabel(TaskItem item) {
            int textColor = 0;
            int bgRes = R.drawable.t3;
            int labelStr = R.string.cz1;

            iv_important.setVisibility(View.GONE);
            iv_urgent.setVisibility(View.GONE);
            iv_i_launched.setVisibility(View.GONE);

            String accountName = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
            iv_i_launched.setVisibility(item.createUid.equals(accountName) ? View.VISIBLE : View.GONE);

            // Default colour for any branch below that does not set its own; textColor must hold a
            // colour resource before getColor is called.
            textColor = R.color.he;
            if (item.scheduleType == 1) { // 已办
                switch (item.status) {
                    case -1:
                        labelStr = R.string.au7;
                        textColor = R.color.hs;
                        bgRes = R.drawable.t4;
                        break;
                    case 0:
                    case 5:
                        labelStr = R.string.c5q;
                        textColor = R.color.iz;
                        bgRes = R.drawable.sy;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                    case 1:
                        labelStr = R.string.cyx;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                    case 2:
                        labelStr = R.string.cz3;
                        textColor = R.color.hv;
                        bgRes = R.drawable.t7;
                        break;
                    // Keeps the default label string, and only the colours change.
                    case 3:
                        textColor = R.color.hs;
                        bgRes = R.drawable.t4;
                        break;
                    case 4:
                        labelStr = R.string.c2w;
                        textColor = R.color.iz;
                        bgRes = R.drawable.sy;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                    case 6:
                        labelStr = R.string.d9d;
                        textColor = R.color.eb;
                        bgRes = R.drawable.t2;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                    default:
                        labelStr = R.string.cyx;
                        break;
                }
            } else if (item.scheduleType == 2) {
                switch (item.status) {
                    case 0:
                        textColor = R.color.jc;
                        bgRes = R.drawable.t8;
                        labelStr = R.string.cmx;
                        break;
                    case 1:
                        textColor = R.color.hs;
                        bgRes = R.drawable.t4;
                        labelStr = R.string.cmh;
                        break;
                    default:
                        labelStr = R.string.cyx;
                        break;
                }
            } else if (item.scheduleType == 3) {// 已阅
                switch (item.status) {
                    case 0:
                        labelStr = R.string.tq;
                        textColor = R.color.jc;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                    case 1:
                        labelStr = R.string.cht;
                        textColor = R.color.hv;
                        bgRes = R.drawable.t7;
                        break;
                    case 3:
                        labelStr = R.string.tu;
                        textColor = R.color.eb;
                        bgRes = R.drawable.t2;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                    // Status 4 for this type keeps the default label, which matches the status
                    // updateFinishStatus writes.
                    case 4:
                        textColor = R.color.hs;
                        bgRes = R.drawable.t4;
                        break;
                    default:
                        labelStr = R.string.tq;
                        textColor = R.color.jc;
                        bgRes = R.drawable.t8;
                        if (item.level == -4) {
                            textColor = R.color.hg;
                            bgRes = R.drawable.t4;
                        } else if (item.level == -8) {
                            textColor = R.color.hv;
                            bgRes = R.drawable.t7;
                        }
                        break;
                }
            } else if (item.scheduleType == 5) {
                switch (item.status) {
                    case 0:
                        textColor = R.color.jc;
                        bgRes = R.drawable.t8;
                        labelStr = R.string.cyx;
                        break;
                    case 1:
                        textColor = R.color.jc;
                        bgRes = R.drawable.t8;
                        labelStr = R.string.d9;
                        break;
                    case 2:
                    case 3:
                        textColor = R.color.hs;
                        bgRes = R.drawable.t4;
                        break;
                    default:
                        labelStr = R.string.cyx;
                        break;
                }
            } else if (item.scheduleType == 6) {
                switch (item.status) {
                    case 0:
                    case 1:
                        textColor = R.color.jc;
                        bgRes = R.drawable.t8;
                        labelStr = R.string.cyx;
                        break;
                    case 2:
                    case 3:
                        textColor = R.color.hs;
                        bgRes = R.drawable.t4;
                        break;
                    default:
                        labelStr = R.string.cyx;
                        break;
                }
            } else {
                labelStr = R.string.cyx;
            }

            // 置顶项目背景设置
            if (item.isTop) {
                StateListDrawable drawable = new StateListDrawable();
                drawable.addState(new int[]{android.R.attr.state_pressed},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.ah)));
                drawable.addState(new int[]{android.R.attr.state_focused},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.ah)));
                drawable.addState(new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.q3)));

                ThemeDrawableUtils.setViewBackground(itemView, drawable);

                itemView.getBackground().setAlpha(12);

                labelStr = R.string.csw;
                textColor = R.color.hg;
                bgRes = R.drawable.t5;
            }

            taskLable.setText(labelStr);
            taskLable.setTextColor(ContextCompat.getColor(context, textColor));
            task_label_layout.setBackgroundResource(bgRes);

            int finalSubjectColor = subjectColor;


            if (item.isRead) {
                title.setTextColor(readColor);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                title.setTextColor(unreadColor);
                title.setTypeface(Typeface.DEFAULT_BOLD);//未读粗体
            }

            // Finished items that are not pinned get a different title colour, replacing the
            // read/unread colour set just above.
            if (item.isTop || !item.isFinished) {
                username.setTextColor(ContextCompat.getColor(context, R.color.eu));
                datetime.setTextColor(ContextCompat.getColor(context, R.color.df));
                durationTv.setTextColor(ContextCompat.getColor(context, R.color.df));
            } else {
                title.setTextColor(ContextCompat.getColor(context,R.color.ni));
                username.setTextColor(ContextCompat.getColor(context, R.color.eu));
                datetime.setTextColor(ContextCompat.getColor(context, R.color.df));
                durationTv.setTextColor(ContextCompat.getColor(context, R.color.df));
            }

            // Subject text carries tag-group spans; clicking a tag goes through openTagSearch.
            title.setText(buildSubject(item, finalSubjectColor));

            bindText(contentAbstract, item.abstractStr);
        }
    }

    /**
     * 设置文本信息
     */
    protected void bindText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    protected CharSequence buildSubject(TaskItem item, int subjectColor) {
        return TaskTextSpans.applyTagGroupStyles(item,subjectColor,this::openTagSearch);
    }

    /**
     * 主题绘制
     */
    protected void onTitleBound(TextView textView) {

    }

    String searchGid;
    String searchKeyword;

    /**
     * Opens the tag search only when the network is available, otherwise shows a no-network toast.
     * The builder is given tagName as gid and searchKeyword as uid, exactly as written.
     */
    protected void openTagSearch(List<String> tagList, String tagId, String tagName, TopicTagList topicTagList, TopicTag topicTag) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            new TaskTagSearchActivity.SearchIntentBuilder(context)
                    .setGid(tagName)
                    .setUid(searchKeyword)
                    .setTagList(tagList)
                    .setTopicList(topicTagList)
                    .setSearchFirst(true)
                    .start();
        } else {
            ToastUtils.showNoNetwork(context);
        }
    }

    protected boolean manageMode;

    protected boolean isDeletedView() {
        return false;
    }

    /**
     * 管理事件
     */
    public void onManageItem(View view, TaskItem item) {
    }

    protected boolean selectMode = false;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Returns the index of the first non-divider row whose gid and scheduleId match, ignoring
     * case. It returns 0 when either argument is null or nothing matches; defaultValue is never
     * used.
     */
    public int findPosition(String gid, String schId, int defaultValue) {
        if (gid == null || schId == null) {
            return 0;
        }

        int result = 0;
        int size = items.size();
        TaskItem taskItem;
        List<TaskItem> list = items;
        for (int i = 0; i < size; i++) {
            taskItem = list.get(i);

            if (taskItem.isDivider) continue;
            if (gid.equalsIgnoreCase(taskItem.gid) && schId.equalsIgnoreCase(taskItem.scheduleId)) {
                result = i;
                break;
            }
        }
        return result;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * select=true empties the selection and select=false adds every item, including dividers,
     * keyed by id. The listener and a rebind follow either way.
     */
    public void selectAll(boolean select) {
        if (select) {
            selectedItems.clear();
        } else {
            for (TaskItem taskItem : items) {
                selectedItems.put(taskItem.id, taskItem);
            }
        }
        if (selectedChangeListener != null)
            selectedChangeListener.onSelectedChange(selectedItems.size(), items.size());
        notifyDataSetChanged();
    }

    protected HashMap<String, TaskItem> selectedItems;

    public HashMap<String, TaskItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Clears the selection and notifies the listener before the items are cleared, so the reported
     * total is still the old item count.
     */
    @Override
    public void clearItems() {
        selectedItems.clear();
        if (selectedChangeListener != null)
            selectedChangeListener.onSelectedChange(selectedItems.size(), items.size());
        super.clearItems();
    }

    protected OnSelectedChangeListener selectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener actionListener) {
        this.selectedChangeListener = actionListener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(int selected, int sum);
    }
}
