package info.valretec.tuhanmenentukan.adapter;

/**
 * One grid cell: its name, its image path from the assets root and its page under assets/html.
 */
public class Item_Category {
    private String id;
    private String imageurl;
    private String html;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
