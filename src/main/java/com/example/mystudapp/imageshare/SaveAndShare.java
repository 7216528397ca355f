package com.example.mystudapp.imageshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class SaveAndShare {

    /**
     * Saves the bitmap to the device's pictures under the given name and offers it to other apps
     * by its content URI.
     */
    public static void save(Activity activity, Bitmap bitmap, String name, String chooserTitle, String text) {
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, null);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
