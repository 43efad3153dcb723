/*
 * Reads an app asset as a byte stream. open turns the URI path into an asset path, opens the
 * asset, skips to the start position and sets the shared bytesRemaining count. read then hands out
 * bytes until that count reaches zero, and close drops the stream and the URI. Calls must go open,
 * then reads, then close, because read uses the stream that open stored.
 */
package datasource;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** A {@link DataSource} for reading from a local asset. */
public final class AssetDataSource extends BaseDataSource {
  /**
   * Bytes still allowed to be read; -1 means no known limit, and 0 makes read report end of input.
   */
  public long bytesRemaining;
  public InputStream inputStream;
  /**
   * Set only once open completes, so close calls r() only after a completed open.
   */
  public boolean opened;
  public final AssetManager assets;
  public Uri uri;

  public AssetDataSource(Context context) {
    super(false);
    this.assets = context.getAssets();
  }

  @Override
  public final long open(DataSpec dataSpec) throws m3.w_2 {
    try {
      Uri uri = dataSpec.uri;
      long position = dataSpec.position;
      this.uri = uri;
      String path = uri.getPath();
      if (path.startsWith("/android_asset/")) {
        // Drops the 15-character prefix, so "/android_asset/a/b.mp3" becomes "a/b.mp3".
        path = path.substring(15);
      } else if (path.startsWith("/")) {
        path = path.substring(1);
      }
      s();
      InputStream open = this.assets.open(path, 1);
      this.inputStream = open;
      // A short skip means the asset ends before the requested start position, so open fails.
      if (open.skip(position) < position) {
        throw new d3.d_2(0, 1);
      }
      long length = dataSpec.length;
      if (length != -1) {
        this.bytesRemaining = length;
      } else {
        this.bytesRemaining = this.inputStream.available();
        // Integer.MAX_VALUE is the largest count available() can report, so the real size is
        // unknown and the count becomes unlimited.
        if (this.bytesRemaining == 2147483647L) {
          this.bytesRemaining = -1L;
        }
      }
      this.opened = true;
      t(dataSpec);
      return this.bytesRemaining;
    } catch (IOException e) {
      throw new m3.w_2(e);
    }
  }

  @Override
  public final void close() throws m3.w_2 {
    this.uri = null;
    try {
      try {
        InputStream inputStream = this.inputStream;
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        throw new m3.w_2(e);
      }
    } finally {
      // Runs even when closing the stream throws, so a later open starts from a cleared state.
      this.inputStream = null;
      if (this.opened) {
        this.opened = false;
        r();
      }
    }
  }

  @Override
  public final Uri getUri() {
    return this.uri;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws m3.w_2 {
    if (length == 0) {
      return 0;
    }
    long remaining = this.bytesRemaining;
    if (remaining == 0) {
      return -1;
    }
    try {
      if (remaining != -1) {
        // With 100 bytes left and 4096 asked for, only 100 are read.
        length = (int) Math.min(remaining, length);
      }
      int bytesRead = this.inputStream.read(buffer, offset, length);
      if (bytesRead == -1) {
        return -1;
      }
      if (this.bytesRemaining != -1) {
        this.bytesRemaining -= bytesRead;
      }
      q(bytesRead);
      return bytesRead;
    } catch (IOException e) {
      throw new m3.w_2(e);
    }
  }
}
