package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;

/**
 * 新版工作台的服务入口网格（与 RecyclerRecruitOrConnectionAdapter 相同的格子）
 */
public class RecyclerRecruitOrConnectionAdapterV2 extends RecyclerRecruitOrConnectionAdapter {

    public RecyclerRecruitOrConnectionAdapterV2(Context context) {
        super(context);
    }
}
