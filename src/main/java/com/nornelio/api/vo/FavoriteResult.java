package com.nornelio.api.vo;

/**
 * Answer of favouriting or unfavouriting a kitchen: whether it is now a favourite.
 */
public class FavoriteResult {

	private boolean favorited;

	public FavoriteResult() {
	}

	public boolean isFavorited() {
		return favorited;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}
}
