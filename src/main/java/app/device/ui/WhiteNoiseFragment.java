/*
 * Runs the white noise player screen. createBinding requires nine views and keeps seven. initViews
 * picks a greeting from the hour and fills in the welcome line, and initData connects the
 * currentMusic, playState and progress of the activity-scoped WhiteNoiseViewModel to handlers
 * holding this fragment. setListeners hands the three controls to WhiteNoiseClickListener. On
 * every resume the saved track is restored into currentMusic and the music list is requested
 * again, which relies on initData having assigned viewModel first.
 */
package app.device.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.MusicData;
import com.zalverio.audio.data.response.UserInfo;

import java.util.Calendar;
import java.util.TimeZone;

import app.account.store.UserInfoHolder;
import com.zalverio.audio.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import app.callback.ResponseHandler;
import common.TaskWrapper;
import views.ViewFinder;
import app.databinding.WhiteNoiseBinding;
import androidx.lifecycle.ViewModelProvider;
import app.dialog.MusicListFragment;
import app.dialog.TimePickerFragment;
import json.JsonHelper;
import network.ApiClient;
import util.BitUtils;
import app.viewmodel.WhiteNoiseViewModel;

public class WhiteNoiseFragment extends BaseFragment<WhiteNoiseBinding> {
    public static final int DEFAULT_CODE = 0;
    public WhiteNoiseViewModel viewModel;
    public final MusicListFragment musicDialog = new MusicListFragment();
    public final TimePickerFragment timerDialog = new TimePickerFragment();

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_white_noise, container, false);
        // missingId is set before each lookup, so a missing tv_timing is named in the message even
        // though that view would not be stored.
        int missingId = R.id.iv_play_or_pause;
        ImageView ivPlayOrPause = ViewFinder.findChildViewById(view, R.id.iv_play_or_pause);
        if (ivPlayOrPause != null) {
            missingId = R.id.iv_select_music;
            ImageView ivSelectMusic = ViewFinder.findChildViewById(view, R.id.iv_select_music);
            if (ivSelectMusic != null) {
                missingId = R.id.iv_timing;
                ImageView ivTiming = ViewFinder.findChildViewById(view, R.id.iv_timing);
                if (ivTiming != null) {
                    missingId = R.id.iv_white_noise_bg;
                    ImageView ivWhiteNoiseBg = ViewFinder.findChildViewById(view, R.id.iv_white_noise_bg);
                    if (ivWhiteNoiseBg != null) {
                        missingId = R.id.tv_select_music;
                        // tv_select_music and tv_timing are only checked for presence; the binding
                        // does not keep them.
                        if (ViewFinder.findChildViewById(view, R.id.tv_select_music) != null) {
                            missingId = R.id.tv_time_welcome;
                            TextView tvTimeWelcome = ViewFinder.findChildViewById(view, R.id.tv_time_welcome);
                            if (tvTimeWelcome != null) {
                                missingId = R.id.tv_timing;
                                if (ViewFinder.findChildViewById(view, R.id.tv_timing) != null) {
                                    missingId = R.id.tv_welcome;
                                    TextView tvWelcome = ViewFinder.findChildViewById(view, R.id.tv_welcome);
                                    if (tvWelcome != null) {
                                        missingId = R.id.tv_wnoise_name;
                                        TextView tvWnoiseName = ViewFinder.findChildViewById(view, R.id.tv_wnoise_name);
                                        if (tvWnoiseName != null) {
                                            // The cast requires a ConstraintLayout as the root of
                                            // fragment_white_noise, otherwise ClassCastException.
                                            return new WhiteNoiseBinding((ConstraintLayout) view, ivPlayOrPause, ivSelectMusic,
                                                    ivTiming, ivWhiteNoiseBg, tvTimeWelcome, tvWelcome, tvWnoiseName);
                                        }
                                    }
                                }
                            }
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
        // Scoped to the activity, so the selected track and play state are shared with other code
        // using this activity's WhiteNoiseViewModel.
        this.viewModel = new ViewModelProvider(requireActivity()).get(WhiteNoiseViewModel.class);
        // The lifecycle owner is this fragment, so all three observers stop being called once it
        // is destroyed.
        viewModel.currentMusic.observe(this, new MusicDataObserver(this));
        viewModel.playState.observe(this, new TaskWrapper(27, this));
        viewModel.progress.observe(this, new EventAdapter(1, this));
    }

    @Override
    public final void setListeners() {
        binding.ivSelectMusic.setOnClickListener(new WhiteNoiseClickListener(this, 0));
        binding.ivPlayOrPause.setOnClickListener(new WhiteNoiseClickListener(this, 1));
        // Code 2 reaches the default branch of WhiteNoiseClickListener, which opens the timer
        // dialog.
        binding.ivTiming.setOnClickListener(new WhiteNoiseClickListener(this, 2));
    }

    @Override
    public final void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // The hour is read in the device's default time zone, so the greeting follows local time.
        Calendar instance = Calendar.getInstance(TimeZone.getDefault());
        instance.setTimeInMillis(currentTimeMillis);
        int hourOfDay = instance.get(Calendar.HOUR_OF_DAY);
        // Hours 6–11 give 1, 12–17 give 2, and all other hours give 3; at 09:00 the bucket is 1.
        // BitUtils.toIndex's result then picks the greeting: 0 morning, 1 or 2 afternoon, anything
        // else keeps the layout's text.
        int period = BitUtils.toIndex(hourOfDay >= 6 && hourOfDay < 12 ? 1 : hourOfDay >= 12 && hourOfDay < 18 ? 2 : 3);
        if (period != 0) {
            if (period == 1 || period == 2) {
                binding.tvTimeWelcome.setText(R.string.good_afternoon);
            }
        } else {
            binding.tvTimeWelcome.setText(R.string.good_morning);
        }
        com.bumptech.glide.AppState userInfo = UserInfoHolder.userState;
        // Read before the active check. When active is set, this must be non-null, or getNickName
        // throws.
        UserInfo userInfoRef = userInfo.getUserInfo();
        if (userInfo.active) {
            binding.tvWelcome.setText(getString(R.string.welcome, userInfoRef.getNickName()));
        } else {
            // The logged-out welcome formats the same string with an empty name.
            binding.tvWelcome.setText(getString(R.string.welcome, ""));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WhiteNoiseViewModel viewModel = this.viewModel;
        // restore the last selected white noise, then refresh the music list
        String savedMusic = CallbackAdapter.getInstance().getStringPref("current_white_noise", "");
        // The preference defaults to empty, so when nothing has been saved the restore step is
        // skipped and currentMusic keeps its value.
        if (!ViewFinder.isEmpty(savedMusic)) {
            // The stored string is JSON parsed back into a MusicData.
            MusicData data = (MusicData) JsonHelper.instance.fromJson(MusicData.class, savedMusic);
            // postValue hands the value to the main thread later, so MusicDataObserver updates the
            // name and background on a later main-loop pass, not inside this call.
            viewModel.currentMusic.postValue(data);
        }
        // The request runs asynchronously, and its ResponseHandler receives the view model rather
        // than the fragment.
        ApiClient.getService().getMusicList().enqueue(new ResponseHandler(6, viewModel));
    }
}
