package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicMyPageActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;
import com.melverel.cloudoffice.UI.Task.Model.ReplyLinkModel;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.spans.SourcedUrlLinker;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Builds one comment line as "from [reply-word to] : content", appending the author name, an
 * optional reply target, a separator and the linked content, in that order.
 */
public class DynamicSpanBuilder extends SpannableStringBuilder {
    /**
     * The gid passed here is used both for the profile links and for the content linker.
     */
    public DynamicSpanBuilder(DynamicCommentModel model, String gid, List<ReplyLinkModel> replyLinkModelList) {
        MethodBeat.i(51356);
        SpannableString spanFrom = new SpannableString(model.getUserName());
        // The author name is colored and made clickable over its whole length; exclusive flags
        // keep later appends from extending either span.
        spanFrom.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F74AA")), 0, spanFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanFrom.setSpan(new ClickListenerSpan(new MyPageClickListener(model.getUserName(), model.getUserId(), gid)), 0, spanFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(spanFrom);
        // An empty or null reply name means a plain comment, so only the " : " separator follows
        // the author.
        if (!TextUtils.isEmpty(model.getReplyUserName())) {
            // Unlike the other constructor, this reply word gets no surrounding spaces, so any
            // spacing must come from the string resource itself.
            SpannableString spanReply = new SpannableString(YYWCloudOfficeApplication.getInstance().getString(R.string.aqm));
            spanReply.setSpan(new ForegroundColorSpan(Color.parseColor("#801A2535")), 0, spanReply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spanReply);

            // The trailing " : " lies inside the clickable range, so tapping the separator also
            // opens the reply user's page.
            SpannableString spanTo = new SpannableString(model.getReplyUserName() + " : ");
            spanTo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F74AA")), 0, spanTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTo.setSpan(new ClickListenerSpan(new MyPageClickListener(model.getReplyUserName(), model.getReplyUserId(), gid)), 0, spanTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spanTo);
        } else {
            SpannableString spanTo = new SpannableString(" : ");
            spanTo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F74AA")), 0, spanTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spanTo);
        }
        // The content is appended last, so its own spans start after the separator.
        append(new SourcedUrlLinker(model.getContent(), gid));
        MethodBeat.o(51356);
    }

    /**
     * The caller supplies spanFrom already styled; only the click span is added here. The author
     * link takes its group id from the model, while the reply link and the content use the gid
     * argument.
     */
    public DynamicSpanBuilder(DynamicCommentModel model, SpannableString spanFrom, String replyUserName, int replyUserId, String gid, String content) {
        MethodBeat.i(51357);
        spanFrom.setSpan(new ClickListenerSpan(new MyPageClickListener(model.getUserName(), model.getUserId(), String.valueOf(model.getGid()))), 0, spanFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(spanFrom);

        if (!TextUtils.isEmpty(replyUserName)) {
            // Here the reply word is padded with a space on each side.
            SpannableString spanReply = new SpannableString(" " + YYWCloudOfficeApplication.getInstance().getString(R.string.aqm) + " ");
            spanReply.setSpan(new ForegroundColorSpan(Color.parseColor("#801A2535")), 0, spanReply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spanReply);

            SpannableString spanTo = new SpannableString(replyUserName + " : ");
            spanTo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F74AA")), 0, spanTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTo.setSpan(new ClickListenerSpan(new MyPageClickListener(replyUserName, replyUserId, gid)), 0, spanTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spanTo);
        } else {
            SpannableString spanTo = new SpannableString(" : ");
            spanTo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F74AA")), 0, spanTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(spanTo);
        }
        append(new SourcedUrlLinker(content, gid));
        MethodBeat.o(51357);
    }

    /**
     * Opens the personal page of one user within the given group.
     */
    class MyPageClickListener implements View.OnClickListener {
        private String gid;
        private String name;
        private int uid;

        public MyPageClickListener(String name, int uid, String gid) {
            this.name = name;
            this.uid = uid;
            this.gid = gid;
        }

        @Override
        public void onClick(View v) {
            MethodBeat.i(51355);
            // With no network the page is not opened, and a toast is shown instead.
            if (!NetworkUtil.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
                MethodBeat.o(51355);
                return;
            }
            // The page is started from whatever activity is on top, not from the view's own
            // context.
            DynamicMyPageActivity.start(AppManager.getInstance().getTopActivity(), uid, gid, name);
            MethodBeat.o(51355);
        }
    }

    /**
     * Wraps a plain click listener so it can serve as a text span.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener clickListener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(View v) {
            MethodBeat.i(51417);
            clickListener.onClick(v);
            MethodBeat.o(51417);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            MethodBeat.i(51418);
            // The underline is removed and a fixed link color is applied after the default state,
            // so these values win over the defaults.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉链接的黑线
            ds.setColor(Color.parseColor("#556B95"));
            MethodBeat.o(51418);
        }
    }
}
