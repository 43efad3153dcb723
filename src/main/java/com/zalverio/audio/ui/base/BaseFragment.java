package com.zalverio.audio.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * The fragments' counterpart of BaseActivity: the binding is built as the view, then the hooks run
 * in the same order, initViews, initData, setListeners.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public final String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (T) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        setListeners();
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public abstract void initData();

    public abstract void setListeners();
}
