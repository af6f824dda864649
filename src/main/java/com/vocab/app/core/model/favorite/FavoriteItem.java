/*
 * Holds the text of one favorite entry as read from the favorite table.
 */
package com.vocab.app.core.model.favorite;

public class FavoriteItem {

    public String postDetails;

    public FavoriteItem(String postDetails) {
        this.postDetails = postDetails;
    }
}
