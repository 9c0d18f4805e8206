package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

/**
 * Bottom reply box for commenting on a DynamicFeed. It keeps an unsent draft per feed id in
 * preferences and hides or shows its root layout.
 */
public class DynamicListCommentFragment extends BaseFragment {

    protected FeedApi commentSender;

    protected DynamicFeed dynamic;

    @BindView(R.id.et_dynamic_reply)
    MsgReplyEditText etDynamicContent;

    @BindView(R.id.btn_send)
    TextView btnSend;

    @BindView(R.id.comment_layout_root)
    View RootLyaout;

    /**
     * Comment id being replied to. It is empty or null when the comment goes to the feed itself.
     */
    protected String replyTo;

    private View overlayView;

    @Override
    public int getLayoutId() {
        return R.layout.o5;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52254);
        super.onActivityCreated(savedInstanceState);
        commentSender = new FeedApi(getActivity());

        etDynamicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(52282);
                // The send button is dimmed to half alpha while the text is blank or only
                // whitespace.
                if (!TextUtils.isEmpty(etDynamicContent.getText().toString().trim())) {
                    btnSend.setAlpha(1f);
                } else {
                    btnSend.setAlpha(0.5f);
                }
                // Every edit is saved under the feed id, so bindDynamic can restore the draft when
                // the same feed is shown again.
                if (dynamic != null) {
                    ThemeHelper.putPreference(dynamic.getFeedId(), etDynamicContent.getText().toString());
                }
                MethodBeat.o(52282);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDynamicContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                MethodBeat.i(52394);
                // Back is consumed here so it closes the reply box instead of leaving the screen.
                // The layout stays visible inside DynamicDetailsActivity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideReply(getActivity() instanceof DynamicDetailsActivity);
                    MethodBeat.o(52394);
                    return true;
                }
                MethodBeat.o(52394);
                return false;
            }
        });
        MethodBeat.o(52254);
    }

    @OnClick(R.id.btn_send)
    public void onDynamicCommentSend() {
        MethodBeat.i(52255);
        // Blank text sends nothing. When no feed is bound, the check is skipped and the method
        // goes on to reset and hide the input.
        if (dynamic != null && TextUtils.isEmpty(etDynamicContent.getIDandText().trim())) {
            MethodBeat.o(52255);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(52255);
            return;
        }
        // The text sent comes from getIDandText, not getText, and the blank check is repeated
        // here.
        if (dynamic != null && !TextUtils.isEmpty(etDynamicContent.getIDandText().trim())) {
            commentSender.sendComment(dynamic.getFeedId(), dynamic.getGid(), replyTo, etDynamicContent.getIDandText());
        }
        // The box is cleared right after sending is started, without waiting for any result.
        resetInput();
        hideReply(getActivity() instanceof DynamicDetailsActivity);
        //隐藏键盘
        KeyboardUtils.hideSoftInput(etDynamicContent);
        MethodBeat.o(52255);
    }

    public View getRootLayout() {
        return RootLyaout;
    }

    /**
     * The comment input bar (the same view as getRootLayout).
     */
    public View getCommentLayout() {
        return RootLyaout;
    }

    public MsgReplyEditText getReplyEditText() {
        return etDynamicContent;
    }

    public void clearReplyTo() {
        replyTo = "";
    }

    /**
     * When the view exists, any saved draft for this feed replaces the current text. setPreview
     * wraps the setText and cursor move, and the cursor ends at the end of the text.
     */
    public void bindDynamic(DynamicFeed feedItem) {
        MethodBeat.i(52256);
        this.dynamic = feedItem;
        if (etDynamicContent != null) {
            final String contentTxt = ThemeHelper.getPreference(feedItem.getFeedId());
            // The text is only set when it differs, so rebinding the same feed does not reset the
            // cursor.
            if (this.dynamic != null && !etDynamicContent.getText().toString().equals(contentTxt)) {
                etDynamicContent.setPreview(true);
                etDynamicContent.setText(contentTxt);
                etDynamicContent.setSelection(etDynamicContent.getText().toString().length());
                etDynamicContent.setPreview(false);
            }
        }
        MethodBeat.o(52256);
    }

    public void setReplyHint(String replyTo, String replyToName) {
        MethodBeat.i(52257);
        this.replyTo = replyTo;
        if (!TextUtils.isEmpty(replyToName)) {
            etDynamicContent.setHint(getString(R.string.azd));
        }
        MethodBeat.o(52257);
    }

    public void setReplyTo(String replyTo) {
        MethodBeat.i(52258);
        this.replyTo = replyTo;
        String replyHint = null;
        // Looks up the author of the comment being answered. If several comments share the id, the
        // last match wins.
        if (dynamic != null && dynamic.getComments() != null) {
            for (int i = 0; i < dynamic.getComments().size(); i++) {
                DynamicCommentModel blogCommentModel = dynamic.getComments().get(i);
                if (blogCommentModel.getCommentId().equals(replyTo)) {
                    replyHint = blogCommentModel.getUserName();
                }
            }
        }
        // If no matching comment is found, the existing hint is left unchanged.
        if (!TextUtils.isEmpty(replyHint)) {
            etDynamicContent.setHint(getString(R.string.aqm) + ":" + replyHint);
        }
        MethodBeat.o(52258);
    }

    public void showReplyInput() {
        MethodBeat.i(52259);
        // Does nothing once the activity is finishing or before the views are bound.
        if (getActivity().isFinishing() || RootLyaout == null) {
            MethodBeat.o(52259);
            return;
        }
        RootLyaout.setVisibility(View.VISIBLE);
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        etDynamicContent.requestFocus();
        if (dynamic != null) {
            etDynamicContent.setHint(getString(R.string.azd, dynamic.getUserName()));
        }
        MethodBeat.o(52259);
    }

    /**
     * oneKeyComment true keeps the box visible and only drops focus and the keyboard.
     */
    public void hideReply(boolean oneKeyComment) {
        MethodBeat.i(52260);
        if (!oneKeyComment) {
            RootLyaout.setVisibility(View.GONE);
        }
        if (overlayView != null) {
            // The overlay comes back unless its tag is Boolean false. A missing tag counts as
            // true.
            if (overlayView.getTag() != null ? ((Boolean) overlayView.getTag()) : true) {
                overlayView.setVisibility(View.VISIBLE);
            }
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }

        if (etDynamicContent != null) {
            etDynamicContent.clearFocus();
        }
        // Only an empty box is fully reset. A draft that is not empty keeps its reply target and
        // hint.
        if (etDynamicContent != null && TextUtils.isEmpty(etDynamicContent.getText().toString())) {
            resetInput();
            setReplyTo("");
        }
        MethodBeat.o(52260);
    }

    public void resetInput() {
        MethodBeat.i(52261);
        etDynamicContent.setText("");
        if (dynamic != null) {
            etDynamicContent.setHint(getString(R.string.azd, dynamic.getUserName()));
        }
        MethodBeat.o(52261);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(52262);
        super.onDestroy();
        // Clearing the feed here stops later text changes from writing drafts.
        dynamic = null;
        MethodBeat.o(52262);
    }

    public void requestInputFocus() {
        MethodBeat.i(52263);
        etDynamicContent.setFocusable(true);
        etDynamicContent.setFocusableInTouchMode(true);
        // The keyboard is shown with a 300 ms delay.
        KeyboardUtils.showSoftInput(etDynamicContent, 300L);
        MethodBeat.o(52263);
    }
}
