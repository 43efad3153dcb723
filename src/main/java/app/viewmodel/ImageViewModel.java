package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

/**
 * image stays null unless assigned from outside this class.
 */
public final class ImageViewModel extends v0_2 {

    public final com.bumptech.glide.l_2 cache = new com.bumptech.glide.l_2(5);

    public c0_2 image;
}
