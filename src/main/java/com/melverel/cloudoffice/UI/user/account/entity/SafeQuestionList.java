/*
 * Parcels a check id together with its list of safety questions, so a question set can be passed
 * between screens; each question is flattened through SafeQuestion's own parcel code.
 */
package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety questions that an account must answer, with the id of the check they belong to.
 */
public class SafeQuestionList implements Parcelable {

    public String cid;
    /**
     * Starts empty, but the parcel constructor replaces it with the list read from the parcel,
     * which can be null when a null list was written, so hasQuestions checks for null too.
     */
    private List<SafeQuestion> questions = new ArrayList<>();

    public SafeQuestionList() {
    }

    protected SafeQuestionList(Parcel in) {
        cid = in.readString();
        // Must come after the cid read, matching the write order in writeToParcel.
        questions = in.createTypedArrayList(SafeQuestion.CREATOR);
    }

    public List<SafeQuestion> getQuestions() {
        return questions;
    }

    public boolean hasQuestions() {
        return questions != null && !questions.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeTypedList(questions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SafeQuestionList> CREATOR = new Creator<SafeQuestionList>() {
        @Override
        public SafeQuestionList createFromParcel(Parcel in) {
            return new SafeQuestionList(in);
        }

        @Override
        public SafeQuestionList[] newArray(int size) {
            return new SafeQuestionList[size];
        }
    };
}
