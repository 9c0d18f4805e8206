package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

/**
 * 接收来自h5url 的方法，进行处理
 */
public class RecruitWebBridge extends JavascriptBridge {
    /**************** 岗位详情 *******************/
    public interface AvatarChangeListener {
        void showAvatarChangeDialog(String args);
    }

    public AvatarChangeListener avatarChangeListener;

    @JavascriptInterface
    public void showAvatarChangeDialog(String args) {
        // MethodBeat.i and MethodBeat.o take the same id and bracket the whole body. Each bridge
        // method uses its own id, so keep both calls in place and in step when editing.
        MethodBeat.i(36785);
        // A listener that was never set, or was cleared with null, makes the page's call a silent
        // no-op. The pattern repeats in every method below.
        if (avatarChangeListener != null) {
            avatarChangeListener.showAvatarChangeDialog(args);
        }
        MethodBeat.o(36785);
    }

    public interface PositionEvaluationListener {
        void showEvaluation(String position, String remark, String remark_id);
    }

    /**
     * 岗位评论
     */
    private PositionEvaluationListener positionEvaluationListener;

    @JavascriptInterface
    public void showPositionEvalution(String position, String remark, String remark_id) {
        MethodBeat.i(36786);
        if (positionEvaluationListener != null) {
            positionEvaluationListener.showEvaluation(position, remark, remark_id);
        }
        MethodBeat.o(36786);
    }

    /**
     * The page calls showPositionEvalutionDetail, which reaches showEvaluationDetail with id and
     * name unchanged.
     */
    public interface PositionDetailListener {
        void showEvaluationDetail(String id, String name);
    }

    /**
     * 岗位评论详情
     */
    private PositionDetailListener positionDetailListener;

    @JavascriptInterface
    public void showPositionEvalutionDetail(String id, String name) {
        MethodBeat.i(36787);
        if (positionDetailListener != null) {
            positionDetailListener.showEvaluationDetail(id, name);
        }
        MethodBeat.o(36787);
    }

    /**
     * 接收评论数量更新
     */
    public interface CommentCountListener {
        void showCommentCount(int data);
    }

    public CommentCountListener commentCountListener;// 评论数量更新通知

    /**
     * js斜调用该方法 展示最新评论数量
     */
    @JavascriptInterface
    public void showCommentCount(int data) {
        MethodBeat.i(36788);
        if (commentCountListener != null) {
            commentCountListener.showCommentCount(data);
        }
        MethodBeat.o(36788);
    }
    /**************** 岗位详情 *******************/

    /**************** 候选人详情 *******************/
    /**
     * 接收标注和历史的回调函数
     */
    public interface AnnotationListener {
        void showAnnotationHistory(String remark_id, String name);

        void addAnnotation(String name, String remark, String resume);

        void editAnnotation2(String id, String remark);
    }

    public AnnotationListener annotationListener;

    /**
     * 显示标注的历史
     * 
     * @param remark_id
     * @param name
     */
    @JavascriptInterface
    public void showAnnotationActionHistory(String remark_id, String name) {
        MethodBeat.i(36789);
        if (annotationListener != null) {
            annotationListener.showAnnotationHistory(remark_id, name);
        }
        MethodBeat.o(36789);
    }

    /**
     * 接收新增标注
     * 
     * @param name
     *            姓名
     * @param remarkHint
     *            备注提示文字
     * @param remarkHistoryText
     *            标注历史的文案
     */
    @JavascriptInterface
    public void showAnnotationAdd(String name, String remarkHint, String remarkHistoryText) {
        MethodBeat.i(36790);
        if (annotationListener != null) {
            annotationListener.addAnnotation(name, remarkHint, remarkHistoryText);
        }
        MethodBeat.o(36790);
    }

    /**
     * 编辑标注
     */
    @JavascriptInterface
    public void editAnnotation(String remark_id, String remark) {
        MethodBeat.i(36791);
        if (annotationListener != null) {
            annotationListener.editAnnotation2(remark_id, remark);
        }
        MethodBeat.o(36791);
    }

    /**************** 候选人详情结束 *******************/
    /**************** 外部招聘和校园招聘的所有详情 *******************/
    public interface ProposedSalaryListener {
        void showProposedSalary(String data);
    }

    public ProposedSalaryListener proposedSalaryListener;

