/*
 * Plain view binding for a screen with a ViewPager2 and a BottomNavigationView under a
 * ConstraintLayout root. It only stores the views passed to its constructor and returns the root
 * from getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainTabBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final BottomNavigationView navigationView;
    public final ViewPager2 pager;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public MainTabBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.navigationView = bottomNavigationView;
        this.pager = viewPager2;
    }
}
