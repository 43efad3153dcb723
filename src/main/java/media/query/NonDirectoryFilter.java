/*
 * File filter that accepts every path that is not a directory, including paths that don't exist,
 * and skips folders.
 */
package media.query;

import java.io.File;
import java.io.FileFilter;

public final class NonDirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return !file.isDirectory();
    }
}
