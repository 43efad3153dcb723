/*
 * Gives the home content page typed access to its views through fields instead of lookups. The
 * constructor only stores what it is given, and getRoot returns the layout the page attaches.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Views of the home content page, in constructor order.
 */
public final class FragmentContentBinding implements ViewBinding {
    /**
     * This is the view a fragment returns as its content, through getRoot.
     */
    public final ConstraintLayout root;
    public final ImageView ivVideo;
    public final LinearLayout llFaq;
    public final LinearLayout llProductDesc;
    public final LinearLayout llVideoGuide;
    public final RecyclerView rvFaqList;
    public final RecyclerView rvProductList;
    /**
     * Typed as the banner library's Banner view.
     */
    public final Banner vpBannerImage;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments are stored without checks, so a null passed here fails only when that field is
     * used.
     */
    public FragmentContentBinding(ConstraintLayout root, ImageView ivVideo, LinearLayout llFaq, LinearLayout llProductDesc, LinearLayout llVideoGuide, RecyclerView rvFaqList, RecyclerView rvProductList, Banner vpBannerImage) {
        this.root = root;
        this.ivVideo = ivVideo;
        this.llFaq = llFaq;
        this.llProductDesc = llProductDesc;
        this.llVideoGuide = llVideoGuide;
        this.rvFaqList = rvFaqList;
        this.rvProductList = rvProductList;
        this.vpBannerImage = vpBannerImage;
    }
}
