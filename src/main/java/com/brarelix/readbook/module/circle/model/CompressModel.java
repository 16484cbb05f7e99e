/*
 * Holds an image URL with its pixel width and height.
 */
package com.brarelix.readbook.module.circle.model;

public class CompressModel {
    public String url;
    public int width;
    public int height;
}
