package app.model;

import java.io.Serializable;

/**
 * One wallpaper: a child of the "HDWallpaper" node and a row of the "favoritelist" table, whose
 * column names the fields carry. Serializable, since the shown list is passed to the pager.
 */
public class WallpaperItem implements Serializable {
    public int id;
    public String image;
    public String prname;
    public String category;
    public String colors;
    public int views;
    public int download;
    public int sets;
    public String keyname;

    public WallpaperItem() {
    }

    public WallpaperItem(int id, String image, String prname, String category, String colors, int views,
                         int download, int sets, String keyname) {
        this.id = id;
        this.image = image;
        this.prname = prname;
        this.category = category;
        this.colors = colors;
        this.views = views;
        this.download = download;
        this.sets = sets;
        this.keyname = keyname;
    }
}
