package app.viewmodel;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

/**
 * All four holders are created eagerly, so they are never null.
 */
public final class ContentViewModel extends v0_2 {

    public final c0_2 bannerList = new c0_2<>();

    public final c0_2 videoList = new c0_2<>();

    public final c0_2 questionList = new c0_2<>();

    public final c0_2 productList = new c0_2<>();
}
