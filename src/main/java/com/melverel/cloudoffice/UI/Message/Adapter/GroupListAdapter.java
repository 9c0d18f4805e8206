package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.StatusLabelUtils;

/**
 * Filterable group list; rows can show a checkbox and group icons, toggled by the setters.
 */
public class GroupListAdapter extends BaseFilterAdapter<Tgroup> {
    private Activity activity;

    private boolean checkable;
    private boolean showIcons = true;

    class ViewHolder extends BindableViewHolder {
        @BindView(R.id.message_item_name)
        TextView name;
        @BindView(R.id.message_item_count)
        TextView count;
        @BindView(R.id.message_item_face)
        ImageView face;
        @BindView(R.id.chk)
        FrameLayout chk;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.group_icon_view)
        TextView group_icon_view;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58109);
            // Null entries are skipped, leaving the recycled row's old content.
            Tgroup group = items.get(position);
            if (group != null) {
                if (TextUtils.isEmpty(filterKeyword)) {
                    name.setText(group.getName());
                } else {
                    // With a keyword the name is highlighted in the activity's highlight colour.
                    name.setText(HighlightUtil.highlight(group.getName(), filterKeyword, DisplayUtil.getHighlightColor(activity)));
                }

                // Member count appears only above 2; e.g. 3 shows " (3)", 2 hides it.
                if (group.getCount() > 2) {
                    count.setText(" (" + group.getCount() + ")");
                    count.setVisibility(View.VISIBLE);
                } else {
                    count.setVisibility(View.GONE);
                }
                // With no face URL the avatar is not reloaded, so a recycled row keeps its old
                // image.
                if (group.getFace() != null) {

                    new GlideImageBuilder(activity)
                            .setUrl(group.getFace())
                            .setSkipTransform(group.isCompany)
                            .load(face);
                }
                // With showIcons false both flags are passed as false, so no company or cross
                // label is shown.
                StatusLabelUtils.applyStatusLabel(activity, showIcons ? group.isCompanyGroup() : false, showIcons ? group.isCross() : false, group_icon_view);

                chk.setVisibility(checkable ? View.VISIBLE : View.GONE);

                // The group logo appears only for a plain group, not cross or company, that is not
                // the current user's own and has a known account group; every other path hides it.
                if (TextUtils.isEmpty(group.getGid()) || !group.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                    if (!group.isCross() && !group.isCompanyGroup()) {
                        AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(group.getGid());
                        if (accountGroup != null) {
                            logo.setVisibility(View.VISIBLE);
                            GlideApp.with(activity).load(ImageUrlHelper.getInstance().buildUrl(accountGroup.getUrl())).placeholder(R.drawable.a08).dontAnimate()
                                    .signature(new com.bumptech.glide.signature.ObjectKey(accountGroup.getUrl())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(logo);
                        } else {
                            logo.setVisibility(View.GONE);
                        }
                    } else {
                        logo.setVisibility(View.GONE);
                    }
                } else {
                    logo.setVisibility(View.GONE);
                }
            }
            MethodBeat.o(58109);
        }
    }


    @Override
    public int setLoadedCount(int loadedCount) {
        // Despite the name, this returns the row layout id.
        return R.layout.a1f;
    }


    @Override
    public BindableViewHolder createHolder(View view, int position) {
        MethodBeat.i(57868);
        ViewHolder viewHolder = new ViewHolder(view);
        MethodBeat.o(57868);
        return viewHolder;
    }

    /**
     * Only one row layout, so all rows share type 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Keeps the activity for highlight colours and image loading.
     */
    public GroupListAdapter(Activity context) {
        super(context);
        this.activity = context;
    }


    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }
}
