/*
 * Carries one safety question and the typed answer between Android components as a Parcelable:
 * writeToParcel writes id, questionText and answer as strings, and the protected constructor reads
 * them back in that same order.
 */
package com.melverel.cloudoffice.UI.user.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One safety question of an account: its id and text, and the answer the user typed for it.
 */
public class SafeQuestion implements Parcelable {

    public String id;
    public String questionText;
    public String answer;

    public SafeQuestion() {
    }

    /**
     * Reads the three strings in the exact order writeToParcel wrote them; reordering either side
     * would put values into the wrong fields.
     */
    protected SafeQuestion(Parcel in) {
        id = in.readString();
        questionText = in.readString();
        answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(questionText);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SafeQuestion> CREATOR = new Creator<SafeQuestion>() {
        @Override
        public SafeQuestion createFromParcel(Parcel in) {
            return new SafeQuestion(in);
        }

        @Override
        public SafeQuestion[] newArray(int size) {
            return new SafeQuestion[size];
        }
    };
}
