package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionButton;

/**
 * Binds the floating action button and the follow button, whose clicks call onFollowClick, for
 * PostListByCategoryActivity.
 */
public class PostListByCategoryActivity_ViewBinding implements Unbinder {

    private PostListByCategoryActivity target;

    private View followBtnView;

    @UiThread
    public PostListByCategoryActivity_ViewBinding(PostListByCategoryActivity postListByCategoryActivity, View view) {
        MethodBeat.i(85680);
        this.target = postListByCategoryActivity;
        postListByCategoryActivity.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.follow_btn, "field 'mFollowBtn' and method 'onFollowClick'");
        // The same view is stored in the activity field and kept here so unbind() can detach its
        // listener after clearing the field.
        postListByCategoryActivity.mFollowBtn = findRequiredView;
        this.followBtnView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(86046);
                postListByCategoryActivity.onFollowClick();
                MethodBeat.o(86046);
            }
        });
        MethodBeat.o(85680);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85681);
        PostListByCategoryActivity postListByCategoryActivity = this.target;
        // A second unbind() finds target null and throws IllegalStateException.
        if (postListByCategoryActivity != null) {
            this.target = null;
            postListByCategoryActivity.floatingActionButton = null;
            postListByCategoryActivity.mFollowBtn = null;
            this.followBtnView.setOnClickListener(null);
            this.followBtnView = null;
            MethodBeat.o(85681);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(85681);
        throw illegalStateException;
    }
}
