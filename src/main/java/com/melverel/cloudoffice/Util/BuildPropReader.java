package com.melverel.cloudoffice.Util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropReader {
    private final Properties properties;

    /**
     * Reads the system build.prop on every call; an unreadable file throws IOException to the
     * caller.
     */
    private BuildPropReader() throws IOException {
        properties = new Properties();
        properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
    }

    public String readProperty(String propName, String defaultValue) {
        return properties.getProperty(propName, defaultValue);
    }

    /**
     * Creates a fresh reader each time rather than sharing a cached one.
     */
    public static BuildPropReader getInstance() throws IOException {
        return new BuildPropReader();
    }

}
