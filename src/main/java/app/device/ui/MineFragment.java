/*
 * Shows the account screen: a user header plus seven rows, each given a MineClickListener with its
 * own action code. createBinding requires eleven views and keeps ten of them in MineBinding.
 * refreshUserInfo reads UserInfoHolder.userState to set the avatar, the name and the personal
 * row's visibility. It runs in initData and again on every onResume, so a login or profile change
 * made in the screens the listener opens shows up when the user comes back.
 */
package app.device.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalverio.audio.R;
import com.zalverio.audio.data.response.UserInfo;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

import app.account.store.UserInfoHolder;
import com.zalverio.audio.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;
import app.databinding.MineBinding;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.ImageViewModel;

public class MineFragment extends BaseFragment<MineBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // missingId is set before each lookup, so the exception names the first absent view; with
        // every view present except ysl_settings, the message names ysl_settings.
        int missingId = R.id.cl_user;
        ConstraintLayout clUser = ViewFinder.findChildViewById(view, R.id.cl_user);
        if (clUser != null) {
            missingId = R.id.iv_user;
            ShapeableImageView ivUser = ViewFinder.findChildViewById(view, R.id.iv_user);
            if (ivUser != null) {
                missingId = R.id.title_bar;
                // title_bar must exist in the layout but is not kept in the binding.
                if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                    missingId = R.id.tv_user_name;
                    TextView tvUserName = ViewFinder.findChildViewById(view, R.id.tv_user_name);
                    if (tvUserName != null) {
                        missingId = R.id.ysl_about_us;
                        YscocoItemRelativiLayout yslAboutUs = ViewFinder.findChildViewById(view, R.id.ysl_about_us);
                        if (yslAboutUs != null) {
                            missingId = R.id.ysl_app_version;
                            YscocoItemRelativiLayout yslAppVersion = ViewFinder.findChildViewById(view,
                                    R.id.ysl_app_version);
                            if (yslAppVersion != null) {
                                missingId = R.id.ysl_feed_back;
                                YscocoItemRelativiLayout yslFeedBack = ViewFinder.findChildViewById(view,
                                        R.id.ysl_feed_back);
                                if (yslFeedBack != null) {
                                    missingId = R.id.ysl_personal_information;
                                    YscocoItemRelativiLayout yslPersonalInformation = ViewFinder.findChildViewById(view,
                                            R.id.ysl_personal_information);
                                    if (yslPersonalInformation != null) {
                                        missingId = R.id.ysl_privacy_policy;
                                        YscocoItemRelativiLayout yslPrivacyPolicy = ViewFinder.findChildViewById(view,
                                                R.id.ysl_privacy_policy);
                                        if (yslPrivacyPolicy != null) {
                                            missingId = R.id.ysl_user_agreement;
                                            YscocoItemRelativiLayout yslUserAgreement = ViewFinder.findChildViewById(view,
                                                    R.id.ysl_user_agreement);
                                            if (yslUserAgreement != null) {
                                                missingId = R.id.ysl_settings;
                                                YscocoItemRelativiLayout yslSettings = ViewFinder.findChildViewById(view,
                                                        R.id.ysl_settings);
                                                if (yslSettings != null) {
                                                    // The cast requires a ConstraintLayout at the root
                                                    // of fragment_mine; any other root throws
                                                    // ClassCastException.
                                                    return new MineBinding((ConstraintLayout) view, clUser, ivUser, tvUserName, yslAboutUs,
                                                            yslAppVersion, yslFeedBack, yslPersonalInformation, yslPrivacyPolicy, yslUserAgreement, yslSettings);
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
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing at inflation makes a layout without a required view fail here rather than at
        // the first access through the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ImageViewModel mViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        ImageUploadViewModel uploadViewModel = new ViewModelProvider(requireActivity()).get(ImageUploadViewModel.class);
        // Fills the header during setup; onResume repeats the refresh for changes made later.
        refreshUserInfo();
        // The version row's right-hand text is a fixed literal set here.
        binding.yslAppVersion.setRightText("1.1.1");
    }

    @Override
    public final void setListeners() {
        // These codes must match the switch in MineClickListener: 6 opens settings, 7 (the version
        // row) the about screen, and code 5 reaches its default branch (feedback).
        binding.yslPersonalInformation.setOnClickListener(new MineClickListener(this, 0));
        binding.yslAboutUs.setOnClickListener(new MineClickListener(this, 1));
        binding.yslPrivacyPolicy.setOnClickListener(new MineClickListener(this, 2));
        binding.yslUserAgreement.setOnClickListener(new MineClickListener(this, 3));
        binding.clUser.setOnClickListener(new MineClickListener(this, 4));
        binding.yslFeedBack.setOnClickListener(new MineClickListener(this, 5));
        binding.yslSettings.setOnClickListener(new MineClickListener(this, 6));
        binding.yslAppVersion.setOnClickListener(new MineClickListener(this, 7));
    }

    @Override
    public final void initViews() {

    }

    /**
     * The personal information row is visible only when active is set and is hidden (GONE) otherwise.
     */
    public final void refreshUserInfo(){
        binding.yslPersonalInformation.setVisibility(UserInfoHolder.userState.active ? View.VISIBLE : View.GONE);
        if (UserInfoHolder.userState.active) {
            UserInfo userInfo = UserInfoHolder.userState.getUserInfo();
            // With active set but no UserInfo, only the row visibility changes. Avatar and name keep
            // whatever they showed before.
            if (userInfo == null) {
                return;
            }
            // An empty icon URL shows the bundled default head without starting an image load.
            if (ViewFinder.isEmpty(userInfo.getIconUrl())) {
                binding.ivUser.setImageResource(R.mipmap.ico_default_head);

            } else {
                // Glide.with(this) binds the request to this fragment's lifecycle, so the load is
                // stopped when the fragment is destroyed instead of writing into a dead view.
                com.bumptech.glide.Glide.with(this)
                        .load(userInfo.getIconUrl())
                        .into(binding.ivUser);
            }
            // The nickname replaces the log_in prompt that the logged-out branch writes into the
            // same view.
            binding.tvUserName.setText(userInfo.getNickName());
        } else {
            // Resetting both avatar and name means a previous user's picture and nickname do not
            // stay on screen after logout.
            binding.ivUser.setImageResource(R.mipmap.ico_default_head);
            binding.tvUserName.setText(R.string.log_in);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning from LoginActivity or UserInfoActivity resumes this fragment, so the header
        // reflects what changed there.
        refreshUserInfo();
    }
}
