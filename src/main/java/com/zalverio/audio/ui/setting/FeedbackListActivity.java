/*
 * Shows the feedback list fetched from the API in a vertical RecyclerView. initViews, which
 * BaseActivity calls before initData, creates the adapter and attaches it. initData then observes
 * the view model's live data through an ActionRouter and enqueues the feedback-list request, whose
 * callback receives the view model.
 */
package com.zalverio.audio.ui.setting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.viewmodel.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.scheduler.ActionRouter;

import views.ViewFinder;

import network.ApiClient;

import app.databinding.RecyclerPageBinding;

import callback.RequestCallback;

import app.list.MultiTypeAdapter;

public class FeedbackListActivity extends BaseActivity<RecyclerPageBinding> {

    public ValueViewModel viewModel;
    public MultiTypeAdapter adapter;

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(ValueViewModel.class);
        // The observation is bound to this activity's lifecycle, so updates arrive only while it
        // is at least started, and they stop once it is destroyed.
        viewModel.liveData.observe(this, new ActionRouter(14, this));
        ApiClient.getService().getFeedbackList().enqueue(new RequestCallback(4, viewModel));
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void initViews() {
        adapter = new MultiTypeAdapter(2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final RecyclerPageBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback_list, null, false);
        // id tracks the view being checked, so a missing title_bar is reported by name even when
        // the list view was found.
        int id = R.id.rv_feedback_list;
        RecyclerView rvFeedbackList = ViewFinder.findChildViewById(view, R.id.rv_feedback_list);
        if (rvFeedbackList != null) {
            id = R.id.title_bar;
            if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                return new RecyclerPageBinding((ConstraintLayout) view, rvFeedbackList);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
