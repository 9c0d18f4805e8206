package com.melverel.cloudoffice.UI.Message.event;

import java.util.List;

public class ItemListEvent2 extends BaseEvent {

    /**
     * Despite its name this returns the item list, which stays null until setItems is called.
     */
    public List<Item> getText() {
        return items;
    }

    public void setItems(List<Item> text) {
        this.items = text;
    }

    private List<Item> items;

    /**
     * One entry of the list; name can be set but has no getter here, so it is not readable through
     * this class.
     */
    public static class Item {
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        private int position;
        private String name;
        private int count;
    }

    private int errorCode;
    private String message;
    private boolean success;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
