/*
 * Describes one photo, with its source path, URL, size, status and progress, and builds two JSON
 * views of it. toJson writes a short form with the keys w, h and url, and toJsonObject writes a
 * fuller form that adds srcDir and status. Both return null when photoUrl is null or empty, and
 * neither includes data or progress.
 */
package com.brarelix.readbook.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoModel {

    public PhotoModel() {

    }

    public String srcDir;
    public String data;
    public int status;
    public int progress;
    public String photoUrl;
    public int width;
    public int height;

    /**
     * A JSONException from putOpt is only printed, and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (TextUtils.isEmpty(photoUrl)) {
                return null;
            }

            jsonObject.putOpt("w", width);
            jsonObject.putOpt("h", height);
            jsonObject.putOpt("url", photoUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            if (TextUtils.isEmpty(photoUrl)) {
                return null;
            }
            jsonObject.putOpt("width", width);
            jsonObject.putOpt("height", height);
            jsonObject.putOpt("photoUrl", photoUrl);
            // putOpt skips a null value, so a null srcDir leaves that key out.
            jsonObject.putOpt("srcDir", srcDir);
            jsonObject.putOpt("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return "PhotoModel{" +
                "srcDir='" + srcDir + '\'' +
                ", data='" + data + '\'' +
                ", status=" + status +
                ", progress=" + progress +
                ", photoUrl='" + photoUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
