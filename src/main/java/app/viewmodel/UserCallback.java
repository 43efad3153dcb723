package app.viewmodel;

/**
 * 用户回调
 */
public interface UserCallback {
    /**
     * 成功回调
     *
     * @param result 响应
     */
    void onSuccess(Object result);

    /**
     * 失败回调
     */
    void onFailure();
}
