// Stand-in for PictureSelector's OnKeyValueResultCallbackListener (not served by Maven): a source and its result path.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String source, String result);
}
