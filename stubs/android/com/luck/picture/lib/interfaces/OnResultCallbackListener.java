// Stand-in for PictureSelector's OnResultCallbackListener (not served by Maven): hears the picked media.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    default void onCancel() {
    }
}
