package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Adapter for a delivery history list whose first data row is rendered as a header and every later
 * row as a delivery entry.
 */
public class HistoryDeliveryAdapter extends BaseRecyclerAdapter<ResumeItem> {
    final int TYPE_HEAD = 1;
    final int TYPE_CONTENT = 2;

    public HistoryDeliveryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(86604);

        // Only position 0 yields TYPE_HEAD, so one header holder exists per list; every other view
        // type falls through to the content layout.
        if (viewType == TYPE_HEAD) {
            HistoryHeadViewHolder holder = new HistoryHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.a1i, parent, false));
            MethodBeat.o(86604);
            return holder;
        }
        HistoryContentViewHolder holder = new HistoryContentViewHolder(LayoutInflater.from(context).inflate(R.layout.a1h, parent, false));
        MethodBeat.o(86604);
        return holder;
    }

    @Override
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        MethodBeat.i(86605);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afa, parent, false)) {
            @Override
            public void bindData(View itemView, int position) {
                MethodBeat.i(86637);
                CommonEmptyView emptyView = (CommonEmptyView) itemView.findViewById(R.id.empty_view);
                // The empty view shows a fixed string resource; it reads no item data, so it is
                // valid when the list has no rows.
                emptyView.setText(context.getResources().getString(R.string.ab9));
                MethodBeat.o(86637);
            }
        };
        MethodBeat.o(86605);
        return holder;
    }

    // The first row is the header, every other row is a delivery entry
    @Override
    protected int getDataViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    class HistoryHeadViewHolder extends BaseViewHolder {

        @BindView(R.id.textView)
        TextView textView;

        public HistoryHeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(View itemView, int position) {
            MethodBeat.i(86603);
            ResumeItem item = getItem(position);
            // The header text is built from the request tag of the item at position 0, so that
            // item must carry the tag even though it is also a ResumeItem.
            textView.setText(context.getResources().getString(R.string.bbk, item.getRequestTag()));
            MethodBeat.o(86603);
        }
    }

    class HistoryContentViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_circle_logo)
        ImageView imageView;
        @BindView(R.id.tv_resume_name)
        TextView name;
        @BindView(R.id.tv_resume_datetime)
        TextView datetext;

        public HistoryContentViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(View itemView, int position) {
            MethodBeat.i(86602);

            ResumeItem item = getItem(position);

            // When the avatar is empty any pending load is cleared and the placeholder is shown.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().resolveUrl(item.getAvatar()))
                        .transform(new RoundedCornersTransform(context, DisplayUtil.dip2px(context, 4.0f), 0))
                        .placeholder(R.drawable.a08)
                        .thumbnail(0.1f)
                        .signature(new com.bumptech.glide.signature.ObjectKey(item.getAvatar()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(imageView);
            } else {
                GlideApp.with(context).clear(imageView);
                imageView.setImageResource(R.drawable.a08);
            }

            // The entry title comes from the position field of the item, not from a person's name.
            name.setText(item.getPosition());
            datetext.setText(item.getFormattedPostTime());
            MethodBeat.o(86602);
        }
    }
}
