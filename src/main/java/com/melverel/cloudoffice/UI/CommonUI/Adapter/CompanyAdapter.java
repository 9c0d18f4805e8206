package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.Me.event.CountMap;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.Date;
import java.util.List;

/**
 * List adapter of account groups (organizations); each row shows avatar, name, group id, badges
 * and a service expiry notice.
 */
public class CompanyAdapter extends SolidListAdapter<AccountManager2.AccountGroup> {

    /**
     * Compared with each group's getName(); when null, the group's own isCurrent() flag decides
     * which row is styled as current.
     */
    private String currentGroupId;    //当前组织的id
    private boolean showRedDots = false;
    private boolean hasCrmDynamics;
    private boolean useAltLayout = false;

    private List<DynamicAtModel> crmDynamics;

    public CompanyAdapter(Context context, String currentGroupId, boolean showRedDots) {
        super(context);
        this.currentGroupId = currentGroupId;
        this.showRedDots = showRedDots;
    }

    public CompanyAdapter(Context context, String currentGroupId, boolean showRedDots, boolean useAltLayout) {
        super(context);
        this.currentGroupId = currentGroupId;
        this.showRedDots = showRedDots;
        this.useAltLayout = useAltLayout;
    }

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(74118);
        // Rows are split by isCurrent() into two view types, 0 and 1, matching getViewTypeCount().
        if (getItem(position).isCurrent()) {
            MethodBeat.o(74118);
            return 0;
        } else {
            MethodBeat.o(74118);
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int setLoadedCount(int position) {
        // Chooses which row layout to inflate; the flag is fixed at construction, so all rows
        // share one layout.
        if (useAltLayout) {
            return R.layout.kf;
        }
        return R.layout.kg;
    }

    @Override
    public BindableViewHolder createHolder(View view, int position) {
        MethodBeat.i(74119);
        // Both view types use the same holder class; only bindData decides current versus other
        // styling.
        UnCurrentCompanyViewHolder ctvh = new UnCurrentCompanyViewHolder(view);
        MethodBeat.o(74119);
        return ctvh;
    }

    public class UnCurrentCompanyViewHolder extends BindableViewHolder {

        @BindView(R.id.ic_commpany_pic)
        ImageView simpleDraweeView;

        @BindView(R.id.tv_company_name)
        TextView tv_company_name;

        @BindView(R.id.iv_seleted_state)
        ImageView iv_seleted_state;

        @BindView(R.id.tv_confirm)
        TextView tv_confirm;

        @BindView(R.id.iv_right)
        ImageView iv_right;

        @BindView(R.id.tv_group_id)
        TextView tv_group_id;

        @BindView(R.id.tv_red_point)
        TextView tv_red_point;

        @BindView(R.id.view_red_count)
        RedCircleView redCircleView;

        @BindView(R.id.tv_company_expiration_time)
        TextView tv_company_expiration_time;

        @BindView(R.id.ll_group_id)
        LinearLayout ll_group_id;

        public UnCurrentCompanyViewHolder(View view) {
            super(view);
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void bindData(int position) {
            MethodBeat.i(74110);
            AccountManager2.AccountGroup accountGroup =getItem(position);
            if (context != null) {
                GlideApp.with(((context))).load(ImageUrlHelper.getInstance().getImageUrl(accountGroup.getUrl())).transform(new AvatarTransform(context)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(simpleDraweeView);
            }
            // The name match runs first; when currentGroupId is null the second block overrides it
            // with isCurrent().
            if (getCount() > 0) {
                if (accountGroup.getName().equals(currentGroupId)) {
                    showAsCurrent();
                } else {
                    showAsOther(accountGroup);
                }
                if (currentGroupId == null) {
                    if (accountGroup.isCurrent()) {
                        showAsCurrent();
                    } else {
                        showAsOther(accountGroup);
                    }
                }
            } else {
                iv_seleted_state.setVisibility(View.GONE);
            }
            tv_red_point.setText("" + accountGroup.getBadgeCount());

            if (position <= 1) {
                tv_confirm.setVisibility(View.GONE);
            } else {
                tv_confirm.setVisibility(View.GONE);
            }
            tv_company_name.setText(accountGroup.getTitle());
            // getName() must hold a decimal integer here; a non-numeric name throws
            // NumberFormatException and aborts the bind.
            tv_group_id.setText(String.format(context.getString(R.string.bgi), Integer.parseInt(accountGroup.getName())));
            // Ids of zero or below hide the id line, for example "0" or "-3".
            tv_group_id.setVisibility(Integer.parseInt(accountGroup.getName()) > 0 ? View.VISIBLE : View.GONE);

            //设置服务到期时间
            long gpEndTime = accountGroup.getGpEndTime();
            // An end time of 0 means no expiry is known, so the notice is hidden.
            if (gpEndTime != 0) {
                if (!DateUtils.isWithinNextThirtyDays(gpEndTime)) {
                    // Expiry beyond thirty days shows the date only for unpinned groups, in the
                    // normal colour.
                    if (!accountGroup.isPinned()) {
                        tv_company_expiration_time.setText(context.getString(R.string.bbe, DateFormatUtil.formatDateText(new Date(gpEndTime))));
                        tv_company_expiration_time.setVisibility(View.VISIBLE);
                        tv_company_expiration_time.setTextColor(context.getResources().getColor(R.color.fq));
                    } else {
                        tv_company_expiration_time.setVisibility(View.GONE);
                        tv_company_expiration_time.setTextColor(context.getResources().getColor(R.color.fq));
                    }
                } else if (DateUtils.daysUntil(gpEndTime) >= 1) {
                    //大于1天 显示多少天过期
                    tv_company_expiration_time.setText(String.format(context.getString(R.string.cxi), DateUtils.daysUntil(gpEndTime), DateFormatUtil.formatDateText(new Date(gpEndTime))));
                    tv_company_expiration_time.setVisibility(View.VISIBLE);
                    tv_company_expiration_time.setTextColor(context.getResources().getColor(R.color.q3));
                } else {
                    //小于一天，显示多少小时后过期
                    tv_company_expiration_time.setText(String.format(context.getString(R.string.cxj), DateUtils.hoursUntil(gpEndTime)));
                    tv_company_expiration_time.setVisibility(View.VISIBLE);
                    tv_company_expiration_time.setTextColor(context.getResources().getColor(R.color.q3));
                }
            } else {
                tv_company_expiration_time.setVisibility(View.GONE);
                tv_company_expiration_time.setTextColor(context.getResources().getColor(R.color.fq));
            }
            MethodBeat.o(74110);
        }

        /**
         * Every view touched here is also set in showAsOther, so recycled rows never keep the
         * other state's visibility.
         */
        void showAsCurrent() {
            MethodBeat.i(74111);
            tv_company_name.setTextColor(context.getResources().getColor(R.color.ds));
            iv_seleted_state.setVisibility(View.VISIBLE);
            tv_confirm.setText("当前组织");
            iv_right.setVisibility(View.GONE);
            tv_red_point.setVisibility(View.GONE);
            redCircleView.setVisibility(View.GONE);
            MethodBeat.o(74111);
        }

        void showAsOther(AccountManager2.AccountGroup accountGroup) {
            MethodBeat.i(74112);
            tv_company_name.setTextColor(context.getResources().getColor(R.color.cz));
            iv_seleted_state.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tv_confirm.setText("切换组织");
            if (showRedDots) {
                // Badges show only when the adapter was built with showRedDots and the group is
                // not current.
                tv_red_point.setVisibility(accountGroup.getBadgeCount() > 0 && !accountGroup.isCurrent() ? View.VISIBLE : View.GONE);
                redCircleView.setVisibility((accountGroup.getUnreadCount() > 0 || accountGroup.isRenewal()) && !accountGroup.isCurrent() ? View.VISIBLE : View.GONE);
            } else {
                tv_red_point.setVisibility(View.GONE);
                redCircleView.setVisibility(View.GONE);
            }
            // Renewal groups keep the red circle from the unread rule; all other groups have it
            // recomputed from CRM dynamics.
            if (!accountGroup.isRenewal()) {
                updateDynamicBadge(accountGroup);
            }
            MethodBeat.o(74112);
        }

        void updateDynamicBadge(AccountManager2.AccountGroup accountGroup) {
            MethodBeat.i(74113);
            // Hidden first, so a group with no matching dynamic ends with no circle; if several
            // match, the last one wins.
            redCircleView.setVisibility(View.GONE);
            if (hasCrmDynamics && crmDynamics != null) {
                for (DynamicAtModel dynamic : crmDynamics) {
                    if (dynamic.getGid().equals(accountGroup.getName())) {
                        redCircleView.setVisibility(dynamic.getFeedCount() > 0 && !accountGroup.isCurrent() ? View.VISIBLE : View.GONE);
                    }
                }
            }
            MethodBeat.o(74113);
        }

    }

    /**
     * Calling getCounts().get(...) for a group missing from the map passes null to setUnReadCount.
     */
    public void updateUnreadCounts(CountMap map) {
        MethodBeat.i(74120);
        for (int i = 0; i < getItems().size(); i++) {
            AccountManager2.AccountGroup group = getItem(i);
            group.setUnReadCount(map.getCounts().get(group.getName()));
        }

        notifyDataSetChanged();
        MethodBeat.o(74120);
    }


    /**
     *  把匹配组织的已归档状态设为与 isIgnored 相反的值
     */
    public void setItemChecked(String groupName, boolean isIgnored) {
        MethodBeat.i(74121);
        if (TextUtils.isEmpty(groupName)) {
            MethodBeat.o(74121);
            return;
        }
        // Only the first group with a matching name is changed; no refresh is triggered, so
        // callers must notify the adapter.
        for (AccountManager2.AccountGroup group : items) {
            if (TextUtils.equals(groupName, group.getName())) {
                group.setArchived(!isIgnored);
                break;
            }
        }
        MethodBeat.o(74121);
    }

    /**
     * Not followed by notifyDataSetChanged; rows pick this up on their next bind.
     */
    public void setCrmDynamics(boolean hasCrmDynamics, List<DynamicAtModel> crmDynamics) {
        this.hasCrmDynamics = hasCrmDynamics;
        this.crmDynamics = crmDynamics;
    }
}
