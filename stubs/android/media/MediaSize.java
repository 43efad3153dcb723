// Stand-in for PictureSelector's MediaExtraInfo (not served by Maven): a picture's or video's size in pixels.
package media;

public class MediaSize {
    public int width;
    public int height;
}
