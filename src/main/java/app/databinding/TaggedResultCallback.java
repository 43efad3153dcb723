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
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import app.device.a0_2;
import app.device.i_2;
import app.device.s0_2;
import sb.f_2;
import sb.j0_2;
import settings.AvatarUploadCallback;

import java.io.IOException;
import java.util.List;

/**
 * Also serves as several callbacks. kind picks branches in updateTitle, onFailure and onSuccess,
 * while onConfirm, a, b and f ignore it.
 */
public final class TaggedResultCallback implements androidx.viewbinding.ViewBinding, CommonDialogCallback, UserCallback, ah, f_2 {
    // selects which of the merged behaviours this instance performs
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return (ConstraintLayout) this.payload;
    }

    /**
     * Unlike TaggedCallback's matching constructor, the first argument goes to target here.
     */
    public TaggedResultCallback(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Two-argument form: kind 0, payload the root, target the TextView.
     */
    public TaggedResultCallback(ConstraintLayout root, TextView textView) {
        this.kind = 0;
        this.payload = root;
        this.target = textView;
    }

    @Override // app.dialog.CommonDialogCallback
    public final void onCancel() {
    }

    @Override // com.tencent.bugly.proguard.ah
    public final void a(boolean z, String str) {
        // On success every bean in payload gets the same current time in f before being passed on
        // with target. Failure does nothing.
        if (z) {
            al.c("[UserInfo] Successfully uploaded user info.");
            long currentTimeMillis = System.currentTimeMillis();
            for (UserInfoBean userInfoBean : (List<UserInfoBean>) this.payload) {
                userInfoBean.f = currentTimeMillis;
                com.tencent.bugly.proguard.r_2.a((com.tencent.bugly.proguard.r_2) this.target, userInfoBean, true);
            }
        }
    }

    /**
     * Kind 3: target is a UserInfoActivity and payload the string for optionItem. Any other kind:
     * target is an AvatarUploadCallback and payload a StringBuilder for summaryItem.
     */
    public final void updateTitle() {
        switch (this.kind) {
            case 3:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                String str = (String) this.payload;
                int i = UserInfoActivity.DEFAULT_INDEX;
                ((UserInfoBinding) userInfoActivity.binding).optionItem.setRightText(str);
                userInfoActivity.showResultDialog(true, userInfoActivity.getString(R.string.modification_successful), null);
                return;
            default:
                AvatarUploadCallback avatarUploadCallback = (AvatarUploadCallback) this.target;
                UserInfoActivity userInfoActivity2 = avatarUploadCallback.activity;
                String string = userInfoActivity2.getString(R.string.modification_successful);
                int i2 = UserInfoActivity.DEFAULT_INDEX;
                userInfoActivity2.showResultDialog(true, string, null);
                ((UserInfoBinding) avatarUploadCallback.activity.binding).summaryItem.setRightText(((StringBuilder) this.payload).toString());
                return;
        }
    }

    @Override // app.dialog.CommonDialogCallback
    public final void onConfirm() {
        // Uses no kind: target must be a DeviceListFragment and payload a String[]. getActivity()
        // is null once the fragment is detached.
        FragmentActivity activity = ((DeviceListFragment) this.target).getActivity();
        h.h_2 request = new h.h_2(activity);
        request.D((String[]) this.payload);
        request.E(new ActionRouter(11, this));
    }

    @Override // sb.f_2
    public final void b(IOException iOException) {
        // A throw from the payload's handler is caught, so nothing thrown here reaches the caller.
        try {
            ((i_2) this.payload).f((a0_2) this.target, iOException);
        } catch (Throwable th) {
            o8.a_2.E(th);
            th.printStackTrace();
        }
    }

    @Override // app.viewmodel.UserCallback
    public final void onFailure() {
        // Kind 2 ignores failure. Kind 3 uses target as the activity; other kinds reach it through
        // an AvatarUploadCallback.
        switch (this.kind) {
            case 2:
                break;
            case 3:
                UserInfoActivity userInfoActivity = (UserInfoActivity) this.target;
                String string = userInfoActivity.getString(R.string.modification_failed);
                int i = UserInfoActivity.DEFAULT_INDEX;
                userInfoActivity.showResultDialog(false, string, null);
                return;
            default:
                UserInfoActivity userInfoActivity2 = ((AvatarUploadCallback) this.target).activity;
                String string2 = userInfoActivity2.getString(R.string.modification_failed);
                int i2 = UserInfoActivity.DEFAULT_INDEX;
                userInfoActivity2.showResultDialog(false, string2, null);
                return;
        }
    }

    @Override // sb.f_2
    public final void f(j0_2 rawResponse) {
        // If converting the response throws, the payload's f handler gets that error. A throw from
        // g is caught on its own and never reaches f.
        try {
            s0_2 response = ((a0_2) this.target).c(rawResponse);
            try {
                ((i_2) this.payload).g((a0_2) this.target, response);
            } catch (Throwable th) {
                o8.a_2.E(th);
                th.printStackTrace();
            }
        } catch (Throwable th2) {
            o8.a_2.E(th2);
            try {
                ((i_2) this.payload).f((a0_2) this.target, th2);
            } catch (Throwable th3) {
                o8.a_2.E(th3);
                th3.printStackTrace();
            }
        }
    }

    @Override // app.viewmodel.UserCallback
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                // Kind 2: obj must be a String. It is stored under the payload key.
                String result = (String) obj;
                FeedbackActivity feedbackActivity = (FeedbackActivity) ((EventAdapter) this.target).target;
                feedbackActivity.uploadResults.put((String) this.payload, result);
                return;
            case 3:
                // obj must be a Boolean or null; its value is not read.
                Boolean bool = (Boolean) obj;
                updateTitle();
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                updateTitle();
                return;
        }
    }
}
