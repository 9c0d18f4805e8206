package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;

/**
 * 工作台的管理后台入口网格（与服务入口相同的格子）
 */
public class RecyclerBackstageAdapter extends RecyclerRecruitOrConnectionAdapter {

    public RecyclerBackstageAdapter(Context context) {
        super(context);
    }
}
