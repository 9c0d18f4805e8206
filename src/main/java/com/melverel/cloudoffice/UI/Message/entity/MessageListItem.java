package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * One row of the message search list: a group, a contact, a chat message or a category header, with
 * its unread count and an optional description line.
 */
public class MessageListItem {

    public enum ItemType {
        GROUP, CONTACT, MESSAGE, CATEGORY, OTHER
    }

    private final Object data;
    private final ItemType type;
    private int unreadCount;
    private String description;

    public MessageListItem(Object data) {
        this.data = data;
        this.type = typeOf(data);
    }

    public MessageListItem(Object data, int unreadCount) {
        this(data);
        this.unreadCount = unreadCount;
    }

    private static ItemType typeOf(Object data) {
        if (data instanceof Tgroup) {
            return ItemType.GROUP;
        }
        if (data instanceof CloudContact) {
            return ItemType.CONTACT;
        }
        if (data instanceof ChatMessage2 || data instanceof ChatMessage3) {
            return ItemType.MESSAGE;
        }
        if (data instanceof NameCount || data instanceof IdWrapper) {
            return ItemType.CATEGORY;
        }
        return ItemType.OTHER;
    }

    public Object getData() {
        return data;
    }

    public Object getItem() {
        return data;
    }

    public ItemType getType() {
        return type;
    }

    public ItemType getItemType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The text shown for the row: the group or contact name, the message body, or the category name.
     */
    public String getContent() {
        if (data instanceof Tgroup) {
            return ((Tgroup) data).getName();
        }
        if (data instanceof CloudContact) {
            return ((CloudContact) data).getUserName();
        }
        if (data instanceof ChatMessage2) {
            return ((ChatMessage2) data).getBody();
        }
        if (data instanceof ChatMessage3) {
            return ((ChatMessage3) data).getContent();
        }
        if (data instanceof NameCount) {
            return ((NameCount) data).getName();
        }
        return data == null ? "" : data.toString();
    }
}
