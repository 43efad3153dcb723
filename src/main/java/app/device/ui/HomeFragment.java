/*
 * Builds the home screen. It inflates the content layout into a binding, sets up the product grid
 * and the FAQ list, and registers HomeDataObserver instances on the four lists of a shared
 * ContentViewModel. It then asks the server for all four lists on each resume. Data flows from the
 * network callbacks into the view model's LiveData, then through HomeDataObserver into the banner,
 * the video thumbnail and the two adapters. Clicks go back out through HomeClickListener and the
 * adapter listeners, so the adapters from initViews must exist before any data or listener reaches
 * them.
 */
package app.device.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.youth.banner.Banner;

import app.list.MultiTypeAdapter;
import network.ApiClient;
import com.zalverio.audio.ui.base.BaseFragment;
import databinding.FragmentContentBinding;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.BannerProductCallback;
import app.viewmodel.ContentViewModel;
import app.viewmodel.QuestionListCallback;
import app.viewmodel.VideoListCallback;

import views.ViewFinder;

public class HomeFragment extends BaseFragment<FragmentContentBinding> {
    public static final int defaultCode = 0;
    /**
     * viewModel is set in initData, and productAdapter and faqAdapter in initViews; all three stay
     * null until then.
     */
    public ContentViewModel viewModel;
    public MultiTypeAdapter productAdapter;
    public MultiTypeAdapter faqAdapter;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is inflated without attaching it, because the fragment framework adds the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_content, viewGroup, false);
        // missingId always names the view being looked up, so when a lookup returns null the
        // nested checks fall through holding that ID. If ll_faq is absent, missingId is
        // R.id.ll_faq and the exception below names it.
        int missingId = R.id.iv_video;
        ImageView imageView = ViewFinder.findChildViewById(inflate, R.id.iv_video);
        if (imageView != null) {
            missingId = R.id.ll_faq;
            LinearLayout linearLayout = ViewFinder.findChildViewById(inflate, R.id.ll_faq);
            if (linearLayout != null) {
                missingId = R.id.ll_product_desc;
                LinearLayout linearLayout2 = ViewFinder.findChildViewById(inflate, R.id.ll_product_desc);
                if (linearLayout2 != null) {
                    missingId = R.id.ll_video_guide;
                    LinearLayout linearLayout3 = ViewFinder.findChildViewById(inflate, R.id.ll_video_guide);
                    if (linearLayout3 != null) {
                        missingId = R.id.rv_faq_list;
                        RecyclerView recyclerView = ViewFinder.findChildViewById(inflate, R.id.rv_faq_list);
                        if (recyclerView != null) {
                            missingId = R.id.rv_product_list;
                            RecyclerView recyclerView2 = ViewFinder.findChildViewById(inflate, R.id.rv_product_list);
                            if (recyclerView2 != null) {
                                missingId = R.id.sl_type;
                                // sl_type must exist, but it is not kept in the binding.
                                if (ViewFinder.findChildViewById(inflate, R.id.sl_type) != null) {
                                    missingId = R.id.vp_banner_image;
                                    Banner banner = ViewFinder.findChildViewById(inflate, R.id.vp_banner_image);
                                    if (banner != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one.
                                        return new FragmentContentBinding((ConstraintLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, recyclerView, recyclerView2, banner);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID back into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Observer kinds must match HomeDataObserver.onChanged: 2 banner, 3 video, 4 question,
        // 5 product.
        ContentViewModel contentViewModel = new ViewModelProvider(requireActivity()).get(ContentViewModel.class);
        this.viewModel = contentViewModel;
        // With the fragment as lifecycle owner, LiveData delivers updates only while the fragment
        // is started and drops the observers when it is destroyed.
        contentViewModel.bannerList.observe(this, new HomeDataObserver(this, 2));
        this.viewModel.videoList.observe(this, new HomeDataObserver(this, 3));
        this.viewModel.questionList.observe(this, new HomeDataObserver(this, 4));
        this.viewModel.productList.observe(this, new HomeDataObserver(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All four lists are fetched again on every resume, so coming back refreshes the screen.
        // Videos and questions ask for page "1" with "10" items, of which at most 6 questions are
        // shown. This needs initData to have set viewModel; otherwise the getClass calls
        // fail fast.
        ContentViewModel contentViewModel = this.viewModel;
        contentViewModel.getClass();
        // BannerProductCallback gets 0 for the banner request and 1 for the product request, so
        // one callback class handles both.
        ApiClient.getService().getBannerList().enqueue(new BannerProductCallback(contentViewModel, 0));
        ContentViewModel contentViewModel2 = this.viewModel;
        contentViewModel2.getClass();
        ApiClient.getService().getVideoList("1", "10").enqueue(new VideoListCallback(contentViewModel2));
        ContentViewModel contentViewModel3 = this.viewModel;
        contentViewModel3.getClass();
        ApiClient.getService().getProductList().enqueue(new BannerProductCallback(contentViewModel3, 1));
        ContentViewModel contentViewModel4 = this.viewModel;
        contentViewModel4.getClass();
        ApiClient.getService().getQuestionList("1", "10").enqueue(new QuestionListCallback(contentViewModel4));
    }

    /**
     * initViews must run first, because this method stores click handlers in both
     * adapters.
     */
    @Override
    public final void setListeners() {
        // The action codes here must match HomeClickListener.onClick: 0 plays the first video, 1
        // opens the video list, 2 the product list and 3 the FAQ list.
        this.binding.ivVideo.setOnClickListener(new HomeClickListener(this, 0));
        this.binding.llVideoGuide.setOnClickListener(new HomeClickListener(this, 1));
        this.productAdapter.listener = new HomeDataObserver(this, 0);
        this.binding.llProductDesc.setOnClickListener(new HomeClickListener(this, 2));
        this.faqAdapter.listener = new HomeDataObserver(this, 1);
        this.binding.llFaq.setOnClickListener(new HomeClickListener(this, 3));
    }

    /**
     * productAdapter is attached to rvProductList and faqAdapter to rvFaqList. HomeDataObserver
     * fills them to match, products into productAdapter and questions into faqAdapter.
     */
    @Override
    public final void initViews() {
        // Fails fast when the fragment is not attached.
        requireContext();
        // Four columns match the cap of four products applied in HomeDataObserver, so the products
        // fill a single row.
        this.binding.rvProductList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // Each initViews call replaces both adapters, which drops the listeners set earlier, so
        // setListeners must run again after it.
        this.productAdapter = new MultiTypeAdapter(3);
        this.binding.rvProductList.setAdapter(this.productAdapter);
        requireContext();
        // Orientation 1 is RecyclerView.VERTICAL and the layout is not reversed, so the questions
        // stack from top to bottom.
        this.binding.rvFaqList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        this.faqAdapter = new MultiTypeAdapter(1);
        this.binding.rvFaqList.setAdapter(this.faqAdapter);
    }
}
