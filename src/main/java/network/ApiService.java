/*
 * Declares the Retrofit endpoints the app calls. Each method returns an unexecuted Call that the
 * caller enqueues or executes, and each path is resolved against the base URL ApiClient
 * configures. Form posts send their arguments as url-encoded fields and GETs as query parameters.
 * Every argument, numeric ones such as type, page or pid included, is passed as a string.
 */
package network;

import com.zalverio.audio.data.response.BannerListResponse;
import com.zalverio.audio.data.response.CommonResponse;
import com.zalverio.audio.data.response.FeedbackData;
import com.zalverio.audio.data.response.LoginResponse;
import com.zalverio.audio.data.response.MusicListDataAndCate;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.data.response.ProductInfoListResponse;
import com.zalverio.audio.data.response.QuestionListResponse;
import com.zalverio.audio.data.response.UploadFileResponse;
import com.zalverio.audio.data.response.UserInfoResponse;
import com.zalverio.audio.data.response.VideoListResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's server API. Most replies are a CommonResponse; the feedback list, the music list and
 * the firmware check reply with the bare value. Calls about the user carry the login token, added
 * by ApiClient.
 */
public interface ApiService {

    /** type 1 registers, 2 retrieves the password, 3 binds a phone or email. */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Call<CommonResponse> sendVerifyCode(@Field("countryCode") String countryCode, @Field("account") String account,
                                        @Field("type") String type, @Field("lang") String lang);

    /**
     * code is the verification code the user received; the account is created from countryCode,
     * account and password.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<CommonResponse> register(@Field("countryCode") String countryCode, @Field("account") String account,
                                  @Field("code") String code, @Field("password") String password);

    /**
     * Unlike most calls this replies with a LoginResponse rather than a CommonResponse.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> login(@Field("type") String type, @Field("countryCode") String countryCode,
                              @Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/retrievePassword")
    Call<CommonResponse> retrievePassword(@Field("countryCode") String countryCode, @Field("account") String account,
                                          @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/verifyAccount")
    Call<CommonResponse> verifyAccount(@Field("countryCode") String countryCode, @Field("account") String account,
                                       @Field("code") String code);

    /**
     * The user to fetch is named by uid in the query string.
     */
    @GET("user/info")
    Call<UserInfoResponse> getUserInfo(@Query("uid") String uid);

    /**
     * changeNickname, updateGender, updateAddress, updateBirthday and updateAvatar all post to the
     * same user/edit path, each sending a single form field.
     */
    @FormUrlEncoded
    @POST("user/edit")
    Call<CommonResponse> changeNickname(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("user/edit")
    Call<CommonResponse> updateGender(@Field("sex") String sex);

    @FormUrlEncoded
    @POST("user/edit")
    Call<CommonResponse> updateAddress(@Field("location") String location);

    @FormUrlEncoded
    @POST("user/edit")
    Call<CommonResponse> updateBirthday(@Field("birth") String birth);

    /**
     * The avatar is sent as an address string, not as file data; uploadImage is the call that
     * carries file data.
     */
    @FormUrlEncoded
    @POST("user/edit")
    Call<CommonResponse> updateAvatar(@Field("iconUrl") String iconUrl);

    @FormUrlEncoded
    @POST("user/editPassword")
    Call<CommonResponse> editPassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

    /**
     * Sent with an empty body; no argument names the user to delete.
     */
    @POST("user/delete")
    Call<CommonResponse> deleteUser();

    @POST("user/logout")
    Call<CommonResponse> logout();

    /**
     * The caller builds the MultipartBody.Part, including its form-field name and media type.
     */
    @Multipart
    @POST("upload")
    Call<UploadFileResponse> uploadImage(@Part MultipartBody.Part file);

    /**
     * All images travel in the one imageList string field rather than as separate parts.
     */
    @FormUrlEncoded
    @POST("feedback/submit")
    Call<CommonResponse> submitFeedback(@Field("imageList") String imageList, @Field("type") String type,
                                        @Field("pid") String pid, @Field("content") String content,
                                        @Field("contact") String contact);

    @GET("feedback/list")
    Call<List<FeedbackData>> getFeedbackList();

    @GET("content/banner")
    Call<BannerListResponse> getBannerList();

    /**
     * page and size go in the query string; Retrofit leaves out a query parameter whose argument
     * is null.
     */
    @GET("content/video")
    Call<VideoListResponse> getVideoList(@Query("page") String page, @Query("size") String size);

    @GET("content/product")
    Call<ProductInfoListResponse> getProductList();

    @GET("content/question")
    Call<QuestionListResponse> getQuestionList(@Query("page") String page, @Query("size") String size);

    @GET("content/music")
    Call<List<MusicListDataAndCate>> getMusicList();

    /**
     * StatusObserver compares the firmware version in the returned ProductInfo with the device's
     * own.
     */
    @GET("firmware/check")
    Call<ProductInfo> checkFirmwareUpdate(@Query("pid") String pid);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
