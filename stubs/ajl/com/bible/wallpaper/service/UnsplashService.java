// Stand-in for the Unsplash photo web service (photo list, search and image download): a few placeholder photos, drawn as solid colours, filtered by the search words; no network.
package ajl.com.bible.wallpaper.service;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class UnsplashService {
    /** Whether the service answers; false acts as a service that cannot be reached. */
    public static volatile boolean reachable = true;

    private static final Photo[] PHOTOS = {
            new Photo("1", "Sunrise over the mountains", "#FFB74D", 600, 900),
            new Photo("2", "Calm blue sea at noon", "#1E88E5", 900, 600),
            new Photo("3", "Green forest path", "#2E7D32", 600, 800),
            new Photo("4", "Golden wheat field", "#FBC02D", 800, 600),
            new Photo("5", "Night sky full of stars", "#1A237E", 600, 1000),
            new Photo("6", "Red flowers in a garden", "#C62828", 700, 700),
            new Photo("7", "Snow on the mountains", "#ECEFF1", 600, 900),
            new Photo("8", "Desert sand dunes", "#D7A86E", 900, 600),
    };

    /** One page of the photos whose description holds every word of query (all for a blank query). */
    public List<Photo> searchPhotos(String query, int page, int perPage) throws IOException {
        if (!reachable) {
            throw new IOException("The photo service could not be reached");
        }
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Photo> found = new ArrayList<>();
        for (Photo photo : PHOTOS) {
            boolean matches = true;
            for (String word : words) {
                matches &= photo.description.toLowerCase(Locale.ROOT).contains(word);
            }
            if (matches) {
                found.add(photo);
            }
        }
        int from = Math.min((page - 1) * perPage, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + perPage, found.size())));
    }

    /** Downloads the image at url: a bitmap of the photo's colour in its proportions, or null for an unknown url. */
    public static Bitmap loadImage(String url) {
        for (Photo photo : PHOTOS) {
            if (photo.url.equals(url)) {
                Bitmap bitmap = Bitmap.createBitmap(photo.width / 10, photo.height / 10, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.parseColor(photo.color));
                return bitmap;
            }
        }
        return null;
    }

    public static final class Photo {
        public final String id;
        public final String description;
        public final String color;
        public final int width;
        public final int height;
        public final String url;

        Photo(String id, String description, String color, int width, int height) {
            this.id = id;
            this.description = description;
            this.color = color;
            this.width = width;
            this.height = height;
            this.url = "unsplash-standin://photos/" + id;
        }
    }
}
