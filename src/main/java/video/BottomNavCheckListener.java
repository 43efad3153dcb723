/*
 * Reacts to the bottom bar's check box. It stores the checked state in d.H, mirrors it to c, and
 * has the current preview page update its original check. When checking while d.b() is zero, it
 * selects the video page's current item.
 */
package video;

import android.widget.CompoundButton;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.BottomNavBar;

import gallery.PreviewHost;

import preview.ImagePreviewPage;
import preview.PageTarget;
import preview.VideoPreviewPage;

public final class BottomNavCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomNavBar bottomNavBar;

    public BottomNavCheckListener(BottomNavBar bottomNavBar) {
        this.bottomNavBar = bottomNavBar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        bottomNavBar.d.H = checked;
        bottomNavBar.c.setChecked(checked);
        OnSelectedMediaListener listener = bottomNavBar.e;
        // With no listener set on the bar, only the two fields are updated.
        if (listener != null) {
            PageTarget cmd = (PageTarget) listener;
            int page = cmd.pageType;
            PreviewHost host = cmd.host;
            // Page type 0 is treated as an image page and every other value as a video page, so a
            // host of the other class would fail the cast.
            switch (page) {
                case 0:
                    ((ImagePreviewPage) host).updateOriginalCheck();
                    break;
                default:
                    ((VideoPreviewPage) host).updateOriginalCheck();
                    break;
            }
            // With nothing selected yet, checking "original" selects the current item
            if (checked) {
                if (bottomNavBar.d.b() == 0) {
                    cmd = (PageTarget) bottomNavBar.e;
                    // Only page type 1 selects an item; for an image page this step does nothing.
                    // The size check keeps get from reading past the end of mediaList.
                    switch (cmd.pageType) {
                        case 1:
                            VideoPreviewPage videoPage = (VideoPreviewPage) cmd.host;
                            int currentItem = videoPage.viewPager.getCurrentItem();
                            if (videoPage.mediaList.size() > currentItem) {
                                videoPage.selectMedia((LocalMedia) videoPage.mediaList.get(currentItem), false);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
