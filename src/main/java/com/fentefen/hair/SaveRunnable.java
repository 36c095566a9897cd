/*
 * Runs on the UI thread and passes the downloaded file and its extension on to
 * ViewImageActivity.saveImage.
 */
package com.fentefen.hair;

import java.io.File;

class SaveRunnable implements Runnable {
    final SaveImageListener listener;
    final File file;

    SaveRunnable(SaveImageListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        this.listener.activity.saveImage(this.file, this.listener.extension);
    }
}
