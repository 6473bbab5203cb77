/*
 * Binds paged photos to grid cells and tracks which positions are selected. Each bind sizes the
 * image by the photo's proportions, sets the photo's colour as the background, loads the bitmap,
 * shows the description, and shows the overlay only on selected positions. A tap updates
 * selectedIndexes, redraws every cell and tells the listener; a long press passes the image view
 * and the url.
 */
package ajl.com.bible.wallpaper.presentation;

import ajl.com.afrikaans.R;
import ajl.com.bible.wallpaper.service.UnsplashService;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid: each photo in its proportions with its description. A tap marks the photo (one
 * at a time unless multiple selection is on), a long press asks to view it.
 */
public final class UnsplashPhotoAdapter extends PagedListAdapter<UnsplashService.Photo, UnsplashPhotoAdapter.PhotoViewHolder> {
    /**
     * Photos count as the same, and as unchanged, whenever their ids match, so the diff does not
     * redraw a photo whose other fields change under the same id.
     */
    private static final DiffUtil.ItemCallback<UnsplashService.Photo> DIFF = new DiffUtil.ItemCallback<UnsplashService.Photo>() {
        @Override
        public boolean areItemsTheSame(UnsplashService.Photo oldItem, UnsplashService.Photo newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(UnsplashService.Photo oldItem, UnsplashService.Photo newItem) {
            return oldItem.id.equals(newItem.id);
        }
    };

    private final LayoutInflater layoutInflater;
    private final boolean isMultipleSelection;
    /**
     * Holds adapter positions rather than photo ids.
     */
    private final List<Integer> selectedIndexes = new ArrayList<>();
    private OnPhotoSelectedListener listener;

    public UnsplashPhotoAdapter(Context context, boolean isMultipleSelection) {
        super(DIFF);
        this.layoutInflater = LayoutInflater.from(context);
        this.isMultipleSelection = isMultipleSelection;
    }

    public void setOnImageSelectedListener(OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(layoutInflater.inflate(R.layout.item_unsplash_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        UnsplashService.Photo photo = getItem(position);
        // getItem returns null for a place the paged list has not loaded yet, and the cell is then
        // left as it is.
        if (photo == null) {
            return;
        }
        // Height over width, computed in float: a 1200 by 800 photo gives 0.667.
        holder.imageView.setAspectRatio(photo.height / (float) photo.width);
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
        holder.imageView.setBackgroundColor(Color.parseColor(photo.color));
        holder.imageView.setImageBitmap(UnsplashService.loadImage(photo.url));
        holder.textView.setText(photo.description);
        // INVISIBLE rather than GONE keeps the overlay's space, so the cell's size does not change
        // with selection.
        holder.overlay.setVisibility(selectedIndexes.contains(position) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, because the position the cell was bound at may
            // have shifted since.
            int index = holder.getAdapterPosition();
            // The cast to Integer makes remove drop the value rather than the element at that
            // index; it returns whether the value was there.
            boolean wasSelected = selectedIndexes.remove((Integer) index);
            // With single selection, every other mark is cleared. Example: with 2 selected,
            // tapping 5 leaves [5]; tapping 2 again leaves nothing.
            if (!isMultipleSelection) {
                selectedIndexes.clear();
            }
            if (!wasSelected) {
                selectedIndexes.add(index);
            }
            // Every cell is redrawn because a previously selected cell may be anywhere in the list
            // and needs its overlay hidden.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onPhotoSelected(index);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onPhotoLongPress(holder.imageView, photo.url);
            }
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        final AspectRatioImageView imageView;
        final TextView textView;
        final View overlay;

        PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_unsplash_photo_image_view);
            textView = itemView.findViewById(R.id.item_unsplash_photo_text_view);
            overlay = itemView.findViewById(R.id.item_unsplash_photo_overlay);
        }
    }
}
