package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleSearchModel;
import com.melverel.cloudoffice.UI.Task.entity.TagClickableSpan.OnTagClickListener;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Search result adapter for schedules, with highlighted title and content, an initiator icon and a
 * relative date.
 */
public class TaskListAdapter2 extends BaseListAdapter<ScheduleSearchModel.ScheduleSearchItem> {
    /**
     * May be null; it is concatenated with "" before highlighting, which turns null into the text
     * "null".
     */
    private String keyword;
    private TaskClickListener clickListener;
    private OnTagClickListener taskListener;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface TaskClickListener {
        void onClickItem(ScheduleSearchModel.ScheduleSearchItem item);
    }

    public TaskListAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aie;
    }
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(43849);
        ScheduleSearchModel.ScheduleSearchItem item = getItems().get(position);
        TextView contentTv = convertView.findViewById(R.id.tv_title);
        CircleImageView iconIv = convertView.findViewById(R.id.iv_icon);
        TextView nameTv = convertView.findViewById(R.id.tv_initiator);
        TextView dateTv = convertView.findViewById(R.id.tv_date);
        // The divider is hidden on the last row only.
        convertView.findViewById(R.id.linear_list_divider).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        contentTv.setText(KeywordHighlighter.getInstance().highlight(item.getSubject(),item.getContent(), "" + keyword,taskListener));
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // Looks up the group whose id matches the item's user id; null when the current user has
        // no such group.
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(String.valueOf(item.getUserId()));
        // Type 1 is a group item and always shows the group icon; other types are personal.
        if (item.getMulti() == 1) {                     //群组
            iconIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.g_));
            iconIv.setVisibility(View.VISIBLE);
        } else {                                            //个人
            if (item.getAvatarUrl() != null) {
                // The avatar is hidden when the matching group's name equals the current user
                // code, or when there is no avatar URL.
                if (group != null && group.getName().equals(uid)) {
                    iconIv.setVisibility(View.GONE);
                } else {
                    iconIv.setVisibility(View.VISIBLE);
                    GlideApp.with(context).load(ImageUrlHelper.getInstance().resolve(item.getAvatarUrl())).into(iconIv);
                }
            } else {
                iconIv.setVisibility(View.GONE);
            }
        }
        nameTv.setText(item.getUserName());

        // Timestamps are in seconds; the 1000L multiplier keeps the math in long.
        long time = item.getAddTime() * 1000L;
        dateTv.setText(DateFormatUtil.getInstance().formatRelativeTime(time));
        RxUtils.subscribeClick(convertView, aVoid -> onItemClick(item, aVoid));
        MethodBeat.o(43849);
        return convertView;
    }

    private void onItemClick(ScheduleSearchModel.ScheduleSearchItem item, Void aVoid) {
        MethodBeat.i(43851);
        if(clickListener!=null){
            clickListener.onClickItem(item);
        }
        MethodBeat.o(43851);
    }

    /**
     * Lets callers empty the list without a redraw, e.g. right before new results arrive.
     */
    public void clearItems(boolean notify) {
        MethodBeat.i(43850);
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
        MethodBeat.o(43850);
    }
    public void setOnClickItemListener(TaskClickListener listener) {
        clickListener = listener;
    }

    /**
     * Null is ignored, so an existing tag listener is never cleared here.
     */
    public void setTaskListener(OnTagClickListener taskListener) {
        if(taskListener!=null){
            this.taskListener=taskListener;
        }
    }
}
