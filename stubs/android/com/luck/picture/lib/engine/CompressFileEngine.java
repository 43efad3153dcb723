// Stand-in for PictureSelector's CompressFileEngine (not served by Maven): compresses the picked files.
package com.luck.picture.lib.engine;

import android.content.Context;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList sources, OnKeyValueResultCallbackListener callback);
}
