/*
 * Three-button avatar sheet that hands each choice back to the profile screen through listener. It
 * uses listener.activity both for the camera permission request and for the album tip dialog, so
 * listener must be set before a button is tapped. Each button closes the sheet first, so the
 * prompt or tip that follows shows on its own.
 */
package app.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import app.databinding.TaggedCallback;

import datasource.CallbackDispatcher;

import n4.PasswordChangeCallback;

import settings.UserInfoCallback;

import views.ViewFinder;
import permissions.PermissionRequest;

/**
 * Avatar source sheet of the profile screen. Camera asks for the camera permission and opens the
 * camera picker (CallbackDispatcher 22); album first explains the storage permission, and its OK
 * asks for it and opens the gallery (TaggedCallback 3, ActionRouter 17).
 */
public class SelectDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Source of the UserInfoActivity used by both the camera and the album actions.
     */
    public UserInfoCallback listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_select, null, false);
        TextView tvCamera = ViewFinder.findChildViewById(root, R.id.tv_camera);
        TextView tvAlbum = ViewFinder.findChildViewById(root, R.id.tv_album);
        TextView tvCancel = ViewFinder.findChildViewById(root, R.id.tv_cancel);
        // Fails fast if dialog_select lacks one of its three buttons.
        if (tvCamera == null || tvAlbum == null || tvCancel == null) {
            throw new NullPointerException("Missing required view in dialog_select");
        }
        tvCamera.setOnClickListener(view -> {
            // The sheet is closed first; the permission request is built on listener.activity
            // rather than on this fragment.
            dismiss();
            new PermissionRequest(listener.activity).permission(Manifest.permission.CAMERA).request(new CallbackDispatcher(22, new PasswordChangeCallback(listener)));
        });
        tvAlbum.setOnClickListener(view -> {
            dismiss();
            UserInfoActivity activity = listener.activity;
            // Only the tip is shown here; the storage permission travels inside the TaggedCallback
            // until the tip is confirmed.
            UserInfoActivity.showTipDialog(activity, activity.getString(R.string.album_permission_tip),
                    new TaggedCallback(listener, Manifest.permission.READ_EXTERNAL_STORAGE, 3));
        });
        tvCancel.setOnClickListener(view -> dismiss());
        return new AlertDialog.Builder(requireActivity()).setView(root).create();
    }
}
