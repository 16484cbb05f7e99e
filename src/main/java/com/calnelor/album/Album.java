/*
 * Offers two builders that collect options and then start AlbumActivity. Image options travel as
 * intent extras, while the filter and callbacks are written into AlbumActivity's static fields
 * just before the start. Because those fields are shared, each start() first resets the ones its
 * own mode does not use, and AlbumActivity clears them all when it closes. Callbacks and options
 * must therefore be set before start(), which reads them at that moment.
 */
package com.calnelor.album;

import android.app.Activity;
import android.content.Intent;

import com.calnelor.album.activity.AlbumActivity;

import java.util.ArrayList;

/**
 * Opens the album: image(activity) lets the user pick pictures of the device (one, which is then
 * cropped, or several up to a limit), camera(activity) takes a photo (cropped when singleChoice).
 * The outcome goes to the onResult callback, a cancel to onCancel.
 */
public class Album {
    /**
     * Choice-mode values sent as EXTRA_CHOICE_MODE; AlbumActivity reads MODE_MULTIPLE when the
     * extra is missing.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTIPLE = 1;

    public static ImageBuilder image(Activity activity) {
        return new ImageBuilder(activity);
    }

    public static CameraBuilder camera(Activity activity) {
        return new CameraBuilder(activity);
    }

    public static class ImageBuilder {
        private final Activity activity;
        /**
         * Defaults are multiple choice, three columns, the camera entry shown, and at most 9
         * pictures.
         */
        private int choiceMode = MODE_MULTIPLE;
        private int columnCount = 3;
        private boolean camera = true;
        private int limit = 9;
        /**
         * Files for which accept returns true are left out of every folder.
         */
        private AlbumFilter<AlbumFile> filter;
        /**
         * In multiple choice this gets a copy of the checked files, or a one-item list holding
         * just the path of a photo taken from the album.
         */
        private ResultCallback<ArrayList<AlbumFile>> resultCallback;
        private ResultCallback<String> cancelCallback;

        ImageBuilder(Activity activity) {
            this.activity = activity;
        }

        /** One picture, cropped to the frame that AlbumConfig holds. */
        public ImageBuilder singleChoice() {
            choiceMode = MODE_SINGLE;
            return this;
        }

        public ImageBuilder multipleChoice() {
            choiceMode = MODE_MULTIPLE;
            return this;
        }

        public ImageBuilder columnCount(int count) {
            columnCount = count;
            return this;
        }

        /** Whether the album offers to take a photo. */
        public ImageBuilder camera(boolean camera) {
            this.camera = camera;
            return this;
        }

        /** How many pictures may be picked at most. */
        public ImageBuilder selectLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ImageBuilder filter(AlbumFilter<AlbumFile> filter) {
            this.filter = filter;
            return this;
        }

        public ImageBuilder onResult(ResultCallback<ArrayList<AlbumFile>> callback) {
            resultCallback = callback;
            return this;
        }

        public ImageBuilder onCancel(ResultCallback<String> callback) {
            cancelCallback = callback;
            return this;
        }

        public void start() {
            AlbumActivity.filter = filter;
            AlbumActivity.resultCallback = resultCallback;
            // The camera-only path callback is cleared so a callback left by an earlier camera
            // start cannot answer this one.
            AlbumActivity.pathCallback = null;
            AlbumActivity.cancelCallback = cancelCallback;
            Intent intent = new Intent(activity, AlbumActivity.class);
            intent.putExtra(AlbumActivity.EXTRA_FUNCTION, AlbumActivity.FUNCTION_IMAGE);
            intent.putExtra(AlbumActivity.EXTRA_CHOICE_MODE, choiceMode);
            intent.putExtra(AlbumActivity.EXTRA_COLUMN_COUNT, columnCount);
            intent.putExtra(AlbumActivity.EXTRA_CAMERA, camera);
            intent.putExtra(AlbumActivity.EXTRA_LIMIT, limit);
            activity.startActivity(intent);
        }
    }

    public static class CameraBuilder {
        private final Activity activity;
        private int choiceMode = MODE_MULTIPLE;
        private ResultCallback<String> resultCallback;
        private ResultCallback<String> cancelCallback;

        CameraBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The photo is cropped to the frame that AlbumConfig holds before it is handed back. */
        public CameraBuilder singleChoice() {
            choiceMode = MODE_SINGLE;
            return this;
        }

        /**
         * Stored as AlbumActivity's pathCallback. In the default mode it gets the new photo's file
         * path directly; with singleChoice it is handed to the crop screen instead.
         */
        public CameraBuilder onResult(ResultCallback<String> callback) {
            resultCallback = callback;
            return this;
        }

        public CameraBuilder onCancel(ResultCallback<String> callback) {
            cancelCallback = callback;
            return this;
        }

        public void start() {
            // The image-mode filter and list callback are reset so they cannot fire for a
            // camera-only start.
            AlbumActivity.filter = null;
            AlbumActivity.resultCallback = null;
            AlbumActivity.pathCallback = resultCallback;
            AlbumActivity.cancelCallback = cancelCallback;
            Intent intent = new Intent(activity, AlbumActivity.class);
            intent.putExtra(AlbumActivity.EXTRA_FUNCTION, AlbumActivity.FUNCTION_CAMERA);
            intent.putExtra(AlbumActivity.EXTRA_CHOICE_MODE, choiceMode);
            // No column, camera or limit extras are sent; AlbumActivity opens the camera at once
            // without a layout.
            activity.startActivity(intent);
        }
    }
}
