package com.melverel.util2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;

public class ApiHelperFactory extends AccountFileLogHelper {

    public static ApiHelperFactory create2(Context context) {
        MethodBeat.i(34084);
        ApiHelperFactory helper = new ApiHelperFactory(context);
        MethodBeat.o(34084);
        return helper;
    }

    ApiHelperFactory(Context context) {
        super(context);
    }
}
