package com.melverel.cloudoffice.Download;

/**
 * 文件命名器
 */
public interface FileNameGenerator {

    /**
     * 生成一个文件名
     */
    String generateName(String imageUri);
}
