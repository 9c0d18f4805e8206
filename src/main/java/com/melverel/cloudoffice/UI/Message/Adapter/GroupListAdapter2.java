package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.TextUtil;

/**
 * 搜索群资料
 */
public class GroupListAdapter2 extends BaseListAdapter<MessageListItem> {

    private int screenWidth;
    protected String keyword;
    /**
     * Number of rows in this result section; the divider is hidden on the last one.
     */
    protected int count;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public void bindData(int count) {
        this.count = count;
    }

    public GroupListAdapter2(Context context) {
        super(context);
        MethodBeat.i(58140);
        screenWidth = DisplayUtil.getScreenWidth(context);
        MethodBeat.o(58140);
    }

    @Override
    public View getItemView(int i, View view, ViewHolder holder) {
        MethodBeat.i(58141);
        MessageListItem contact = getItem(i);
        ImageView avatar = view.findViewById(R.id.face);
        TextView nameText = view.findViewById(R.id.name);
        TextView groupIconView = view.findViewById(R.id.group_icon_view);
        ImageView logoView = view.findViewById(R.id.logo);
        TextView contentText = view.findViewById(R.id.content);
        // Only rows 0..count-2 show the bottom divider; with count 3, rows 0 and 1 show it and row
        // 2 does not.
        view.findViewById(R.id.v_line).setVisibility((i < count - 1) ? View.VISIBLE : View.GONE);
        // Rows whose data is not a Tgroup are returned without rebinding, so a recycled view keeps
        // its previous content.
        if (contact.getData() instanceof Tgroup) {
            Tgroup tgroup = (Tgroup) contact.getData();
            new GlideImageBuilder(context)
                    .setUrl(tgroup.getFace())
                    .setSkipTransform(tgroup.isCompany)
                    .load(avatar);
            nameText.setText(HighlightUtil.highlight(tgroup.getName(), keyword, screenWidth));
            // The member count is appended unless the group is a cross group with at most two
            // members; a cross group of 2 shows no "(2)".
            if (!tgroup.isCrossGroup() || tgroup.getMemberCount() > 2) {
                nameText.append(TextUtil.colorText(" ("+tgroup.getMemberCount()+")", Color.parseColor("#999999")));
            }
            StatusLabelUtils.applyStatusLabel(context, tgroup.isCompanyGroup(), tgroup.isCrossGroup(), groupIconView);
            // 对话的内容设置
            if (TextUtils.isEmpty(contact.getContent())) {
                contentText.setText("");
            } else {
                contentText.setText(contact.getContent());
            }
            //组织设置：非当前组织时显示该组织的 logo
            if (tgroup.isCompanyGroup()) {
                logoView.setVisibility(View.GONE);
            } else {
                // getGid must not return null here, or equals throws.
                String uid = tgroup.getGid();
                // A logo appears only for groups outside the current organisation that the account
                // still knows about; otherwise it is hidden.
                if (!uid.equals(YYWCloudOfficeApplication.getInstance().getAccount().getCurrentGid())) {
                    AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().getGroup(uid);
                    if (group != null) {
                        logoView.setVisibility(View.VISIBLE);
                        ImageLoadHelper.loadLogo(logoView, group.getLogo());
                    } else {
                        logoView.setVisibility(View.GONE);
                    }
                } else {
                    logoView.setVisibility(View.GONE);
                }
            }
        }
        MethodBeat.o(58141);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a22;
    }

}
