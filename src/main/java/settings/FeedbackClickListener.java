/*
 * Routes clicks on the feedback screen by a fixed action code. Submit checks the user state and
 * the text, shows the loading dialog, then sends the feedback through the image upload view
 * model's api client, with FeedbackCallback handling the result. The image buttons edit the
 * activity's imagePaths list and uploadedUrls map together. The picker buttons reuse one
 * OptionPickerFragment, giving it a different item list and callback each time.
 */
package settings;

import app.dialog.LoadingDialogFragment;
import app.dialog.OptionPickerFragment;

import android.view.View;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.FeedbackListActivity;

import app.account.store.UserInfoHolder;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.UserActionCallback;

import datasource.CallbackDispatcher;
import logging.AppLog;

import java.util.ArrayList;

import views.ViewFinder;

/**
 * The action code picks the button: 0 submits, 1–3 pick an image, 4–6 remove image 0–2, 7 picks
 * the feedback type, 9 opens the feedback history, any other value picks the device type.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int action) {
        this.action = action;
        this.activity = feedbackActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        switch (this.action) {
            case 0:
                // Without an active user state, the else branch shows the user_not_login message
                // and nothing is sent.
                if (UserInfoHolder.userState.active) {
                    String content = String.valueOf(feedbackActivity.binding.etFeedback.getText());
                    // Empty feedback text stops here with a tip asking for details, and the
                    // loading dialog is never shown.
                    if (content.isEmpty()) {
                        feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.input_feedback_detail_tip), false);
                        break;
                    } else {
                        String type = String.valueOf(feedbackActivity.feedbackType);
                        // deviceType is dereferenced here, so a device type has to be chosen
                        // through the picker before a submit reaches this line.
                        String productId = String.valueOf(feedbackActivity.deviceType.getProductId());
                        LoadingDialogFragment loadingDialogFragment = feedbackActivity.loadingDialog;
                        // The loading dialog is shown only when not already added, so a second tap
                        // does not show it twice. FeedbackCallback dismisses it when the request
                        // ends.
                        if (!loadingDialogFragment.isAdded()) {
                            loadingDialogFragment.show(feedbackActivity.getSupportFragmentManager(), feedbackActivity.tag);
                        }
                        ArrayList imagePaths = feedbackActivity.imagePaths;
                        // With no images, the request goes out with an empty string in the image
                        // field.
                        if (imagePaths.isEmpty()) {
                            ImageUploadViewModel imageUploadViewModel = feedbackActivity.imageUploadViewModel;
                            FeedbackCallback feedbackCallback = new FeedbackCallback(feedbackActivity);
                            imageUploadViewModel.apiClient.submitFeedback("", type, productId, content, "").enqueue(new UserActionCallback(feedbackCallback, 0));
                            break;
                        } else {
                            // Joins the uploaded image urls with ';'
                            StringBuilder sb = new StringBuilder();
                            // Paths with no uploaded url are skipped. The separator goes only
                            // between two urls.
                            for (int i = 0; i < imagePaths.size(); i++) {
                                // Example: paths p0, p1 and p2 whose urls are a, missing and c
                                // produce the string a;c.
                                String url = (String) feedbackActivity.uploadedUrls.get(imagePaths.get(i));
                                if (!ViewFinder.isEmpty(url)) {
                                    if (sb.length() == 0) {
                                        sb.append(url);
                                    } else {
                                        sb.append(";").append(url);
                                    }
                                }
                            }
                            String imageUrls = sb.toString();
                            ImageUploadViewModel imageUploadViewModel2 = feedbackActivity.imageUploadViewModel;
                            FeedbackCallback feedbackCallback2 = new FeedbackCallback(feedbackActivity);
                            imageUploadViewModel2.apiClient.submitFeedback(imageUrls, type, productId, content, "").enqueue(new UserActionCallback(feedbackCallback2, 0));
                            break;
                        }
                    }
                } else {
                    feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.user_not_login), false);
                    break;
                }
            case 1:
                feedbackActivity.showImageSelector();
                break;
            case 2:
                feedbackActivity.showImageSelector();
                break;
            case 3:
                feedbackActivity.showImageSelector();
                break;
            case 4:
                // The url entry is removed by path before the path leaves the list, because
                // removing the path first would shift the list and make get return a different
                // path. Afterwards the later images move down one index, so button 5 then refers
                // to what was the third image.
                feedbackActivity.uploadedUrls.remove(feedbackActivity.imagePaths.get(0));
                feedbackActivity.imagePaths.remove(0);
                feedbackActivity.refreshImages();
                break;
            case 5:
                feedbackActivity.uploadedUrls.remove(feedbackActivity.imagePaths.get(1));
                feedbackActivity.imagePaths.remove(1);
                feedbackActivity.refreshImages();
                break;
            case 6:
                feedbackActivity.uploadedUrls.remove(feedbackActivity.imagePaths.get(2));
                feedbackActivity.imagePaths.remove(2);
                feedbackActivity.refreshImages();
                break;
            case 7:
                OptionPickerFragment optionPickerFragment = feedbackActivity.optionPicker;
                // The same optionPicker serves both feedback type and device type, so its items
                // and callback are reset before each show. A tap while it is already added does
                // nothing.
                if (!optionPickerFragment.isAdded()) {
                    optionPickerFragment.setItems(feedbackActivity.feedbackTypes);
                    optionPickerFragment.callback = new CallbackDispatcher(21, feedbackActivity);
                    optionPickerFragment.show(feedbackActivity.getSupportFragmentManager(), feedbackActivity.tag);
                    break;
                }
                break;
            case 9:
                AppLog.startActivity(feedbackActivity, FeedbackListActivity.class);
                break;
            default:
                OptionPickerFragment optionPickerFragment2 = feedbackActivity.optionPicker;
                // Also reached by action 8 and any other unlisted code. The picker result goes to
                // FeedbackCallback.onSelected, which maps the chosen name back to a DeviceType.
                if (!optionPickerFragment2.isAdded()) {
                    optionPickerFragment2.setItems(feedbackActivity.deviceTypeNames);
                    optionPickerFragment2.callback = new FeedbackCallback(feedbackActivity);
                    optionPickerFragment2.show(feedbackActivity.getSupportFragmentManager(), feedbackActivity.tag);
                    break;
                }
                break;
        }
    }
}
