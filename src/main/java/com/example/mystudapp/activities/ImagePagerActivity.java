/*
 * Pages through an album's photos one at a time, with a toggle that marks the current photo
 * selected on the server and a share button. onCreate reads the person, album, photo list and
 * start position from the intent and calls getSelectedPhotos. Its reply rebuilds mySelectionsIndex
 * and creates the pager adapter at the saved position. Page callbacks keep position, the title,
 * the toggle and the bitmap used for sharing in step with the page shown. A toggle sends add or
 * delete and then refetches the selection, and back returns the list with its selected flags to
 * the caller.
 */
package com.example.mystudapp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.adapters.ImageViewPagerAdapter;
import com.example.mystudapp.imageshare.SaveAndShare;
import com.example.mystudapp.models.Album;
import com.example.mystudapp.models.MyPhotos;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.ReturnSelectionResponse;
import com.example.mystudapp.models.Upload;
import com.example.mystudapp.models.UploadResponse;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagePagerActivity extends AppCompatActivity {


    private static final String TAG = "ImagePagerActivity";
    /**
     * Joined with each photo name to form the URL that Glide loads and the string getPhotoJson
     * takes the file name from.
     */
    private static final String COMMON_URL = "https://storage.example/album/";
    @BindView(R.id.view_pager_for_image)
    ViewPager viewPagerForImages;
    ImageViewPagerAdapter imageViewPagerAdapter;
    List<MyPhotos> myPhotosList;
    /**
     * Index of the page shown. The page callbacks and the toggle listener read it, and each
     * adapter rebuild returns the pager to it.
     */
    private int position;
    /**
     * Last bitmap Glide delivered for a page. Share saves whatever it holds, which is null before
     * the first load.
     */
    private Bitmap bitmap;
    @BindView(R.id.ic_share)
    ImageView ic_share;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    Person person;
    Album album;
    @BindView(R.id.selection_toggle)
    AppCompatToggleButton selection_toggle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvFavourite)
    TextView tvFavourite;


    /**
     * Positions in myPhotosList that the server reports as selected, rebuilt from each fetched
     * selection.
     */
    private List<Integer> mySelectionsIndex = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        ButterKnife.bind(this);

        // Fields are set only when album, person and position are all present; the photos extra is
        // read without a presence check.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("album") && getIntent().getExtras().containsKey("person") && getIntent().getExtras().containsKey("position")) {
            person = getIntent().getParcelableExtra("person");
            album = getIntent().getParcelableExtra("album");
            myPhotosList = (List<MyPhotos>) getIntent().getSerializableExtra("photos");
            position = getIntent().getIntExtra("position", 0);
        }


        // The pager adapter is created only when this call answers or fails, so the pager stays
        // empty until then.
        getSelectedPhotos();


        viewPagerForImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Called repeatedly while scrolling with the leftmost visible page, so the title,
                // toggle and bitmap follow the drag.
                ImagePagerActivity.this.position = position;
                // The total comes from the album's count, not the list size; position 0 of 12
                // shows "1 of 12".
                title.setText((position + 1) + " of " + album.getPhotoCount());
                // The listener is detached while the checked state is set, so showing a page's
                // state sends no add or delete request.
                selection_toggle.setOnCheckedChangeListener(null);
                selection_toggle.setChecked(mySelectionsIndex.contains(position));
                selection_toggle.setOnCheckedChangeListener(checkedChangeListener);

                // A new load starts on every scroll callback, and whichever finishes last sets
                // bitmap.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(COMMON_URL + myPhotosList.get(position).getPhotoName())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                bitmap = resource;
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            @Override
            public void onPageSelected(int position) {
                ImagePagerActivity.this.position = position;

                // Loads again on selection, so the bitmap matches the page the pager settles on.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(COMMON_URL + myPhotosList.get(position).getPhotoName())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                bitmap = resource;
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // From here on, only user toggles reach checkedChangeListener; page changes detach it
        // first.
        selection_toggle.setOnCheckedChangeListener(checkedChangeListener);


    }


    @OnClick({R.id.ic_share})
    void onClickView(View view) {
        if (view.getId() == R.id.ic_share) {
            // The saved file is named with the current time in milliseconds, an underscore and the
            // album id.
            SaveAndShare.save(ImagePagerActivity.this, bitmap, System.currentTimeMillis() + "_" + album.getAlbumId(), "Share with Others",
                    null);
        }
    }


    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked sends "add" and unchecked sends "delete", both for the file name of the
            // photo at position.
            if (isChecked) {

                uploadPhotos(person.getId(), "add", getPhotoJson(COMMON_URL + myPhotosList.get(position).getPhotoName()));


            } else {

                uploadPhotos(person.getId(), "delete", getPhotoJson(COMMON_URL + myPhotosList.get(position).getPhotoName()));


            }

            // The local flag is set at once, without waiting for the server; this list goes back
            // to AlbumPhotosActivity on back.
            myPhotosList.get(position).setSelected(isChecked);


        }
    };

    /**
     * Same shape as in AlbumPhotosActivity: the prefix plus "x.jpg" yields the file name "x.jpg",
     * sent with the album title and id as Gson JSON.
     */
    public String getPhotoJson(String currentPhotoUrl) {
        String fileName = currentPhotoUrl.substring(currentPhotoUrl.lastIndexOf("/") + 1);
        Log.d(TAG, "getPhotoJson: " + fileName);
        String displayName = album.getAlbumTitle();
        String albumId = album.getAlbumId();
        Upload upload = new Upload(fileName, displayName, albumId);
        return new Gson().toJson(upload);
    }

    private void uploadPhotos(String id, String operation, String photoJson) {
        ApiServices apiService =
                RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class);

        apiService.uploadPhotos(id, operation, photoJson).enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {

                Log.d(TAG, "onResponse: " + response.body());

                // Each answered upload refetches the selection, which rebuilds the pager adapter
                // at the current position.
                getSelectedPhotos();


            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                // A failed upload leaves the toggle and the local flag as set, and nothing is
                // refetched.
                Log.d(TAG, "onFailure: " + t.getMessage());

            }
        });
    }

    /**
     * Sends {"albumId": id} with the person id. The reply decides mySelectionsIndex, and both the
     * reply and a failure create the pager adapter.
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

                if (response.body() != null) {
                    // Cleared first so indexes from an earlier reply do not linger; a null body
                    // skips this and the rebuild.
                    mySelectionsIndex.clear();
                    // Both branches rebuild the adapter at the current position. Only a non-empty
                    // reply adds to mySelectionsIndex.
                    if (response.body().getData() == null || response.body().getData().isEmpty()) {

                        imageViewPagerAdapter = new ImageViewPagerAdapter(ImagePagerActivity.this, myPhotosList);
                        viewPagerForImages.setAdapter(imageViewPagerAdapter);
                        // A new adapter is set, so the current item is restored to keep the viewer
                        // on the same photo.
                        viewPagerForImages.setCurrentItem(position);


                    } else {

                        Log.d(TAG, "onResponse: " + response.body().getData());
                        setSelection(response.body().getData());


                        imageViewPagerAdapter = new ImageViewPagerAdapter(ImagePagerActivity.this, myPhotosList);
                        viewPagerForImages.setAdapter(imageViewPagerAdapter);
                        viewPagerForImages.setCurrentItem(position);
                    }

                }


            }

            @Override
            public void onFailure(Call<ReturnSelectionResponse> call, Throwable t) {
                // The photos are shown without the selection, which could not be fetched.
                UtilityMethods.showToast(ImagePagerActivity.this, getString(R.string.server_error_message));
                imageViewPagerAdapter = new ImageViewPagerAdapter(ImagePagerActivity.this, myPhotosList);
                viewPagerForImages.setAdapter(imageViewPagerAdapter);
                viewPagerForImages.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // myPhotosList, with any flags changed by the toggle, is returned under "selections", the
        // key AlbumPhotosActivity reads.
        Intent intent = new Intent(ImagePagerActivity.this, AlbumPhotosActivity.class);
        intent.putExtra("selections", (Serializable) myPhotosList);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    // Records the indexes of the photos whose names match the comma-separated selection list.
    public void setSelection(String returnSelect) {

        // "a.jpg,b.jpg" splits into ["a.jpg","b.jpg"], and each name is compared with every photo
        // in the list.
        List<String> myList = Arrays.asList(returnSelect.split(","));

        if (myList.size() > 0) {
            for (int i = 0; i < myList.size(); i++) {
                for (int j = 0; j < myPhotosList.size(); j++) {
                    // The file name, the part after the last '/', must match exactly, as
                    // getPhotoJson sends it.
                    String photoName = myPhotosList.get(j).getPhotoName();
                    if (photoName.substring(photoName.lastIndexOf("/") + 1).equals(myList.get(i))) {
                        // A name matching several photos adds each of their indexes, and a name
                        // repeated in the reply adds its index again; the contains check on page
                        // change is unaffected by repeats.
                        mySelectionsIndex.add(j);
                    }
                }
            }
        }
    }
}
