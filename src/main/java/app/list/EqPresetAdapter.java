/*
 * Lists equalizer presets as rows with a name, a check mark and a divider. onCreateViewHolder
 * inflates the row, finds its three child views and wraps them in a binding inside an
 * EqPresetViewHolder, and onBindViewHolder fills that holder from the EqPresetItem at the
 * position. Bind uses the binding's first view as the clickable row, second as the check mark,
 * third as the name and fourth as the divider.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.EqSettingsObserver;

import com.zalverio.audio.R;
import com.zalverio.audio.data.EqPresetItem;

import binding.KeyFunctionItemBinding;
import views.ViewFinder;

public final class EqPresetAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public EqSettingsObserver listener;
    /**
     * This holds a preset mode, not an adapter position, because it is compared with
     * getEqPreset().getMode(). -1 matches no row unless some preset's mode is -1.
     */
    public int selectedPosition = -1;

    public EqPresetAdapter() {
        super(new DiffItemCallback(2));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EqPresetViewHolder eqPresetViewHolder = (EqPresetViewHolder) holder;
        EqPresetItem eqPresetItem = (EqPresetItem) getItem(position);
        ((TextView) eqPresetViewHolder.binding.third).setText(eqPresetItem.getEqPreset().getName());
        // The check mark is selected only when selectedPosition equals this preset's mode, and a
        // change to selectedPosition shows on a row only after that row binds again.
        KeyFunctionItemBinding binding = eqPresetViewHolder.binding;
        ((ImageView) binding.second).setSelected(this.selectedPosition == eqPresetItem.getEqPreset().getMode());
        // The divider is hidden under the last preset.
        ((View) binding.fourth).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener per bind carries this row's current item, so a recycled row reports what
        // it now shows.
        ActionClickListener clickListener = new ActionClickListener(this, 3, eqPresetItem);
        ((RelativeLayout) binding.first).setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_eq_preset, viewGroup, false);
        // id always names the view about to be looked up, so the exception below names the first
        // one missing; if iv_check is found but tv_eq_name is not, id is R.id.tv_eq_name at the
        // throw.
        int id = R.id.iv_check;
        ImageView checkView = ViewFinder.findChildViewById(view, R.id.iv_check);
        if (checkView != null) {
            id = R.id.tv_eq_name;
            TextView nameView = ViewFinder.findChildViewById(view, R.id.tv_eq_name);
            if (nameView != null) {
                id = R.id.view_bottom;
                View bottomView = ViewFinder.findChildViewById(view, R.id.view_bottom);
                if (bottomView != null) {
                    KeyFunctionItemBinding binding = new KeyFunctionItemBinding((RelativeLayout) view, checkView, nameView, bottomView, 17);
                    return new EqPresetViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
