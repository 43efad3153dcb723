// Stand-in for Luban's OnCompressListener (not served by Maven): told of each compressed copy, keyed by its source.
package files;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file, String source);

    void onFileError(String source);
}
