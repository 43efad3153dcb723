/*
 * Shows the product list in a two-column grid. initViews attaches a MultiTypeAdapter to the
 * binding's RecyclerView. initData observes the view model's productList with an ActionRouter and
 * enqueues an asynchronous product list request, whose BannerProductCallback receives the view
 * model. createBinding inflates the layout and throws if either required view is missing.
 */
package com.zalverio.audio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.databinding.RecyclerScreenBinding;

import app.list.MultiTypeAdapter;

import network.ApiClient;

import androidx.lifecycle.ViewModelProvider;

import app.scheduler.ActionRouter;

import views.ViewFinder;

import app.viewmodel.BannerProductCallback;
import app.viewmodel.ContentViewModel;

public class ProductInfoListActivity extends BaseActivity<RecyclerScreenBinding> {

    public MultiTypeAdapter productAdapter;
    public ContentViewModel viewModel;

    @Override
    public final void initViews() {

        // The adapter is created here and kept in a field so other code in this activity can reach
        // the same instance the RecyclerView displays.
        productAdapter = new MultiTypeAdapter(3);
        ((RecyclerScreenBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerScreenBinding) binding).recyclerView.setAdapter(productAdapter);
    }

    @Override
    public final void initData() {
        // Activity-scoped provider, so the same ContentViewModel is returned while the activity's
        // view model store lives.
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        viewModel.productList.observe(this, new ActionRouter(9, this));
        ApiClient.getService().getProductList().enqueue(new BannerProductCallback(viewModel, 1));
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_product_info_list, null, false);
        // id tracks the view being checked: if rv_product_desc_list is missing the message names
        // it, otherwise it names title_bar.
        int id = R.id.rv_product_desc_list;
        RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.rv_product_desc_list);
        if (recyclerView != null) {
            id = R.id.title_bar;
            if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                return new RecyclerScreenBinding((ConstraintLayout) view, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
