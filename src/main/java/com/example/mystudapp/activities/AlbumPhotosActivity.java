/*
 * Shows one album's photos in a three-column grid and keeps each photo's selected state on the
 * server. onCreate reads the album and person from the intent and sets up an empty list and
 * adapter. It then calls getPhotosOfUser, whose reply fills myPhotosList, attaches the adapter and
 * touch listener, and calls getSelectedPhotos to mark photos the server already holds as selected.
 * A tap opens ImagePagerActivity with the whole list and the tapped position, and the list it
 * returns replaces the adapter's data. A long press toggles a photo in the adapter and sends an
 * add or delete request through uploadPhotos.
 */
package com.example.mystudapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.EqualSpacingItemDecoration;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.adapters.AlbumPhotosAdapter;
import com.example.mystudapp.models.Album;
import com.example.mystudapp.models.MyPhotos;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.Photos;
import com.example.mystudapp.models.ReturnSelectionResponse;
import com.example.mystudapp.models.Upload;
import com.example.mystudapp.models.UploadResponse;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumPhotosActivity extends AppCompatActivity {


    private static final String TAG = "AlbumPhotosActivity";
    /**
     * Set from the intent extras; the person id and album id key every server call in this class.
     */
    Person person;
    Album album;
    /**
     * Last fetched reply. It stays null until getPhotosOfUser answers, and both onResume and the
     * long-press handler read it.
     */
    Photos photos;

    @BindView(R.id.recycler_view_for_photos_in_album)
    RecyclerView recyclerViewForAlbumPhotos;
    /**
     * Handed to the adapter when it is created; entries are appended to it later, in the fetch
     * callback.
     */
    public List<MyPhotos> myPhotosList;
    AlbumPhotosAdapter albumPhotosAdapter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.number_of_photos)
    TextView number_of_photos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_photos);

        ButterKnife.bind(this);

        // album and person are read only when both extras are present, and the code below uses
        // both.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("album") && getIntent().getExtras().containsKey("person")) {

            album = getIntent().getParcelableExtra("album");
            person = getIntent().getParcelableExtra("person");
        }

        // For example, an album count of 12 shows "12 Photos".
        number_of_photos.setText(album.getPhotoCount() + " Photos");

        myPhotosList = new ArrayList<>();
        albumPhotosAdapter = new AlbumPhotosAdapter(this, myPhotosList);
        recyclerViewForAlbumPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewForAlbumPhotos.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
        // The adapter is attached only in the reply, so the grid stays empty until the server
        // answers.
        getPhotosOfUser();

    }

    private void getPhotosOfUser() {

        ApiServices apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class);

        Call<Photos> photosCall = apiService.getPhotos(person.getId(), album.getAlbumId());

        // The progress bar shown here is hidden again in both onResponse and onFailure.
        UtilityMethods.progressBarVisibility(progressBar, true);

        photosCall.enqueue(new Callback<Photos>() {
            @Override
            public void onResponse(Call<Photos> call, Response<Photos> response) {
                Log.d(TAG, "onResponse: " + response.body());

                UtilityMethods.progressBarVisibility(progressBar, false);


                // A null body, as Retrofit gives for an unsuccessful HTTP status, leaves the list
                // empty, but the adapter and listener are still attached below.
                photos = response.body();
                if (photos != null) {
                    // Each URL becomes a MyPhotos entry marked unselected; the server's selection
                    // is applied afterwards by getSelectedPhotos.
                    for (int i = 0; i < photos.getPhotos().size(); i++) {
                        String url = photos.getPhotos().get(i);
                        MyPhotos myPhotos = new MyPhotos(url, false);
                        myPhotosList.add(myPhotos);
                    }
                }

                recyclerViewForAlbumPhotos.setAdapter(albumPhotosAdapter);

                // Positions passed to the callbacks come from getChildAdapterPosition, so they
                // index both myPhotosList and photos.getPhotos().
                recyclerViewForAlbumPhotos.addOnItemTouchListener(new RecyclerTouchListener(AlbumPhotosActivity.this, recyclerViewForAlbumPhotos, new ClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        // The result comes back in onActivityResult under request code 0.
                        Intent intent = new Intent(AlbumPhotosActivity.this, ImagePagerActivity.class);
                        intent.putExtra("person", person);
                        // The cast relies on the list being Serializable, which ArrayList is.
                        intent.putExtra("photos", (Serializable) myPhotosList);
                        intent.putExtra("album", album);
                        intent.putExtra("position", position);
                        startActivityForResult(intent, 0);

                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        // The adapter toggles first and is queried after, so isSelected is the new
                        // state. For example, long-pressing an unselected photo makes it selected
                        // and sends "add".
                        albumPhotosAdapter.onItemClicked(photos.getPhotos().get(position), position);
                        boolean isSelected = albumPhotosAdapter.isPhotoSelected(photos.getPhotos().get(position));


                        // The MyPhotos flag on the entry is cleared and the grid redrawn. This is
                        // separate from the adapter selection queried above, which alone picks the
                        // request.
                        if (albumPhotosAdapter.getMyPhotosList().get(position).isSelected()) {

                            albumPhotosAdapter.getMyPhotosList().get(position).setSelected(false);
                            albumPhotosAdapter.notifyDataSetChanged();
                        }

                        if (isSelected) {
                            // The photo is identified to the server by its file name, taken from
                            // the URL by getPhotoJson.
                            uploadPhotos(person.getId(), "add", getPhotoJson(photos.getPhotos().get(position)));
                        } else {
                            uploadPhotos(person.getId(), "delete", getPhotoJson(photos.getPhotos().get(position)));
                        }


                    }
                }));

                // Runs after the adapter is attached, so the selection the server returns has rows
                // to mark.
                getSelectedPhotos();

            }

            @Override
            public void onFailure(Call<Photos> call, Throwable t) {
                // On failure no adapter is attached, and a toast reports the server error.
                Log.d(TAG, "onFailure: " + t.getMessage());
                UtilityMethods.progressBarVisibility(progressBar, false);
                UtilityMethods.showToast(AlbumPhotosActivity.this, getString(R.string.server_error_message));

            }
        });
    }

    /**
     * Lets the touch listener report taps and long presses, each with the adapter position of the
     * row under the finger.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns raw touch events on the grid into tap and long-press callbacks through a
     * GestureDetector, without consuming them.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                    // The long press is found by the detector itself, so the row is located again
                    // from the event's coordinates.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because the && short-circuits, the detector sees only events that land on a row.
            // onClick fires on the event where it reports a single tap up.
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }

            // Returning false leaves scrolling to the RecyclerView, which then never routes events
            // to onTouchEvent below.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Takes the part after the last '/', so ".../x.jpg" gives "x.jpg", or the whole string when
     * there is no '/'. Wraps it with the album title and id in an Upload and serialises it with
     * Gson.
     */
    public String getPhotoJson(String currentPhotoUrl) {
        String fileName = currentPhotoUrl.substring(currentPhotoUrl.lastIndexOf("/") + 1);
        Log.d(TAG, "getPhotoJson: " + fileName);
        String displayName = album.getAlbumTitle();
        String albumId = album.getAlbumId();
        Upload upload = new Upload(fileName, displayName, albumId);
        return new Gson().toJson(upload);
    }

    /**
     * operation is "add" or "delete". The response is only logged and changes no
     * state here.
     */
    private void uploadPhotos(String id, String operation, String photoJson) {
        ApiServices apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class);

        apiService.uploadPhotos(id, operation, photoJson).enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                Log.d(TAG, "onResponse: " + response.body());


            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());

            }
        });
    }


    /**
     * Sends a JSON body with one key, albumId, for example {"albumId":"42"}, together with the
     * person id, and hands a non-empty reply to the adapter's setSelection.
     */
    public void getSelectedPhotos() {
        JSONObject params = new JSONObject();
        try {
            params.put("albumId", album.getAlbumId());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiServices apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class);
        apiService.returnSelection(person.getId(), params.toString()).enqueue(new Callback<ReturnSelectionResponse>() {
            @Override
            public void onResponse(Call<ReturnSelectionResponse> call, Response<ReturnSelectionResponse> response) {

                Log.d(TAG, "returnSelect " + response.body());

                // A null body, null data or empty data leaves the adapter's current selection as
                // it is.
                if (response.body() != null) {
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {

                        albumPhotosAdapter.setSelection(response.body().getData());
                    }
                }


            }

            @Override
            public void onFailure(Call<ReturnSelectionResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws on return only after the photos have loaded, so rows reflect flags changed while
        // the activity was hidden.
        if (photos != null) {
            albumPhotosAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the one used when ImagePagerActivity was started.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Log.d(TAG, "onActivityResult: " + data);
                if (data != null) {

                    data.getSerializableExtra("selections");
                }
                // The returned list carries the selected flags set in the pager and replaces both
                // this field and the adapter's data.
                myPhotosList = (List<MyPhotos>) data.getSerializableExtra("selections");
                albumPhotosAdapter.setNewData(myPhotosList);
            }

        }

    }
}
