/*
 * Login reply envelope; its payload holds the session token string and the signed-in user's
 * profile.
 */
package com.zalverio.audio.data.response;

public class LoginResponse extends CommonResponse<LoginResponse.LoginData> {

    public static class LoginData {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}
