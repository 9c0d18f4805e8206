package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result page of forum topics. Serializable so a whole page can be kept as one object; the scroll
 * fields let a list view be put back where it was.
 */
public class PostListResult extends TaskResult implements Serializable {
    private static final long serialVersionUID = 1L;


    private boolean state;
    private String message;
    private int errorCode;
    private int start;
    private long time;
    private int only_manager_post;
    private int subjectTotalCount,subjectCount;
    private ArrayList<ForumTopic> postList;


    private int scrollTop;
    private int firstVisiblePosition;// 第一个可见的位置


    public PostListResult() {
        MethodBeat.i(87631);
        // Starts as an empty list so callers and toString can read the size before any data is
        // set.
        postList = new ArrayList<ForumTopic>();
        MethodBeat.o(87631);
    }

    @Override
    public boolean isState() {
        return state;
    }

    @Override
    public void setState(boolean state) {
        this.state = state;
    }


    public int getSubjectTotalCount() {
        return subjectTotalCount;
    }

    public void setSubjectTotalCount(int subjectTotalCount) {
        this.subjectTotalCount = subjectTotalCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }


    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }



    public ArrayList<ForumTopic> getPostList() {
        return postList;
    }

    /**
     * Takes the caller's list as is; passing null makes toString throw.
     */
    public void setPostList(ArrayList<ForumTopic> postList) {
        this.postList = postList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }








    @Override
    public String toString() {
        MethodBeat.i(87632);
        // The "SubjectTipSize" value is the number of topics held, not a count from the server.
        String result = "isstate:" + isState() + ",subjectTotalCount:"
                + getSubjectTotalCount() + ",subjectCount:" + getSubjectCount() + ",SubjectTipSize:"
                + postList.size();
        MethodBeat.o(87632);
        return result;
    }

}
