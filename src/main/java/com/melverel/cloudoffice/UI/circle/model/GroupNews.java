package com.melverel.cloudoffice.UI.circle.model;

/**
 * 圈子简讯: the brief group info that the renewal screens receive through showNews.
 */
public interface GroupNews {

    boolean isSuccess();

    String getMessage();
}
