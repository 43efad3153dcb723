// Stand-in for PictureSelector's CompressFileEngine (not served by Maven): compresses the picked files.
package r8;

import android.content.Context;

import java.util.ArrayList;

public interface a_2 {
    void a(Context context, ArrayList sources, n8.a_2 callback);
}
