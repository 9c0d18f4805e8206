package com.melverel.cloudoffice.UI.user.account.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestion;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

/**
 * One row showing a safety question with an edit box for its answer; the answer is written back
 * into the question object.
 */
public class QuestionAnswerLayout extends LinearLayout{

    @BindView(R.id.question)
    TextView mQuestionTv;
    @BindView(R.id.answer)
    MultiInputSizeEditText mAnswerEt;

    SafeQuestion question;
    private Unbinder unbinder;

    public QuestionAnswerLayout(Context context) {
        this(context, null);
    }

    public QuestionAnswerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionAnswerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_of_question_answer,this,true);
        // Binding right after inflating fills the fields before setQuestion can be called.
        unbinder= ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder==null){
            unbinder= ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bindings are cleared on detach and restored on attach, so calling setQuestion or
        // saveAnswer while detached hits null views.
        if (unbinder!=null){
            unbinder.unbind();
            unbinder=null;
        }
    }

    /**
     * A null question empties both views, and hasAnswer then stays false.
     */
    public void setQuestion(SafeQuestion question){
        this.question=question;
        if (question!=null){
            mQuestionTv.setText(question.questionText);
            mAnswerEt.setText(question.answer);
        }else{
            mQuestionTv.setText(null);
            mAnswerEt.setText(null);
        }
    }

    public SafeQuestion getQuestion(){
        return question;
    }

    /**
     * Does nothing when no question is set; an empty box stores an empty string, which hasAnswer
     * treats as missing.
     */
    public void saveAnswer(){
        if (question!=null){
            question.answer=mAnswerEt.getText().toString();
        }
    }

    public boolean hasAnswer(){
        return question!=null&&!TextUtils.isEmpty(question.answer);
    }
}
