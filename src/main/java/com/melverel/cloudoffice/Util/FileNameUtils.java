/*
 * Makes a download name unique against the names already in a transfer list by appending a counter
 * in parentheses.
 */
package com.melverel.cloudoffice.Util;

import com.melverel.cloudoffice.Download.New.task.TransferFile;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 文件名工具
 */
public class FileNameUtils {

    /**
     * 与下载列表中已有的名称重复时依次加上 (1)、(2)…，直到不重名
     */
    public static String getUniqueName(String name, List<TransferFile> files) {
        Set<String> names = new HashSet<>();
        if (files != null) {
            for (TransferFile file : files) {
                names.add(file.getFileName());
            }
        }
        String unique = name;
        int index = 1;
        // Each suffix is added to the original name, not to the last try. For example, "a.txt"
        // with "a.txt" and "a.txt(1)" taken yields "a.txt(2)", with the suffix after the
        // extension.
        while (names.contains(unique)) {
            unique = name + "(" + index + ")";
            index++;
        }
        return unique;
    }
}
