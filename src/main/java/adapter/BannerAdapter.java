/*
 * Supplies the banner library with its page views: onCreateHolder builds a bare, full-size,
 * center-cropped ImageView for each holder, and onBindView loads the item's image into that same
 * view whenever a page is shown.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalverio.audio.data.response.BannerData;

import java.util.List;

/** The home banner's pages: one image per BannerData, loaded by Glide. */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerData, BannerAdapter.ImageHolder> {

    public BannerAdapter(List<BannerData> list) {
        super(list);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page view is built in code rather than inflated, so the holder's itemView is the
        // ImageView itself.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page and keeps the image's aspect ratio, trimming whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerData data, int position, int size) {
        // The cast holds because onCreateHolder only ever wraps an ImageView, and Glide ties the
        // load to the view's host lifecycle.
        Glide.with(holder.itemView).load(data.getImage()).into((ImageView) holder.itemView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(ImageView view) {
            super(view);
        }
    }
}
