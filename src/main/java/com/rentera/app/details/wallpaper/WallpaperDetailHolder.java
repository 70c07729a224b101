/*
 * bind loads a wallpaper into the page's ImageView unless the same bean is already shown. release
 * clears the image and the bean, so the next bind loads again. The spinner is shown at the start
 * of each load and hidden by the request listener.
 */
package com.rentera.app.details.wallpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rentera.app.bean.WallpaperImgBean;
import com.rentera.app.databinding.ItemWallpaperDetailBinding;

/** One page of the wallpaper detail pager: the wallpaper full screen (its cover first), with a spinner while it loads. */
public class WallpaperDetailHolder {
    private final ItemWallpaperDetailBinding binding;
    private final Context context;
    private WallpaperImgBean bean;

    public WallpaperDetailHolder(ItemWallpaperDetailBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
    }

    public View getView() {
        return binding.getRoot();
    }

    public void bind(WallpaperImgBean bean) {
        // Skips the reload when the same wallpaper is bound again. A null current bean never
        // matches, so the first bind always loads.
        if (bean.equals(this.bean)) {
            return;
        }
        this.bean = bean;
        binding.progressBar.setVisibility(View.VISIBLE);
        // The cover is loaded as a thumbnail and shows until the full-size image replaces it.
        Glide.with(context)
                .load(bean.getUrl())
                .thumbnail(Glide.with(context).load(bean.getCoverUrl()))
                .listener(new RequestListener<Drawable>() {
                    // The listener sits on the full-size request, so the spinner stays visible
                    // while only the cover is shown and disappears once the full load fails or
                    // succeeds.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still apply the failure to the view itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the image into the view itself.
                        return false;
                    }
                })
                .into(binding.imageView);
    }

    public void release() {
        bean = null;
        // Clears the view so it drops its image, and any in-flight load for it is cancelled.
        Glide.with(context.getApplicationContext()).clear(binding.imageView);
    }
}
