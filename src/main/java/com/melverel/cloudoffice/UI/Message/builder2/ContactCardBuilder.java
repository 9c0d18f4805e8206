package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.ContactInfo;

import org.json.JSONObject;

/**
 * Builds a type 1 card with flag 2 from a ContactInfo; other data gives null.
 */
public class ContactCardBuilder extends MessageBuilder {

    /**
     * 名片消息构造器
     *
     * @param originId 所属组织Id
     * @param groupId  消息接收者Id
     */
    public ContactCardBuilder(String originId, String groupId) {
        super(originId, groupId);
    }

    public ContactCardBuilder() {
        super();
    }

    @Override
    public ChatMessage3 build(Object data) {
        MethodBeat.i(58612);
        if(data instanceof ContactInfo){
            ContactInfo contact = (ContactInfo) data;
            //封装MessageCard
            MessageCard card = new MessageCard();
            card.setFlag(2);
            card.setCardTitle(contact.getUserName());
            card.setCardValue(contact.getPhone());
            card.setCardSubtitle("名片");
            //封装cardContent
            JSONObject contentData = new JSONObject();
            try {
                // Keys are filled from ContactInfo getters with other names, e.g. user_id takes
                // getAddress; keep this mapping as it stands.
                contentData.put("user_id", contact.getAddress());
                contentData.put("mobile", contact.getCompany());
                contentData.put("company", contact.getPosition());
                contentData.put("email", contact.getDepartment());
                contentData.put("position", contact.getRemark());
            } catch (Exception e) {
                // This empty content is overwritten right after by the JSON text.
                card.setCardContent("");
            }
            card.setCardContent(contentData.toString());
            message.setCard(card);
            message.setMsgType(1);
            MethodBeat.o(58612);
            return message;
        }
        MethodBeat.o(58612);
        return null;
    }
}
