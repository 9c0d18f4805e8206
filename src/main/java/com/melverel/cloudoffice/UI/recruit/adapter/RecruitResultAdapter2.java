package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.GlideRoundTransform;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Adapter for candidate rows with avatar, status, work status and badge icons.
 */
public class RecruitResultAdapter2 extends BaseListAdapter<RecruitResult.RecruitCandidate> {

    private ScaleAnimation scaleAnimation;
    private RecruitMoreClickListener moreClickListener;


    public RecruitResultAdapter2(Context context) {
        super(context);
    }

    public interface RecruitMoreClickListener {
        void onMoreClick(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ang;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39207);
        ImageView mImgAvatar = (ImageView) holder.findView(R.id.recurit_list_userimg);
        TextView tvRecruitName = (TextView) holder.findView(R.id.recruit_list_name);
        TextView tvRecruitMessage = (TextView) holder.findView(R.id.recruit_list_message);
        TextView tvRecruitState = (TextView) holder.findView(R.id.recruit_list_state);
        TextView workState = (TextView) holder.findView(R.id.recruit_list_jobstate);
        TextView tvCreateTime = (TextView) holder.findView(R.id.recruit_list_createtime);
        TextView tvPosition = (TextView) holder.findView(R.id.recruit_list_position);
        TextView tvCompany = (TextView) holder.findView(R.id.recruit_list_company);
        TextView tvEducation = (TextView) holder.findView(R.id.recruit_list_education);
        TextView tvExternalUnion = (TextView) holder.findView(R.id.recruit_list_union);
        ImageView ivNewIcon = (ImageView) holder.findView(R.id.icon_isnew);
        ImageView ivStar = (ImageView) holder.findView(R.id.recruit_start);
        ImageView ivWaiting = (ImageView) holder.findView(R.id.wating_recruit);
        ImageView ivMore = (ImageView) holder.findView(R.id.recruit_list_more);
        ImageView ivHistory = (ImageView) holder.findView(R.id.recruit_view_history);
        // A new animation is built on each bind. It scales from 1.0 to 1.5 around the view's
        // center over 280 ms.
        scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(280);
        RecruitResult.RecruitCandidate candidate = items.get(position);
        GlideApp.with(context).load(candidate.getAvatar()).placeholder(R.mipmap.ub).error(R.mipmap.ub)
                .transform(new GlideRoundTransform(context)).into(mImgAvatar);
        GlideApp.with(context).load(ImageUrlHelper.getInstance().resolve(candidate.getAvatar())).placeholder(R.mipmap.ub).error(R.mipmap.ub)
                .transform(new GlideRoundTransform(context)).into(mImgAvatar);
        tvRecruitName.setText(candidate.getName());
        tvRecruitMessage.setText(candidate.getProfile());
        tvCompany.setText(candidate.getLastJob());
        tvEducation.setText(candidate.getEducation2());
        if (!TextUtils.isEmpty(candidate.getJobPosition())) {

            // Job positions longer than 15 characters are cut to their first 15. A 20-character
            // title shows 15.
            tvPosition.setText(candidate.getJobPosition().length() > 15 ? candidate.getJobPosition().substring(0, 15) : candidate.getJobPosition());
            tvPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
        // The star is shown only for a collect id above zero.
        if (candidate.getCollectId() > 0) {
            ivStar.setVisibility(View.VISIBLE);
        } else {
            ivStar.setVisibility(View.GONE);
        }
        if ("" + candidate.getLastActive() != null) {
            // Create time is in seconds and is multiplied by 1000 for milliseconds. For example,
            // 1500 becomes 1500000. The cast to long happens before the multiply, so large values
            // do not overflow int.
            tvCreateTime.setText(DateFormatUtil.getInstance().formatDateTimeSpan(candidate.getCreateTime() * 1000));
        }
        int state = candidate.getStatus();
        // The label and waiting icon are reset before branching because rows are recycled. Status
        // 6 swaps the text label for the waiting icon.
        tvRecruitState.setVisibility(View.VISIBLE);
        ivWaiting.setVisibility(View.GONE);
        if (state == 0) {
            tvRecruitState.setText(R.string.cgr);
            ivWaiting.setVisibility(View.GONE);
        } else if (state == 1) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cai));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == 2) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cch));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == 3) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cf2));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == 4) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cba));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == 5) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.dfd));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == -1) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cc7));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == -2) {
            tvRecruitState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cet));
            ivWaiting.setVisibility(View.GONE);
        } else if (state == 6) {

            tvRecruitState.setVisibility(View.GONE);
            ivWaiting.setVisibility(View.VISIBLE);
            ivWaiting.setBackgroundResource(R.mipmap.v9);

        }
        // Only work statuses 1 to 4 get a label. Any other value clears and hides it.
        int workstate = candidate.getWorkStatus();
        workState.setVisibility(View.VISIBLE);
        if (workstate == 1) {
            workState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.c9y));
            workState.setTextColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.hy));
        } else if (workstate == 2) {
            workState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccj));
            workState.setTextColor(Color.parseColor("#4F74AA"));
        } else if (workstate == 3) {
            workState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.ccc));
            workState.setTextColor(Color.parseColor("#4F74AA"));
        } else if (workstate == 4) {
            workState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cq5));
            workState.setTextColor(Color.parseColor("#4F74AA"));
        } else {
            workState.setText("");
            workState.setVisibility(View.GONE);
        }
        if (candidate.getIsNew() == 1) {
            ivNewIcon.setVisibility(View.VISIBLE);
            ivNewIcon.setBackgroundResource(R.mipmap.v_);
        } else {
            ivNewIcon.setVisibility(View.GONE);
        }
        // The more button is wired only if a listener was set before this row was bound.
        if (moreClickListener != null) {
            ivMore.setOnClickListener(v -> onMoreButtonClick(position, v));
        }
        ivHistory.setVisibility(candidate.getHasHistorySubmit() == 1 ? View.VISIBLE : View.GONE);
        tvExternalUnion.setVisibility(candidate.isUnion() ? View.VISIBLE : View.GONE);
        MethodBeat.o(39207);
        return convertView;
    }

    private void onMoreButtonClick(int position, View view) {
        MethodBeat.i(39208);
        moreClickListener.onMoreClick(position);
        MethodBeat.o(39208);
    }

    public void setMoreClickListener(RecruitMoreClickListener listener) {
        moreClickListener = listener;
    }
}
