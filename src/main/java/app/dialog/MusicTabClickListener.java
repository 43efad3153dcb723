/*
 * Handles a tap on one category tab. Every tab in the shared array is deselected and the tapped
 * one is selected. The owner's adapter is then given the music list of the category at this
 * listener's index, which must be a valid position in owner.categories.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.zalverio.audio.data.response.MusicListDataAndCate;

public final class MusicTabClickListener implements View.OnClickListener {
    public final int index;

    public final MusicListFragment owner;

    public final TextView[] tabs;

    public final TextView tab;

    public MusicTabClickListener(MusicListFragment owner, TextView[] tabs, TextView tab, int index) {
        this.owner = owner;
        this.tabs = tabs;
        this.tab = tab;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MusicListFragment fragment = this.owner;
        for (TextView tabView : this.tabs) {
            tabView.setSelected(false);
        }
        this.tab.setSelected(true);
        fragment.adapter.submitList((java.util.List) ((MusicListDataAndCate) fragment.categories.get(this.index)).getMusicList());
    }
}
