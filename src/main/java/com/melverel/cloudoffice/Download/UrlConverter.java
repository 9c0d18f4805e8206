package com.melverel.cloudoffice.Download;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.UrlPathExtractor;

/**
 * URL 含有指定字符串时，转换为提取出的路径
 */
public class UrlConverter {

    public String convertUrl(String uri) {
        MethodBeat.i(91785);

        // The URL is compared with an application string resource, so this call needs the
        // application instance to exist.
        if (uri.contains(YYWCloudOfficeApplication.getInstance().getString(R.string.q2))) {
            UrlPathExtractor extractor = new UrlPathExtractor(uri);
            String s = extractor.extractPath();
            MethodBeat.o(91785);
            return s;
        }

        MethodBeat.o(91785);
        return uri;
    }
}
