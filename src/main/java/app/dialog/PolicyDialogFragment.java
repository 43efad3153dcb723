/*
 * Shows a policy consent dialog that neither outside taps nor the back key close. onCreateDialog
 * checks the four required views and turns the privacy policy and user agreement phrases inside
 * the tip text into colored, tappable PolicyLinkSpan links. It also wires the buttons to
 * PolicyClickListener, which dismisses the dialog and reports confirm or cancel to listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.zalverio.audio.R;

import datasource.CallbackDispatcher;
import views.BindingHolder;
import views.ViewFinder;

public class PolicyDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public CallbackDispatcher listener;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootview = requireActivity().getLayoutInflater().inflate(R.layout.dialog_policy, null, false);
        // missingId follows each lookup, so the exception at the end names the first view that is
        // missing.
        int missingId = R.id.bt_agree;
        TextView btAgree = ViewFinder.findChildViewById(rootview, R.id.bt_agree);
        if (btAgree != null) {
            missingId = R.id.tv_disagree;
            TextView tvDisagree = ViewFinder.findChildViewById(rootview, R.id.tv_disagree);
            if (tvDisagree != null) {
                missingId = R.id.tv_policy_tip;
                TextView tvPolicyTip = ViewFinder.findChildViewById(rootview, R.id.tv_policy_tip);
                if (tvPolicyTip != null) {
                    missingId = R.id.tv_privacy_policy;
                    TextView tvPrivacyPolicy = ViewFinder.findChildViewById(rootview, R.id.tv_privacy_policy);
                    if (tvPrivacyPolicy != null) {
                        final BindingHolder binding = new BindingHolder((ConstraintLayout) rootview, btAgree, tvDisagree, tvPolicyTip, tvPrivacyPolicy, 4);
                        String linkPolicyText = getString(R.string.privacy_policy);
                        String linkServiceText = getString(R.string.user_agreement);
                        String descriptionAllText = getString(R.string.policy_agree_tip);
                        // Each link covers the first occurrence of its phrase in the tip text,
                        // from its start up to but not including start plus phrase length. For a
                        // tip "Read Privacy Policy" and the phrase "Privacy Policy", the span runs
                        // from 5 to 19. Both phrases must occur in the tip; otherwise indexOf
                        // returns -1 and setSpan rejects a negative start.
                        int linkPolicyIndex = descriptionAllText.indexOf(linkPolicyText);
                        int linkPolicyIndexEnd = linkPolicyIndex + linkPolicyText.length();
                        int linkServiceIndex = descriptionAllText.indexOf(linkServiceText);
                        int linkServiceIndexEnd = linkServiceIndex + linkServiceText.length();
                        SpannableString linkString = new SpannableString(descriptionAllText);
                        // PolicyLinkSpan action 0 opens the privacy page and action 1 the
                        // agreement page, and each link also gets the primary color.
                        linkString.setSpan(new PolicyLinkSpan(this, 0), linkPolicyIndex, linkPolicyIndexEnd, 33);
                        linkString.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.primary_color)), linkPolicyIndex, linkPolicyIndexEnd, 33);
                        linkString.setSpan(new PolicyLinkSpan(this, 1), linkServiceIndex, linkServiceIndexEnd, 33);
                        linkString.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.primary_color)), linkServiceIndex, linkServiceIndexEnd, 33);
                        // Without LinkMovementMethod the ClickableSpans would not receive taps. A
                        // highlight color of 0 keeps a tapped link from being tinted.
                        tvPolicyTip.setMovementMethod(LinkMovementMethod.getInstance());
                        tvPolicyTip.setText(linkString);
                        tvPolicyTip.setHighlightColor(0);
                        builder.setView(binding.getRoot());
                        ((TextView) binding.firstView).setOnClickListener(new PolicyClickListener(this, 0));
                        ((TextView) binding.secondView).setOnClickListener(new PolicyClickListener(this, 1));
                        Dialog dialog = builder.create();
                        // An outside tap does not close this dialog, and through
                        // setCancelable(false) neither does the back key.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.4f);
                        setCancelable(false);
                        Dialog window = getDialog();
                        if (window != null) {
                            window.setCancelable(false);
                        }
                        return dialog;
                    }
                }
            }
        }
        // Reached only after a failed lookup.
        String resourceName = rootview.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
