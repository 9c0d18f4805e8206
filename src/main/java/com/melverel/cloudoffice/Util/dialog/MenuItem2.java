package com.melverel.cloudoffice.Util.dialog;

/**
 * One entry of an action dialog: an id reported on click, an icon, a title, a badge count and a
 * type (TYPE_HEADER rows are not clickable).
 */
public class MenuItem2 {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEADER = -1;

    private final int id;
    private int icon;
    private String title;
    private int type = TYPE_NORMAL;
    private int badgeCount;
    private boolean visible = true;

    public MenuItem2(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public MenuItem2(int id, String title) {
        this(id, 0, title);
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public boolean isVisible() {
        return visible;
    }
}
