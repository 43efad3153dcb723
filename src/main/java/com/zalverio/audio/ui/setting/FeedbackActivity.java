/*
 * Feedback form where the user picks a feedback type and a device type, writes text and attaches
 * up to three images. initData gets the view model, the type labels and the device product names.
 * setListeners wires each clickable view to its own numbered FeedbackClickListener and adds a text
 * watcher to the feedback field. showImageSelector opens a gallery picker capped at three
 * selections, and refreshImages redraws the three image slots from imagePaths. The dialogs, lists
 * and selection fields are instance state of this activity, which every listener object is given.
 */
package com.zalverio.audio.ui.setting;

import app.dialog.LoadingDialogFragment;
import app.dialog.CommonDialogFragment;
import app.dialog.OptionPickerFragment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import click.ClickGuard;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import settings.FeedbackClickListener;

import app.viewmodel.ImageUploadViewModel;


import java.util.ArrayList;
import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;


import device.DeviceType;

import app.databinding.FeedbackBinding;

import app.account.store.DeviceManager;


import app.scheduler.ActionRouter;

import app.device.ui.EventAdapter;

import views.ViewFinder;

/**
 * The type argument makes binding a FeedbackBinding, so initData and refreshImages reach its typed
 * fields without casts.
 */
public class FeedbackActivity extends BaseActivity<FeedbackBinding> {

    /**
     * A single dialog instance per activity; showResultDialog reconfigures and reshows it rather
     * than creating a new one.
     */
    public final CommonDialogFragment commonDialog = new CommonDialogFragment();
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    public final OptionPickerFragment optionPicker = new OptionPickerFragment();
    /**
     * Labels in the fixed order suggest, inquire, complain. feedbackType starts at
     * DEFAULT_POSITION, 0, which matches the first label, suggest, shown at start.
     */
    public final ArrayList feedbackTypes = new ArrayList<>();
    /**
     * Product names in DeviceType.values() order, one per enum constant, so the fallback type is
     * among them.
     */
    public final ArrayList deviceTypeNames = new ArrayList<>();
    /**
     * Path strings of the chosen images in slot order. refreshImages reads at most the first three
     * entries.
     */
    public final ArrayList imagePaths = new ArrayList<>();
    public final HashMap uploadedUrls = new HashMap<>();

    public final FormTextWatcher contentWatcher = new FormTextWatcher(this, 4);

    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in initData; it is null until BaseActivity reaches that hook.
     */
    public ImageUploadViewModel imageUploadViewModel;
    public int feedbackType;
    /**
     * The device shown in the form; it is non-null after initData because of the fallback.
     */
    public DeviceType deviceType;

    @Override
    public final void initData() {
        // ViewModelProvider returns the same ImageUploadViewModel for this activity across
        // configuration changes rather than a new one each time.
        imageUploadViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        // feedback type
        feedbackType = DEFAULT_POSITION;
        // The shown label is set directly rather than read from feedbackTypes, which is filled
        // just below. Both use R.string.suggest, so they agree.
        binding.tvFeedbackType.setText(getString(R.string.suggest));
        feedbackTypes.add(getString(R.string.suggest));
        feedbackTypes.add(getString(R.string.inquire));
        feedbackTypes.add(getString(R.string.complain));
        // device type
        HashMap deviceMap = DeviceManager.deviceMap;
        deviceType = DeviceManager.INSTANCE.getCurrentDeviceType();
        if (deviceType == null) {
            // When the manager reports no current device type, the form falls back to REAL_1_PRO,
            // so the device text is never left unset.
            deviceType = DeviceType.REAL_1_PRO;
        }
        binding.tvDeviceType.setText(deviceType.getProductName());
        // The list is appended to, not cleared. initData runs once per onCreate on a new instance,
        // so each name appears once.
        for (DeviceType type : DeviceType.values()) {
            deviceTypeNames.add(type.getProductName());
        }
    }

    @Override
    public final void setListeners() {
        // The ten listeners differ only in the integer passed with the activity. That number
        // alone tells them apart, so each view needs its own.
        binding.tvSubmit.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.ivImage1.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.ivImage2.setOnClickListener(new FeedbackClickListener(this, 2));
        binding.ivImage3.setOnClickListener(new FeedbackClickListener(this, 3));
        binding.ivDelete1.setOnClickListener(new FeedbackClickListener(this, 4));
        binding.ivDelete2.setOnClickListener(new FeedbackClickListener(this, 5));
        binding.ivDelete3.setOnClickListener(new FeedbackClickListener(this, 6));
        binding.llFeedbackType.setOnClickListener(new FeedbackClickListener(this, 7));
        binding.llDeviceType.setOnClickListener(new FeedbackClickListener(this, 8));
        binding.tvMyFeedback.setOnClickListener(new FeedbackClickListener(this, 9));
        // The watcher is added, not set, so each extra call would stack another copy; setListeners
        // runs once per onCreate.
        binding.etFeedback.addTextChangedListener(contentWatcher);
    }

    @Override
    public final void initViews() {
        // BaseActivity calls initViews before initData, so imagePaths is still empty here and all
        // slots start in the empty state.
        refreshImages();
    }

