/*
 * Lists every DeviceType constant in a three-column grid for the user to choose from. The adapter
 * gets an ActionRouter as its listener in initData, and initViews attaches the grid and submits
 * the list. When a result of 1 comes back for request code 1, this screen returns 1 to its own
 * caller and closes.
 */
package com.zalverio.audio.ui;

import androidx.viewbinding.ViewBinding;
import app.databinding.RecyclerListBinding;
import device.DeviceType;
import app.dialog.CommonDialogFragment;
import app.list.MultiTypeAdapter;
import app.scheduler.ActionRouter;
import views.ViewFinder;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectActivity extends BaseActivity<RecyclerListBinding> {

    public final MultiTypeAdapter adapter = new MultiTypeAdapter(4);
    public final CommonDialogFragment tipDialog = new CommonDialogFragment();

    @Override
    public final void initData() {
        ActionRouter router = new ActionRouter(6,this);
        // The router keeps a reference to this activity and serves as the adapter's listener.
        adapter.listener = router;
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void initViews() {
        // With three columns, the types fill each row left to right, three at a time.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Every DeviceType constant is listed in declaration order.
        DeviceType[] deviceTypes = DeviceType.values();
        List<Object> items = new ArrayList<>();
        // Each constant is copied into a List<Object>, which is the type submitList receives here.
        for (Object item : deviceTypes) {
            items.add(item);
        }
        adapter.submitList(items);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair is passed on. Any other request code or result code leaves the
        // screen open and returns nothing.
        if(requestCode == 1 && resultCode == 1){
            setResult(1);
            finish();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_select, null, false);
        // i follows the ID being checked so the exception names the first missing view. The other
        // three views are only checked for presence, and the RecyclerView is the one view kept.
        int i = R.id.rv_bt_earphone;
        RecyclerView recyclerView = ViewFinder.findChildViewById(view, R.id.rv_bt_earphone);
        if (recyclerView != null) {
            i = R.id.sl_bt_earphone;
            if (ViewFinder.findChildViewById(view, R.id.sl_bt_earphone) != null) {
                i = R.id.title_bar;
                if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                    i = R.id.tv_bt_earphone;
                    if (ViewFinder.findChildViewById(view, R.id.tv_bt_earphone) != null) {
                        return new RecyclerListBinding((ConstraintLayout) view, recyclerView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
