package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Luban (top.zibin:Luban, not served), under the builder names the app calls:
 * n = with, p = load, l = ignoreBy (KB), w = setTargetDir, i = filter, t = setCompressListener,
 * m = launch. Each loaded image that passes the filter and is larger than ignoreBy is decoded with
 * its long side brought under 2560 pixels and written as a JPEG into the target folder, on a
 * background thread; the listener hears onStart, then the file (the source itself when it was left
 * as it is) or the error, on the main thread.
 */
public class Luban {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder n(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<String> paths = new ArrayList<>();
        private int ignoreSize = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        public Builder p(String path) {
            paths.add(path);
            return this;
        }

        public Builder l(int sizeKb) {
            ignoreSize = sizeKb;
            return this;
        }

        public Builder w(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder i(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder t(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void m() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final String path : paths) {
                EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                        try {
                            final File result = compress(path);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.a(result);
                                }
                            });
                        } catch (final IOException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                });
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if ((predicate != null && !predicate.a(path)) || source.length() <= ignoreSize * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2560) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // Unlike Luban, this stub does not turn JPEGs by their EXIF orientation.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            // Needs w(). Luban falls back to the app's cache folder, but this stub has no such
            // fallback.
            File out = File.createTempFile("luban", ".jpg", new File(targetDir));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            return out;
        }
    }
}
