/*
 * Reads only the image's bounds, picks the largest power-of-two sample size that still decodes at
 * least the target size, then scales exactly to fit and writes the file. For example, a 3000×4000
 * source with the 720×960 defaults decodes at sample size 4 as 750×1000 and is then scaled to
 * 720×960.
 */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for CompressHelper (com.nanchen:compresshelper, not served): scales an image down to fit
 * the maximum width and height, keeping its aspect ratio, and writes it in the given format and
 * quality to destinationDirectoryPath/fileName.format. Only the members the app calls.
 */
public class CompressHelper {
    private final Builder builder;

    private CompressHelper(Builder builder) {
        this.builder = builder;
    }

    /** Returns the compressed file, or null when the source can't be decoded or written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        float scale = Math.min(1f, Math.min(builder.maxWidth / options.outWidth, builder.maxHeight / options.outHeight));
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        String name = builder.fileName != null ? builder.fileName : file.getName().replaceFirst("\\.[^.]*$", "");
        File out = new File(builder.destinationDirectoryPath, name + "." + builder.compressFormat.name().toLowerCase());
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(builder.compressFormat, builder.quality, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }

    public static class Builder {
        private float maxWidth = 720;
        private float maxHeight = 960;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String fileName;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
