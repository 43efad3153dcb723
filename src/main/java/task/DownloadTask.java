/*
 * Streams a Retrofit response body into a file in 8 KiB chunks on whatever thread runs it. Only
 * after the copy ends does it post the outcome to the main looper, so the TaskWrapper callbacks
 * never run on the copying thread.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.TaskWrapper;
import okhttp3.ResponseBody;
import retrofit2.Response;
import logging.AppLog;

/**
 * Kind 16: writes a downloaded firmware body to its file, then tells the task on the main thread
 * (the path on success).
 */
public final class DownloadTask implements Runnable {
    public final String path;
    public final TaskWrapper task;
    public final Response response;
    public final int kind;

    public DownloadTask(String path, TaskWrapper task, Response response, int kind) {
        this.path = path;
        this.task = task;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void run() {
        boolean written;
        // Both streams are closed when the block ends, on success or on IOException. A path that
        // can't be opened lands in the same catch and reports failure.
        try (InputStream in = ((ResponseBody) this.response.body()).byteStream(); OutputStream out = new FileOutputStream(this.path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            written = true;
        } catch (IOException e) {
            AppLog.debug("OtaModelImpl", "downloadUpgradeFile " + e);
            written = false;
        }
        // The lambda needs an effectively final copy, since written is assigned in two branches.
        boolean success = written;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                this.task.onSuccess(this.path);
            } else {
                this.task.onFailure();
            }
        });
    }
}
