/*
 * Lets one class serve three roles on the home screen: a LiveData observer for the banner, video,
 * question and product lists, the banner click listener, and the question click handler. The kind
 * chosen at construction steers onChanged. HomeFragment.initData registers kinds 2 to 5, and the
 * banner branch creates a kind 6 instance as its click listener. Each branch writes into the
 * fragment's binding or adapters, so those must exist before data arrives.
 */
package app.device.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.BannerData;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.data.response.QuestionData;
import com.zalverio.audio.data.response.VideoData;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import adapter.BannerAdapter;
import app.list.QuestionClickListener;
import logging.AppLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;

import views.ViewFinder;

public final class HomeDataObserver implements QuestionClickListener, Observer, OnBannerListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void OnBannerClick(Object obj, int position) {
        // The clicked item is cast to BannerData, so the banner adapter must hold only BannerData
        // items.
        String url = ((BannerData) obj).getUrl();
        Context context = fragment.requireContext();
        // When ViewFinder.isEmpty reports the link empty, the click does nothing. If no app can
        // open the link, ActivityNotFoundException is caught and only logged, so the tap does not
        // crash the screen.
        if (!ViewFinder.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppLog.debug("AppUtil", "jumpWebBrowser Exception");
            }
        }
    }

    @Override
    public final void onQuestionClick(QuestionData questionData) {
        Context context = fragment.requireContext();
        String question = questionData.getQuestion();
        String questionPage = questionData.getQuestionPage();
        // The question text and page go to UiUtils.openWebPage with the fragment's context, which
        // requireContext demands be attached.
        com.bumptech.glide.UiUtils.openWebPage(context, question, questionPage);
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        HomeFragment homeFragment = this.fragment;
        // Case 4 receives questionList and fills faqAdapter, which sits on rvFaqList. The
        // default branch receives productList (kind 5) and fills productAdapter, which sits on
        // rvProductList.
        switch (kind) {
            default: {
                List<ProductInfo> list = (List) obj;
                homeFragment.getClass();
                // Only the first four products are shown, matching the four grid columns. Seven
                // items give subList(0, 4) and two give subList(0, 2). This branch has no null
                // check, so it expects a non-null list.
                List<ProductInfo> subList = list.subList(0, Math.min(list.size(), 4));
                homeFragment.productAdapter.submitList((List) subList);
                return;
            }
            case 4: {
                List list = (List) obj;
                homeFragment.getClass();
                // A null or empty list is ignored, so the previous questions stay on screen. The
                // ten questions asked for in onResume are cut to six.
                if (list != null && !list.isEmpty()) {
                    homeFragment.faqAdapter.submitList((List) list.subList(0, Math.min(list.size(), 6)));
                    return;
                }
                return;
            }
            case 2: {
                List list = (List) obj;
                homeFragment.getClass();
                if (list != null && !list.isEmpty()) {
                    // Each non-empty delivery builds a fresh adapter and click listener. The chain
                    // also sets the indicator colours, widths of 6 dp and 8 dp, a 12 dp bottom
                    // margin and 12 dp corner rounding.
                    BannerAdapter bannerAdapter = new BannerAdapter(list);
                    Context context = homeFragment.getContext();
                    homeFragment.binding.vpBannerImage.setAdapter(bannerAdapter).addBannerLifecycleObserver(homeFragment).setIndicator(new CircleIndicator(context)).setIndicatorNormalColor(context.getColor(R.color.bg_color2)).setIndicatorSelectedColor(context.getColor(R.color.bg_color)).setIndicatorWidth(com.bumptech.glide.SizeUtils.dpToPx(context, 6.0f), com.bumptech.glide.SizeUtils.dpToPx(context, 8.0f)).setIndicatorHeight(com.bumptech.glide.SizeUtils.dpToPx(context, 6.0f)).setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, com.bumptech.glide.SizeUtils.dpToPx(context, 12.0f))).setBannerRound2(com.bumptech.glide.SizeUtils.dpToPx(context, 12.0f)).setOnBannerListener(new HomeDataObserver(homeFragment, 6));
                    homeFragment.binding.vpBannerImage.isAutoLoop(true);
                    // Keeping five pages on each side of the current one alive lets the auto loop
                    // move between pages without re-creating them.
                    homeFragment.binding.vpBannerImage.getViewPager2().setOffscreenPageLimit(5);
                    return;
                }
                return;
            }
            case 3: {
                List list = (List) obj;
                if (list == null || list.isEmpty()) {
                    // With no videos the thumbnail is hidden, which also hides the view whose
                    // click starts playback.
                    homeFragment.binding.ivVideo.setVisibility(View.GONE);
                    return;
                }
                homeFragment.getClass();
                homeFragment.binding.ivVideo.setVisibility(View.VISIBLE);
                String image = ((VideoData) list.get(0)).getImage();
                // Glide is bound to the fragment, so the load follows its lifecycle. The first
                // video's image is drawn with corners rounded by 12 dp converted to pixels.
                RequestBuilder<Drawable> request = Glide.with(homeFragment).load(image);
                request.apply(new RequestOptions().transform(new RoundedCorners(com.bumptech.glide.SizeUtils.dpToPx(homeFragment.requireContext(), 12.0f)))).into(homeFragment.binding.ivVideo);
                return;
            }
        }
    }
}
