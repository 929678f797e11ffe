/*
 * Holds one package item's image and thumbnail names as read by ShadeDao.
 */
package picture.photoeditor.model;

/**
 * One item of a downloaded package: its image and thumbnail file names.
 */
public class ShadeInfo {
    private String image;
    private String thumbnail;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
