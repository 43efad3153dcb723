/*
 * Keeps the home pager in step with the saved device list and with the bottom navigation. As an
 * observer it swaps between the device list page and the first-pair page when the list becomes
 * empty or non-empty. As a navigation listener it maps each menu item to its fragment's index in
 * the activity's fragment list. Indexes come from indexOf on that list, so each fragment must be
 * in it.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.HomeActivity;

import app.device.ui.DeviceListFragment;
import app.device.ui.FirstPairFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomeNavigationObserver implements Observer, BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavigationObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List devices = (List) obj;
        HomeActivity homeActivity = this.activity;
        ArrayList fragments = homeActivity.fragments;
        // The page shown now decides whether a swap is needed, and any other page is left alone.
        Fragment fragment = (Fragment) fragments.get(homeActivity.binding.pager.getCurrentItem());
        // A null list counts as empty. For example, removing the last device while on the device
        // list moves the pager to the first-pair page.
        if (devices == null || devices.isEmpty()) {
            if (fragment instanceof DeviceListFragment) {
                homeActivity.binding.pager.setCurrentItem(fragments.indexOf(homeActivity.firstPairFragment));
            }
        } else if (fragment instanceof FirstPairFragment) {
            homeActivity.binding.pager.setCurrentItem(fragments.indexOf(homeActivity.deviceListFragment));
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity homeActivity = this.activity;
        if (item.getItemId() == R.id.menu_device) {
            // The first-pair page while no device is saved; else the device page, which asks the
            // earbuds' state anew and, disconnected, gives way to the device list.
            List devices = (List) homeActivity.viewModel.state.getValue();
            boolean none = devices == null || devices.isEmpty();
            // Passing false jumps to the page without the scroll animation.
            homeActivity.binding.pager.setCurrentItem(homeActivity.fragments.indexOf(none ? homeActivity.firstPairFragment : homeActivity.deviceFragment), false);
            if (!none && homeActivity.deviceFragment.deviceViewModel != null) {
                homeActivity.deviceFragment.deviceViewModel.refreshConnectStatus();
            }
        } else if (item.getItemId() == R.id.menu_home) {
            homeActivity.binding.pager.setCurrentItem(homeActivity.fragments.indexOf(homeActivity.homeFragment), false);
        } else if (item.getItemId() == R.id.menu_white_noise) {
            homeActivity.binding.pager.setCurrentItem(homeActivity.fragments.indexOf(homeActivity.whiteNoiseFragment), false);
        } else if (item.getItemId() == R.id.menu_mine) {
            homeActivity.binding.pager.setCurrentItem(homeActivity.fragments.indexOf(homeActivity.mineFragment), false);
        }
        // Returning true marks the tapped item as selected, even for an id that no branch matches.
        return true;
    }
}
