package app.model;

/**
 * One child of the "categories" node: its key as the name, with its description and thumbnail.
 */
public class Category {
    public String name, desc, thumbnail;

    public Category(String name, String desc, String thumbnail) {
        this.name = name;
        this.desc = desc;
        this.thumbnail = thumbnail;
    }
}
