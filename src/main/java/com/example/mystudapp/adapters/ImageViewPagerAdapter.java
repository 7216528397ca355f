/*
 * Pages through photos full-screen, one zoomable TouchImageView per page, each loaded from
 * BASE_PHOTOS plus the photo name. The view built in instantiateItem is also returned as the
 * page's key, which is why isViewFromObject compares by identity and destroyItem casts the key
 * back to a View to remove it.
 */
package com.example.mystudapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.models.MyPhotos;
import com.example.mystudapp.server.Configuration;
import com.ortiz.touchview.TouchImageView;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<MyPhotos> photos;

    public ImageViewPagerAdapter(Context context, List<MyPhotos> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built for each page shown, sized to wrap its image.
        TouchImageView imageView = new TouchImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        UtilityMethods.loadImageForFullView(context, Configuration.BASE_PHOTOS + photos.get(position).getPhotoName(), imageView);
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view is the only cleanup; it pairs with the addView in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
