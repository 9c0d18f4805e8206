package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.ForumTopic;
import com.melverel.cloudoffice.UI.circle.model.Post;

public class DetailEvent {

    public ForumTopic getDetail() {
        return detail;
    }

    public ForumTopic detail;
    /**
     * Copies only tid and gid into a new ForumTopic; a null Post throws.
     */
    public DetailEvent(Post th){
        MethodBeat.i(88108);
        this.detail=new ForumTopic();
        detail.tid=th.tid;
        detail.gid=th.gid;
        MethodBeat.o(88108);
    }
}
