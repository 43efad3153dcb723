// Stand-in for PictureSelector's LocalMedia (not served by Maven): one picked file of this machine.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /** The path. */
    public String b;
    /** The compressed copy's path, or the path when not compressed. */
    public String e;
    /** The real path on disk. */
    public String f;
    /** The MIME type. */
    public String o;
    /** The width and height in pixels. */
    public int s;
    public int t;
}
