package com.fentefen.hair;

import java.io.File;

/**
 * Hands a downloaded file to the activity's saveFile on the UI thread.
 */
class SaveFileRunnable implements Runnable {
    final ImageSaveListener listener;
    final File res;

    SaveFileRunnable(ImageSaveListener listener, File res) {
        this.listener = listener;
        this.res = res;
    }

    @Override
    public void run() {
        this.listener.activity.saveFile(this.res, this.listener.extension);
    }
}
