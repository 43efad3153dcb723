package app.viewmodel;

import com.zalverio.audio.data.response.BannerListResponse;
import com.zalverio.audio.data.response.ProductInfoListResponse;

import java.util.List;

import app.device.MultiModeWorker;
import app.device.Request;
import app.device.RequestCallback;
import logging.AppLog;

/**
 * Routes one request result by index: 0 fills the banner list, any other index fills the product
 * list.
 */
public final class BannerProductCallback implements RequestCallback  {

    public final int index;
    public final ContentViewModel viewModel;

    public BannerProductCallback(ContentViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }


    @Override
    public final void onSuccess(Request cmd, MultiModeWorker resp) {
        switch (this.index){
            case 0:
                // A result that is not ready or has no payload returns early and leaves the
                // current list untouched.
                if (!resp.isReady()) return;
                BannerListResponse response = (BannerListResponse) resp.payloadC;
                if (response == null) return;
                List bannerList = response.getData();
                AppLog.info("ContentViewModel", "getBannerList = " + bannerList);
                viewModel.bannerList.postValue(bannerList);
                break;
            default:
                if (!resp.isReady()) return;
                ProductInfoListResponse productInfoListResponse  = (ProductInfoListResponse) resp.payloadC;
                if (productInfoListResponse == null) return;
                List productList = productInfoListResponse.getData();
                AppLog.info("ContentViewModel", "getProductList = " + productList);
                viewModel.productList.postValue(productList);
        }
    }

    /**
     * Failures are not forwarded, so the list keeps its previous value.
     */
    @Override
    public final void onFailure(Request cmd, Throwable t) {

    }
}
