package com.nornelio.api.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A kitchen with (a page of) its dishes, its cook and whether the user has it as a favourite.
 */
public class MerchantResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Merchant merchant;
	private List<Product> products;
	private User user;
	private boolean hasFavorite;

	public MerchantResponse() {
	}

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public boolean isHasFavorite() {
		return hasFavorite;
	}

	public void setHasFavorite(boolean hasFavorite) {
		this.hasFavorite = hasFavorite;
	}
}
