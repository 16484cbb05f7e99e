package com.calnelor.album.model;

/**
 * Posted when a video was chosen on the video preview, so the album screen behind it closes.
 */
public class ChooseVideoNotify {
}
