/*
 * Handles the Retrofit reply for either the banner list or the product list and posts the
 * response's data list into the matching LiveData of the shared ContentViewModel. The index chosen
 * at construction decides which. Unsuccessful replies and null bodies post nothing.
 */
package app.viewmodel;

import com.zalverio.audio.data.response.BannerListResponse;
import com.zalverio.audio.data.response.ProductInfoListResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import logging.AppLog;

public final class BannerProductCallback implements Callback  {

    /**
     * Selects the payload type: 0 means the body is a BannerListResponse, and any other value
     * means a ProductInfoListResponse. The body is cast to that type, so an index that does not
     * match the request fails at the cast.
     */
    public final int index;
    public final ContentViewModel viewModel;

    public BannerProductCallback(ContentViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }


    @Override
    public final void onResponse(Call cmd, Response resp) {
        switch (this.index){
            case 0:
                if (!resp.isSuccessful()) return;
                BannerListResponse response = (BannerListResponse) resp.body();
                if (response == null) return;
                List bannerList = response.getData();
                AppLog.info("ContentViewModel", "getBannerList = " + bannerList);
                // postValue queues the update for observers on the main thread, so this works
                // whichever thread the callback runs on.
                viewModel.bannerList.postValue(bannerList);
                break;
            default:
                if (!resp.isSuccessful()) return;
                ProductInfoListResponse productInfoListResponse  = (ProductInfoListResponse) resp.body();
                if (productInfoListResponse == null) return;
                List productList = productInfoListResponse.getData();
                AppLog.info("ContentViewModel", "getProductList = " + productList);
                viewModel.productList.postValue(productList);
        }
    }

    @Override
    public final void onFailure(Call cmd, Throwable t) {

    }
}
