package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Adapter for job rows with area, experience, education, salary, image and a stopped-recruiting
 * label.
 */
public class PositionAdapter extends BaseListAdapter<RecruitmentResult.JobItem> {

    public PositionAdapter(Context context) {
        super(context);
    }

    /**
     * These fields are per-bind scratch values. They hold whatever the last bound row produced.
     */
    private String workTime;
    private String summaryText;

    @Override
    public int getLayoutId() {
        return R.layout.ah8;
    }

    public interface MoreClickListener {
        void onMoreClick(int position);
    }

    public interface PositionClickListener {
        void onPositionClick(RecruitmentResult.JobItem jobItem);
    }

    private MoreClickListener moreListener;
    private PositionClickListener positionClickListener;

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39232);
        TextView tvJob = (TextView) holder.findView(R.id.position_job);//岗位名称
        ImageView ivMore = (ImageView) holder.findView(R.id.position_more);//更多操作
        ImageView postionImg = (ImageView) holder.findView(R.id.recruit_jobimg);//岗位图片
        TextView tvSalary = (TextView) holder.findView(R.id.position_salary);//岗位薪资
        TextView tvWorkTime = (TextView) holder.findView(R.id.position_worktime);//岗位地址
        TextView tvEducation = (TextView) holder.findView(R.id.position_educatiom);//学历
        TextView tvMessage = (TextView) holder.findView(R.id.position_message);//工作经验
        TextView tvContent = (TextView) holder.findView(R.id.position_content);//岗位介绍
        TextView stopRecruiteTV = (TextView) holder.findView(R.id.recruit_stop_tv);//停止招聘(文字)
        ImageView stopRecruiteImg = (ImageView) holder.findView(R.id.recruit_stop);//停止招聘(图片)
        ImageView tvWorkTimeImg = (ImageView) holder.findView(R.id.icon_worktime);//地址图标
        ImageView tvMessageImg = (ImageView) holder.findView(R.id.icon_message);//经验图标
        ImageView tvEducationImg = (ImageView) holder.findView(R.id.icon_education);//学历图标
        LinearLayout itemLayout = (LinearLayout) holder.findView(R.id.position_layout);//全部
        RecruitmentResult.JobItem jobItem = items.get(position);
        // Area names longer than 5 characters limit the label to 5 ems.
        if (jobItem.getAreaName() != null && jobItem.getAreaName().length() > 5) {
            tvWorkTime.setMaxEms(5);
            workTime = jobItem.getAreaName();
        }else {
            workTime = jobItem.getAreaName();
        }
        workTime = jobItem.getAreaName();
        // An empty area hides the area icon and removes the right padding. Otherwise 12 px of
        // right padding separates it from the next field.
        if (workTime == null || TextUtils.isEmpty(workTime)) {
            tvWorkTime.setText(workTime);
            tvWorkTimeImg.setVisibility(View.GONE);//地址图标
            tvWorkTime.setPadding(0, 0, 0, 0);
        } else {
            tvWorkTime.setText(workTime);
            tvWorkTimeImg.setVisibility(View.VISIBLE);//地址图标
            tvWorkTime.setPadding(0, 0, 12, 0);
        }
        String experience = jobItem.getWorkTime();
        String adapterState = jobItem.getEducation();
        tvEducation.setText(adapterState);
        if (experience == null || TextUtils.isEmpty(experience)) {
            tvEducation.setText(experience);
            tvEducationImg.setVisibility(View.GONE);//学历图标
        } else {
            tvEducation.setText(experience);
            tvEducationImg.setVisibility(View.VISIBLE);//学历图标
        }
        if (adapterState == null || TextUtils.isEmpty(adapterState)) {
            tvMessage.setText(adapterState);
            tvMessageImg.setVisibility(View.GONE);//经验图标
        } else {
            tvMessage.setText(adapterState);
            tvMessageImg.setVisibility(View.VISIBLE);//经验图标
        }
        // The summary joins the present parts with no separator. For example, "Area" + "3y" + "BA"
        // gives "Area3yBA".
        if (!TextUtils.isEmpty(workTime) && experience != null && adapterState != null) {
            summaryText = workTime + experience + adapterState;
        } else if (!TextUtils.isEmpty(workTime) && experience == null && adapterState != null) {
            summaryText = workTime + adapterState;
        } else if (!TextUtils.isEmpty(workTime) && experience == null && adapterState == null) {
            summaryText = workTime;
        } else if (!TextUtils.isEmpty(workTime) && experience != null && adapterState == null) {
            summaryText = workTime + experience;
        } else if (TextUtils.isEmpty(workTime) && experience != null && adapterState != null) {
            summaryText = experience + adapterState;
        } else if (TextUtils.isEmpty(workTime) && experience == null && adapterState != null) {
            summaryText = adapterState;
        } else if (TextUtils.isEmpty(workTime) && experience == null && adapterState == null) {
            summaryText = "";

        }
        tvContent.setText(jobItem.getContent());
        tvJob.setText(jobItem.getJobName());
        tvSalary.setText(jobItem.getJobPay());
        GlideApp.with(context).load(ImageUrlHelper.getInstance().resolve(jobItem.getExtra())).placeholder(R.drawable.a08).error(R.drawable.a08).into(postionImg);
        // An allow flag of 0 shows the stopped-recruiting label. Any other value hides it.
        if (jobItem.getIsAllow() == 0) {
            stopRecruiteTV.setVisibility(View.VISIBLE);
        }else {
            stopRecruiteTV.setVisibility(View.GONE);
        }
        // Click handlers are attached only for listeners set before binding.
        if (moreListener != null) {
            ivMore.setOnClickListener(v -> onMoreButtonClick(position, v));
        }
        if (positionClickListener != null) {
            itemLayout.setOnClickListener(v -> onPositionItemClick(jobItem, v));
        }
        MethodBeat.o(39232);
        return convertView;
    }

    private void onMoreButtonClick(int position, View view) {
        MethodBeat.i(39234);
        moreListener.onMoreClick(position);
        MethodBeat.o(39234);
    }

    private void onPositionItemClick(RecruitmentResult.JobItem jobItem, View view) {
        MethodBeat.i(39233);
        positionClickListener.onPositionClick(jobItem);
        MethodBeat.o(39233);
    }

    public void setMoreListener(MoreClickListener listener) {
        moreListener = listener;
    }

    public void setPositionClickListener(PositionClickListener listener) {
        positionClickListener = listener;
    }
}
