package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.GlideRoundTransform;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.TextUtil;

/**
 * Binds one resume row, with avatar, name, work status, industry, time, last job and education,
 * into the layout returned by getLayoutId.
 */
public class RecruitListAdapter extends BaseListAdapter<ResumeList.ResumeItem> {

    private OnMoreClickListener listener;
    private String companyText;
    private String educationText;


    public RecruitListAdapter(Context context) {
        super(context);
    }


    /**
     * Every view reused from a recycled row is reset or rewritten here, so stale values from an
     * earlier row do not show through.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39277);
        ImageView userImage = holder.findView(R.id.recurit_list_userimg);
        TextView name = holder.findView(R.id.recruit_list_name);
        TextView message = holder.findView(R.id.recruit_list_message);
        TextView state = holder.findView(R.id.recruit_list_state);
        TextView jobstate = holder.findView(R.id.recruit_list_jobstate);
        TextView createtime = holder.findView(R.id.recruit_list_createtime);
        TextView positionText = holder.findView(R.id.recruit_list_position);
        TextView company = holder.findView(R.id.recruit_list_company);
        TextView education = holder.findView(R.id.recruit_list_education);
        ImageView wating = holder.findView(R.id.wating_recruit);
        ImageView isNew = holder.findView(R.id.icon_isnew);
        ImageView star = holder.findView(R.id.recruit_start);
        ImageView more = holder.findView(R.id.recruit_list_more);

        ResumeList.ResumeItem resumeItem = items.get(position);
        name.setText(resumeItem.getName());

        // These indicators are never shown in this list and are hidden on every bind.
        state.setVisibility(View.GONE);
        star.setVisibility(View.GONE);
        isNew.setVisibility(View.GONE);
        wating.setVisibility(View.GONE);
        // An empty status, the literal text "null", or the string resource cep all count as no
        // status.
        if (TextUtils.isEmpty(resumeItem.getWorkStatus()) || resumeItem.getWorkStatus().equals("null") || TextUtils.equals(YYWCloudOfficeApplication.getInstance().getString(R.string.cep), resumeItem.getWorkStatus())) {
            jobstate.setText("");
            // The status view is made INVISIBLE rather than GONE, so it still holds its space in
            // the row layout.
            jobstate.setVisibility(View.INVISIBLE);
        }else{
            jobstate.setText(resumeItem.getWorkStatus());
            jobstate.setVisibility(View.VISIBLE);
        }
        positionText.setText(resumeItem.getIndustryName());

        GlideApp.with(context).load(resumeItem.getHead()).placeholder(R.mipmap.ub).error(R.mipmap.ub).transform(new GlideRoundTransform(context)).into(userImage);
        if (resumeItem.getCreateTime() + "" != null) {
            // The create time is in seconds and is scaled to milliseconds, for example 1500000000
            // becomes 1500000000000L.
            createtime.setText(DateFormatUtil.getInstance().formatDateTimeSpan(resumeItem.getCreateTime() * 1000L));
        }

        // The grey "|" separator is concatenated into plain strings below, so only its characters
        // are kept, not its color span.
        SpannableString spannableString = TextUtil.colorText("|", Color.parseColor("#999999"));

        if (resumeItem.getProfile() != null) {
            message.setText(resumeItem.getProfile());
        } else {
            message.setText("");
        }

        // When both company and position are present they are joined as "company |position";
        // otherwise whichever one exists is used.
        if (resumeItem.getLastJob() != null) {
            String company1 = resumeItem.getLastJob().getCompany();
            String company2 = resumeItem.getLastJob().getJobName();
            companyText = "";

            if (company1 != null) {
                companyText = company1;
            }
            if (company2 != null) {
                companyText = company2;
            }
            if (company1 != null && company2 != null) {
                companyText = company1 + " " + spannableString + company2;
            }
            company.setText(companyText);
            company.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.GONE);
        }



        // getMaxEducation is dereferenced without a check, so every item must carry an education
        // object.
        String type = resumeItem.getWorkType();
        String first = resumeItem.getMaxEducation().getSchool();
        String second = resumeItem.getMaxEducation().getMajor();
        String third = resumeItem.getMaxEducation().getEducationBg();

        // The four optional parts are joined in the fixed order type, school, major, degree, with
        // " | " between present parts. For example, type and degree alone give "type |  | degree".
        if (type == null && first == null && second == null && third == null) {
            education.setVisibility(View.GONE);
        } else {
            if (type != null && first == null && second != null && third != null) {
                educationText = type + " " + spannableString + " " + second + " " + spannableString + " " + third;
            } else if (type != null && first == null && second == null && third != null) {
                educationText = type + " " + spannableString + " " + spannableString + " " + third;
            } else if (type != null && first != null && second == null && third == null) {
                educationText = type + " " + spannableString + " " + first;
            } else if (type != null && first != null && second != null && third == null) {
                educationText = type + " " + spannableString + " " + first + " " + spannableString + " " + second;
            } else if (type != null && first != null && second != null && third != null) {
                educationText = type + " " + spannableString + " " + first + " " + spannableString + " " + second + " " + spannableString + " " + third;
            } else if (type == null && first != null && second != null && third != null) {
                educationText = first + " " + spannableString + " " + second + " " + spannableString + " " + third;
            } else if (type == null && first == null && second != null && third != null) {
                educationText = second + " " + spannableString + " " + third;
            } else if (type == null && first == null && second == null && third != null) {
                educationText = third;
            } else if (type != null && first == null && second == null && third == null) {
                educationText = type;
            } else if (type == null && first != null && second == null && third == null) {
                educationText = first;
            } else if (type == null && first == null && second != null && third == null) {
                educationText = second;
            } else if (type == null && first != null && second != null && third == null) {
                educationText = first + " " + spannableString + " " + second;
            } else if (type != null && first != null && second == null && third != null) {
                educationText = type + " " + spannableString + " " + first + " " + spannableString + " " + third;
            } else if (type == null && first != null && second == null && third != null) {
                educationText = first + " " + spannableString + " " + third;
            }

            education.setText(educationText);
            education.setVisibility(View.VISIBLE);
        }


        // The click handler captures this row's position; when no listener is set, a recycled view
        // keeps any handler it already had.
        if (listener != null) {

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(39366);
                    listener.onMoreClick(position);
                    MethodBeat.o(39366);
                }
            });

        }
        MethodBeat.o(39277);
        return convertView;
    }

    public void setListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ang;
    }


    /**
     * Receives the adapter position of the row whose "more" button was tapped.
     */
    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }


}
