/*
 * Shows a FAQ list. initData observes the view model's question list and sends a request for it,
 * and the callback receives the view model rather than the activity. FaqListListener serves as
 * both the LiveData observer and the adapter's item listener, with the adapter built in initViews
 * and its listener attached in setListeners.
 */
package com.zalverio.audio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.viewmodel.QuestionListCallback;
import app.viewmodel.ContentViewModel;

import androidx.lifecycle.ViewModelProvider;

import network.ApiClient;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import app.ui.listeners.FaqListListener;

import app.list.MultiTypeAdapter;

import app.databinding.RecyclerContentBinding;

public class FaqListActivity extends BaseActivity<RecyclerContentBinding> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds questionList, which FaqListListener observes and QuestionListCallback receives.
     */
    public ContentViewModel faqViewModel;

    public MultiTypeAdapter faqAdapter;

    @Override
    public final void initData() {
        faqViewModel = new ViewModelProvider(this).get(ContentViewModel.class);

        faqViewModel.questionList.observe(this, new FaqListListener(this));
        // enqueue sends the request asynchronously, and the observer registered just above is
        // already in place to receive the result.
        ApiClient.getService().getQuestionList("1", "10").enqueue(new QuestionListCallback(faqViewModel));

    }

    @Override
    public final void setListeners() {
        faqAdapter.listener = new FaqListListener(this);
    }

    @Override
    public final void initViews() {
        // The adapter is created here, and setListeners() uses it. This method must therefore run
        // before setListeners(), or that call throws NullPointerException.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        faqAdapter = new MultiTypeAdapter(1);
        binding.recyclerView.setAdapter(faqAdapter);
    }

    @Override
    public final ViewBinding createBinding() {
        // Only rv_faq_list is kept; sl_type and title_bar are checked for presence only, and id
        // holds the last ID tried, so the exception names the view that is missing.
        View rootView = getLayoutInflater().inflate(R.layout.activity_faq_list, null, false); // 获取根
        int id = R.id.rv_faq_list;
        RecyclerView rvFaqList = ViewFinder.findChildViewById(rootView, R.id.rv_faq_list);
        if (rvFaqList != null) {
            id = R.id.sl_type;
            if (ViewFinder.findChildViewById(rootView, R.id.sl_type) != null) {
                id = R.id.title_bar;
                if (ViewFinder.findChildViewById(rootView, R.id.title_bar) != null) {
                    // 初始化 binding
                    RecyclerContentBinding binding2 = new RecyclerContentBinding(
                            (ConstraintLayout) rootView,
                            rvFaqList);
                    return binding2;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
