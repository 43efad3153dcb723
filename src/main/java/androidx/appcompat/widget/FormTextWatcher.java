package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zalverio.audio.ui.account.RetrievePasswordActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;

/**
 * The app's own text watcher of a form: marks its submit button selected once the fields it needs
 * hold text (kind 3 the password reset: account and code; kind 4 the feedback: its content).
 */
public final class FormTextWatcher implements TextWatcher {
    public final Object activity;
    public final int kind;

    public FormTextWatcher(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (this.kind == 3) {
            RetrievePasswordActivity retrieve = (RetrievePasswordActivity) this.activity;
            retrieve.binding.tvRetrievePassword.setSelected(!TextUtils.isEmpty(retrieve.binding.tvUserId.getText())
                    && !TextUtils.isEmpty(retrieve.binding.tvVcode.getText()));
        } else {
            FeedbackActivity feedback = (FeedbackActivity) this.activity;
            feedback.binding.tvSubmit.setSelected(!TextUtils.isEmpty(feedback.binding.etFeedback.getText()));
        }
    }
}
