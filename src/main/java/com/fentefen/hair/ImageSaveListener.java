/*
 * Passes the file from a Glide download started in SubFragmentStepByStep.downloadImage, along with
 * the URL's extension, to the activity's saveFile on the UI thread through SaveFileRunnable.
 */
package com.fentefen.hair;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

class ImageSaveListener implements RequestListener<File> {
    final SubFragmentStepByStep activity;
    final String extension;

    ImageSaveListener(SubFragmentStepByStep activity, String extension) {
        this.activity = activity;
        this.extension = extension;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // A failed download shows nothing to the user.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.runOnUiThread(new SaveFileRunnable(this, resource));
        // Returning false lets Glide still complete the request normally.
        return false;
    }
}
