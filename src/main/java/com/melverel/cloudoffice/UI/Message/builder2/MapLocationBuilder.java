package com.melverel.cloudoffice.UI.Message.builder2;

import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;

/**
 * Builds a card message from a LocationInfo; any other input type yields null and leaves the
 * shared message untouched.
 */
public class MapLocationBuilder extends MessageBuilder {

    public MapLocationBuilder(String gid, String uid) {
        super(gid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof LocationInfo) {
            MessageCard card = new MessageCard();
            LocationInfo location = (LocationInfo) data;
            card.setType(4);
            card.setName(location.name);
            card.setAddress(location.address);
            card.setDescription(location.street);
            // Location is stored as "latitude,longitude", e.g. 31.2 and 121.5 become "31.2,121.5".
            card.setLocation(location.latitude + "," + location.longitude);
            message.setCard(card);
            message.setMessageType(1);
            return message;
        }
        return null;
    }
}
