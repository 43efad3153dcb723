/*
 * Shows one of seven kinds of rows, fixed for the whole adapter by the viewType passed to the
 * constructor: devices (0), FAQ titles (1), feedback entries (2), products (3), device types with
 * icons (4), videos (5), and music entries for any other value. The constructor picks that kind's
 * diff callback, onCreateViewHolder inflates its layout and checks its required child views, and
 * onBindViewHolder casts the holder and the item to that kind and fills the views. Every row gets
 * a new ActionClickListener holding the adapter, a number per kind and the item.
 */
package app.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.data.response.FeedbackData;
import com.zalverio.audio.data.response.MusicData;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.data.response.QuestionData;
import com.zalverio.audio.data.response.VideoData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.databinding.DeviceButtonItemBinding;
import app.databinding.DeviceButtonItemBindingImpl;
import app.databinding.TaggedResultCallback;
import app.device.MultiModeWorker;
import app.device2.MultiHolder;
import app.ui.listeners.ActionClickListener;
import binding.KeyFunctionItemBinding;
import layouts.FeedbackItemBinding;
import device.DeviceType;
import views.ViewFinder;

/**
 * Items are typed Object, so each bind case casts getItem to its own class, and a list whose items
 * do not match the adapter's viewType fails with ClassCastException on bind.
 */
