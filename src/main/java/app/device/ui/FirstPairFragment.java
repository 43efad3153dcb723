/*
 * Builds the first-pairing screen from fragment_first_pair. It requires five views, keeps only the
 * start-pair text view, and gives that view the screen's single click listener; the data and view
 * setup hooks do nothing.
 */
package app.device.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.ViewClickHandler;
import com.zalverio.audio.R;

import com.zalverio.audio.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;
import app.databinding.ConstraintTextBinding;

public class FirstPairFragment extends BaseFragment<ConstraintTextBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_first_pair, container, false);
        // missingId is set before each lookup, so the thrown message names the first absent view;
        // if only iv_logo is missing, it names iv_logo.
        int missingId = R.id.iv_bg_add_device;
        if (ViewFinder.findChildViewById(view, R.id.iv_bg_add_device) != null) {
            missingId = R.id.iv_logo;
            if (ViewFinder.findChildViewById(view, R.id.iv_logo) != null) {
                missingId = R.id.tv_learn_tip;
                if (ViewFinder.findChildViewById(view, R.id.tv_learn_tip) != null) {
                    missingId = R.id.tv_start_pair;
                    TextView tvStartPair = ViewFinder.findChildViewById(view, R.id.tv_start_pair);
                    if (tvStartPair != null) {
                        missingId = R.id.tv_start_pair_tip;
                        if (ViewFinder.findChildViewById(view, R.id.tv_start_pair_tip) != null) {
                            // Only tv_start_pair is passed on, as binding.textView; the other four
                            // views are checked for presence and then dropped.
                            return new ConstraintTextBinding((ConstraintLayout) view, tvStartPair);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setListeners() {
        // binding.textView is the start-pair view kept by createBinding, and the handler is given
        // this fragment.
        binding.textView.setOnClickListener(new ViewClickHandler(13, this));
    }

    @Override
    public final void initViews() {

    }
}
