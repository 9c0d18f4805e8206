package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.GlideRoundTransform;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * Adapter for dismissed candidates. It reuses the parent's data and star handling but binds its
 * own layout, showing the dismissal time and type instead of the job status.
 */
public class RecruitDismissedAdapter extends RecruitListAdapter2 {
    private OnDismissedShowAllListener showAllListener;
    private ScaleAnimation scaleAnimation;
    private boolean showAll;

    public RecruitDismissedAdapter(Context context) {
        super(context);
    }


    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(39628);
        ImageView userImg = (ImageView) holder.findView(R.id.recurit_list_userimg);
        TextView mName = (TextView) holder.findView(R.id.recruit_list_name);
        TextView mState = (TextView) holder.findView(R.id.recruit_list_state);
        TextView mJobState = (TextView) holder.findView(R.id.recruit_list_jobstate);
        TextView mPosition = (TextView) holder.findView(R.id.recruit_list_position);
        TextView mDimissionTime = (TextView) holder.findView(R.id.recruit_list_dimission_time);

        LinearLayout showAll = (LinearLayout) holder.findView(R.id.ll_show_all);

        View divider = holder.findView(R.id.view_divider);

        // Same as the parent: the animation is rebuilt on every bind and never started here.
        scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(280);

        RecruitResult.RecruitCandidate item = items.get(position);

        // A single load from the resolved avatar URL, with a round transform and the default
        // placeholder.
        GlideApp.with(context).load(ImageUrlHelper.getInstance().resolveUrl(item.getAvatar())).placeholder(R.mipmap.ub).error(R.mipmap.ub).transform(new GlideRoundTransform(context)).into(userImg);

        // The full name is shown without truncation or keyword highlighting, unlike the parent.
        mName.setText(item.getName());

        if (!TextUtils.isEmpty(item.getJobPosition())) {
            mPosition.setVisibility(View.VISIBLE);
            mPosition.setText(item.getJobPosition().length() > 15 ? item.getJobPosition().substring(0, 15) : item.getJobPosition());
        } else {
            mPosition.setVisibility(View.GONE);
        }

        // Without profile info the dismissal time is cleared, so a recycled row does not keep the
        // previous text.
        if (item.getProfileInfo() != null) {
            mDimissionTime.setText(item.getProfileInfo().getDimissionTime());
        } else {
            mDimissionTime.setText("");
        }

        // Unlike the parent, the label is never hidden here, and status 6 shows text instead of
        // the waiting icon. An unknown status keeps the recycled text.
        int states = item.getStatus();

        if (states == 0) {
            mState.setText(R.string.cgr);

        } else if (states == 1) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cai));

        } else if (states == 2) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cch));

        } else if (states == 3) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cf2));
        } else if (states == 4) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cba));

        } else if (states == 5) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.dfd));

        } else if (states == -1) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cc7));

        } else if (states == -2) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cet));

        } else if (states == 6) {
            mState.setText(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cc5));

        }

        // Dismissal type 1 and 2 each get their own text, colour and background; any other value
        // hides the label.
        int jobStates = item.getDimissionType();
        if (jobStates == 1) {
            mJobState.setText(R.string.bg6);
            mJobState.setVisibility(View.VISIBLE);
            mJobState.setTextColor(context.getResources().getColor(R.color.he));
            mJobState.setBackground(context.getResources().getDrawable(R.drawable.rk));

        } else if (jobStates == 2) {
            mJobState.setText(R.string.bg7);
            mJobState.setVisibility(View.VISIBLE);
            mJobState.setTextColor(context.getResources().getColor(R.color.g5));
            mJobState.setBackground(context.getResources().getDrawable(R.drawable.rl));
        } else {
            mJobState.setText("");
            mJobState.setVisibility(View.GONE);
        }

        // On the last row, the show-all footer and the divider take each other's place, so only
        // one of them is visible. Every other row shows the divider.
        if (position == getCount() - 1) {
            showAll.setVisibility(this.showAll ? View.VISIBLE : View.GONE);
            divider.setVisibility(this.showAll ? View.GONE : View.VISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
            showAll.setVisibility(View.GONE);

        }
        showAll.setOnClickListener(view -> onShowAllClicked(view));

        MethodBeat.o(39628);
        return convertView;
    }

    private void onShowAllClicked(View view) {
        MethodBeat.i(39631);
        if (showAllListener != null) {
            showAllListener.onShowAllClick();
        }
        MethodBeat.o(39631);
    }

    /**
     * This only delegates to the parent; the show-all logic relies on it to find the last row.
     */
    @Override
    public int getCount() {
        MethodBeat.i(39629);
        int count = super.getCount();
        MethodBeat.o(39629);
        return count;
    }

    @Override
    public void updateItemState(int position, int isStar) {
        MethodBeat.i(39630);
        RecruitResult.RecruitCandidate data = items.get(position);
        data.setCollectId(isStar);
        notifyDataSetChanged();
        MethodBeat.o(39630);
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Despite its name, this registers the show-all listener. It overloads the parent's method
     * with a different parameter type and does not set the parent's more-click listener.
     */
    public void setMoreClickListener(OnDismissedShowAllListener showAllListener) {
        this.showAllListener = showAllListener;
    }

    @Override
    public boolean isSpecialState(int status) {
        if (status == 4 || status == -1 || status == -2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.and;
    }


    public interface OnDismissedShowAllListener {
        void onShowAllClick();
    }
}
