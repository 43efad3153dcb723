package timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.EditEmailActivity;
import com.zalverio.audio.ui.account.EditPhoneActivity;
import com.zalverio.audio.ui.account.RegisterActivity;
import com.zalverio.audio.ui.account.RetrievePasswordActivity;

/**
 * The wait before another verification code: the code button counts down the seconds, then offers
 * the code again. Kinds 1 and 2 are the email and phone change screens' buttons, 3 the register
 * screen's, 4 the password retrieval's.
 */
public final class CodeCountDownTimer extends CountDownTimer {
    public final Object activity;
    public final int kind;

    public CodeCountDownTimer(Object activity, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.kind = kind;
    }

    private TextView codeButton() {
        switch (this.kind) {
            case 1:
                return ((EditEmailActivity) this.activity).binding.getCodeButton;
            case 2:
                return ((EditPhoneActivity) this.activity).binding.getCodeButton;
            case 3:
                return ((RegisterActivity) this.activity).binding.tvGetVcode;
            default:
                return ((RetrievePasswordActivity) this.activity).binding.tvGetVcode;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView button = codeButton();
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + button.getContext().getString(R.string.second_simple));
    }

    @Override
    public final void onFinish() {
        TextView button = codeButton();
        button.setEnabled(true);
        button.setText(R.string.lbl_get_code);
    }
}
