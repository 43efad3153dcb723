package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.io.File;

import network.ApiClient;
import network.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Callback;

/**
 * The account and user view model: register, login, verification codes, profile edits, image
 * upload, account deletion and logout, all through apiClient.
 */
public final class ImageUploadViewModel extends ViewModel {
    public final ApiService apiClient = ApiClient.getService();

    public final void sendRequest(String countryCode, String account, String type, String language, Callback callback) {
        apiClient.sendVerifyCode(countryCode, account, type, language).enqueue(callback);
    }

    /**
     * Uploads the image at path; callback gets the server's url of it.
     */
    public final void uploadImage(String path, UserCallback callback) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        apiClient.uploadImage(part).enqueue(new UploadAvatarCallback(callback));
    }
}
