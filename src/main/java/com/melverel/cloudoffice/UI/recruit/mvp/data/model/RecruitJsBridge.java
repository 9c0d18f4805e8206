package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.webkit.JavascriptInterface;

import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

/**
 * 招聘模块js交互桥
 */

public class RecruitJsBridge extends JavascriptBridge {

    /**
     * Every JavaScript entry point below does nothing when its listener is unset, so pages may
     * call them at any time.
     */
    public GroupSelectListener groupListener;
    public RecruiterSelectListener recruiterListener;
    public AttachmentListener attachmentListener;
    private EvaluationListener evaluationListener;
    private EvaluationDetailListener evaluationDetailListener;
    public BackActionListener backListener;
    public LocationListener2 locationListener;
    private SnapDetailListener snapDetailListener;
    private ReplyListener replyListener;
    public ActionHistoryListener actionHistoryListener;
    public ManagerDialogListener managerDialogListener;

    /**
     * Methods marked JavascriptInterface are the only ones page script can reach; they run on a
     * WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void selectGroup(String depName, int isReq, String callback, String params) {

        if (groupListener != null) {
            groupListener.onSelectGroup(depName, isReq, callback, params);
        }
    }

    @JavascriptInterface
    public void selectRecruiter(String roleName, int roleId, String callback, String params) {

        if (recruiterListener != null) {
            recruiterListener.onSelectRecruiter(roleName, roleId, callback, params);
        }
    }

    @JavascriptInterface
    public void showOfferAttachmentList(String outside_jo) {

        if (attachmentListener != null) {
            attachmentListener.onShowAttachments(outside_jo);
        }
    }

    /**
     * The three strings are passed on in order as email, phone and content, as named by the
     * listener.
     */
    @JavascriptInterface
    public void showPositionEvalution(String s, String s1, String s2) {
        if (evaluationListener != null) {
            evaluationListener.onShowEvaluation(s, s1, s2);
        }
    }

    /**
     * The arguments reach the listener as paper_id and candidateId.
     */
    @JavascriptInterface
    public void showPositionEvalutionDetail(String percent, String jo_outside_test) {
        if (evaluationDetailListener != null) {
            evaluationDetailListener.onShowEvaluationDetail(percent, jo_outside_test);
        }
    }

    @JavascriptInterface
    public void backAction() {
        if (backListener != null) {
            backListener.onBackAction();
        }
    }

    @JavascriptInterface
    public void setLocationSuccess() {
        if (locationListener != null) {
            locationListener.onSetLocationSuccess();
        }
    }

    @JavascriptInterface
    public void openSnapDetail(String promotion_id, String promotion_type, String involved_id, String callback) {
        if (snapDetailListener != null) {
            snapDetailListener.onOpenSnapDetail(promotion_id, promotion_type, involved_id, callback);
        }
    }

    @JavascriptInterface
    public void showActionHistory(String resume_id) {
        if (actionHistoryListener != null) {
            actionHistoryListener.showActionHistory(resume_id);
        }
    }

    /**
     * The no-argument form forwards an empty resume id rather than null.
     */
    @Override
    @JavascriptInterface
    public void showActionHistory() {
        if (actionHistoryListener != null) {
            actionHistoryListener.showActionHistory("");
        }
    }

    /**
     * Only the callback reaches the listener; params is dropped.
     */
    @JavascriptInterface
    public void showManagerDialog(String callback, String params) {
        if (managerDialogListener != null) {
            managerDialogListener.showManagerDialog(callback);
        }
    }

    /**
     * Script calling with no arguments gets an empty callback name.
     */
    @JavascriptInterface
    public void showManagerDialog() {
        if (managerDialogListener != null) {
            managerDialogListener.showManagerDialog("");
        }
    }
    @JavascriptInterface
    public void showReply(String callback) {
        if (replyListener != null) {
            replyListener.onShowReply(callback);
        }
    }

    /**
     * Listeners are held strongly until replaced; pass null to detach one.
     */
    public void setGroupListener(GroupSelectListener groupListener) {
        this.groupListener = groupListener;

    }

    public void setRecruiterListener(RecruiterSelectListener recruiterListener) {
        this.recruiterListener = recruiterListener;
    }

    public void setAttachmentListener(AttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    public void setBackListener(BackActionListener backListener) {
        this.backListener = backListener;
    }

    public void setLocationListener(LocationListener2 locationListener) {
        this.locationListener = locationListener;
    }

    public void setSnapDetailListener(SnapDetailListener snapDetailListener) {
        this.snapDetailListener = snapDetailListener;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setActionHistoryListener(ActionHistoryListener actionHistoryListener) {
        this.actionHistoryListener = actionHistoryListener;
    }

    public void setManagerDialogListener(ManagerDialogListener managerDialogListener) {
        this.managerDialogListener = managerDialogListener;
    }

    public void setEvaluationListener(EvaluationListener listener) {
        this.evaluationListener = listener;
    }

    public void setEvaluationDetailListener(EvaluationDetailListener listener) {
        this.evaluationDetailListener = listener;
    }

    /**
     * The second argument carries the page's isReq value under the name min.
     */
    public interface GroupSelectListener {
        void onSelectGroup(String key, int min, String callback, String params);

    }

    public interface RecruiterSelectListener {
        void onSelectRecruiter(String key, int role_id, String callback, String params);

    }

    public interface AttachmentListener {
        void onShowAttachments(String path);
    }

    public interface EvaluationDetailListener {
        void onShowEvaluationDetail(String paper_id, String candidateId);
    }

    public interface EvaluationListener {
        void onShowEvaluation(String email, String phone, String content);
    }

    public interface BackActionListener {
        void onBackAction();
    }

    public interface LocationListener2 {
        void onSetLocationSuccess();
    }

    public interface SnapDetailListener {
        void onOpenSnapDetail(String promotion_id, String promotion_type, String involved_id, String callback);
    }
    public interface ReplyListener {
        void onShowReply(String callback);
    }
    public interface ActionHistoryListener {
        void showActionHistory(String resume_id);
    }

    public interface ManagerDialogListener {
        void showManagerDialog(String callback);
    }
}
