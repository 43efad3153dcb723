/*
 * Lets DiffUtil decide, for one list kind, which old and new items are the same entry and whether
 * a matched entry must be redrawn. Identity comes from one key field per kind; kind 6 and unknown
 * kinds fall back to reference identity. Items are cast to the kind's type, so the kind must match
 * the list being diffed.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.data.EqPresetItem;
import com.zalverio.audio.data.response.FeedbackData;
import com.zalverio.audio.data.response.MusicData;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.data.response.QuestionData;
import com.zalverio.audio.data.response.VideoData;

import java.util.Objects;

/**
 * List diffing by kind: 1 devices, 2 EQ presets, 3 questions, 4 feedback, 5 products, 6 product
 * types, 7 videos, 8 music. Devices and presets change in place, so their shown state is compared.
 */
public final class DiffItemCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Picks the casts and keys; it is fixed for the callback's life.
     */
    public final int kind;

    public DiffItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1:
                // Devices match by mac; Objects.equals also treats two null macs as equal.
                return Objects.equals(((DeviceListItem) oldItem).getMac(), ((DeviceListItem) newItem).getMac());
            case 2:
                return ((EqPresetItem) oldItem).getEqPreset() == ((EqPresetItem) newItem).getEqPreset();
            case 3:
                return Objects.equals(((QuestionData) oldItem).getQuestion(), ((QuestionData) newItem).getQuestion());
            case 4:
                return Objects.equals(((FeedbackData) oldItem).getPid(), ((FeedbackData) newItem).getPid());
            case 5:
                return Objects.equals(((ProductInfo) oldItem).getName(), ((ProductInfo) newItem).getName());
            case 7:
                return Objects.equals(((VideoData) oldItem).getFilePath(), ((VideoData) newItem).getFilePath());
            case 8:
                return Objects.equals(((MusicData) oldItem).getId(), ((MusicData) newItem).getId());
            default:
                // Kind 6 and any unknown kind: only the same object counts as the same item.
                return oldItem == newItem;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1: {
                DeviceListItem oldDevice = (DeviceListItem) oldItem;
                DeviceListItem newDevice = (DeviceListItem) newItem;
                // Example: a device that only turns from disconnected to connected keeps its mac,
                // so it is the same item, but it differs here and its row is rebound.
                return Objects.equals(oldDevice.getDeviceName(), newDevice.getDeviceName()) && oldDevice.isConnected() == newDevice.isConnected();
            }
            case 2:
                return ((EqPresetItem) oldItem).isChecked() == ((EqPresetItem) newItem).isChecked();
            default:
                // Other kinds rely on the item's equals; a type that does not override it compares
                // by reference, so a new copy of the same data then reads as changed.
                return oldItem.equals(newItem);
        }
    }
}
