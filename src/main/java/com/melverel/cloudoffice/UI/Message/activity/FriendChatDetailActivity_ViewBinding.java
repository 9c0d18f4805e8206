package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgSettingView;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the views and click handlers of a FriendChatDetailActivity and releases them in unbind;
 * the layout must contain every id looked up here.
 */
public class FriendChatDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private FriendChatDetailActivity target;

    /**
     * Click-bound views are kept here so unbind can detach their listeners.
     */
    private View addFriendView;

    private View searchChatLogView;

    private View clearChatLogView;

    @UiThread
    public FriendChatDetailActivity_ViewBinding(FriendChatDetailActivity friendChatDetailActivity, View view) {
        // The base binding runs first, so its fields are set before this class binds its own.
        super(friendChatDetailActivity, view);
        MethodBeat.i(55937);
        this.target = friendChatDetailActivity;
        // findRequiredView throws if the id is absent, naming the field in the message, so a
        // layout missing any of these ids fails at bind time rather than later.
        friendChatDetailActivity.all_layout = Utils.findRequiredView(view, R.id.all_layout, "field 'all_layout'");
        friendChatDetailActivity.top_chatlog_slip_btn = Utils.findRequiredViewAsType(view, R.id.top_chatlog_slip_btn, "field 'top_chatlog_slip_btn'", MsgSwitchSettingView.class);
        friendChatDetailActivity.msg_notice_remind_slip_btn = Utils.findRequiredViewAsType(view, R.id.msg_notice_remind_slip_btn, "field 'msg_notice_remind_slip_btn'", MsgSwitchSettingView.class);
        friendChatDetailActivity.secret_chat_btn = Utils.findRequiredViewAsType(view, R.id.secret_chat_btn, "field 'secret_chat_btn'", MsgSwitchSettingView.class);
        friendChatDetailActivity.line_search_collect_chat_log = Utils.findRequiredView(view, R.id.line_search_collect_chat_log, "field 'line_search_collect_chat_log'");
        friendChatDetailActivity.search_collect_chat_log_layout = Utils.findRequiredViewAsType(view, R.id.search_collect_chat_log_layout, "field 'search_collect_chat_log_layout'", MsgSettingView.class);
        friendChatDetailActivity.friendFace = Utils.findRequiredViewAsType(view, R.id.friend_face, "field 'friendFace'", CircleImageView.class);
        friendChatDetailActivity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        // One lookup serves both the addFriendImg field and its click handler; castView then
        // checks the view is an ImageView.
        View findRequiredView = Utils.findRequiredView(view, R.id.add_friend, "field 'addFriendImg' and method 'onAddFriendClick'");
        friendChatDetailActivity.addFriendImg = Utils.castView(findRequiredView, R.id.add_friend, "field 'addFriendImg'", ImageView.class);
        this.addFriendView = findRequiredView;
        // DebouncingOnClickListener drops a second click delivered before the first is handled, so
        // a double tap does not run the handler twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55722);
                friendChatDetailActivity.onAddFriendClick();
                MethodBeat.o(55722);
            }
        });
        friendChatDetailActivity.normal_layout = Utils.findRequiredViewAsType(view, R.id.normal_layout, "field 'normal_layout'", LinearLayout.class);
        friendChatDetailActivity.file_helper_layout = Utils.findRequiredViewAsType(view, R.id.file_helper_layout, "field 'file_helper_layout'", LinearLayout.class);
        friendChatDetailActivity.file_helper_face = Utils.findRequiredViewAsType(view, R.id.file_helper_face, "field 'file_helper_face'", ImageView.class);
        friendChatDetailActivity.file_helper_name = Utils.findRequiredViewAsType(view, R.id.file_helper_name, "field 'file_helper_name'", TextView.class);
        friendChatDetailActivity.file_helper_content = Utils.findRequiredViewAsType(view, R.id.file_helper_content, "field 'file_helper_content'", TextView.class);
        // This view is only needed for its click handler, so no activity field receives it.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.search_chat_log_layout, "method 'onSearchChatLogClick'");
        this.searchChatLogView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(56244);
                friendChatDetailActivity.onSearchChatLogClick();
                MethodBeat.o(56244);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.clear_chat_log_layout, "method 'onClearChatLogClick'");
        this.clearChatLogView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55568);
                friendChatDetailActivity.onClearChatLogClick();
                MethodBeat.o(55568);
            }
        });
        MethodBeat.o(55937);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55938);
        FriendChatDetailActivity friendChatDetailActivity = this.target;
        if (friendChatDetailActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55938);
            throw illegalStateException;
        }
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;
        friendChatDetailActivity.all_layout = null;
        friendChatDetailActivity.top_chatlog_slip_btn = null;
        friendChatDetailActivity.msg_notice_remind_slip_btn = null;
        friendChatDetailActivity.secret_chat_btn = null;
        friendChatDetailActivity.line_search_collect_chat_log = null;
        friendChatDetailActivity.search_collect_chat_log_layout = null;
        friendChatDetailActivity.friendFace = null;
        friendChatDetailActivity.name = null;
        friendChatDetailActivity.addFriendImg = null;
        friendChatDetailActivity.normal_layout = null;
        friendChatDetailActivity.file_helper_layout = null;
        friendChatDetailActivity.file_helper_face = null;
        friendChatDetailActivity.file_helper_name = null;
        friendChatDetailActivity.file_helper_content = null;
        // Removing listeners drops the anonymous handlers that hold the activity.
        this.addFriendView.setOnClickListener(null);
        this.addFriendView = null;
        this.searchChatLogView.setOnClickListener(null);
        this.searchChatLogView = null;
        this.clearChatLogView.setOnClickListener(null);
        this.clearChatLogView = null;
        // The base class is unbound last, after this class has released its own fields.
        super.unbind();
        MethodBeat.o(55938);
    }
}
