/*
 * Deletes everything in the activity's internal and external cache directories as an RxJava
 * source. It emits true after both passes or false if an exception stops them, and completes in
 * either case. Each directory's direct children are passed one at a time to
 * ActivityUtils.deleteFile. All of this file work runs synchronously on whichever thread
 * subscribes.
 */
package app.ui.handler;

import com.alsarex.brand.garromex.setting.SettingActivity;
import com.youth.banner.util.LogUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class CacheClearer implements ObservableOnSubscribe<Boolean> {

    public final SettingActivity activity;

    public CacheClearer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Boolean> emitter) {
        try {
            File file = activity.getCacheDir();
            // For a directory, File.length() is unspecified and depends on the filesystem, so a
            // directory that reports 0 is skipped even when it has entries.
            if (file != null && file.exists()
                    && file.isDirectory()
                    && file.length() > 0) {
                File[] cacheFiles = file.listFiles();

                // listFiles returns null on an I/O error, and in that case this directory is left
                // as it is.
                if (cacheFiles != null) {
                    File[] array = cacheFiles;
                    int count = array.length;

                    File cacheFile;
                    for (int i = 0; i < count; ++i) {
                        cacheFile = cacheFiles[i];
                        app.utils.ActivityUtils.deleteFile(cacheFile);
                    }
                }
            }

            // getExternalCacheDir returns null when shared storage is unavailable, which skips the
            // second pass without an error.
            file = activity.getExternalCacheDir();
            if (file != null && file.exists()
                    && file.isDirectory()
                    && file.length() > 0) {
                File[] externalFiles = file.listFiles();
                if (externalFiles != null) {
                    int index;
                    File externalFile;
                    for (index = 0; index < externalFiles.length; ++index) {
                        externalFile = externalFiles[index];
                        app.utils.ActivityUtils.deleteFile(externalFile);
                    }
                }
            }

            emitter.onNext(true);
        } catch (Exception e) {
            LogUtils.d(e.toString());
            emitter.onNext(false);
        }
        // Completion follows the single true or false value in both outcomes.
        emitter.onComplete();
    }

}
