package com.melverel.cloudoffice.UI.Me.helper;

/**
 * The choice mode of the file pages being shown (0 browse, 1 long-press select, 2 pick one,
 * 3 and 4 pick several, 5 select); set by the host before its pages are created, read by them.
 */
public class FileChoiceHelper {

    private static int choiceMode = 0;

    public static void setChoiceMode(int mode) {
        choiceMode = mode;
    }
}
