package callback;

import java.util.ArrayList;

/**
 * Receives the media the user picked.
 */
public interface ImageSelectCallback {
    void onResult(ArrayList list);
}
