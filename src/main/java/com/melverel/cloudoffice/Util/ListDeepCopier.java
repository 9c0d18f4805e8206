package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表深拷贝
 */

public class ListDeepCopier {

    public static <E> List<E> deepCopy(List<DetailedMessage> oldList) {
        MethodBeat.i(90454);
        try {
            ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
            ObjectOutputStream ooStream = new ObjectOutputStream(baoStream);
            ooStream.writeObject(oldList);
            ByteArrayInputStream biStream = new ByteArrayInputStream(baoStream.toByteArray());
            ObjectInputStream oiStream = new ObjectInputStream(biStream);
            List<E> resultList = (List<E>) oiStream.readObject();
            MethodBeat.o(90454);
            return resultList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<E> error = new ArrayList<>();
        MethodBeat.o(90454);
        return error;
    }
}
