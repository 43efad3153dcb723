/*
 * Checks login and user-info loading through the app's own Retrofit callbacks against an API
 * server started in-process, with each test starting logged out and with an account already
 * registered in setup. The login helper enqueues a call wrapped in LoginCallback and then drives
 * the Robolectric main looper until the inner callback records a reply. The static helpers
 * startStandInServer and await are shared with other test classes. Callbacks only become visible
 * to a test after await has run the main looper.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.AppState;
import com.zalverio.audio.data.response.CommonResponse;
import com.zalverio.audio.data.response.ResponseCode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.account.store.UserInfoCallback;
import app.account.store.UserInfoHolder;
import app.device.ui.CallbackAdapter;
import network.ApiClient;
import network.ApiService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs in, then reads the user info, through the app's callbacks against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginUserInfoTest {
    private static final String ACCOUNT = "ann@example.com";
    /**
     * The shared static user state, so whatever an earlier test left in it must be reset before
     * each test.
     */
    private final AppState state = UserInfoHolder.userState;
    private ApiServer server;
    /**
     * Holds a Response from onResponse or a Throwable from onFailure, and stays null until either
     * runs, which is what login's await polls.
     */
    private Object reply;

    @Before
    public void startServer() throws Exception {
        // Started first so api.base.url already points at its port when the service below is
        // obtained.
        server = startStandInServer();
        state.active = false;
        state.token = "";
        state.userInfo = null;
        ApiService api = ApiClient.getService();
        // Runs synchronously; the server then keeps the issued code in its codes map under "1:"
        // followed by the account, which the next line reads.
        api.sendVerifyCode("86", ACCOUNT, "1", "1").execute();
        api.register("86", ACCOUNT, server.codes.get("1:" + ACCOUNT), "secret1").execute();
    }

    @After
    public void stopServer() {
        // Clearing the property stops a later test from reaching this stopped server's port.
        server.stop();
        state.active = false;
        System.clearProperty("api.base.url");
    }

    @Test
    public void loginStoresTheTokenAndUserInfoIsRead() throws Exception {
        login("secret1");
        assertTrue(state.active);
        assertEquals(state.token, CallbackAdapter.getInstance().getStringPref("user_token", ""));
        // Read now, because userInfo is cleared below before the fresh fetch.
        String uid = state.userInfo.getUid();
        // The nickname call names no user: the server finds it by the token the client sends.
        assertEquals(0, ApiClient.getService().changeNickname("Ann").execute().body().getErrorCode());

        // Cleared so that the await waits for this fetch rather than passing at once on the value
        // the login stored.
        state.userInfo = null;
        ApiClient.getService().getUserInfo(uid).enqueue(new UserInfoCallback(state));
        await(() -> state.userInfo != null);
        assertEquals("Ann", state.userInfo.getNickName());
        assertTrue(CallbackAdapter.getInstance().getStringPref("user_info", "").contains("\"Ann\""));
    }

    @Test
    public void wrongPasswordLeavesTheUserLoggedOut() throws Exception {
        login("wrong1");
        // A wrong password still gets an HTTP reply, so reply is a Response; had it been a
        // Throwable, the cast would throw and fail the test.
        assertEquals(ResponseCode.PASSWORD_ERROR, ((CommonResponse) ((Response) reply).body()).getErrorCode());
        assertFalse(state.active);
        assertEquals("", state.token);
    }

    private void login(String password) {
        new ImageUploadViewModel().apiClient.login("1", "86", ACCOUNT, password).enqueue(new LoginCallback(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                reply = response;
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                reply = throwable;
            }
        }, 1));
        await(() -> reply != null);
    }

    /** The stand-in server on a free port, with api.base.url pointed at it. */
    public static ApiServer startStandInServer() throws IOException {
        return startStandInServer(new File("stubs/server"));
    }

    /** The stand-in server on the data in dir, as startStandInServer(). */
    public static ApiServer startStandInServer(File dir) throws IOException {
        ApiServer server = new ApiServer(dir);
        // Port 0 lets the system choose a free port, and port() then reports the one bound.
        server.start(0);
        // The trailing slash is needed because Retrofit requires a base URL to end in "/".
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Runs the main looper, its clock moving on, until done holds (ten seconds at most); fails if it never does. */
    public static void await(BooleanSupplier done) {
        // At most 500 rounds of a 20 ms sleep, so 500 × 20 ms = 10 s of real time, with the looper
        // clock moved on by the same amount.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                // Real time passes so that replies arriving on network threads can post their
                // callbacks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs every task due within the next 20 ms of looper time, including delayed ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
