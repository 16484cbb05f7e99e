/*
 * Groups album files under one name. getFiles returns the list itself, not a copy, and the list
 * keeps insertion order, which for AlbumActivity is the media store's newest-first order.
 */
package com.calnelor.album;

import java.util.ArrayList;

/**
 * A folder of the album: its name and its files, newest first.
 */
public class AlbumFolder {
    private String name;
    private ArrayList<AlbumFile> files = new ArrayList<>();
    /**
     * AlbumActivity sets it on the all-files folder.
     */
    private boolean checked;

    public AlbumFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<AlbumFile> getFiles() {
        return files;
    }

    public void addFile(AlbumFile file) {
        files.add(file);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
