package com.melverel.cloudoffice.plugin.matrix;

import com.tencent.a.a.a_2;
import com.tencent.matrix.c.c_2;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Overrides a few Matrix settings; every other key gets the caller's default.
 */
public class AppDynamicConfig implements a_2 {

    @Override
    public int a(String key, int defStr) {
        MethodBeat.i(91097);
        // Limits resource leak detection to 2 attempts.
        if (MatrixConfigKey.clicfg_matrix_resource_max_detect_times.name().equals(key)) {
            c_2.d("Matrix.YywDynamicConfigImpl", "key:" + key + ", before change:" + defStr + ", after change, value:" + 2);
            MethodBeat.o(91097);
            return 2;
        }
        // The fps report threshold is 10000 in both the int and long lookups, so either form gives
        // the same value.
        if (MatrixConfigKey.clicfg_matrix_trace_fps_report_threshold.name().equals(key)) {
            MethodBeat.o(91097);
            return 10000;
        }
        // FPS is sampled in 1000 ms slices.
        if (MatrixConfigKey.clicfg_matrix_trace_fps_time_slice.name().equals(key)) {
            MethodBeat.o(91097);
            return 1000;
        }
        MethodBeat.o(91097);
        return defStr;
    }

    @Override
    public long a(String key, long def) {
        MethodBeat.i(91098);
        if (MatrixConfigKey.clicfg_matrix_trace_fps_report_threshold.name().equals(key)) {
            MethodBeat.o(91098);
            return 10000;
        }
        // Resource checks run every 2000 ms instead of the default.
        if (MatrixConfigKey.clicfg_matrix_resource_detect_interval_millis.name().equals(key)) {
            c_2.d("Matrix.YywDynamicConfigImpl", key + ", before change:" + def + ", after change, value:" + 2000);
            MethodBeat.o(91098);
            return 2000;
        }
        MethodBeat.o(91098);
        return def;
    }

    @Override
    public boolean a(String key, boolean defStr) {
        return defStr;
    }

    @Override
    public float a(String key, float defStr) {
        return defStr;
    }

    @Override
    public String a(String key, String defStr) {
        return defStr;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isDynamic() {
        return true;
    }
}