    //result dialog
    public final void showResultDialog(String result, boolean resultType) {
        // Calling show on a fragment that is already added would fail. A second result that
        // arrives while the dialog is up is therefore dropped, along with its message.
        if (!commonDialog.isAdded()) {
            // true picks ic_ok and false picks ic_error.
            commonDialog.iconRes = resultType ? R.drawable.ic_ok : R.drawable.ic_error;
            commonDialog.showCancel = false;
            // The message replaces any earlier text, so each showing displays only the latest
            // result.
            commonDialog.message = result;
            // The activity's class name serves as the fragment tag.
            commonDialog.show(getSupportFragmentManager(), tag);
        }
    }

    /**
     * 选择图片
     */
    public final void showImageSelector() {
        // Both callbacks are built on every call, even when the click guard below skips the
        // request.
        ActionRouter routerCallback = new ActionRouter(13, this);
        EventAdapter eventAdapter = new EventAdapter(2, this);
        // When ClickGuard reports a fast click, nothing opens.
        if (!ClickGuard.isFastClick()) {
            // Opens the gallery with at most three selections. routerCallback is installed as the
            // compression engine, and eventAdapter receives the result passed to forResult.
            PictureSelector.create(this).openGallery().setMaxSelectNum(3).setCompressEngine(routerCallback).forResult(eventAdapter);
        }
    }

    /**
     * 刷新图片
     */
    public final void refreshImages() {
        // Every slot is reset to empty first and then filled from imagePaths, so slots left over
        // from a longer earlier list are cleared; the drawables must be nulled because Glide only
        // loads into filled slots. The containers use INVISIBLE rather than GONE, so hidden slots
        // still take up layout space.
        binding.clImage2.setVisibility(View.INVISIBLE);
        binding.clImage3.setVisibility(View.INVISIBLE);
        binding.ivAdd1.setVisibility(View.VISIBLE);
        binding.ivImage1.setImageDrawable(null);
        binding.ivImage1.setEnabled(true);
        binding.ivDelete1.setVisibility(View.INVISIBLE);
        binding.ivAdd2.setVisibility(View.VISIBLE);
        binding.ivImage2.setImageDrawable(null);
        binding.ivImage2.setEnabled(true);
        binding.ivDelete2.setVisibility(View.INVISIBLE);
        binding.ivAdd3.setVisibility(View.VISIBLE);
        binding.ivImage3.setImageDrawable(null);
        binding.ivImage3.setEnabled(true);
        binding.ivDelete3.setVisibility(View.INVISIBLE);
        // Each filled slot reveals the next container, leaving one empty add slot after the last
        // image. With two paths, slots 1 and 2 show pictures and delete icons, and slot 3 shows
        // its add icon.
        if (!imagePaths.isEmpty()) {
            // Paths are stored untyped and cast to String here. Glide is bound to this activity,
            // so the loads follow its lifecycle.
            Glide.with(FeedbackActivity.this).load((String) imagePaths.get(0)).into(binding.ivImage1);
            binding.clImage2.setVisibility(View.VISIBLE);
            binding.ivAdd1.setVisibility(View.INVISIBLE);
            binding.ivDelete1.setVisibility(View.VISIBLE);
            // A disabled view does not fire its click listener, so a filled image no longer opens
            // the selector; its delete icon is the slot's active control.
            binding.ivImage1.setEnabled(false);
        }
        if (imagePaths.size() > 1) {
            Glide.with(FeedbackActivity.this).load((String) imagePaths.get(1)).into(binding.ivImage2);
            binding.clImage3.setVisibility(View.VISIBLE);
            binding.ivAdd2.setVisibility(View.INVISIBLE);
            binding.ivDelete2.setVisibility(View.VISIBLE);
            binding.ivImage2.setEnabled(false);
        }
        // The third slot has no next container to reveal, and paths after index 2 are not drawn.
        if (imagePaths.size() > 2) {
            Glide.with(FeedbackActivity.this).load((String) imagePaths.get(2)).into(binding.ivImage3);
            binding.ivAdd3.setVisibility(View.INVISIBLE);
            binding.ivDelete3.setVisibility(View.VISIBLE);
            binding.ivImage3.setEnabled(false);
        }
    }

