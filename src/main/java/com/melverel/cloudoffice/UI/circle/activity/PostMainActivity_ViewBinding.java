package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds PostMainActivity's category list, error and layout views, and two click handlers; every
 * listed id must exist in the layout.
 */
public class PostMainActivity_ViewBinding implements Unbinder {

    private PostMainActivity target;

    private View categoryBtnView;

    private View fabView;

    @UiThread
    public PostMainActivity_ViewBinding(PostMainActivity postMainActivity, View view) {
        MethodBeat.i(85500);
        this.target = postMainActivity;
        postMainActivity.mCategoryListView = Utils.findRequiredViewAsType(view, R.id.list_category_list_horizontal, "field 'mCategoryListView'", RecyclerView.class);
        // The category button is both a field and the trigger for showCategoryFragment.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_category_post_list_btn, "field 'mCategoryBtn' and method 'showCategoryFragment'");
        postMainActivity.mCategoryBtn = Utils.castView(findRequiredView, R.id.iv_category_post_list_btn, "field 'mCategoryBtn'", ImageView.class);
        this.categoryBtnView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85164);
                postMainActivity.showCategoryFragment();
                MethodBeat.o(85164);
            }
        });
        postMainActivity.mCategoryLayout = Utils.findRequiredView(view, R.id.include_category_post_list, "field 'mCategoryLayout'");
        // float_post_layout is stored untyped as mFab, and its click calls onFollowClick.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.float_post_layout, "field 'mFab' and method 'onFollowClick'");
        postMainActivity.mFab = findRequiredView2;
        this.fabView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85415);
                postMainActivity.onFollowClick();
                MethodBeat.o(85415);
            }
        });
        postMainActivity.error_layout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'error_layout'", LinearLayout.class);
        postMainActivity.error_circleiv = Utils.findRequiredViewAsType(view, R.id.error_circleiv, "field 'error_circleiv'", ImageView.class);
        postMainActivity.error_circle_text = Utils.findRequiredViewAsType(view, R.id.error_circle_text, "field 'error_circle_text'", TextView.class);
        postMainActivity.mCloseCircleLayout = Utils.findRequiredView(view, R.id.msg_close_circle_layout, "field 'mCloseCircleLayout'");
        postMainActivity.mTopLayout = Utils.findRequiredView(view, R.id.top_layout, "field 'mTopLayout'");
        // floatingActionButton here is the com.github.clans.fab type, not the app's own
        // FloatingActionButton used by other screens.
        postMainActivity.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
        postMainActivity.mMoreCategoryLayout = Utils.findRequiredViewAsType(view, R.id.category_layout, "field 'mMoreCategoryLayout'", FrameLayout.class);
        postMainActivity.mToolbarIcon = Utils.findRequiredViewAsType(view, R.id.toolbar_iv, "field 'mToolbarIcon'", CircleImageView.class);
        postMainActivity.noNetwork = Utils.findRequiredViewAsType(view, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        MethodBeat.o(85500);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85501);
        PostMainActivity postMainActivity = this.target;
        if (postMainActivity != null) {
            this.target = null;
            postMainActivity.mCategoryListView = null;
            postMainActivity.mCategoryBtn = null;
            postMainActivity.mCategoryLayout = null;
            postMainActivity.mFab = null;
            postMainActivity.error_layout = null;
            postMainActivity.error_circleiv = null;
            postMainActivity.error_circle_text = null;
            postMainActivity.mCloseCircleLayout = null;
            postMainActivity.mTopLayout = null;
            postMainActivity.floatingActionButton = null;
            postMainActivity.mMoreCategoryLayout = null;
            postMainActivity.mToolbarIcon = null;
            postMainActivity.noNetwork = null;
            // Listeners are detached only for the two views that have them; the other fields are
            // just nulled.
            this.categoryBtnView.setOnClickListener(null);
            this.categoryBtnView = null;
            this.fabView.setOnClickListener(null);
            this.fabView = null;
            MethodBeat.o(85501);
            return;
        }
        // Reached only when unbind() has already run once.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(85501);
        throw illegalStateException;
    }
}
