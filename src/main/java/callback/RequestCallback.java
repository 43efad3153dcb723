package callback;

import java.util.List;

import com.zalverio.audio.data.DeviceListItem;

import app.databinding.TaggedCallback;
import app.device.ui.DeviceListFragment;
import app.ui.listeners.ActionClickListener;
import app.viewmodel.ValueViewModel;
import datasource.CallbackDispatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.AppLog;
import permissions.PermissionCallback;

/**
 * 4: the feedback list reply goes to the ValueViewModel. 13: once the permission is granted, the
 * device row held by the TaggedCallback is connected as a tap on it would.
 */
public final class RequestCallback implements Callback, PermissionCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RequestCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = null;
    }

    public RequestCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A reply without a body leaves the list as it was.
        if (response.body() != null) {
            ((ValueViewModel) this.target).liveData.postValue((List) response.body());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        AppLog.debug("FeedbackListActivity", "getFeedbackList " + throwable);
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            DeviceListFragment fragment = (DeviceListFragment) ((CallbackDispatcher) ((TaggedCallback) this.target).target).target;
            new ActionClickListener(fragment.adapter, 1, (DeviceListItem) this.payload).onClick(null);
        }
    }
}
