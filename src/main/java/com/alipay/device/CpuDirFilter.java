package com.alipay.device;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class CpuDirFilter implements FileFilter {
    final CalendarDay owner;

    CpuDirFilter(CalendarDay calendarDay) {
        this.owner = calendarDay;
    }

    @Override
    public final boolean accept(File pathname) {
        MethodBeat.i(9450);
        boolean isGoodFile = false;
        if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
            isGoodFile = true;
        }
        MethodBeat.o(9450);
        return isGoodFile;
    }
}
