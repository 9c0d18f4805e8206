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
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.concurrent.TimeUnit;

/**
 * Rows highlight matches of the keyword in groupId when one is set.
 */
public class RecruitStarAdapter extends BaseRecyclerAdapter<ResumeModel> {

    String groupId;

    public RecruitStarAdapter(Context context) {
        super(context);
    }

    /**
     * Tap callback with the row's ResumeModel.
     */
    public interface OnStarClickListener {
        void onClick(ResumeModel item);
    }

    /**
     * Long-press callback. It is called only when a listener is set, but the press is consumed
     * either way.
     */
    public interface OnStarLongClickListener {
        void loncClick(ResumeModel item);
    }

    /**
     * Used as the highlight keyword in bindData. Null or empty turns highlighting off. Set it
     * before the rows are bound, or call a refresh afterwards.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    RecruitStarAdapter.OnStarClickListener clickListener;

    OnStarLongClickListener longClickListener;

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(86662);
        RecruitStarHolder holder = new RecruitStarHolder(LayoutInflater.from(context).inflate(R.layout.a2e, parent, false));
        MethodBeat.o(86662);
        return holder;
    }

    @Override
    protected BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        MethodBeat.i(86663);
        // Empty-state row, with the message applied on each bind.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afa, parent, false)) {
            @Override
            public void bindData(View contentView, int position) {
                MethodBeat.i(86592);
                CommonEmptyView emptyView = (CommonEmptyView) contentView.findViewById(R.id.empty_view);
                emptyView.setText(context.getResources().getString(R.string.ab_));
                MethodBeat.o(86592);
            }
        };
        MethodBeat.o(86663);
        return holder;
    }

    public void setClickListener(RecruitStarAdapter.OnStarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnStarLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Views are filled by RecruitStarHolder_ViewBinding. Each annotated id must be present in the
     * row layout.
     */
    class RecruitStarHolder extends BaseViewHolder {

        public RecruitStarHolder(View view) {
            super(view);
        }

        @BindView(R.id.check_text)
        ThemeCheckView check_text;

        @BindView(R.id.iv_circle_logo)
        ImageView imageView;

        @BindView(R.id.tv_resume_name)
        TextView name;

        @BindView(R.id.tv_resume_title)
        TextView title;

        @BindView(R.id.tv_resume_position)
        TextView pos;

        @BindView(R.id.tv_resume_datetime)
        TextView datetext;

        @BindView(R.id.iv_star)
        ImageView iv_star;

        @Override
        public void bindData(final View contentView, int position) {
            MethodBeat.i(86516);
            final ResumeModel item = getItem(position);
            com.jakewharton.rxbinding.view.RxView.clicks(contentView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> notifyItemClick(item, aVoid));
            // Reset on every bind so a reused holder reports its new item.
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return notifyItemLongClick(item, v);
                }
            });

            // Set on every bind so a reused holder does not keep the previous check state.
            check_text.setChecked(item.isRelated());
            // Corners are rounded to 4dp converted to pixels for the screen density. The
            // placeholder shows until the icon loads.
            GlideApp.with(context).loadModelTyped(ImageUrlHelper.getInstance().getGlideUrl(item.getIcon())).setTransformationCopy(new RoundedCornersTransform(context, DisplayUtil.dpToPx(context, 4.0F), 0))
                    .setPlaceholderIdCopy(R.drawable.a08).setSizeMultiplierTyped(0.1f)
                    .signature(new com.bumptech.glide.signature.ObjectKey(item.getIcon()))
                    .setDiskCacheStrategyCopy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(imageView);
            // Both branches choose the same text, with or without keyword highlighting. name and
            // title are built from spans, and pos from plain text.
            if (!TextUtils.isEmpty(groupId)) {
                name.setText(KeywordHighlighter.getInstance().highlightKeyword(groupId, item.getJianliTitleSpan()));
                title.setText(KeywordHighlighter.getInstance().highlightKeyword(groupId, item.getTitleSpan()));
                // A deleted item shows the prefix string, a space, then its position, e.g.
                // "<prefix> Designer". Other items show their subtitle.
                pos.setText(KeywordHighlighter.getInstance().highlightText(groupId, item.isDeleted() ?
                                ( context.getResources().getString(R.string.cnx) + " " + item.getPosition()):
                                item.getSubTitle()));
            } else {
                name.setText(item.getJianliTitleSpan());
                title.setText(item.getTitleSpan());
                pos.setText(item.isDeleted() ? ( context.getResources().getString(R.string.cnx) + " " + item.getPosition()) : item.getSubTitle());
            }
            // Uses GONE, not INVISIBLE, so unstarred rows free the icon's space.
            iv_star.setVisibility(item.isStar() ? View.VISIBLE : View.GONE);
            datetext.setText(item.getDateTimeText());
            MethodBeat.o(86516);
        }

        private void notifyItemClick(ResumeModel item, Void aVoid) {
            MethodBeat.i(86518);
            if (clickListener != null) {
                clickListener.onClick(item);
            }
            MethodBeat.o(86518);
        }

        /**
         * Always returns true, so the long press is consumed even when no listener is set.
         */
        private boolean notifyItemLongClick(ResumeModel item, View aVoid) {
            MethodBeat.i(86517);
            if (longClickListener != null) {
                longClickListener.loncClick(item);
            }
            MethodBeat.o(86517);
            return true;
        }
    }

}
