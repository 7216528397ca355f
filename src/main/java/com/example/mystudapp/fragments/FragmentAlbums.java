/*
 * Shows a person's albums in a two-column grid and opens a photo screen for the album that is
 * tapped. onCreateView reads the Person from the fragment arguments, inflates the data-bound
 * layout and passes the person to setAlbumAdapter. setAlbumAdapter either builds the grid or shows
 * an error toast when there is no person. The adapter calls back into onClickAlbum with the tapped
 * position, which looks up the album in the same person's album list and starts
 * AlbumPhotosActivity with both.
 */
package com.example.mystudapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.EqualSpacingItemDecoration;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.activities.AlbumPhotosActivity;
import com.example.mystudapp.adapters.AlbumsAdapter;
import com.example.mystudapp.databinding.FragmentAlbumsBinding;
import com.example.mystudapp.models.Person;

/**
 * The fragment is itself the adapter's click listener, so AlbumsAdapter is given this instance and
 * calls onClickAlbum on it.
 */
public class FragmentAlbums extends Fragment implements AlbumsAdapter.onClickAlbumListener {
    private static  final    String                  TAG = FragmentAlbums.class.getSimpleName();
    private FragmentAlbumsBinding binding;
    private                     Person               person;

    public FragmentAlbums() {
    }

    /** The person is kept in the arguments too, so that the framework can re-create the fragment. */
    public FragmentAlbums(Person person) {
        this.person = person;
        Bundle arguments = new Bundle();
        arguments.putParcelable("person", person);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The person is read back from the arguments rather than kept from the field, because a
        // re-created fragment only goes through the no-argument constructor; the arguments must
        // exist, since getArguments() is dereferenced without a check.
        person = getArguments().getParcelable("person");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_albums, container, false);
        View rootView= binding.getRoot();
        binding.setListener(this);

        setAlbumAdapter(person);

        return rootView;
    }

    private void setAlbumAdapter(Person person) {
        // With no person only an error toast is shown and no adapter is set, so the list stays
        // empty and onClickAlbum cannot be reached.
        if(person == null){
            UtilityMethods.showToast(getActivity(),getString(R.string.general_error_message));
            return;
        }
        AlbumsAdapter albumsAdapter = new AlbumsAdapter(getActivity(), person, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerViewForAlbums.setLayoutManager(gridLayoutManager);
        // This runs once per onCreateView on a freshly inflated binding, so spacing decorations do
        // not pile up on one RecyclerView.
        binding.recyclerViewForAlbums.addItemDecoration(new EqualSpacingItemDecoration(40, 0));
        binding.recyclerViewForAlbums.setAdapter(albumsAdapter);
    }

    @Override
    public void onClickAlbum(int position) {
        Intent intent = new Intent(getActivity(), AlbumPhotosActivity.class);
        // The position indexes getAlbums() directly, so it relies on AlbumsAdapter showing the
        // person's albums in list order; the person is passed as well so the next screen has the
        // album's owner.
        intent.putExtra("album", person.getAlbums().get(position));
        intent.putExtra("person",person);
        startActivity(intent);
    }
}
