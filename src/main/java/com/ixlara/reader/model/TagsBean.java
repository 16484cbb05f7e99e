/*
 * Pairs an int tag id with a name; it has public fields and no behaviour.
 */
package com.ixlara.reader.model;

public class TagsBean {
    public int id;
    public String name;
}
