package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.TopicList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;

import java.util.concurrent.TimeUnit;

public class RecruitJobAdapter extends BaseRecyclerAdapter<TopicList> {

    OnJobClickListener jobClickListener;

    /**
     * The adapter itself holds no data. BaseRecyclerAdapter supplies the context and getItem used
     * below.
     */
    public RecruitJobAdapter(Context context) {
        super(context);
    }

    /**
     * Fired with the row's TopicList. A listener set after binding still takes effect, because the
     * field is read at click time.
     */
    public interface OnJobClickListener {
        void onClick(TopicList topicList);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(86565);
        // Passing parent with attachToRoot false keeps the layout params from the row's XML
        // without attaching the row twice.
        RecruitJobHolder holder = new RecruitJobHolder(LayoutInflater.from(context).inflate(R.layout.a3d, parent, false));
        MethodBeat.o(86565);
        return holder;
    }

    @Override
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        MethodBeat.i(86566);
        // Empty-state row. Its text is set on every bind rather than once at creation.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afa, parent, false)) {
            @Override
            public void bindData(View contentView, int position) {
                MethodBeat.i(86597);
                CommonEmptyView emptyView = (CommonEmptyView) contentView.findViewById(R.id.empty_view);
                emptyView.setText(context.getResources().getString(R.string.ab9));
                MethodBeat.o(86597);
            }
        };
        MethodBeat.o(86566);
        return holder;
    }

    /**
     * View fields are filled by the generated RecruitJobHolder_ViewBinding, so every annotated id
     * must exist in the row layout.
     */
    class RecruitJobHolder extends BaseViewHolder {

        @BindView(R.id.iv_circle_logo)
        ImageView iv_circle_logo;

        @BindView(R.id.tv_job_datetime)
        TextView tv_job_datetime;

        @BindView(R.id.tv_job_name)
        TextView tv_job_name;

        @BindView(R.id.tv_job_desc)
        TextView tv_job_desc;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.root_layout)
        LinearLayout root_layout;

        public RecruitJobHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final View contentView, int position) {
            MethodBeat.i(86539);
            // The item is captured as final so the click callback reports the item bound here.
            final TopicList item = getItem(position);
            com.jakewharton.rxbinding.view.RxView.clicks(contentView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> notifyItemClick(item, aVoid));

            // Both branches set a background because holders are reused. Without the else, a
            // non-top row could keep a top row's background.
            if (item.isTop()) {
                ThemeDrawableUtils.setViewBackground(root_layout,
                        ContextCompat.getDrawable(context, R.drawable.ul));
            } else {
                ThemeDrawableUtils.setViewBackground(root_layout,
                        ContextCompat.getDrawable(context, R.drawable.ik));
            }
            // getImageThumbs() must not be null. Only the first thumbnail is shown, and it must be
            // a String URL because of the cast.
            if (item.getImageThumbs().size() > 0) {
                iv_circle_logo.setVisibility(View.VISIBLE);
                GlideApp.with(context).loadModelTyped(ImageUrlHelper.getInstance().getGlideUrl(item.getImageThumbs().get(0)))
                        .setTransformationCopy(new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 0.0F), 0))
                        .setPlaceholderIdCopy(R.drawable.a08).setSizeMultiplierTyped(0.1f)
                        .signature(new com.bumptech.glide.signature.ObjectKey(item.getUserFace()))
                        .optionalFitCenterTyped().setDiskCacheStrategyCopy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(iv_circle_logo);

            } else {
                // Hidden rather than left as is, so a reused holder does not show the previous
                // row's image.
                iv_circle_logo.setVisibility(View.GONE);
            }
            tv_job_name.setText(item.getSubject());
            // Always joined with a comma, e.g. education "Bachelor" and experience "3 years" give
            // "Bachelor, 3 years".
            tv_job_desc.setText(item.getEducation() + ", " + item.getExperience());
            tv_user_name.setText(item.getAuthorUsername());
            // The empty branch clears the text so a reused holder does not keep an old time.
            if (!TextUtils.isEmpty(item.formatPostTime())) {
                tv_job_datetime.setText(item.formatPostTime());
            } else {
                tv_job_datetime.setText("");
            }
            MethodBeat.o(86539);
        }

        /**
         * Does nothing when no listener is set.
         */
        private void notifyItemClick(TopicList item, Void aVoid) {
            MethodBeat.i(86540);
            if (jobClickListener != null) {
                jobClickListener.onClick(item);
            }
            MethodBeat.o(86540);
        }
    }

    public void setJobClickListener(OnJobClickListener jobClickListener) {
        this.jobClickListener = jobClickListener;
    }

}
