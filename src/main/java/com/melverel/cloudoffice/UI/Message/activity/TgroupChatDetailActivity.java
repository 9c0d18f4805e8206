/*
 * Gathers shared definitions for the group chat detail screen rather than being an Activity
 * itself: an intent key that marks group messages, a grid layout manager for member avatars, and a
 * callback for loaded member info.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melverel.cloudoffice.UI.Message.entity.StringTriple;

import java.util.List;

/**
 * 群聊详情相关的共用定义：是否群消息的启动参数键、成员头像网格的布局管理器、成员信息加载回调。
 */
public final class TgroupChatDetailActivity {

    /** 启动参数：是否群聊消息 */
    public static final String GROUP_KEY = "isgroup";

    /**
     * Private so that this holder of definitions is never instantiated.
     */
    private TgroupChatDetailActivity() {
    }

    /**
     * 成员头像网格，每行 spanCount 个
     */
    public static class MemberGridLayoutManager extends GridLayoutManager {

        public MemberGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }
    }

    /**
     * 成员信息（三元组）全部加载完成后回调
     */
    public interface MembersCallback {
        void onComplete(List<StringTriple> infos);
    }
}
