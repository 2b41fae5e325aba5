package viewmodel;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Glide model for a poster URL: Glide loads and caches it by the URL.
 */
public final class ImageUrl extends GlideUrl {

    public ImageUrl(@NonNull String url) {
        super(url.isEmpty() ? "about:blank" : url);
    }
}
