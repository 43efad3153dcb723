/*
 * Hosts a ViewPager2 in a bare AppCompatActivity and gives FragmentListAdapter two plain
 * fragments. It checks that each page shows the exact instance from the list.
 */
package app.list;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FragmentListAdapterTest {

    /** The home pager shows the fragment stored at the page it is moved to. */
    @Test
    public void pagerShowsTheStoredFragmentOfEachPage() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ViewPager2 pager = new ViewPager2(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        pager.setAdapter(new FragmentListAdapter(
                activity.getSupportFragmentManager(), activity.getLifecycle(), fragments));
        // An explicit 480x800 measure and layout plus an idle make the pager bind its current page
        // before the checks.
        layOut(pager);
        assertTrue(fragments.get(0).isResumed());

        pager.setCurrentItem(1, false);
        layOut(pager);
        assertTrue(fragments.get(1).isAdded());
        // FragmentStateAdapter tags each page's fragment "f" plus its item id; finding the stored
        // instance under "f1" shows page 1 used position 1 as its id and the list's own fragment.
        assertSame(fragments.get(1), activity.getSupportFragmentManager().findFragmentByTag("f1"));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
    }
}
