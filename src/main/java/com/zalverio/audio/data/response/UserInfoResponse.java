/*
 * Profile reply; the payload wraps the user, read as getData().getUserInfo().
 */
package com.zalverio.audio.data.response;

public class UserInfoResponse extends CommonResponse<UserInfoResponse.UserInfoData> {

    public static class UserInfoData {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }
}
