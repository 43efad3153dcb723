/*
 * Shows a vertical list of videos. initViews attaches a MultiTypeAdapter to the RecyclerView.
 * initData observes the view model's videoList with a VideoItemListener and enqueues an
 * asynchronous request, whose VideoListCallback receives the view model. setListeners gives the
 * adapter its own VideoItemListener, and createBinding inflates the layout and throws when the
 * list or the title bar is absent.
 */
package com.zalverio.audio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.databinding.RecyclerPanelBinding;

import app.list.MultiTypeAdapter;

import listeners.VideoItemListener;

import network.ApiClient;

import androidx.lifecycle.ViewModelProvider;

import views.ViewFinder;

import app.viewmodel.ContentViewModel;
import app.viewmodel.VideoListCallback;

public class VideoListActivity extends BaseActivity<RecyclerPanelBinding> {

    public ContentViewModel viewModel;
    public MultiTypeAdapter videoAdapter;
    public static final int ZERO = 0;

    @Override
    public final void initViews() {
        // ZERO + 1 is 1, the vertical orientation value of LinearLayoutManager; reverse layout is
        // off.
        videoAdapter = new MultiTypeAdapter(5);
        ((RecyclerPanelBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this, ZERO + 1, false));
        ((RecyclerPanelBinding) binding).recyclerView.setAdapter(videoAdapter);
    }

    @Override
    public final void initData() {
        ViewModelProvider factory = new ViewModelProvider(this);
        viewModel = factory.get(ContentViewModel.class);

        // The observer created here and the adapter listener set in setListeners are two separate
        // VideoItemListener instances, both bound to this activity.
        VideoItemListener videoItemListener = new VideoItemListener(this);

        LiveData videoList = viewModel.videoList;
        videoList.observe(this, videoItemListener);

        // The arguments "1" and "10" are sent as strings; the reply is handled by a
        // VideoListCallback holding the view model.
        ApiClient.getService().getVideoList("1", "10").enqueue(new VideoListCallback(viewModel));
    }

    @Override
    public final void setListeners() {
        videoAdapter.listener = new VideoItemListener(this);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_video_list, null, false);
        // id holds the view being checked, so the exception names whichever of rv_video_list or
        // title_bar is found missing first.
        int id = R.id.rv_video_list;
        RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.rv_video_list);
        if (recyclerView != null) {
            id = R.id.title_bar;
            if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                return new RecyclerPanelBinding((ConstraintLayout) view, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
