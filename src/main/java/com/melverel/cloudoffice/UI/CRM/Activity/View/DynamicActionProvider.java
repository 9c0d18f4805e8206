package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ActionProvider;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Toolbar item that shows the current company avatar and a red dot when other companies have
 * unread items.
 */
public class DynamicActionProvider extends ActionProvider {

    private View menu_company;
    private CircleImageView ic_menu_company;
    private RedCircleView unread_item_count;
    private String gid;
    private int showCount;
    String avatar;
    private boolean isCurrentGroupHasMessage;
    public static final String AVATART_DEFAULT_STRING = "https://static.example/assets/images/avatar/default_l.png";

    public void setProviderClickLinsnter(ProviderClickListener providerClickLinsnter) {
        this.providerClickLinsnter = providerClickLinsnter;
    }

    public ProviderClickListener providerClickLinsnter;

    public interface ProviderClickListener {
        void onCompanyClick();
    }

    public DynamicActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        MethodBeat.i(51368);

        View providerView = LayoutInflater.from(getContext()).inflate(R.layout.nq, null);

        menu_company = providerView.findViewById(R.id.menu_company);
        unread_item_count = (RedCircleView) providerView.findViewById(R.id.unread_item_count);
        ic_menu_company = (CircleImageView) providerView.findViewById(R.id.ic_menu_company);

        // With no gid set yet, the default avatar URL is shown.
        if (TextUtils.isEmpty(gid)) {
            avatar = AVATART_DEFAULT_STRING;
        } else {
            AccountManager2.AccountGroup current_group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
            // If the current user no longer has this group, the top activity is closed and avatar
            // keeps its earlier value.
            if (current_group == null) {
                AppManager.getInstance().getTopActivity().finish();
            } else {
                avatar = UrlUtils.resolveUrl(current_group.getUrl());
            }
        }

        ImageLoader.load(getContext(), avatar, ic_menu_company);

        // Clicks within 500 ms of each other are dropped, so a quick double tap calls
        // onCompanyClick only once.
        RxView.clicks(menu_company)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(aVoid -> {
                MethodBeat.i(51374);
                if (providerClickLinsnter != null)
                    providerClickLinsnter.onCompanyClick();
                MethodBeat.o(51374);
            });

        // showCount is recorded by setUnreadPoint, so the dot is right even if counts arrived
        // before the view was created.
        unread_item_count.setVisibility(showCount > 0 ? View.VISIBLE : View.GONE);

        MethodBeat.o(51368);
        return providerView;
    }


    public void setUnreadPoint(List<DynamicAtModel> mDatas, DynamicAtModel currentItem) {
        MethodBeat.i(51369);

        if (null == mDatas) {
            MethodBeat.o(51369);
            return;
        }

        // 累计除当前公司外所有未读数,有未读就显示红点
        int showNum = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            DynamicAtModel atModel = mDatas.get(i);
            if (!gid.equals(atModel.getGid())) {
                showNum += atModel.getFeedCount();
            }
        }

        if (showNum > 0) {
            showRedPoint();
        } else {
            hideRedPoint();
        }

        showCount = showNum;


        MethodBeat.o(51369);
    }


    private void toggle() {
        MethodBeat.i(51370);

        if (unread_item_count.getVisibility() == View.GONE) {
            showRedPoint();
        } else {
            hideRedPoint();
        }

        MethodBeat.o(51370);
    }

    /**
     * 切换时显示对应公司的头像.
     */
    public void setGroupAvatar(String gid) {
        MethodBeat.i(51371);

        this.gid = gid;
        // Before the action view exists only gid is stored, and onCreateActionView loads the
        // avatar later.
        if (ic_menu_company != null) {
            if (!TextUtils.isEmpty(gid)) {
                // Unlike onCreateActionView, there is no null check on the group here.
                AccountManager2.AccountGroup current_group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
                avatar = UrlUtils.resolveUrl(current_group.getUrl());
            } else {
                avatar = AVATART_DEFAULT_STRING;
            }
            ImageLoader.load(getContext(), avatar, ic_menu_company);
        }

        MethodBeat.o(51371);
    }

    public String getGid() {
        return gid;
    }

    public void hideRedPoint() {
        MethodBeat.i(51372);

        if (unread_item_count != null) {
            unread_item_count.setVisibility(View.GONE);
        }

        MethodBeat.o(51372);
    }

    public void showRedPoint() {
        MethodBeat.i(51373);

        if (unread_item_count != null) {
            unread_item_count.setVisibility(View.VISIBLE);
        }

        MethodBeat.o(51373);
    }

}
