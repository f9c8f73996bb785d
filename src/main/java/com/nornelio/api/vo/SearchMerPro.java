/*
 * Holds the two lists a search returns, kitchens and dishes, with no logic of its own; a list the
 * answer leaves out stays null.
 */
package com.nornelio.api.vo;

import java.util.List;

/**
 * Search result: kitchens and dishes matching the words.
 */
public class SearchMerPro {

	private List<Merchant> merchantList;
	private List<Product> productList;

	public SearchMerPro() {
	}

	public List<Merchant> getMerchantList() {
		return merchantList;
	}

	public void setMerchantList(List<Merchant> merchantList) {
		this.merchantList = merchantList;
	}

	public List<Product> getProductList() {
		return productList;
	}

	public void setProductList(List<Product> productList) {
		this.productList = productList;
	}

	/**
	 * A dish with the kitchen that serves it.
	 */
	public static class ProAndMer {

		private Merchant merchant;
		private Product product;

		/**
		 * ProAndMer has no setters, so a pair joining one dish to its kitchen is fixed once made.
		 */
		public ProAndMer(Merchant merchant, Product product) {
			this.merchant = merchant;
			this.product = product;
		}

		public Merchant getMerchant() {
			return merchant;
		}

		public Product getProduct() {
			return product;
		}
	}
}