public final class MultiTypeAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public Object listener;
    /**
     * Set once, it chooses the layout, holder class, item class and diff callback for every row,
     * while the itemViewType that RecyclerView passes to onCreateViewHolder is not read.
     */
    public final int viewType;

    public MultiTypeAdapter(int viewType) {
        // The callback is chosen by a static helper because super must run before viewType can be
        // stored in the field.
        super(callbackFor(viewType));
        this.viewType = viewType;
    }

    // Each view type compares its items with its own diff callback.
    private static DiffItemCallback callbackFor(int viewType) {
        // Type 1 maps to callback 3, and each type up to 6 maps to its value plus 2, while 0 and
        // any value outside 1 to 6 map to 1. For example type 2 gets callback 4, and type 6 gets 8
        // although onCreateViewHolder and onBindViewHolder handle 6 in their default music branch.
        if (viewType != 1) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 5) {
                            if (viewType != 6) {
                                return new DiffItemCallback(1);
                            }
                            return new DiffItemCallback(8);
                        }
                        return new DiffItemCallback(7);
                    }
                    return new DiffItemCallback(6);
                }
                return new DiffItemCallback(5);
            }
            return new DiffItemCallback(4);
        }
        return new DiffItemCallback(3);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case trusts that the holder came from the matching onCreateViewHolder case, which
        // holds because both switch on the same final viewType.
        switch (this.viewType) {
            case 0: {
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
                DeviceListItem deviceListItem = (DeviceListItem) getItem(position);
                DeviceButtonItemBinding binding = deviceViewHolder.binding;
                DeviceListItem boundItem = (DeviceListItem) getItem(position);
                // Same steps as the generated item setter: store, mark dirty, rebind.
                DeviceButtonItemBindingImpl bindingImpl = (DeviceButtonItemBindingImpl) binding;
                bindingImpl.device = boundItem;
                // The dirty flag is set under the binding's own lock because the binding reads and
                // clears dirtyFlags under that lock while executing.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                synchronized (bindingImpl) {
                }
                // requestRebind asks the binding to run again, and the dirty bit set above has to
                // be in place first so that run sees the changed device.
                bindingImpl.requestRebind();
                // Device rows use click number 2 with the device item, and the listener is rebuilt
                // on each bind so a recycled row reports its current item.
                ActionClickListener listener = new ActionClickListener(this, 2, deviceListItem);
                deviceViewHolder.binding.getRoot().setOnClickListener(listener);
                return;
            }
            case 1: {
                FaqTitleViewHolder faqTitleViewHolder = (FaqTitleViewHolder) holder;
                QuestionData questionData = (QuestionData) getItem(position);
                // FAQ rows use click number 4 on the whole ConstraintLayout row and show only the
                // question text.
                ActionClickListener listener = new ActionClickListener(this, 4, questionData);
                ((ConstraintLayout) faqTitleViewHolder.binding.payload).setOnClickListener(listener);
                ((TextView) faqTitleViewHolder.binding.target).setText(questionData.getQuestion());
                return;
            }
            case 2: {
                FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
                FeedbackData feedbackData = (FeedbackData) getItem(position);
                ActionClickListener listener = new ActionClickListener(this, 5, feedbackData);
                feedbackViewHolder.binding.getRoot().setOnClickListener(listener);
                // pid, addDate and type must be decimal integer strings, since parseInt and
                // parseLong throw NumberFormatException on null or non-numeric text. The device
                // type text is emptied when fromProductId returns no DeviceType.
                DeviceType deviceType = DeviceType.fromProductId(Integer.parseInt(feedbackData.getPid()));
                FeedbackItemBinding binding = feedbackViewHolder.binding;
                // Blanking the text on a null DeviceType keeps a recycled row from showing the
                // device name of the entry it held before.
                if (deviceType != null) {
                    binding.deviceTypeText.setText(deviceType.getProductName());
                } else {
                    binding.deviceTypeText.setText("");
                }
                TextView timeView = binding.timeText;
                // addDate is read as seconds and scaled to the milliseconds Date takes; for
                // example "90" becomes 90000 ms.
                long addTime = Long.parseLong(feedbackData.getAddDate()) * 1000L;
                // A new formatter is made on each bind and uses the default time zone, and the
                // fixed locale keeps the output the same whatever the device language.
                timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(addTime)));
                binding.contactText.setText(feedbackData.getContact());
                // Only 0, 1 and 2 set a label; any other number leaves feedbackTypeView's text as
                // it already was.
                int feedbackType = Integer.parseInt(feedbackData.getType());
                TextView typeView = binding.feedbackTypeText;
                if (feedbackType == 0) {
                    typeView.setText(R.string.suggest);
                } else if (feedbackType == 1) {
                    typeView.setText(R.string.inquire);
                } else if (feedbackType == 2) {
                    typeView.setText(R.string.complain);
                }
                binding.feedbackText.setText(feedbackData.getContent());
                List<String> imageList = feedbackData.getImageList();
                ImageView thirdImage = binding.thirdImage;
                ImageView secondImage = binding.secondImage;
                ImageView firstImage = binding.firstImage;
                // One URL is enough to make all three slots visible. At most the first three URLs
                // are loaded, and any beyond that are ignored; a slot with no URL is cleared.
                if (imageList != null && !imageList.isEmpty()) {
                    // The else branch uses View.GONE, so hidden slots take no space.
                    firstImage.setVisibility(View.VISIBLE);
                    secondImage.setVisibility(View.VISIBLE);
                    thirdImage.setVisibility(View.VISIBLE);
                    if (imageList.size() > 0) {
                        Glide.with(firstImage).load(imageList.get(0)).into(firstImage);
                    }
                    if (imageList.size() > 1) {
                        Glide.with(secondImage).load(imageList.get(1)).into(secondImage);
                    } else {
                        // Glide's clear also cancels a load still pending from an earlier bind of
                        // this recycled row, so an old picture does not land in an unused slot.
                        Glide.with(secondImage).clear(secondImage);
                    }
                    if (imageList.size() > 2) {
                        Glide.with(thirdImage).load(imageList.get(2)).into(thirdImage);
                    } else {
                        Glide.with(thirdImage).clear(thirdImage);
                    }
                } else {
                    // No Glide request is cleared here, so the hidden views keep whatever they
                    // last loaded.
                    firstImage.setVisibility(View.GONE);
                    secondImage.setVisibility(View.GONE);
                    thirdImage.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                ProductInfo productInfo = (ProductInfo) getItem(position);
                // Product rows use click number 6, and bind uses binding.third as the product
                // image and binding.fourth as the name.
                ActionClickListener listener = new ActionClickListener(this, 6, productInfo);
                productViewHolder.binding.getRoot().setOnClickListener(listener);
                List<String> images = productInfo.getImage();
                KeyFunctionItemBinding binding = productViewHolder.binding;
                // Only the first product image is loaded. A null or empty list clears the image.
                if (images != null && !images.isEmpty()) {
                    Glide.with((ShapeableImageView) binding.third).load(images.get(0)).into((ShapeableImageView) binding.third);
                } else {
                    Glide.with((ShapeableImageView) binding.third).clear((ShapeableImageView) binding.third);
                }
                ((TextView) binding.fourth).setText(productInfo.getName());
                return;
            }
            case 4: {
                SmallDeviceViewHolder smallDeviceViewHolder = (SmallDeviceViewHolder) holder;
                // Small device rows take DeviceType values themselves as items, showing the
                // product name and the icon resource, with click number 7.
                DeviceType deviceType = (DeviceType) getItem(position);
                ((TextView) smallDeviceViewHolder.binding.fourth).setText(deviceType.getProductName());
                KeyFunctionItemBinding binding = smallDeviceViewHolder.binding;
                ((ImageView) binding.third).setImageResource(deviceType.getIconResId());
                ActionClickListener listener = new ActionClickListener(this, 7, deviceType);
                binding.getRoot().setOnClickListener(listener);
                return;
            }
            case 5: {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoData videoData = (VideoData) getItem(position);
                // Video rows use click number 8 on the ConstraintLayout in binding.first.
                ActionClickListener listener = new ActionClickListener(this, 8, videoData);
                ((ConstraintLayout) videoViewHolder.binding.first).setOnClickListener(listener);
                MultiHolder binding = videoViewHolder.binding;
                RequestBuilder<Drawable> request = Glide.with((ImageView) binding.third).load(videoData.getImage());
                // RoundedCorners takes its radius in pixels, which is why the 12 goes through
                // dpToPx with the image view's context first.
                RoundedCorners corners = new RoundedCorners(com.bumptech.glide.SizeUtils.dpToPx(((ImageView) binding.third).getContext(), 12.0F));
                // The rounding transform and the crossfade apply to this request only, and into
                // starts the load into binding.third.
                request.apply(new RequestOptions().transform(corners))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) binding.third);
                return;
            }
            default: {
                WhiteNoiseViewHolder whiteNoiseViewHolder = (WhiteNoiseViewHolder) holder;
                // Any viewType outside 0 to 5 lands here, so the items must be MusicData, and the
                // name and image come straight from it with click number 9.
                MusicData musicData = (MusicData) getItem(position);
                MultiModeWorker binding = whiteNoiseViewHolder.binding;
                binding.name.setText(musicData.getName());
                // No clear is done first; loading into the same view replaces the request from the
                // row's previous bind.
                Glide.with(binding.image).load(musicData.getImage()).into(binding.image);
                ActionClickListener listener = new ActionClickListener(this, 9, musicData);
                whiteNoiseViewHolder.binding.root.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // missingId is used only by cases 3 and 4, and starting at tv_device_name covers the case
        // where cl_product and iv_device are found but the name view is not.
        int missingId = R.id.tv_device_name;
        // Each case inflates without attaching, and every case but 0 throws NullPointerException
        // naming the first required child view that is missing.
        switch (this.viewType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // This case builds a generated binding straight from the inflated view and checks
                // no child views itself.
                DeviceButtonItemBinding binding = new DeviceButtonItemBindingImpl(inflater.inflate(R.layout.item_device_scanned, viewGroup, false));
                return new DeviceViewHolder(binding);
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faq_title, viewGroup, false);
                TextView titleView = ViewFinder.findChildViewById(view, R.id.tv_faq_title);
                // tv_faq_title is the only required child, so its ID is named directly in the
                // error.
                if (titleView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.tv_faq_title);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                TaggedResultCallback binding = new TaggedResultCallback((ConstraintLayout) view, titleView);
                return new FaqTitleViewHolder(binding);
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback, viewGroup, false);
                // id always names the view being looked up, so the throw below names the first one
                // missing; if images one and two exist but image three does not, id is
                // R.id.iv_feedback_image3 there.
                int id = R.id.iv_feedback_image1;
                ImageView image1 = ViewFinder.findChildViewById(view, R.id.iv_feedback_image1);
                if (image1 != null) {
                    id = R.id.iv_feedback_image2;
                    ImageView image2 = ViewFinder.findChildViewById(view, R.id.iv_feedback_image2);
                    if (image2 != null) {
                        id = R.id.iv_feedback_image3;
                        ImageView image3 = ViewFinder.findChildViewById(view, R.id.iv_feedback_image3);
                        if (image3 != null) {
                            id = R.id.tv_contact;
                            TextView contactView = ViewFinder.findChildViewById(view, R.id.tv_contact);
                            if (contactView != null) {
                                id = R.id.tv_device_type;
                                TextView deviceTypeView = ViewFinder.findChildViewById(view, R.id.tv_device_type);
                                if (deviceTypeView != null) {
                                    id = R.id.tv_feedback;
                                    TextView feedbackView = ViewFinder.findChildViewById(view, R.id.tv_feedback);
                                    if (feedbackView != null) {
                                        id = R.id.tv_feedback_type;
                                        TextView feedbackTypeView = ViewFinder.findChildViewById(view, R.id.tv_feedback_type);
                                        if (feedbackTypeView != null) {
                                            id = R.id.tv_time;
                                            TextView timeView = ViewFinder.findChildViewById(view, R.id.tv_time);
                                            if (timeView != null) {
                                                FeedbackItemBinding binding = new FeedbackItemBinding((ConstraintLayout) view, image1, image2, image3,
                                                        contactView, deviceTypeView, feedbackView, feedbackTypeView, timeView, 2);
                                                return new FeedbackViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
                ConstraintLayout layout = ViewFinder.findChildViewById(view, R.id.cl_product);
                if (layout != null) {
                    ShapeableImageView imageView = ViewFinder.findChildViewById(view, R.id.iv_device);
                    if (imageView != null) {
                        TextView nameView = ViewFinder.findChildViewById(view, R.id.tv_device_name);
                        if (nameView != null) {
                            KeyFunctionItemBinding binding = new KeyFunctionItemBinding((ConstraintLayout) view, layout, imageView, nameView, 19);
                            return new ProductViewHolder(binding);
                        }
                    } else {
                        // The nested checks record which lookup failed: no cl_product sets
                        // missingId to cl_product, no iv_device sets it to iv_device, and a
                        // missing name view leaves the preset tv_device_name.
                        missingId = R.id.iv_device;
                    }
                } else {
                    missingId = R.id.cl_product;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                // Same lookups and error handling as case 3, from the small device layout and with
                // the image as a plain ImageView instead of a ShapeableImageView.
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_device_small, viewGroup, false);
                ConstraintLayout layout = ViewFinder.findChildViewById(view, R.id.cl_product);
                if (layout != null) {
                    ImageView imageView = ViewFinder.findChildViewById(view, R.id.iv_device);
                    if (imageView != null) {
                        TextView nameView = ViewFinder.findChildViewById(view, R.id.tv_device_name);
                        if (nameView != null) {
                            KeyFunctionItemBinding binding = new KeyFunctionItemBinding((ConstraintLayout) view, layout, imageView, nameView, 16);
                            return new SmallDeviceViewHolder(binding);
                        }
                    } else {
                        missingId = R.id.iv_device;
                    }
                } else {
                    missingId = R.id.cl_product;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
                // As in case 2, id follows each lookup, so a layout without iv_play reports
                // iv_play and never looks up iv_video_image.
                int id = R.id.iv_play;
                ImageView playView = ViewFinder.findChildViewById(view, R.id.iv_play);
                if (playView != null) {
                    id = R.id.iv_video_image;
                    ImageView videoImageView = ViewFinder.findChildViewById(view, R.id.iv_video_image);
                    if (videoImageView != null) {
                        MultiHolder binding = new MultiHolder((ConstraintLayout) view, playView, videoImageView, 21, 0);
                        return new VideoViewHolder(binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_white_noise, viewGroup, false);
                // The music row needs iv_bg and tv_white_noise_name, and id follows the lookups so
                // the error names the first one absent.
                int id = R.id.iv_bg;
                ShapeableImageView backgroundView = ViewFinder.findChildViewById(view, R.id.iv_bg);
                if (backgroundView != null) {
                    id = R.id.tv_white_noise_name;
                    TextView nameView = ViewFinder.findChildViewById(view, R.id.tv_white_noise_name);
                    if (nameView != null) {
                        MultiModeWorker binding = new MultiModeWorker((ConstraintLayout) view, backgroundView, nameView, 20);
                        return new WhiteNoiseViewHolder(binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
