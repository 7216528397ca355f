/*
 * Lists the albums of one Person, each row showing a thumbnail, the album title and a photo-count
 * label, and reports row taps through the onClickAlbumListener interface with the tapped position.
 * The Person is fixed at construction, and a null person or a null album list gives zero rows.
 * Each ViewHolder keeps its own reference to the listener and sets itself as its row's click
 * handler.
 */
package com.example.mystudapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.server.Configuration;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.ViewHolder> {
    private static final String TAG = AlbumsAdapter.class.getSimpleName();
    private Context context;
    private onClickAlbumListener onClickAlbumListener;

    private Person person;

    public AlbumsAdapter(Context context, Person person, onClickAlbumListener listener) {
        this.context = context;
        this.person = person;
        this.onClickAlbumListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_album, parent, false);
        return new ViewHolder(view, onClickAlbumListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount already returns 0 for a null person, so binding only runs with a person
        // set.
        if (person != null) {
            // URL is BASE_IMAGE + person id + "/" + album id + "/thumbs/" + thumb file; for person
            // 12, album 3 and "a.jpg" it ends in "12/3/thumbs/a.jpg".
            UtilityMethods.loadImage(context, Configuration.BASE_IMAGE +
                            person.getId() + "/" + person.getAlbums().get(position).getAlbumId() + "/thumbs/" + person.getAlbums().get(position).getAlbumThumb(),
                    holder.img, holder.progressbar);
            holder.tvAlbumName.setText(person.getAlbums().get(position).getAlbumTitle());
            // The count is a string: exactly "1" (case-insensitive) gives "1 Photo", any other
            // value, including "0", gives e.g. "5 Photos".
            holder.tvAlbumNumber.setText(person.getAlbums().get(position).getPhotoCount().equalsIgnoreCase("1") ? person.getAlbums().get(position).getPhotoCount() + " Photo" : person.getAlbums().get(position).getPhotoCount() + " Photos");


        }

    }


    @Override
    public int getItemCount() {
        // Checks both the person and its album list, so either being null shows an empty list.
        return person == null || person.getAlbums() == null ? 0 : person.getAlbums().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        onClickAlbumListener onClickAlbumListener;
        ImageView img;
        TextView tvAlbumName, tvAlbumNumber;
        RelativeLayout rlRowAlbum;
        ProgressBar progressbar;


        private ViewHolder(View itemView, onClickAlbumListener listener) {
            super(itemView);
            onClickAlbumListener = listener;
            rlRowAlbum = itemView.findViewById(R.id.rl_row_album);
            img = itemView.findViewById(R.id.img);
            tvAlbumName = itemView.findViewById(R.id.tvAlbumName);
            tvAlbumNumber = itemView.findViewById(R.id.tvAlbumNumber);
            progressbar = itemView.findViewById(R.id.progressbar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, an index into the same album list onBindViewHolder
            // reads from.
            onClickAlbumListener.onClickAlbum(getAdapterPosition());
        }
    }

    public interface onClickAlbumListener {
        void onClickAlbum(int position);
    }
}
