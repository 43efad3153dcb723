// Stand-in for PictureSelector (not served by Maven): lists the pictures of this machine to pick from, or takes one with the camera app, and hands back the files.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike PictureSelector's own gallery and camera screens, this stub shows a plain dialog listing
 * the names of picture files from a few folders, or uses the system camera app's small result
 * bitmap.
 */
public final class PictureSelector {
    /** A folder of pictures to offer besides the device's Pictures and DCIM folders. */
    public static final String DIR_PROPERTY = "pictureselector.dir";

    private final Activity activity;
    private boolean camera;
    private int maxSelectNum = 1;
    private CompressFileEngine compressEngine;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery() {
        camera = false;
        return this;
    }

    public PictureSelector openCamera() {
        camera = true;
        return this;
    }

    public PictureSelector setMaxSelectNum(int max) {
        maxSelectNum = Math.max(1, max);
        return this;
    }

    public PictureSelector setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera && activity instanceof FragmentActivity && capture.resolveActivity(activity.getPackageManager()) != null) {
            CameraFragment fragment = new CameraFragment();
            fragment.selector = this;
            fragment.listener = listener;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "picture_camera").commitAllowingStateLoss();
        } else {
            choose(listener);
        }
    }

    private void choose(OnResultCallbackListener<LocalMedia> listener) {
        final List<File> pictures = findPictures();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Pictures");
        if (pictures.isEmpty()) {
            builder.setMessage("No pictures found").setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(dialog -> listener.onCancel()).show();
            return;
        }
        String[] names = new String[pictures.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = pictures.get(i).getName();
        }
        final boolean[] checked = new boolean[names.length];
        final boolean[] done = new boolean[1];
        if (maxSelectNum == 1) {
            builder.setItems(names, (dialog, which) -> {
                done[0] = true;
                deliver(new ArrayList<>(Arrays.asList(pictures.get(which))), listener);
            });
        } else {
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        ArrayList<File> picked = new ArrayList<>();
                        for (int i = 0; i < checked.length && picked.size() < maxSelectNum; i++) {
                            if (checked[i]) {
                                picked.add(pictures.get(i));
                            }
                        }
                        done[0] = true;
                        deliver(picked, listener);
                    });
        }
        builder.setOnDismissListener(dialog -> {
            if (!done[0]) {
                listener.onCancel();
            }
        }).show();
    }

    private List<File> findPictures() {
        List<File> dirs = new ArrayList<>();
        String extra = System.getProperty(DIR_PROPERTY);
        if (extra != null) {
            dirs.add(new File(extra));
        }
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        List<File> found = new ArrayList<>();
        for (File dir : dirs) {
            collect(dir, 2, found);
        }
        return found;
    }

    private static void collect(File dir, int depth, List<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory() && depth > 0) {
                collect(file, depth - 1, found);
            } else if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                found.add(file);
            }
        }
    }

    void deliver(ArrayList<File> picked, OnResultCallbackListener<LocalMedia> listener) {
        final ArrayList<LocalMedia> result = new ArrayList<>();
        ArrayList<String> sources = new ArrayList<>();
        for (File file : picked) {
            LocalMedia media = new LocalMedia();
            media.path = file.getAbsolutePath();
            media.realPath = media.path;
            media.compressPath = media.path;
            media.mimeType = URLConnection.guessContentTypeFromName(file.getName());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.path, bounds);
            media.width = Math.max(bounds.outWidth, 0);
            media.height = Math.max(bounds.outHeight, 0);
            result.add(media);
            sources.add(media.path);
        }
        if (compressEngine == null || result.isEmpty()) {
            listener.onResult(result);
            return;
        }
        final int[] pending = {result.size()};
        OnKeyValueResultCallbackListener onCompressed = (source, compressed) -> {
            for (LocalMedia media : result) {
                if (media.path.equals(source) && compressed != null) {
                    media.compressPath = compressed;
                }
            }
            if (--pending[0] == 0) {
                listener.onResult(result);
            }
        };
        compressEngine.onStartCompress(activity, sources, onCompressed);
    }

    public static final class CameraFragment extends Fragment {
        PictureSelector selector;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (selector == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 909);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Bitmap photo = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                    ? (Bitmap) data.getExtras().get("data") : null;
            if (photo == null) {
                listener.onCancel();
                return;
            }
            File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                listener.onCancel();
                return;
            }
            selector.deliver(new ArrayList<>(Arrays.asList(file)), listener);
        }
    }
}