    /**
     * 设置拟发薪金
     */
    @JavascriptInterface
    public void showProposedSalary(String data) {
        MethodBeat.i(36792);
        if (proposedSalaryListener != null) {
            proposedSalaryListener.showProposedSalary(data);
        }
        MethodBeat.o(36792);
    }

    // 税前工资
    public interface PreTaxWagesListener {
        void showSetPreTaxWagesDialog(String data);
    }

    public PreTaxWagesListener preTaxWagesListener;

    /**
     * 编辑发薪中的税前工资
     */
    @JavascriptInterface
    public void showSetPreTaxWagesDialog(String data) {
        MethodBeat.i(36793);
        if (preTaxWagesListener != null) {
            preTaxWagesListener.showSetPreTaxWagesDialog(data);
        }
        MethodBeat.o(36793);
    }

    /**************** 电话管理 *******************/
    /**
     * 接收拨打电话回调
     */
    public interface CallDialogListener {
        void showCallDialog(String phone);
    }

    public CallDialogListener callDialogListener;

    /**
     * 拨打电话
     * 
     * @param data
     */
    @JavascriptInterface
    public void showCallDialog(String data) {
        MethodBeat.i(36794);
        if (callDialogListener != null) {
            callDialogListener.showCallDialog(data);
        }
        MethodBeat.o(36794);
    }

    /**************** 电话管理结束 *******************/

    /**************** 申请列表 *******************/
    public interface ActionHistoryListener {
        void showActionHistory(String data);
    }

    public ActionHistoryListener actionHistoryListener;

    /**
     * 点击申请管理的历史列表
     * 
     * @param remont_id
     */
    @JavascriptInterface
    public void showActionHistory(String remont_id) {
        MethodBeat.i(36795);
        if (actionHistoryListener != null) {
            actionHistoryListener.showActionHistory(remont_id);
        }
        MethodBeat.o(36795);
    }

    /**
     * 无参数的调用方法，以空字符串通知
     * */
    @Override
    @JavascriptInterface
    public void showActionHistory() {
        MethodBeat.i(36796);
        if (actionHistoryListener != null) {
            actionHistoryListener.showActionHistory("");
        }
        MethodBeat.o(36796);
    }

    /**************** 申请列表结束 *******************/
    /**************** 人才库列表 *******************/

    public interface ManagerDialogListener {
        void showManagerDialog(String remont_id);
    }

    public ManagerDialogListener managerDialogListener;

    /**
     * 点击候选人的管理中的标注
     * 
     * @param remont_id
     */
    @JavascriptInterface
    public void showManagerDialog(String remont_id, String data) {
        MethodBeat.i(36797);
        if (managerDialogListener != null) {
            managerDialogListener.showManagerDialog(remont_id);
        }
        MethodBeat.o(36797);
    }

    /**
     * 无参数的调用方法，以空字符串通知
     */
    @JavascriptInterface
    public void showManagerDialog() {
        MethodBeat.i(36798);
        if (managerDialogListener != null) {
            managerDialogListener.showManagerDialog("");
        }
        MethodBeat.o(36798);
    }

    /**************** 人才库列表结束 *******************/

    /**************** 招聘首页相关 *******************/

    public interface TabUrlListener {
        void openTabUrl(String url);

    }

    private TabUrlListener tabUrlListener;

    @JavascriptInterface
    public void getRecruitTabUrl(String url) {
        MethodBeat.i(36799);
        if (tabUrlListener != null) {
            tabUrlListener.openTabUrl(url);
        }
        MethodBeat.o(36799);
    }

    /**************** 招聘首页相关 *******************/

    /*********************** 第二次评分相关 **************************/
    public interface SecondCommentListener {
        void showSecondComment(String menu_role, String resume_id, String period_id);
    }

    public SecondCommentListener secondCommentListener;

    @JavascriptInterface
    public void showSecondComment(String menu_role, String resume_id, String period_id) {
        MethodBeat.i(36800);
        if (secondCommentListener != null) {
            secondCommentListener.showSecondComment(menu_role, resume_id, period_id);
        }
        MethodBeat.o(36800);
    }

    /*********************** 第二次评分相关 **************************/

    /********************* 招聘管理 ***********************/
    public interface JobViewListener {
        void editJobView(boolean has_edit_role);
    }

    public JobViewListener jobViewListener;

