// Stand-in for libpag's PAGImageView (not served by Maven): an empty view; the PAG renderer is not rebuilt.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
