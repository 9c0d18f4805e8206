package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountMobileBindInputActivity;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestion;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionList;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionResult;
import com.melverel.cloudoffice.UI.user.account.event.SafeQuestionResultEvent;
import com.melverel.cloudoffice.UI.user.account.mvp.presenter.QuestionAnswerPresenter;
import com.melverel.cloudoffice.UI.user.account.mvp.view.QuestionAnswerView;
import com.melverel.cloudoffice.UI.user.account.view.QuestionAnswerLayout;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows one answer row per safety question and sends all answers for verification when
 * Next is pressed.
 */
public class AccountQuestionAnswerFragment extends AccountBaseFragment implements QuestionAnswerView{

    protected static final String ARG_QUESTION_LIST="account_question_list";

    @BindView(R.id.question_layout)
    LinearLayout mQuestionLayout;

    SafeQuestionList questionList;
    QuestionAnswerPresenter presenter;
    List<QuestionAnswerLayout> answerLayouts=new ArrayList<>();

    public static AccountQuestionAnswerFragment newInstance(SafeQuestionList questionList) {
        AccountQuestionAnswerFragment fragment = new AccountQuestionAnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION_LIST, questionList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionList = getArguments().getParcelable(ARG_QUESTION_LIST);
        }
        presenter = new QuestionAnswerPresenter(getPresenter());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_of_account_question_answer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fillQuestionLayouts();
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    protected boolean isCloseOnBack() {
        return true;
    }

    protected QuestionAnswerView getPresenter() {
        return this;
    }


    private void fillQuestionLayouts(){
        // A null or empty list adds no rows, so answerLayouts stays empty and validateAnswers then
        // returns true.
        if (questionList!=null&&questionList.hasQuestions()) {
            // Clearing first stops rows from an earlier fill from being validated or sent twice.
            answerLayouts.clear();
            for (SafeQuestion question : questionList.getQuestions()) {
                QuestionAnswerLayout layout=new QuestionAnswerLayout(getActivity());
                layout.setQuestion(question);
                // insert above the last child of the container
                mQuestionLayout.addView(layout,mQuestionLayout.getChildCount()-1);
                answerLayouts.add(layout);
            }
        }
    }

    /**
     * Copies every row's text into its question before checking, and stops at the first empty
     * answer; rows after it are not saved.
     */
    private boolean validateAnswers(){
        for (QuestionAnswerLayout layout : answerLayouts) {
            layout.saveAnswer();
            if (!layout.hasAnswer()){
                return false;
            }
        }
        return true;
    }

    private List<SafeQuestion> collectQuestions(){
        List<SafeQuestion> qs=new ArrayList<>();
        for (QuestionAnswerLayout layout : answerLayouts) {
           qs.add(layout.getQuestion());
        }
        return qs;
    }

    /**
     * Only runs the request when every row has a non-empty answer; otherwise it shows a tip and
     * sends nothing.
     */
    @OnClick(R.id.next_btn)
    public void onNextClick(){
        if (validateAnswers()){
            // questionList is non-null here only if rows were built; with no rows validation
            // passes and this line dereferences it.
            String cid=questionList.cid;
            List<SafeQuestion> questions=collectQuestions();
            presenter.verifyAnswers(cid,questions);
        }else{
            ToastUtils.show(getActivity(), R.string.login_safe_question_answer_empty_tip);
        }
    }

    @Override
    public void showLoading() {
        showLoadDialog(null, false, false);
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public void onMobileBindNeeded(SafeQuestionResult data) {
        // The check's token is the session the bind-and-login flow continues with.
        AccountMobileBindInputActivity.launch(getActivity(),new com.melverel.cloudoffice.UI.user2.login.LoginInfo(data.token));
    }

    @Override
    public void onSafetyCheckResult(SafeQuestionResult data) {
        ToastUtils.show(getActivity(),data.message);
        // The activity closes only when the result event handler reports the result as handled;
        // the message is shown either way.
        if (SafeQuestionResultEvent.handle(data)){
            getActivity().finish();
        }
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }
}
