package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;

/**
 * Subclasses need arguments with "gid_key", "resume_id_key" and "pid_key". These fields are set
 * only after super.onActivityCreated.
 */
public abstract class RecruitBaseReplyFragment extends BaseFragment {
    protected String groupId;
    protected String postId;
    protected String resumeId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        groupId = getArguments().getString("gid_key");
        resumeId = getArguments().getString("resume_id_key");
        postId = getArguments().getString("pid_key");
    }
}
