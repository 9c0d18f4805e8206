package com.alipay.common.util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtil
{
    public static String readFileText(final String dir, final String name) {
        MethodBeat.i(9473);
        final StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            final File file = new File(dir, name);
            if (!file.exists()) {
                MethodBeat.o(9473);
                return null;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        }
        catch (IOException ex) {}
        catch (Throwable t) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (Throwable ignored) {}
            }
            MethodBeat.o(9473);
            throw t;
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            }
            catch (Throwable t) {}
        }
        MethodBeat.o(9473);
        return sb.toString();
    }
}
