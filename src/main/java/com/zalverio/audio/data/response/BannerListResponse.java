/*
 * Reply envelope whose data payload is the list of banners.
 */
package com.zalverio.audio.data.response;

import java.util.List;

public class BannerListResponse extends CommonResponse<List<BannerData>> {
}
