package com.calnelor.album;

/**
 * Picks out the files the album leaves out of its list.
 */
public interface AlbumFilter<T> {
    /** Returns true when the file must not be offered. */
    boolean accept(T item);
}
