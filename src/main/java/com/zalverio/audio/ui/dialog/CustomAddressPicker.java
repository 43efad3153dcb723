/*
 * Bottom dialog with three linked wheels for province, city and district. initData shows the
 * wheel's loading view and starts a task on a new single-thread executor, passing it an asset JSON
 * loader, a parser configured with the JSON key names, and this dialog as its AddressPickerView.
 * setAddresses hides the loading view and installs the province list. On confirm, the selected
 * names are joined and sent as an address update through the view model of the activity held by
 * callback, and the dialog closes without waiting for the reply.
 */
package com.zalverio.audio.ui.dialog;

import app.device.ui.CallbackAdapter;

import address.AddressPickerView;

import parser.AddressKeysOrEditBinding;
import android.text.TextUtils;
import android.view.View;

import entity.CityItem;
import entity.DistrictItem;
import entity.ProvinceItem;

import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.zalverio.audio.R;

import settings.UserInfoCallback;

import app.viewmodel.EditUserCallback;
import app.viewmodel.ImageUploadViewModel;

import loader.AssetAddressLoader;

import parser.AddressParser;

import provider.AddressDataProvider;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import loader.AddressLoadTask;

/**
 * 三级地址选择器
 */
public class CustomAddressPicker extends BottomDialog implements AddressPickerView, View.OnClickListener {

    public LinkageWheelLayout wheelLayout;
    /**
     * Besides being handed to the update callback, this gives access through its activity field to
     * the view model that sends the address update.
     */
    public UserInfoCallback callback;

    public CustomAddressPicker(android.app.Activity activity) {
        super(activity);
    }

    @Override
    public final View createContentView() {
        return View.inflate(activity, R.layout.dialog_address_picker, null);
    }

    @Override
    public final void initView() {
        contentView.findViewById(R.id.wheel_picker_address_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.wheel_picker_address_confirm).setOnClickListener(this);
        wheelLayout = (LinkageWheelLayout) contentView.findViewById(R.id.wheel_picker_address_wheel);
        wheelLayout.setCurtainRadius(50.0F);
    }

    @Override
    public final void initData() {
        wheelLayout.loadingView.setVisibility(View.VISIBLE);
        AssetAddressLoader loader = new AssetAddressLoader(getContext(), "pca-code.json");
        AddressKeysOrEditBinding handler = new AddressKeysOrEditBinding();
        // JSON field names for each address level
        if (!TextUtils.isEmpty("code")) {
            // Each check tests a non-empty literal, so all eight fields are set. They form three
            // groups of key names: code, name and children twice, then code and name with no
            // children key.
            handler.a = "code";
        }
        if (!TextUtils.isEmpty("name")) {
            handler.b = "name";
        }
        if (!TextUtils.isEmpty("children")) {
            handler.c = "children";
        }
        if (!TextUtils.isEmpty("code")) {
            handler.d = "code";
        }
        if (!TextUtils.isEmpty("name")) {
            handler.e = "name";
        }
        if (!TextUtils.isEmpty("children")) {
            handler.f = "children";
        }
        if (!TextUtils.isEmpty("code")) {
            handler.g = "code";
        }
        if (!TextUtils.isEmpty("name")) {
            handler.h = "name";
        }
        AddressParser parser = new AddressParser(4, handler);
        // A fresh executor is made on each call. Calling shutdown right after execute still lets
        // the queued task run; it only refuses further tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new AddressLoadTask(loader, parser, this, 6));
        // Its thread ends once the load is done.
        executor.shutdown();
    }

    /**
     * Undoes the visibility change made in initData(), then replaces the wheel data with the parsed
     * province list.
     */
    @Override
    public final void setAddresses(List provinceList) {
        wheelLayout.loadingView.setVisibility(View.GONE);
        wheelLayout.setData(new AddressDataProvider(provinceList));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wheel_picker_address_cancel) {
            dismiss();
        } else if (id == R.id.wheel_picker_address_confirm) {
            // Without a callback, or before the addresses have loaded, confirm only closes the
            // dialog.
            if (callback != null && wheelLayout.getThirdWheelView().getCurrentItem() != null) {
                // The casts rely on the provider filling the wheels with ProvinceItem, CityItem
                // and DistrictItem objects.
                ProvinceItem province = (ProvinceItem) wheelLayout.getFirstWheelView().getCurrentItem();
                CityItem city = (CityItem) wheelLayout.getSecondWheelView().getCurrentItem();
                DistrictItem district = (DistrictItem) wheelLayout.getThirdWheelView().getCurrentItem();
                // Names are joined with no separator: province "A", city "B" and district "C" give
                // "ABC", and that string goes to the request and to both callbacks.
                String address = province.name + city.name + district.name;
                ImageUploadViewModel viewModel = callback.activity.viewModel;
                CallbackAdapter onUpdated = new CallbackAdapter(callback, 2, address);
                // The request is enqueued asynchronously, so dismiss below runs before any
                // response arrives. The response goes to EditUserCallback, which also receives
                // onUpdated.
                viewModel.apiClient.updateAddress(address).enqueue(new EditUserCallback(viewModel, onUpdated, address, 2));
            }
            dismiss();
        }
    }
}
