package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Locale;

import locale.LocaleUtil;

import media.MediaSize;
import network.ApiClient;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.WebActivity;

/**
 * The app's own page and media helpers: a web page in WebActivity, the privacy policy and user
 * agreement pages, a text setter that leaves unchanged text alone, and the kind and pixel size of
 * a picked picture or video.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** Opens url in WebActivity under the title. */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** The address of the server's page at path: on the server setting api.base.url, as ApiClient. */
    public static String page(String path) {
        return ApiClient.baseUrl() + path;
    }

    /** The privacy policy page, in Chinese ("zh") when the app's language is, else in English ("en"). */
    public static void openPrivacyPolicy(Context context) {
        openWebPage(context, context.getString(R.string.privacy_policy), page("index.php/home/web/privacy?lang=" + lang(LocaleUtil.getLocale(context))));
    }

    /** The user agreement page, in the app's language as openPrivacyPolicy. */
    public static void openUserAgreement(Context context) {
        openWebPage(context, context.getString(R.string.user_agreement), page("index.php/home/web/serviceAgree?lang=" + lang(LocaleUtil.getLocale(context))));
    }

    /** The server pages' language for the app's locale: "zh" for Chinese, else "en". */
    public static String lang(Locale locale) {
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? "zh" : "en";
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    /** Whether the MIME type is a picture's. */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** Whether the MIME type is a video's. */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** The picture's size, read from its header; 0 x 0 when it can't be read. */
    public static MediaSize getImageSize(Context context, String path) {
        MediaSize size = new MediaSize();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return size;
            }
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        size.width = Math.max(options.outWidth, 0);
        size.height = Math.max(options.outHeight, 0);
        return size;
    }

    /** The video's frame size from its metadata; 0 x 0 when it can't be read. */
    public static MediaSize getVideoSize(Context context, String path) {
        MediaSize size = new MediaSize();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            size.width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            size.height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            size.width = 0;
            size.height = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return size;
    }
}
