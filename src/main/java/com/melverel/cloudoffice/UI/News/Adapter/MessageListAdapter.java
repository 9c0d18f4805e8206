package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * Notification list adapter
 */

public class MessageListAdapter extends BaseListAdapter<CommentListResponse.CommentItem> {


    private int unreadColor;
    private int readColor;

    public MessageListAdapter(Context context) {
        super(context);
        unreadColor = context.getResources().getColor(R.color.px);
        readColor = context.getResources().getColor(R.color.py);
    }

    @Override
    public View getItemView(int position, View convertView, final ViewHolder holder) {
        CommentListResponse.CommentItem item = getItem(position);

        TextView subject = (TextView) holder.findView(R.id.subject);
        TextView content = (TextView) holder.findView(R.id.content);
        TextView time = (TextView) holder.findView(R.id.time);
        ImageView group_icon = (ImageView) holder.findView(R.id.group_icon);
        TextView tvFloor = (TextView) holder.findView(R.id.tv_floor);

        subject.setText(item.getSourceContent());
        subject.setTextColor(item.isRead() ? readColor : unreadColor);
        subject.getPaint().setFakeBoldText(!item.isRead());

        content.setText(item.getContent());

        // Types 5, 6 and 7 show the full content over several lines; all others are cut to one
        // line with an ellipsis.
        if (item.getType() == 5 || item.getType() == 6 || item.getType() == 7) {
            content.setSingleLine(false);
        } else {
            content.setMaxLines(1);
            content.setSingleLine(true);
            content.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The post time is in seconds and is converted to milliseconds for the relative label.
        time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(item.getUserPtime() * 1000L));
        if (item.getFloor() > 0) {
            tvFloor.setText(item.getFloor() + "#");
            tvFloor.setVisibility(View.VISIBLE);
        } else {
            tvFloor.setText("");
            tvFloor.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getGroupFace())) {
            group_icon.setVisibility(View.GONE);
        } else {
            group_icon.setVisibility(View.VISIBLE);
            ImageLoader.load(context, item.getGroupFace(), group_icon);
        }

        return convertView;
    }

    /**
     * Updates the row's text at once so it changes before the full refresh redraws the list.
     */
    public void markAsRead(View convertView, int position) {
        getItem(position).setRead(true);

        View view = convertView.findViewById(R.id.subject);
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(readColor);
            textView.getPaint().setFakeBoldText(false);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ado;
    }
}
