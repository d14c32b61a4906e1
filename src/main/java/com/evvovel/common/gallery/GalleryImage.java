/*
 * Gives the gallery adapter one URL per image, whatever model holds it.
 */
package com.evvovel.common.gallery;

/**
 * An image that the full-screen gallery can show.
 */
public interface GalleryImage {
    String getGalleryUrl();
}
