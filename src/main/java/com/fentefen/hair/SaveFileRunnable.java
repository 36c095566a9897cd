/*
 * Delivers a downloaded file to the activity's saveFile, using the activity and the extension held
 * by the listener that created it.
 */
package com.fentefen.hair;

import java.io.File;

class SaveFileRunnable implements Runnable {
    final ImageSaveListener listener;
    final File file;

    SaveFileRunnable(ImageSaveListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        this.listener.activity.saveFile(this.file, this.listener.extension);
    }
}
