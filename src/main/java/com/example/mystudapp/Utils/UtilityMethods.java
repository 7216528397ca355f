/*
 * Static helpers shared by screens: an email check, short messages, progress-bar toggling and
 * Glide image loading into views. loadImage ties the progress bar to the outcome of the image
 * request.
 */
package com.example.mystudapp.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class UtilityMethods {

    /**
     * Null or empty text returns false before the pattern is tried.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Hiding uses GONE, which also frees the bar's layout space, unlike INVISIBLE.
     */
    public static void progressBarVisibility(ProgressBar progressBar, boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setTitle(TextView textView, String title) {
        textView.setText(title);
    }

    /**
     * Loads the image into the view; the progress bar shows until the load ends, either way.
     */
    public static void loadImage(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        // The bar is shown before the request starts, and each listener callback hides it again.
        progressBarVisibility(progressBar, true);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBarVisibility(progressBar, false);
                // Returning false lets Glide go on with its default handling, such as showing any
                // error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBarVisibility(progressBar, false);
                // Returning false here lets Glide put the drawable into the view itself.
                return false;
            }
        }).into(imageView);
    }

    /**
     * A plain load with no progress feedback and no transformation.
     */
    public static void loadImageForFullView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithCircularImageView(Context context, String url, ImageView imageView) {
        // Crops the image to a circle before it is set into the view.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
