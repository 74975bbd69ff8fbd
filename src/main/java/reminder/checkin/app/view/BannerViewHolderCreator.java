/*
 * Builds each banner page as a bare ImageView showing the page's drawable resource, inset by 24dp
 * on every side and center-cropped inside that padding; at density 2.0 the inset is 48 px.
 */
package reminder.checkin.app.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.HolderCreator;

/**
 * A focus theme page: the theme's image.
 */
public class BannerViewHolderCreator implements HolderCreator<Integer> {
    @Override
    public View createView(Context context, int position, Integer data) {
        ImageView imageView = new ImageView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setCropToPadding(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(data);
        return imageView;
    }
}
