/*
 * Glide listener for file downloads started by ViewImageActivity. When the file is ready it posts
 * a SaveRunnable to the UI thread, which saves the file using the extension captured here.
 */
package com.fentefen.hair;

import java.io.File;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// Hands the downloaded file to the activity on the UI thread.
class SaveImageListener implements RequestListener<File> {
    final ViewImageActivity activity;
    final String extension;

    SaveImageListener(ViewImageActivity activity, String extension) {
        this.activity = activity;
        this.extension = extension;
    }

    @Override
    public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.runOnUiThread(new SaveRunnable(this, file));
        // Returning false lets Glide go on handling the result as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource) {
        // A failed download is dropped: no save runs and the user sees no message.
        return false;
    }
}
