/*
 * Background task that loads one page of local media from the content provider for a bucket and
 * hands the items, with a flag for whether the page had rows, to a PageCallback. doInBackground
 * builds the query (paging through a Bundle on API 30+, a limit/offset sort clause before that,
 * and no paging for page -1), converts every row to LocalMedia, and for bucket -1 page 1 merges in
 * extra media and re-sorts. Exceptions turn into an empty PageResult, and the cursor is closed
 * whether the method returns or throws. onSuccess cancels the task in ThreadManager and then
 * delivers a list that is never null.
 */
package media.query;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import callback.PageCallback;

import com.bumptech.glide.e_2;
import com.luck.picture.lib.entity.LocalMedia;

import compat.QueryCompat;

import java.util.ArrayList;
import java.util.Collections;

import paging.PageResult;

import sorting.MediaComparator;

import app.threadpool.Task;
import app.threadpool.ThreadManager;

public final class MediaPageLoader extends Task {
    private static final String TAG = "a";
    /**
     * Bucket -1 is the only value that triggers the extra-media merge, and only on page 1.
     */
    public final long bucketId;
    public final PageCallback listener;
    /**
     * 1-based page index; -1 means load everything without limit or offset.
     */
    public final int pageNumber;
    public final int pageSize;
    public final PopupConfig query;

    public MediaPageLoader(PopupConfig popupConfig, long bucketId, int pageSize, int pageNumber, PageCallback pageCallback) {
        this.query = popupConfig;
        this.bucketId = bucketId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.listener = pageCallback;
    }

    @Override // app.threadpool.Task
    public final Object doInBackground() {
        Cursor cursor = null;
        try {
            try {
                boolean isAndroidR = Build.VERSION.SDK_INT >= 30;
                int size = this.pageSize;
                // Pages are 1-based. With size 60, page 1 gives offset 0 and page 3 gives offset
                // 120. Page -1 gives a negative offset, which is never used.
                int offset = (this.pageNumber - 1) * size;
                PopupConfig popupConfig = this.query;
                long bucket = this.bucketId;
                // From API 30 the limit and offset travel in a query Bundle. Older versions append
                // them to the sort order as " limit N offset M", e.g. "... limit 60 offset 120".
                // Page -1 takes the plain query below on every version.
                if (isAndroidR && this.pageNumber != -1) {
                    int flag = PopupConfig.QUERY_FLAG;
                    Bundle bundle = e_2.i(popupConfig.selection(bucket), popupConfig.selectionArgs(bucket), size, offset, popupConfig.orderBy());
                    cursor = QueryCompat.query(popupConfig.context.getContentResolver(), MediaQueryColumns.uri, MediaQueryColumns.projection, bundle);
                } else {
                    int page = this.pageNumber;
                    String orderBy = page == -1 ? popupConfig.orderBy() : popupConfig.orderBy() + " limit " + size + " offset " + offset;
                    if (page == -1) {
                        int flag = PopupConfig.QUERY_FLAG;
                        cursor = popupConfig.context.getContentResolver().query(MediaQueryColumns.uri, MediaQueryColumns.projection, popupConfig.selection(bucket), popupConfig.selectionArgs(bucket), orderBy);
                    } else {
                        int flag = PopupConfig.QUERY_FLAG;
                        cursor = popupConfig.context.getContentResolver().query(MediaQueryColumns.uri, MediaQueryColumns.projection, popupConfig.selection(bucket), popupConfig.selectionArgs(bucket), orderBy);
                    }
                }
                // A null cursor from the provider gives an empty PageResult instead of an error.
                if (cursor == null) {
                    PageResult emptyResult = new PageResult();
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                    return emptyResult;
                }
                int count = cursor.getCount();
                ArrayList arrayList = new ArrayList();
                // With zero rows the loop is skipped and the list stays empty; rows that
                // toLocalMedia returns as null are dropped, so the list can be shorter than the
                // row count.
                if (count > 0) {
                    cursor.moveToFirst();
                    do {
                        LocalMedia localMedia = this.query.toLocalMedia(cursor);
                        if (localMedia != null) {
                            arrayList.add(localMedia);
                        }
                    } while (cursor.moveToNext());
                }
                if (this.bucketId == -1 && this.pageNumber == 1) {
                    ArrayList extraMedia = com.bumptech.glide.d_2.S(this.query.context, this.query.config.N);
                    if (extraMedia != null) {
                        arrayList.addAll(extraMedia);
                        // The merged list is re-sorted with MediaComparator so extra items fall
                        // into place among the queried ones.
                        Collections.sort(arrayList, new MediaComparator(13));
                    }
                }
                // hasMore is true whenever this page returned any rows. Example: with page size
                // 60, a page with 60 rows or with 12 rows both report true, and an empty page
                // reports false, even if extra media were merged in.
                PageResult result = new PageResult(arrayList, cursor.getCount() > 0);
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "loadMedia Page Data Error: " + e.getMessage());
                PageResult errorResult = new PageResult();
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return errorResult;
            }
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw th;
        }
    }

    @Override // app.threadpool.Task
    public final void onSuccess(Object obj) {
        PageResult pageResult = (PageResult) obj;
        // The task removes itself from ThreadManager before delivering, even when no callback is
        // set.
        ThreadManager.cancel(this);
        PageCallback pageCallback = this.listener;
        if (pageCallback == null) {
            return;
        }
        ArrayList arrayList = pageResult.items;
        // A result with null items, as from the empty or error paths, is delivered as an empty
        // list.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        pageCallback.onPageLoaded(arrayList, pageResult.hasMore);
    }
}
