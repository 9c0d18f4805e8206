package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A remark question of an activity task: key identifies it in the answers sent back
 * ("answers[key]"), question is its text, answer what the joining member wrote.
 */
public class TaskQuestion implements Serializable {
    public String key;
    public String question;
    public String answer;

    public TaskQuestion() {
    }

    public TaskQuestion(String key, String question) {
        this.key = key;
        this.question = question;
    }

    public TaskQuestion(JSONObject json) {
        key = json.optString("key");
        question = json.optString("question");
        answer = json.optString("answer");
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
