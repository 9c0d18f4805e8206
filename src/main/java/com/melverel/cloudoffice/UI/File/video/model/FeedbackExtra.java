package com.melverel.cloudoffice.UI.File.video.model;

@SuppressWarnings("unused")
public class FeedbackExtra {
    public String content;
}
