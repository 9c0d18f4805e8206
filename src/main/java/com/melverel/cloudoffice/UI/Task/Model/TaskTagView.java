package com.melverel.cloudoffice.UI.Task.Model;

import android.content.Context;

import java.util.List;

/**
 * Tag suggestions; getKeyword supplies the text that tags are looked up for.
 */
public interface TaskTagView {

    String getKeyword();

    Context getContext();

    void showTags(List<String> result);

    void clearTags();
}
