// Stand-in for PictureSelector's LocalMedia (not served by Maven): one picked file of this machine.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public String path;
    /** The compressed copy's path, or the path when not compressed. */
    public String compressPath;
    /** The real path on disk. */
    public String realPath;
    public String mimeType;
    /** The width and height in pixels. */
    public int width;
    public int height;
}
