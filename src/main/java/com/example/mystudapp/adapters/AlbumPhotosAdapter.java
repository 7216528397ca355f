/*
 * Shows an album's photos, loading each image from BASE_PHOTOS plus the photo name, and draws a
 * tick on photos that are chosen. Selection comes from two sources: the clickedItems map keyed by
 * photo name, toggled through onItemClicked and queried with isPhotoSelected, and the selected
 * flag on each MyPhotos item, set from a comma-separated name list by setSelection. A tick shows
 * when either source marks the photo. setNewData swaps the list and redraws every row.
 */
package com.example.mystudapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.models.MyPhotos;
import com.example.mystudapp.server.Configuration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AlbumPhotosAdapter extends RecyclerView.Adapter<AlbumPhotosAdapter.ViewHolder> {
    private static final String TAG = AlbumPhotosAdapter.class.getSimpleName();
    private List<MyPhotos> myPhotosList;
    private Context context;

    /**
     * Maps photo name to the position it was clicked at; only whether a key is present is ever
     * read here, not the stored position.
     */
    private HashMap<String, Integer> clickedItems;

    public AlbumPhotosAdapter(Context context, List<MyPhotos> photos) {
        this.context = context;
        myPhotosList = photos;
        clickedItems = new HashMap<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; onBindViewHolder passes this one
        // to the image loader.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_album_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        UtilityMethods.loadImage(context, Configuration.BASE_PHOTOS + myPhotosList.get(position).getPhotoName(), holder.imageView, holder.progressBar);
        String photo = myPhotosList.get(position).getPhotoName();
        // Both branches set visibility because a recycled holder keeps whatever tick state its
        // previous row had.
        if (clickedItems.get(photo) != null) {
            holder.selectionTick.setVisibility(View.VISIBLE);
        } else {
            holder.selectionTick.setVisibility(View.GONE);
        }

        // A photo with its selected flag set shows the tick even when it is absent from
        // clickedItems; this check only shows the tick and never hides it.
        if (myPhotosList.get(position).isSelected()) {
            holder.selectionTick.setVisibility(View.VISIBLE);

        }


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, selectionTick;
        ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_row_album_photo);
            selectionTick = itemView.findViewById(R.id.selection_image_view);
            progressBar = itemView.findViewById(R.id.progressbar_row_album_photo);
        }

    }

    public void setNewData(List<MyPhotos> photos) {
        // The caller's list is kept by reference, so the same list object is what getMyPhotosList
        // returns.
        myPhotosList = photos;
        notifyDataSetChanged();
    }

    // Marks every photo whose file name is one of the comma-separated entries as selected.
    public void setSelection(String photos) {
        // The file name, the part after the last '/', must match exactly, as getPhotoJson sends
        // it.
        List<String> selectedPhotos = Arrays.asList(photos.split(","));
        if (selectedPhotos.size() > 0) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                for (int j = 0; j < myPhotosList.size(); j++) {
                    String photoName = myPhotosList.get(j).getPhotoName();
                    // Example: a stored name "albums/7/abc.jpg" is compared as "abc.jpg"; a name
                    // with no '/' gives lastIndexOf -1, so the whole name is compared. Entries are
                    // not trimmed, so "a.jpg, b.jpg" yields " b.jpg", which matches nothing.
                    if (photoName.substring(photoName.lastIndexOf("/") + 1).equals(selectedPhotos.get(i))) {
                        myPhotosList.get(j).setSelected(true);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        return myPhotosList.size();
    }

    public List<MyPhotos> getMyPhotosList() {
        return myPhotosList;
    }

    /**
     * Toggle: a first click adds the name, a second click on the same name removes it, and only
     * that row is redrawn.
     */
    public void onItemClicked(String photo, int position) {
        if (clickedItems.get(photo) != null) {
            clickedItems.remove(photo);
        } else {
            clickedItems.put(photo, position);
        }
        notifyItemChanged(position);
    }

    public boolean isPhotoSelected(String photo) {
        return clickedItems.get(photo) != null;
    }

}
