/*
 * Builds the white-noise dialog, then fills its tabs from an asynchronous music-list request whose
 * Retrofit callback is the fragment itself. onCreateDialog wires the grid adapter and sends the
 * request. onResponse stores the categories, rebuilds one tab view per category and gives each tab
 * a MusicTabClickListener that holds this fragment, all tabs and its own index. categories and
 * adapter are the state those listeners reach through the fragment.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.MusicListDataAndCate;

import java.util.ArrayList;
import java.util.List;

import app.list.MultiTypeAdapter;
import app.scheduler.ActionRouter;

import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.ViewFinder;

/**
 * White-noise list: one tab per category (MusicTabClickListener) over a grid of its tracks. A
 * tapped track (ActionClickListener 9) closes the list and goes to selectListener's fragment.
 */
public class MusicListFragment extends DialogFragment implements Callback<List<MusicListDataAndCate>> {
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(6);
    /**
     * Replaced by the response body, so it stays empty until a request succeeds.
     */
    public List categories = new ArrayList();
    public ActionRouter selectListener;
    /**
     * Kept in a field so onResponse can add tabs after the request returns; it is null until
     * onCreateDialog has run.
     */
    public LinearLayout tabLayout;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_music_list, null, false);
        tabLayout = ViewFinder.findChildViewById(root, R.id.ll_music_tab);
        RecyclerView musicList = ViewFinder.findChildViewById(root, R.id.rv_music_list);
        if (tabLayout == null || musicList == null) {
            throw new NullPointerException("Missing required view in dialog_music_list");
        }
        // Track taps in the grid go through ActionRouter with this fragment as target.
        adapter.listener = new ActionRouter(12, this);
        // Three tracks per grid row.
        musicList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        musicList.setAdapter(adapter);
        // enqueue returns at once and Retrofit reports back later on the main thread, so the
        // dialog first opens with no tabs.
        ApiClient.getService().getMusicList().enqueue(this);
        return new AlertDialog.Builder(requireActivity()).setView(root).create();
    }

    @Override
    public final void onResponse(Call<List<MusicListDataAndCate>> call, Response<List<MusicListDataAndCate>> response) {
        List<MusicListDataAndCate> body = response.body();
        // A null body, as on an HTTP error reply, or a dialog not yet built leaves the tabs
        // untouched.
        if (body == null || tabLayout == null) {
            return;
        }
        categories = body;
        // Clearing first makes a second response replace the tabs rather than add to them.
        tabLayout.removeAllViews();
        TextView[] tabs = new TextView[body.size()];
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_music_tab, tabLayout, false);
            tab.setText(body.get(i).getCateName());
            tabs[i] = tab;
            tabLayout.addView(tab);
        }
        // Listeners are set in a second pass, so the tabs array each listener gets is already
        // filled.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(new MusicTabClickListener(this, tabs, tabs[i], i));
        }
        // The first category shows when the list opens.
        if (tabs.length > 0) {
            // performClick runs tab 0's listener just as a tap would; with an empty body no tab is
            // selected.
            tabs[0].performClick();
        }
    }

    /**
     * A failed request leaves the dialog without tabs.
     */
    @Override
    public final void onFailure(Call<List<MusicListDataAndCate>> call, Throwable throwable) {
    }
}
