/*
 * Drives the account, profile and feedback activities as a user would, against an in-process API
 * server started for each test, with the shared AppState reset. Screens are built with
 * Robolectric, filled through type and password, and their buttons clicked; when one screen starts
 * another, follow checks the intent's target and builds that activity from it. Replies are awaited
 * with LoginUserInfoTest.await, and ok waits for the next dialog that has an OK button and taps
 * it, so each confirmation a step shows needs its own ok in order. Results are checked on the
 * screens and also by calling the server directly through ApiClient.
 */
package com.zalverio.audio.ui;

import static app.viewmodel.LoginUserInfoTest.await;
import static app.viewmodel.LoginUserInfoTest.startStandInServer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import app.account.store.UserInfoHolder;
import com.bumptech.glide.AppState;
import com.zalverio.audio.R;
import com.zalverio.audio.data.response.FeedbackData;
import com.zalverio.audio.data.response.ResponseCode;
import com.zalverio.audio.data.response.UserInfo;
import com.zalverio.audio.ui.account.EditPasswordActivity;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.account.RegisterActivity;
import com.zalverio.audio.ui.account.RetrievePasswordActivity;
import com.zalverio.audio.ui.dialog.CustomAddressPicker;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.FeedbackListActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;
import com.zalverio.audio.view.PasswordCustomLayout;
import java.io.File;
import java.nio.file.Files;
import logging.AppLog;
import network.ApiClient;
import network.ApiService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account, profile and feedback screens as a user goes through them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String ACCOUNT = "ann@example.com";
    /**
     * Static and shared with other tests, so setup clears its session fields, accountType among
     * them.
     */
    private final AppState state = UserInfoHolder.userState;
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = startStandInServer();
        state.active = false;
        state.token = "";
        state.userInfo = null;
        state.accountType = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
        // Only the feedback test sets this, and it is cleared here so that it does not carry into
        // later tests.
        System.clearProperty("pictureselector.dir");
    }

    /** On a Chinese-locale phone the account is a phone number: the code the server texted registers it. */
    @Test
    @Config(qualifiers = "zh")
    public void registerWithTheIssuedCodeThenLogIn() {
        String phone = "13800138000";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // The click only records a start intent; follow builds RegisterActivity from that intent.
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.tv_user_phone_number, phone);
        // A nonzero width shows that the button was laid out, not merely present in the view tree.
        assertTrue(register.findViewById(R.id.tv_get_vcode).getWidth() > 0);
        register.findViewById(R.id.tv_get_vcode).performClick();
        ok();
        // The code for this request is held under "1:" followed by the phone number.
        type(register, R.id.tv_vcode, server.codes.get("1:" + phone));
        password(register, R.id.pcl_pswd, "secret1");
        password(register, R.id.pcl_pswd_confirm, "secret1");
        // The eye, inside the window beside the field, shows the password in a text field.
        PasswordCustomLayout shown = register.findViewById(R.id.pcl_pswd);
        int[] eyeAt = new int[2];
        shown.eyeIcon.getLocationInWindow(eyeAt);
        // The eye's right edge must lie within the window's width.
        assertTrue(eyeAt[0] + shown.eyeIcon.getWidth() <= register.getWindow().getDecorView().getWidth());
        shown.eyeIcon.performClick();
        // Only the class bits are compared; variation flags set alongside the class are masked
        // off.
        assertEquals(InputType.TYPE_CLASS_TEXT, shown.passwordEdit.getInputType() & InputType.TYPE_MASK_CLASS);
        register.findViewById(R.id.iv_check).performClick();
        register.findViewById(R.id.tv_register).performClick();
        ok();
        // The register screen finishes only after its success dialog is confirmed.
        assertTrue(register.isFinishing());
        assertTrue(logIn(phone, "secret1").isFinishing());
    }

    @Test
    public void retrievedPasswordLogsInAndTheOldOneFails() throws Exception {
        // Registers through the API, bypassing the register screen.
        register("secret1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        RetrievePasswordActivity retrieve = follow(login, RetrievePasswordActivity.class);
        type(retrieve, R.id.tv_user_id, ACCOUNT);
        assertTrue(retrieve.findViewById(R.id.tv_get_vcode).getWidth() > 0);
        retrieve.findViewById(R.id.tv_get_vcode).performClick();
        ok();
        // Codes issued by the retrieve screen are keyed with "2:" rather than "1:".
        type(retrieve, R.id.tv_vcode, server.codes.get("2:" + ACCOUNT));
        password(retrieve, R.id.pcl_pswd, "secret2");
        password(retrieve, R.id.pcl_pswd_confirm, "secret2");
        retrieve.findViewById(R.id.tv_retrieve_password).performClick();
        ok();
        assertTrue(retrieve.isFinishing());
        LoginActivity old = logIn(ACCOUNT, "secret1");
        // A rejected login leaves the screen open, with the localized text for PASSWORD_ERROR in
        // its tip dialog.
        assertEquals(ResponseCode.getCodeString(old, ResponseCode.PASSWORD_ERROR), old.tipDialog.message);
        assertTrue(logIn(ACCOUNT, "secret2").isFinishing());
    }

    /** The logout call carries the token even though the session is cleared as it is sent. */
    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        register("secret1");
        logIn(ACCOUNT, "secret1");
        // Both are saved before logout clears the session.
        String token = state.token;
        String uid = state.userInfo.getUid();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.tv_logout).performClick();
        ok();
        assertEquals("", state.token);
        // Restoring the old token makes code send it again. Polling is needed because the logout
        // request may still be in flight, and the loop ends once the server reports that token as
        // invalid.
        state.token = token;
        await(() -> code(uid) == ResponseCode.TOKEN_INVALID);
        assertEquals(ResponseCode.TOKEN_INVALID, code(uid));
    }

    @Test
    public void changedPasswordThenDeletedAccountNoLongerLogsIn() throws Exception {
        register("secret1");
        logIn(ACCOUNT, "secret1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.ysl_password).performClick();
        EditPasswordActivity edit = follow(info, EditPasswordActivity.class);
        password(edit, R.id.pcl_old_pswd, "secret1");
        password(edit, R.id.pcl_pswd, "secret2");
        password(edit, R.id.pcl_pswd_confirm, "secret2");
        edit.findViewById(R.id.tv_submit).performClick();
        ok();
        assertTrue(logIn(ACCOUNT, "secret2").isFinishing());

        // Closing the account shows two dialogs in turn, each one confirmed by an ok.
        info.findViewById(R.id.ysl_close_account).performClick();
        ok();
        ok();
        // Asserts that the app next starts the login screen.
        follow(info, LoginActivity.class);
        LoginActivity login = logIn(ACCOUNT, "secret2");
        assertEquals(ResponseCode.getCodeString(login, ResponseCode.ACCOUNT_NOT_FOUND), login.tipDialog.message);
    }

    @Test
    public void nicknameAndAddressReachTheServer() throws Exception {
        register("secret1");
        logIn(ACCOUNT, "secret1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.ysl_nickname).performClick();
        // Runs the main looper so that the nickname dialog is showing before its field is looked
        // up.
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).setText("Ann");
        ok();
        ok();
        // Confirmed before the addresses have loaded, the picker only closes.
        info.findViewById(R.id.ysl_address).performClick();
        // This first picker is confirmed before its address data has loaded.
        CustomAddressPicker early = (CustomAddressPicker) ShadowDialog.getLatestDialog();
        early.findViewById(R.id.wheel_picker_address_confirm).performClick();
        assertFalse(early.isShowing());
        info.findViewById(R.id.ysl_address).performClick();
        CustomAddressPicker picker = (CustomAddressPicker) ShadowDialog.getLatestDialog();
        // The loading view is gone once the address data is ready, so confirming now saves the
        // wheels' current choice.
        await(() -> picker.wheelLayout.loadingView.getVisibility() == View.GONE);
        picker.findViewById(R.id.wheel_picker_address_confirm).performClick();
        ok();

        // Read back from the server directly; the location comes back as the three chosen names
        // joined with no separator.
        UserInfo user = ApiClient.getService().getUserInfo(state.userInfo.getUid()).execute().body().getData().getUserInfo();
        assertEquals("Ann", user.getNickName());
        assertEquals("BeijingBeijingDongcheng", user.getLocation());
    }

    /**
     * Pictures decode as on the app's host, with native graphics. "My feedback" then lists what
     * was submitted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackTextAndPictureReachTheServer() throws Exception {
        // Points the picture selector at the server's file folder, so the first listed picture can
        // be picked.
        System.setProperty("pictureselector.dir", "stubs/server/files");
        register("secret1");
        logIn(ACCOUNT, "secret1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.et_feedback, "The left earbud crackles");
        feedback.findViewById(R.id.iv_image1).performClick();
        AlertDialog pictures = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first item of the list dialog, then confirms it.
        pictures.getListView().performItemClick(null, 0, 0);
        pictures.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Submitting before the upload has returned its URL would send the feedback without the
        // picture.
        await(() -> feedback.uploadedUrls.size() == 1);
        feedback.findViewById(R.id.tv_submit).performClick();
        ok();

        // Only this one feedback exists at this point, so index 0 is the one just submitted.
        FeedbackData sent = ApiClient.getService().getFeedbackList().execute().body().get(0);
        assertEquals("The left earbud crackles", sent.getContent());
        // The downloaded bytes must equal the source file, so the picture came through the upload
        // unchanged.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/banner.png").toPath()),
                ApiClient.getService().downloadFile(sent.getImageList().get(0)).execute().body().bytes());

        String files = System.getProperty("api.base.url") + "files/";
        // A second feedback with three pictures is sent through the API, its URLs joined by ";".
        ApiClient.getService().submitFeedback(files + "banner.png;" + files + "music.png;" + files + "product.png",
                "0", "1", "Both earbuds crackle", "").execute();
        feedback.findViewById(R.id.tv_my_feedback).performClick();
        FeedbackListActivity history = follow(feedback, FeedbackListActivity.class);
        RecyclerView list = history.binding.recyclerView;
        await(() -> history.adapter.getItemCount() > 0);
        // A bare RecyclerView has no size, so it is measured and laid out at a fixed 1080 × 1920
        // to make it create rows for both items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("The left earbud crackles",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_feedback)).getText().toString());
        // The three-picture row bound again to the one-picture item, as when it is recycled.
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(1));
        ImageView third = row.itemView.findViewById(R.id.iv_feedback_image3);
        // Waits until the third picture of the three-picture row has loaded.
        await(() -> third.getDrawable() != null);
        history.adapter.onBindViewHolder(row, 0);
        // The one-picture item has no third image, so binding it must clear the picture the row
        // still showed.
        assertNull(third.getDrawable());
    }

    private void register(String password) throws Exception {
        ApiService api = ApiClient.getService();
        api.sendVerifyCode("86", ACCOUNT, "1", "1").execute();
        // Registers through the API, with the password passed through AppLog.encrypt.
        api.register("86", ACCOUNT, server.codes.get("1:" + ACCOUNT), AppLog.encrypt(password)).execute();
    }

    /** Logs in on a new login screen; it closes when the server lets the user in, else shows a tip. */
    private static LoginActivity logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account goes into the phone field when loginType is "PHONE", otherwise into the
        // email field.
        type(login, "PHONE".equals(login.loginType) ? R.id.et_phone : R.id.et_email, account);
        password(login, R.id.pcl_password, password);
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Finishing means the server let the user in; an added tip dialog means it refused.
        await(() -> login.isFinishing() || (login.tipDialog != null && login.tipDialog.isAdded()));
        // Drops the screens a successful login started, so that a later follow on another activity
        // does not meet them.
        shadowOf(login).clearNextStartedActivities();
        return login;
    }

    private static int code(String uid) {
        try {
            // Sends the current state.token. A failure becomes an AssertionError so that the
            // method can be called inside an await lambda, which cannot throw checked exceptions.
            return ApiClient.getService().getUserInfo(uid).execute().body().getErrorCode();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // If nothing was started, next is null and the next line fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Types into a field the screen shows, as a user can. */
    private static void type(Activity screen, int field, String text) {
        // The field must be visible, as it is in the screen's current mode, not only present in
        // the layout.
        assertTrue(screen.findViewById(field).isShown());
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void password(Activity screen, int field, String text) {
        ((PasswordCustomLayout) screen.findViewById(field)).passwordEdit.setText(text);
    }

    /** Waits for the next dialog and taps its OK. */
    private static void ok() {
        // A showing dialog without a tv_ok view does not end the wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Runs on the main looper what the click posted, such as a screen closing or the next
        // request.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
