package com.melverel.cloudoffice.plugin.matrix;

import com.tencent.matrix.util.MatrixLog;
import com.tencent.mrs.plugin.IDynamicConfig;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Overrides a few Matrix settings; every other key gets the caller's default.
 */
public class AppDynamicConfig implements IDynamicConfig {

    @Override
    public int get(String key, int defStr) {
        MethodBeat.i(91097);
        // Limits resource leak detection to 2 attempts.
        if (IDynamicConfig.ExptEnum.clicfg_matrix_resource_max_detect_times.name().equals(key)) {
            MatrixLog.i("Matrix.YywDynamicConfigImpl", "key:" + key + ", before change:" + defStr + ", after change, value:" + 2);
            MethodBeat.o(91097);
            return 2;
        }
        // The fps report threshold is 10000 in both the int and long lookups, so either form gives
        // the same value.
        if ("clicfg_matrix_trace_fps_report_threshold".equals(key)) {
            MethodBeat.o(91097);
            return 10000;
        }
        // FPS is sampled in 1000 ms slices.
        if (IDynamicConfig.ExptEnum.clicfg_matrix_trace_fps_time_slice.name().equals(key)) {
            MethodBeat.o(91097);
            return 1000;
        }
        MethodBeat.o(91097);
        return defStr;
    }

    @Override
    public long get(String key, long def) {
        MethodBeat.i(91098);
        if ("clicfg_matrix_trace_fps_report_threshold".equals(key)) {
            MethodBeat.o(91098);
            return 10000;
        }
        // Resource checks run every 2000 ms instead of the default.
        if (IDynamicConfig.ExptEnum.clicfg_matrix_resource_detect_interval_millis.name().equals(key)) {
            MatrixLog.i("Matrix.YywDynamicConfigImpl", key + ", before change:" + def + ", after change, value:" + 2000);
            MethodBeat.o(91098);
            return 2000;
        }
        MethodBeat.o(91098);
        return def;
    }

    @Override
    public boolean get(String key, boolean defStr) {
        return defStr;
    }

    @Override
    public float get(String key, float defStr) {
        return defStr;
    }

    @Override
    public String get(String key, String defStr) {
        return defStr;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isDynamic() {
        return true;
    }
}
