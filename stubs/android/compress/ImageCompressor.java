// Stand-in for the Luban image compressor (not served by Maven): writes a smaller JPEG copy of each image larger than the limit.
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import files.FileCallback;

public final class ImageCompressor {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    /** Files up to this size in KB are handed back as they are. */
    public int ignoreSizeKb = 100;
    /** Told of each result. */
    public FileCallback callback;

    public ImageCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Adds the sources: paths, files or file URIs. */
    public ImageCompressor load(List list) {
        sources.addAll(list);
        return this;
    }

    /** Compresses every source off the main thread; the callback hears each result on it. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<Object> work = new ArrayList<>(sources);
        new Thread(() -> {
            for (Object source : work) {
                final String key = String.valueOf(source);
                File result;
                try {
                    result = compress(path(source));
                } catch (Exception e) {
                    result = null;
                }
                final File file = result;
                main.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (file != null) {
                        callback.onFileReady(file, key);
                    } else {
                        callback.onFileError(key);
                    }
                });
            }
        }, "compress").start();
    }

    private static String path(Object source) {
        if (source instanceof File) {
            return ((File) source).getAbsolutePath();
        }
        if (source instanceof Uri) {
            return ((Uri) source).getPath();
        }
        String text = String.valueOf(source);
        return text.startsWith("file:") ? Uri.parse(text).getPath() : text;
    }

    private File compress(String path) throws Exception {
        File original = new File(path);
        if (!original.isFile()) {
            throw new IllegalArgumentException("no such file: " + path);
        }
        if (original.length() <= ignoreSizeKb * 1024L) {
            return original;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + original.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out.length() < original.length() ? out : original;
    }
}