    @JavascriptInterface
    public void editJobView(boolean has_edit_role) {
        MethodBeat.i(36801);
        if (jobViewListener != null) {
            jobViewListener.editJobView(has_edit_role);
        }
        MethodBeat.o(36801);
    }

    @Override
    @JavascriptInterface
    public void show_user_info(String uid) {
        MethodBeat.i(36802);
        super.show_user_info(uid);
        MethodBeat.o(36802);
    }

    /********************* 招聘管理 ***********************/

    /*******************编辑更多内容 **********************/
    public interface JobInfoListener {
        void updateJobInfo();
    }

    public JobInfoListener jobInfoListener;

    @JavascriptInterface
    public void updateJobInfo() {
        MethodBeat.i(36803);
        if (jobInfoListener != null) {
            jobInfoListener.updateJobInfo();
        }
        MethodBeat.o(36803);
    }
    /*******************编辑更多内容 **********************/

    /**
     * 面试邀请料箱
     */
    public interface InviteListener {
        void recruitInvite(String uid);
    }

    public InviteListener inviteListener;

    @JavascriptInterface
    public void inviteDetail(String uid) {
        MethodBeat.i(36804);
        if (inviteListener != null) {
            inviteListener.recruitInvite(uid);
        }
        MethodBeat.o(36804);
    }

    public interface OfferListener {
        void recruitOffer(String uid);
    }

    private OfferListener offerListener;

    @JavascriptInterface
    public void offerDetail(String uid) {
        MethodBeat.i(36805);
        if (offerListener != null) {
            offerListener.recruitOffer(uid);
        }
        MethodBeat.o(36805);
    }

    /**
     * action is a JS number converted to int. Its meaning is decided by the page and the listener.
     */
    public interface OfferClickListener {
        void onOfferClick(String resume_id, int action);
    }

    private OfferClickListener offerClickListener;

    @JavascriptInterface
    public void onOfferClick(String resume_id, int action) {
        MethodBeat.i(36806);
        if (offerClickListener != null) {
            offerClickListener.onOfferClick(resume_id, action);
        }
        MethodBeat.o(36806);
    }

    public interface AnswerListener {
        void showAnswer(String resume_id);
    }

    private AnswerListener answerListener;

    @JavascriptInterface
    public void showAnswer(String resume_id) {
        MethodBeat.i(36811);
        if (answerListener != null) {
            answerListener.showAnswer(resume_id);
        }
        MethodBeat.o(36811);
    }

    public interface HistoryDeliveryListener {
        void showHistoryDElivery(String user_id);
    }

    private HistoryDeliveryListener historyDeliveryListener;

    @JavascriptInterface
    public void onHistoryDeliveryClick(String userId) {
        MethodBeat.i(36807);
        if (historyDeliveryListener != null) {
            historyDeliveryListener.showHistoryDElivery(userId);
        }
        MethodBeat.o(36807);
    }

    public interface CalendarActionListener {
        void onCalendarClick(String interview_id, int action, String action_menu_id);
    }

    private CalendarActionListener calendarActionListener;

    @JavascriptInterface
    public void calendarActionSheet(String interview_id) {
        MethodBeat.i(36808);
        if (calendarActionListener != null) {
            calendarActionListener.onCalendarClick(interview_id, 0, "");
        }
        MethodBeat.o(36808);
    }

    public interface CalendarItemListener {
        void onCalendarItemClick(String reason, String interview_time, String memo, long action_date);
    }

    private CalendarItemListener calendarItemListener;

    @JavascriptInterface
    public void openCalendarDetail(String reason, String interview_time, String memo, long action_date) {
        MethodBeat.i(36809);
        if (calendarItemListener != null) {
            calendarItemListener.onCalendarItemClick(reason, interview_time, memo, action_date);
        }
        MethodBeat.o(36809);
    }

    /**
     * type is a JS number converted to int, and status is passed as a string unchanged.
     */
    public interface ManagerResumeListener {
        void handleManagerResume(int type, String status);
    }

    private ManagerResumeListener managerResumeListener;

    @JavascriptInterface
    public void managerResume(int type, String status) {
        MethodBeat.i(36810);
        if (managerResumeListener != null) {
            managerResumeListener.handleManagerResume(type, status);
        }
        MethodBeat.o(36810);
    }

    /******************************** 学校填写 ************************/
    // 教育经历
    public interface EducationScoreListener {
        void onEducationScore(int score_level, int degree_level, String school);
    }

