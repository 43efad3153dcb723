/*
 * Reply envelope whose data payload is the list of products.
 */
package com.zalverio.audio.data.response;

import java.util.List;

public class ProductInfoListResponse extends CommonResponse<List<ProductInfo>> {
}
