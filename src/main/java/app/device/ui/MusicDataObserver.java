/*
 * Applies each MusicData it receives to WhiteNoiseFragment, setting the track name text and
 * loading the track image into the background view.
 */
package app.device.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalverio.audio.data.response.MusicData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class MusicDataObserver implements Observer {
    public final WhiteNoiseFragment fragment;

    public MusicDataObserver(WhiteNoiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast expects every value to be MusicData; a null value fails at getName.
        MusicData data = (MusicData) obj;
        WhiteNoiseFragment fragment = this.fragment;
        fragment.binding.tvWnoiseName.setText(data.getName());
        FragmentActivity activity = fragment.requireActivity();
        Glide.with(activity).load(data.getImage()).apply(new RequestOptions()).into(fragment.binding.ivWhiteNoiseBg);
    }
}