    private EducationScoreListener educationScoreListener;

    @JavascriptInterface
    public void selectScoreOrDisciplineType(int score_level, int degree_level, String school) {
        MethodBeat.i(36812);
        if (educationScoreListener != null) {
            educationScoreListener.onEducationScore(score_level, degree_level, school);
        }
        MethodBeat.o(36812);
    }

    /******************************** 学校填写 ************************/

    /*************************** 搜索结果 **************************/

    public interface LocationPickerListener {
        void OnClickLocation(String condition);
    }

    private LocationPickerListener locationPickerListener;

    @JavascriptInterface
    public void showLocationPicker(String condition) {
        MethodBeat.i(36813);
        if (locationPickerListener != null) {
            locationPickerListener.OnClickLocation(condition);
        }
        MethodBeat.o(36813);
    }

    /*************************** 搜索结果 **************************/

    public interface ResumeSnapListener {
        void OnShowResumeSnap();
    }

    private ResumeSnapListener resumeSnapListener;

    @JavascriptInterface
    public void showResumeSnap() {
        MethodBeat.i(36814);
        if (resumeSnapListener != null) {
            resumeSnapListener.OnShowResumeSnap();
        }
        MethodBeat.o(36814);
    }

    /**************** H5 接收方法注册*************************/
    public void setJobInfoListener(JobInfoListener jobInfoListener) {
        this.jobInfoListener = jobInfoListener;
    }

    public void setJobViewListener(JobViewListener jobViewListener) {
        this.jobViewListener = jobViewListener;
    }

    public void setSecondCommentListener(SecondCommentListener secondCommentListener) {
        this.secondCommentListener = secondCommentListener;
    }

    public void setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
    }

    public void setAvatarChangeListener(AvatarChangeListener avatarChangeListener) {
        this.avatarChangeListener = avatarChangeListener;
    }

    public void setPreTaxWagesListener(PreTaxWagesListener preTaxWagesListener) {
        this.preTaxWagesListener = preTaxWagesListener;
    }

    public void setProposedSalaryListener(ProposedSalaryListener proposedSalaryListener) {
        this.proposedSalaryListener = proposedSalaryListener;
    }

    public void setAnnotationListener(AnnotationListener annotationListener) {
        this.annotationListener = annotationListener;
    }

    public void setActionHistoryListener(ActionHistoryListener actionHistoryListener) {
        this.actionHistoryListener = actionHistoryListener;
    }

    public void setCallDialogListener(CallDialogListener callDialogListener) {
        this.callDialogListener = callDialogListener;
    }

    public void setManagerDialogListener(ManagerDialogListener managerDialogListener) {
        this.managerDialogListener = managerDialogListener;
    }

    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public void setOfferListener(OfferListener offerListener) {
        this.offerListener = offerListener;
    }

    public void setOfferClickListener(OfferClickListener offerClickListener) {
        this.offerClickListener = offerClickListener;
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setHistoryDeliveryListener(HistoryDeliveryListener historyDeliveryListener) {
        this.historyDeliveryListener = historyDeliveryListener;
    }

    public void setCalendarActionListener(CalendarActionListener calendarActionListener) {
        this.calendarActionListener = calendarActionListener;
    }

    public void setCalendarItemListener(CalendarItemListener calendarItemListener) {
        this.calendarItemListener = calendarItemListener;
    }

    public void setManagerResumeListener(ManagerResumeListener managerResumeListener) {
        this.managerResumeListener = managerResumeListener;
    }

    public void setPositionEvaluationListener(PositionEvaluationListener positionEvaluationListener) {
        this.positionEvaluationListener = positionEvaluationListener;
    }

    public void setPositionDetailListener(PositionDetailListener positionDetailListener) {
        this.positionDetailListener = positionDetailListener;
    }

    public void setEducationScoreListener(EducationScoreListener educationScoreListener) {
        this.educationScoreListener = educationScoreListener;
    }

    public void setLocationPickerListener(LocationPickerListener locationPickerListener) {
        this.locationPickerListener = locationPickerListener;
    }

    public void setTabUrlListener(TabUrlListener tabUrlListener) {
        this.tabUrlListener = tabUrlListener;
    }

    public void setResumeSnapListener(ResumeSnapListener resumeSnapListener) {
        this.resumeSnapListener = resumeSnapListener;
    }

}
