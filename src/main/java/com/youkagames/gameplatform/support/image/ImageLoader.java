/*
 * Every public method ends in into, which builds one Glide request from a context, a model and
 * RequestOptions. The methods fall into a few groups: plain loads, placeholder and error images, a
 * fixed size, a circle crop, and rounded corners built by round. Placeholders or sizes are then
 * added to the options that round returns. Methods with the same options forward to one base
 * method, so a change to that base method reaches all of its aliases.
 */
package com.youkagames.gameplatform.support.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures (an address, a Uri or a file) into image views with Glide: as they are, cropped
 * to a circle, or cropped with rounded corners of a radius in pixels; with a placeholder and a
 * size where asked.
 */
public class ImageLoader {

    /**
     * The model can be anything Glide accepts, such as an address, a Uri or a file, and the
     * options apply to this one request only.
     */
    private static void into(Context context, Object model, ImageView view, RequestOptions options) {
        Glide.with(context).load(model).apply(options).into(view);
    }

    /**
     * The picture is centre-cropped first, so the corners are rounded on the cropped result. A
     * radius of 8 rounds the corners by 8 px, while 0 or a negative radius such as -3 gets only
     * the crop.
     */
    private static RequestOptions round(int radius) {
        // Glide refuses a radius of 0: the picture is then only cropped.
        return radius > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().transform(new CenterCrop());
    }

    public static void load(Context context, Object model, ImageView view) {
        into(context, model, view, new RequestOptions());
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    /**
     * Unlike the other string loads, this one takes the view second, and error sets the image
     * shown when the load fails.
     */
    public static void load(Context context, ImageView view, String url, int placeholder, int error) {
        into(context, url, view, new RequestOptions().placeholder(placeholder).error(error));
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholder, int error) {
        load(context, view, url, placeholder, error);
    }

    /**
     * This load sets only a placeholder and no error image, unlike the five-argument load.
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        into(context, url, view, new RequestOptions().placeholder(placeholder));
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }

    /**
     * override makes Glide decode at width by height pixels instead of at the size of the view.
     */
    public static void loadSized(Context context, Object model, ImageView view, int width, int height) {
        into(context, model, view, new RequestOptions().override(width, height));
    }

    public static void loadImageWithSize(Context context, String url, ImageView view, int width, int height) {
        loadSized(context, url, view, width, height);
    }

    /**
     * CircleCrop takes no radius, so it needs no zero check like the one in round.
     */
    public static void loadCircleImage(Context context, String url, ImageView view) {
        into(context, url, view, new RequestOptions().transform(new CircleCrop()));
    }

    public static void loadCircle(Context context, String url, ImageView view) {
        loadCircleImage(context, url, view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        loadCircleImage(context, url, view);
    }

    public static void loadRoundImage(Context context, String url, ImageView view, int radius) {
        into(context, url, view, round(radius));
    }

    public static void loadRoundCornerImage(Context context, String url, ImageView view, int radius) {
        loadRoundImage(context, url, view, radius);
    }

    public static void loadRounded(Context context, String url, ImageView view, int radius) {
        loadRoundImage(context, url, view, radius);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view, int radius) {
        loadRoundImage(context, url, view, radius);
    }

    public static void loadRoundedCover(Context context, String url, ImageView view, int radius) {
        loadRoundImage(context, url, view, radius);
    }

    public static void display(Context context, String url, ImageView view, int radius) {
        loadRoundImage(context, url, view, radius);
    }

    /**
     * The placeholder is added to the options from round, so a radius of 0 still gets the crop
     * along with the placeholder.
     */
    public static void loadRoundedCoverWithPlaceholder(Context context, String url, ImageView view, int radius,
                                                       int placeholder) {
        into(context, url, view, round(radius).placeholder(placeholder));
    }

    /**
     * The rounding is the same as in the four-argument form, with a fixed size added. For example,
     * radius 12 with 200 by 300 rounds the corners by 12 px on a 200 by 300 load.
     */
    public static void loadRoundImage(Context context, String url, ImageView view, int radius, int width, int height) {
        into(context, url, view, round(radius).override(width, height));
    }

    public static void loadRoundImageWithSize(Context context, String url, ImageView view, int radius, int width,
                                              int height) {
        loadRoundImage(context, url, view, radius, width, height);
    }
}
