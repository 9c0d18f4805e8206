package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.NoticeInfo;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;

/**
 * List of group notices. The up/down arrow shows according to the user's role in mode.
 */
public class TgroupInformListAdapter extends SolidListAdapter<NoticeInfo> {

    private String mode;
    private boolean showUpDown;
    private OnClickUpAndDownListener listener;

    public TgroupInformListAdapter(Context context, String mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * With up/down shown, only the creator sees the arrow. Otherwise managers and the creator do.
     */
    public void setShowUpDown(boolean showUpDown) {
        this.showUpDown = showUpDown;
        this.notifyDataSetChanged();
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        return new TgroupInfoHolder(view);

    }

    public class TgroupInfoHolder extends BindableViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.sender)
        TextView sender;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.down_arrow)
        ImageView down_arrow;

        public TgroupInfoHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            final NoticeInfo item = items.get(position);
            // Types other than 1, 2 and 3 fall back to the type-1 icon.
            int resId = R.mipmap.b_;
            switch (item.getType()) {
                case "1":
                    resId = R.mipmap.b_;
                    break;
                case "2":
                    resId = R.mipmap.b8;
                    break;
                case "3":
                    resId = R.mipmap.b9;
                    break;
            }
            icon.setImageResource(resId);
            title.setText(item.getTitle());
            sender.setText(item.getSenderName());
            // The notice time is in seconds and is multiplied by 1000 to give milliseconds, so
            // 1700000000 becomes 1700000000000. The long literal stops the product from
            // overflowing int.
            time.setText(DateFormatUtil.getInstance().formatTime(item.getTime() * 1000L));
            boolean needShowArrow = showUpDown ? MessageUtils.isCreator(mode) : MessageUtils.isManagerOrCreator(mode);
            if (needShowArrow) {
                down_arrow.setVisibility(View.VISIBLE);
                down_arrow.setOnClickListener((view) -> onArrowClick(item, position, view));
            } else {
                down_arrow.setVisibility(View.GONE);
            }
        }

        /**
         * The listener must be set before an arrow is visible, because it is called without a null
         * check.
         */
        private void onArrowClick(NoticeInfo item, int position, View view) {
            listener.onClickUpAndDown(item, position);
        }
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.a2u;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Must be called before binding any row that shows the arrow.
     */
    public void setOnClickUpAndDownListener(OnClickUpAndDownListener listener) {
        this.listener = listener;
    }

    public interface OnClickUpAndDownListener {
        void onClickUpAndDown(NoticeInfo noticeInfo, int position);
    }
}
