package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ChatModeGroupBuilderFactory;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentListResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.display.DensityUtil;

import java.util.List;

public class RecentContactAdapter extends AbsChatContactAdapter {

    private int paddingH;
    private int paddingV;

    public RecentContactAdapter(Context context) {
        super(context);
        paddingH = DensityUtil.dp2px(context, 3.0F);
        paddingV = DensityUtil.dp2px(context, 1.0F);
    }

    @Override
    public void setData(List<RecentContact> data) {
        // The restricted flag is read again on each setData, so account changes apply when the
        // data is next set.
        restrictedAccount = MessageUtils.isRestrictedAccount();
        RecentListResult groupList = new ChatModeGroupBuilderFactory(context).buildGroupRecentList(folded, data);
        fixedCount = groupList.getFixedCount();
        setSortItems(groupList.getItems());
    }

    @Override
    protected void bindItem(RecentContact realContact, TextView subTitle, TextView unreadNum, int pos, View itemSpace) {

        // the status label is only shown for type 4 contacts while the list mode is -99
        if (realContact.getType() == 4 && chatMode == -99) {
            subTitle.setVisibility(View.VISIBLE);
            int textStr = getTextRes(realContact.getResumeStatus());
            // Status values with no string (result 0) keep whatever text the view already had.
            if (textStr != 0) {
                subTitle.setText(textStr);
            }
            subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            // Paddings are converted once in the constructor: 3dp horizontal and 1dp vertical.
            subTitle.setPadding(paddingH, paddingV, paddingH, paddingV);
            subTitle.setBackgroundResource(getBackgroundRes(realContact.getResumeStatus()));
            subTitle.setTextColor(getTextColor(realContact.getResumeStatus()));

            if (realContact.getReferrer() > 0) {
                unreadNum.setVisibility(View.VISIBLE);
            } else {
                unreadNum.setVisibility(View.GONE);
            }
        } else {
            subTitle.setVisibility(View.GONE);
            if (realContact.getReferrer() > 0) {
                unreadNum.setVisibility(View.VISIBLE);
            } else {
                unreadNum.setVisibility(View.GONE);
            }
        }
        // The last row hides its trailing spacer.
        itemSpace.setVisibility(pos == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    private int getTextColor(int status) {
        switch (status) {
            case -2:
            case -1:
            case 4:
                return YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.f7);
            case 1:
            case 2:
            case 3:
                return YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.ea);
            case 5:
                return YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.g4);
            case 6:
                // Status 6 returns colour 0, which is fully transparent, and a background id of 0
                // removes the background.
                return 0;
            default:
                return YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.g4);
        }
    }

    private int getTextRes(int status) {
        switch (status) {
            case -2:
                return R.string.cb7;
            case -1:
                return R.string.cer;
            case 0:
                return R.string.ceq;
            case 1:
                return R.string.cc6;
            case 2:
                return R.string.cci;
            case 3:
                return R.string.cgl;
            case 4:
                return R.string.cc1;
            case 5:
                return R.string.dfd;
            case 6:
                return R.string.cc5;
            default:
                return 0;
        }
    }

    private int getBackgroundRes(int status) {
        switch (status) {
            case -2:
            case -1:
            case 4:
                return R.drawable.p0;
            case 1:
            case 2:
            case 3:
                return R.drawable.oy;
            case 5:
                return R.drawable.oz;
            case 6:
                return 0;
            default:
                return R.drawable.oz;
        }
    }

}
