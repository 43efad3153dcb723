package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zalverio.audio.ui.HomeActivity;

import app.databinding.MainTabBinding;
import app.device.ui.DeviceListFragment;
import app.device.ui.FirstPairFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomeNavigationObserver implements Observer, com.google.android.material.navigation.j_2 {
    public final HomeActivity activity;

    public HomeNavigationObserver(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the pager only when the current page no longer fits the device list. Any other page is
     * left alone.
     */
    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        HomeActivity homeActivity = this.activity;
        ArrayList arrayList = homeActivity.fragments;
        Fragment fragment = (Fragment) arrayList.get(((MainTabBinding) homeActivity.binding).pager.getCurrentItem());
        // A null or empty list counts as having no devices. In that case the device list page
        // gives way to the first-pair page, and a non-empty list does the reverse.
        if (list == null || list.isEmpty()) {
            if (fragment instanceof DeviceListFragment) {
                ((MainTabBinding) homeActivity.binding).pager.setCurrentItem(arrayList.indexOf(homeActivity.firstPairFragment));
            }
        } else if (fragment instanceof FirstPairFragment) {
            ((MainTabBinding) homeActivity.binding).pager.setCurrentItem(arrayList.indexOf(homeActivity.deviceListFragment));
        }
    }
}
