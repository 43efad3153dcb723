package com.zalverio.audio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.account.store.UserInfoHolder;
import network.ApiClient;
import network.ApiService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feedback screen's "My feedback" text opens the history of what the user submitted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListActivityTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.base.url");
        UserInfoHolder.userState.a_5 = false;
        UserInfoHolder.userState.b = "";
    }

    @Test
    public void myFeedbackListsWhatWasSubmitted() throws Exception {
        server = new ApiServer(new File("stubs/server"));
        server.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        ApiService api = ApiClient.getService();
        api.sendVerifyCode("86", "ann@example.com", "1", "1").execute();
        api.register("86", "ann@example.com", server.codes.get("1:ann@example.com"), "secret1").execute();
        UserInfoHolder.userState.b = api.login("1", "86", "ann@example.com", "secret1").execute().body().getData().getToken();
        UserInfoHolder.userState.a_5 = true;

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.binding.etFeedback.setText("The left earbud crackles");
        feedback.binding.tvSubmit.performClick();
        await(() -> feedback.commonDialog.isAdded());
        feedback.binding.tvMyFeedback.performClick();
        Intent next = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedbackListActivity.class.getName(), next.getComponent().getClassName());

        FeedbackListActivity history = Robolectric.buildActivity(FeedbackListActivity.class, next).setup().get();
        RecyclerView list = history.binding.recyclerView;
        await(() -> history.adapter.getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("The left earbud crackles",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_feedback)).getText().toString());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
