/*
 * Retrofit callback for the firmware check. Each reply body is logged, and a usable ProductInfo is
 * handed to the OTA model's listener, cast to ActionRouter. Failures are only logged. kind is
 * stored but not read here.
 */
package bluetooth.device;

import com.zalverio.audio.data.response.ProductInfo;

import app.scheduler.ActionRouter;
import binding.KeyFunctionItemBinding;
import logging.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to the firmware check (kind 0): the product's latest firmware goes to the
 * OTA model's listener.
 */
public final class FirmwareCheckCallback implements Callback<ProductInfo> {
    public final int kind;
    public final KeyFunctionItemBinding otaModel;

    public FirmwareCheckCallback(int kind, KeyFunctionItemBinding otaModel) {
        this.kind = kind;
        this.otaModel = otaModel;
    }

    @Override
    public final void onResponse(Call<ProductInfo> call, Response<ProductInfo> response) {
        ProductInfo info = response.body();
        AppLog.info("OtaModelImpl", "checkFirmwareUpdate = " + info);
        // The result is dropped after logging if the reply is not successful, has no body, or the
        // listener is not set yet.
        if (response.isSuccessful() && info != null && this.otaModel.listener != null) {
            ((ActionRouter) this.otaModel.listener).updateLiveData(info);
        }
    }

    @Override
    public final void onFailure(Call<ProductInfo> call, Throwable t) {
        AppLog.error("OtaModelImpl", "checkFirmwareUpdate onFailure " + t);
    }
}
