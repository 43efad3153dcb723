/*
 * A second multi-role callback. It serves as a view binding whose payload is the root, as a dialog
 * callback that requests permissions for a DeviceListFragment, and as a user-result callback for
 * profile edits and feedback uploads. target and payload must match the role, because each method
 * casts them without checking. For kind 3 and the default kind, results end in showUpdatedValue,
 * which writes the new value into a row and shows a success dialog. Kind 2 records an upload
 * result.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.device.ui.DeviceListFragment;
import app.device.ui.EventAdapter;
import app.dialog.CommonDialogCallback;
import app.scheduler.ActionRouter;
import app.viewmodel.UserCallback;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;
import settings.AvatarUploadCallback;
import permissions.PermissionRequest;

/**
 * Also serves as several callbacks. kind picks branches in showUpdatedValue, onFailure and
 * onSuccess, while onConfirm ignores it.
 */
public final class TaggedResultCallback implements androidx.viewbinding.ViewBinding, CommonDialogCallback, UserCallback {
    // selects which of the merged behaviours this instance performs
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Works when payload is a ConstraintLayout, which the two-argument constructor guarantees.
        return (ConstraintLayout) this.payload;
    }

    public TaggedResultCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets kind to 0 and target to the TextView. Methods that cast target to another type cannot
     * be used on an instance built this way.
     */
    public TaggedResultCallback(ConstraintLayout root, TextView textView) {
        this.kind = 0;
        this.payload = root;
        this.target = textView;
    }

    @Override // app.dialog.CommonDialogCallback
    public final void onCancel() {
    }

    /**
     * Kind 3: target is a UserInfoActivity and payload the string for yslGender. Any other kind:
     * target is an AvatarUploadCallback and payload a StringBuilder for yslBirthday.
     */
    public final void showUpdatedValue() {
        switch (this.kind) {
            case 3:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                String str = (String) this.payload;
                userInfoActivity.binding.yslGender.setRightText(str);
                userInfoActivity.showResultDialog(true, userInfoActivity.getString(R.string.modification_successful), null);
                return;
            default:
                AvatarUploadCallback avatarUploadCallback = (AvatarUploadCallback) this.target;
                UserInfoActivity userInfoActivity2 = avatarUploadCallback.activity;
                String string = userInfoActivity2.getString(R.string.modification_successful);
                userInfoActivity2.showResultDialog(true, string, null);
                // payload must be a StringBuilder. Its contents at the time of this call are what
                // gets shown.
                avatarUploadCallback.activity.binding.yslBirthday.setRightText(((StringBuilder) this.payload).toString());
                return;
        }
    }

    @Override // app.dialog.CommonDialogCallback
    public final void onConfirm() {
        // target must be a DeviceListFragment and payload a String array of permissions on every
        // instance this is called on.
        FragmentActivity activity = ((DeviceListFragment) this.target).getActivity();
        PermissionRequest request = new PermissionRequest(activity);
        request.permission((String[]) this.payload);
        request.request(new ActionRouter(11, this));
    }

    @Override // app.viewmodel.UserCallback
    public final void onFailure() {
        switch (this.kind) {
            // Kind 2 shows no dialog on failure. The switch simply ends.
            case 2:
                break;
            case 3:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                String string = userInfoActivity.getString(R.string.modification_failed);
                userInfoActivity.showResultDialog(false, string, null);
                return;
            default:
                UserInfoActivity userInfoActivity2 = ((AvatarUploadCallback) this.target).activity;
                String string2 = userInfoActivity2.getString(R.string.modification_failed);
                userInfoActivity2.showResultDialog(false, string2, null);
                return;
        }
    }

    @Override // app.viewmodel.UserCallback
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                // obj is stored in the activity's uploadedUrls map under the payload as key.
                // target is an EventAdapter whose own target is the FeedbackActivity.
                String result = (String) obj;
                FeedbackActivity feedbackActivity = (FeedbackActivity) ((EventAdapter) this.target).target;
                feedbackActivity.uploadedUrls.put((String) this.payload, result);
                return;
            case 3:
                // The cast requires obj to be a Boolean or null, but its value does not change
                // what is shown.
                Boolean bool = (Boolean) obj;
                showUpdatedValue();
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                showUpdatedValue();
                return;
        }
    }
}