    @Override
    public final FeedbackBinding createBinding() {
        // Twenty-six IDs are checked in order, with id naming the current one, and the first
        // missing view is reported in the thrown NullPointerException. If everything up to
        // et_feedback is present but iv_add1 is absent, the message names iv_add1.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        int id = R.id.cl_image1;
        // cl_image1, et_contact, ll_contact, sl_content, sl_type, sl_upload_image, title_bar and
        // tv_add_image are only checked for existence and are not kept in the binding. That leaves
        // refreshImages no handle on the first container, which stays as laid out.
        if (ViewFinder.findChildViewById(view, R.id.cl_image1) != null) {
            id = R.id.cl_image2;
            ConstraintLayout clImage2 = ViewFinder.findChildViewById(view, R.id.cl_image2);
            if (clImage2 != null) {
                id = R.id.cl_image3;
                ConstraintLayout clImage3 = ViewFinder.findChildViewById(view, R.id.cl_image3);
                if (clImage3 != null) {
                    id = R.id.et_contact;
                    if (ViewFinder.findChildViewById(view, R.id.et_contact) != null) {
                        id = R.id.et_feedback;
                        EditText etFeedback = ViewFinder.findChildViewById(view, R.id.et_feedback);
                        if (etFeedback != null) {
                            id = R.id.iv_add1;
                            ImageView ivAdd1 = ViewFinder.findChildViewById(view, R.id.iv_add1);
                            if (ivAdd1 != null) {
                                id = R.id.iv_add2;
                                ImageView ivAdd2 = ViewFinder.findChildViewById(view, R.id.iv_add2);
                                if (ivAdd2 != null) {
                                    id = R.id.iv_add3;
                                    ImageView ivAdd3 = ViewFinder.findChildViewById(view, R.id.iv_add3);
                                    if (ivAdd3 != null) {
                                        id = R.id.iv_delete1;
                                        ImageView ivDelete1 = ViewFinder.findChildViewById(view, R.id.iv_delete1);
                                        if (ivDelete1 != null) {
                                            id = R.id.iv_delete2;
                                            ImageView ivDelete2 = ViewFinder.findChildViewById(view, R.id.iv_delete2);
                                            if (ivDelete2 != null) {
                                                id = R.id.iv_delete3;
                                                ImageView ivDelete3 = ViewFinder.findChildViewById(view, R.id.iv_delete3);
                                                if (ivDelete3 != null) {
                                                    id = R.id.iv_image1;
                                                    ImageView ivImage1 = ViewFinder.findChildViewById(view, R.id.iv_image1);
                                                    if (ivImage1 != null) {
                                                        id = R.id.iv_image2;
                                                        ImageView ivImage2 = ViewFinder.findChildViewById(view, R.id.iv_image2);
                                                        if (ivImage2 != null) {
                                                            id = R.id.iv_image3;
                                                            ImageView ivImage3 = ViewFinder.findChildViewById(view, R.id.iv_image3);
                                                            if (ivImage3 != null) {
                                                                id = R.id.ll_contact;
                                                                if (ViewFinder.findChildViewById(view, R.id.ll_contact)
                                                                        != null) {
                                                                    id = R.id.ll_device_type;
                                                                    LinearLayout llDeviceType = ViewFinder.findChildViewById(view,
                                                                            R.id.ll_device_type);
                                                                    if (llDeviceType != null) {
                                                                        id = R.id.ll_feedback_type;
                                                                        LinearLayout llFeedbackType = ViewFinder.findChildViewById(view,
                                                                                R.id.ll_feedback_type);
                                                                        if (llFeedbackType != null) {
                                                                            id = R.id.sl_content;
                                                                            if (ViewFinder.findChildViewById(view,
                                                                                    R.id.sl_content) != null) {
                                                                                id = R.id.sl_type;
                                                                                if (ViewFinder.findChildViewById(view, R.id.sl_type)
                                                                                        != null) {
                                                                                    id = R.id.sl_upload_image;
                                                                                    if (ViewFinder.findChildViewById(view,
                                                                                            R.id.sl_upload_image) != null) {
                                                                                        id = R.id.title_bar;
                                                                                        if (ViewFinder.findChildViewById(view,
                                                                                                R.id.title_bar) != null) {
                                                                                            id = R.id.tv_add_image;
                                                                                            if (ViewFinder.findChildViewById(view, R.id.tv_add_image)
                                                                                                    != null) {
                                                                                                id = R.id.tv_device_type;
                                                                                                TextView tvDeviceType = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_device_type);
                                                                                                if (tvDeviceType != null) {
                                                                                                    id = R.id.tv_feedback_type;
                                                                                                    TextView tvFeedbackType = ViewFinder.findChildViewById(view,
                                                                                                            R.id.tv_feedback_type);
                                                                                                    if (tvFeedbackType != null) {
                                                                                                        id = R.id.tv_submit;
                                                                                                        TextView tvSubmit = ViewFinder.findChildViewById(view,
                                                                                                                R.id.tv_submit);
                                                                                                        if (tvSubmit != null) {
                                                                                                            id = R.id.tv_my_feedback;
                                                                                                            TextView tvMyFeedback = ViewFinder.findChildViewById(view,
                                                                                                                    R.id.tv_my_feedback);
                                                                                                            if (tvMyFeedback != null) {
                                                                                                                // Arguments follow the binding constructor's order,
                                                                                                                // and the root cast requires a ConstraintLayout at
                                                                                                                // the top of the layout.
                                                                                                                return new FeedbackBinding((ConstraintLayout) view, clImage2,
                                                                                                                        clImage3, etFeedback, ivAdd1, ivAdd2, ivAdd3,
                                                                                                                        ivDelete1, ivDelete2, ivDelete3, ivImage1, ivImage2,
                                                                                                                        ivImage3, llDeviceType, llFeedbackType, tvDeviceType,
                                                                                                                        tvFeedbackType, tvSubmit, tvMyFeedback);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
