package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitSettingActivity_ViewBinding implements Unbinder {
    private RecruitSettingActivity target;
    
    @UiThread
    public RecruitSettingActivity_ViewBinding(RecruitSettingActivity target, View source) {
        MethodBeat.i(37588);
        this.target = target;

        target.mRecruitManagerTitle = Utils.findRequiredViewAsType(source, R.id.recruit_manager_title, "field 'mRecruitManagerTitle'", TextView.class);
        target.mRvRecruitManager = Utils.findRequiredViewAsType(source, R.id.rv_recruit_manager, "field 'mRvRecruitManager'", RecyclerView.class);
        target.mTvClickManager = Utils.findRequiredViewAsType(source, R.id.tv_click_manager, "field 'mTvClickManager'", TextView.class);
        target.mLlRecruitManager = Utils.findRequiredViewAsType(source, R.id.ll_recruit_manager, "field 'mLlRecruitManager'", LinearLayout.class);
        target.mRecruitPreferenceTitle = Utils.findRequiredViewAsType(source, R.id.recruit_preference_title, "field 'mRecruitPreferenceTitle'", TextView.class);
        target.mRvRecruitPreference = Utils.findRequiredViewAsType(source, R.id.rv_recruit_preference, "field 'mRvRecruitPreference'", RecyclerView.class);
        target.mLlRecruitPreference = Utils.findRequiredViewAsType(source, R.id.ll_recruit_preference, "field 'mLlRecruitPreference'", LinearLayout.class);
        target.mRecruitChatTitle = Utils.findRequiredViewAsType(source, R.id.recruit_chat_title, "field 'mRecruitChatTitle'", TextView.class);
        target.mRvRecruitChat = Utils.findRequiredViewAsType(source, R.id.rv_recruit_chat, "field 'mRvRecruitChat'", RecyclerView.class);
        target.mTvClickChat = Utils.findRequiredViewAsType(source, R.id.tv_click_chat, "field 'mTvClickChat'", TextView.class);
        target.mLlRecruitChat = Utils.findRequiredViewAsType(source, R.id.ll_recruit_chat, "field 'mLlRecruitChat'", LinearLayout.class);
        target.mLlRecruitMore = Utils.findRequiredViewAsType(source, R.id.ll_recruit_more, "field 'mLlRecruitMore'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        MethodBeat.o(37588);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37589);
        // The target is read into a local variable before the field is cleared, so the fields can
        // still be nulled through it.
        RecruitSettingActivity target = this.target;
        // unbind may run only once; a second call throws because the target was already released.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(37589);
            throw illegalStateException;
        }
        // Dropping the reference first means the binding no longer holds the activity, and any
        // later unbind fails fast.
        this.target = null;

        target.mRecruitManagerTitle = null;
        target.mRvRecruitManager = null;
        target.mTvClickManager = null;
        target.mLlRecruitManager = null;
        target.mRecruitPreferenceTitle = null;
        target.mRvRecruitPreference = null;
        target.mLlRecruitPreference = null;
        target.mRecruitChatTitle = null;
        target.mRvRecruitChat = null;
        target.mTvClickChat = null;
        target.mLlRecruitChat = null;
        target.mLlRecruitMore = null;
        target.mScrollView = null;
        MethodBeat.o(37589);
    }
}
