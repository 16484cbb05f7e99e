/*
 * Holds one picture's path and size, both as Strings.
 */
package com.brarelix.readbook.module.circle.model;

public class PicsBean {
    public String path;
    public String size;
}
