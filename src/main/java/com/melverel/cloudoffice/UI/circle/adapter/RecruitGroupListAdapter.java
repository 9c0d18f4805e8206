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
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * 招聘组织列表 adapter
 */

public class RecruitGroupListAdapter extends BaseRecyclerAdapter<GroupSelection> {
    /**
     * Rows whose gid equals this id show the check mark. It is compared with equals, so a null id
     * matches nothing.
     */
    String selectedGroupId = "";

    public RecruitGroupListAdapter(Context context, String selectedGroupId) {
        super(context);
        this.selectedGroupId = selectedGroupId;
    }

    @Override
    public BaseRecyclerAdapter<GroupSelection>.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(86563);
        // Inflated with parent and false, so the layout params come from the RecyclerView without
        // the view being attached here.
        RecruitGroupModelViewHodler hodler = new RecruitGroupModelViewHodler(LayoutInflater.from(context).inflate(R.layout.jk, parent, false));
        MethodBeat.o(86563);
        return hodler;
    }

    @Override
    protected BaseRecyclerAdapter<GroupSelection>.BaseViewHolder createEmptyViewHolder(ViewGroup parent) {
        MethodBeat.i(86564);
        // Placeholder row showing a fixed text when the list has no groups.
        BaseRecyclerAdapter<GroupSelection>.BaseViewHolder emptyHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.afa, parent, false)) {
            @Override
            public void bindData(View view, int position) {
                MethodBeat.i(86690);
                CommonEmptyView emptyView = (CommonEmptyView) view.findViewById(R.id.empty_view);
                emptyView.setText("暂无组织");
                MethodBeat.o(86690);
            }
        };
        MethodBeat.o(86564);
        return emptyHolder;
    }

    class RecruitGroupModelViewHodler extends BaseRecyclerAdapter<GroupSelection>.BaseViewHolder {
        @BindView(R.id.ci_group_avatar)
        CircleImageView imageView;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.red_circle_view)
        RedCircleView redCircleView;
        @BindView(R.id.check_img)
        ImageView check_img;

        public RecruitGroupModelViewHodler(View view) {
            super(view);
        }

        @Override
        public void bindData(View view, int position) {
            MethodBeat.i(86646);
            GroupSelection model = getItem(position);

            // An empty avatar URL clears the image, so a recycled row does not keep the previous
            // avatar. The same applies to an empty name below.
            if (!TextUtils.isEmpty(model.getGroup().getAvatar())) {
                UrlUtils.loadImage(imageView, model.getGroup().getAvatar());
            } else {
                imageView.setImageDrawable(null);
            }

            // Visibility is set on every bind, but selected is only ever set to true, never reset.
            check_img.setVisibility(model.getGid().equals(selectedGroupId) ? View.VISIBLE : View.GONE);
            if (check_img.getVisibility() == View.VISIBLE) {
                check_img.setSelected(true);
            }

            if (!TextUtils.isEmpty(model.getGroup().getName())) {
                tvCompanyName.setText(model.getGroup().getName());
            } else {
                tvCompanyName.setText("");
            }

            MethodBeat.o(86646);
        }
    }
}
