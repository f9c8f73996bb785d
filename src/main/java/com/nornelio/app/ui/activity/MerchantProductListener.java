package com.nornelio.app.ui.activity;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.SearchMerPro;

/**
 * The host of SearchResultFragment: told of the kitchen, or the dish, tapped in the list.
 */
public interface MerchantProductListener {

    void onMerchantSelected(Merchant merchant);

    void onProductSelected(SearchMerPro.ProAndMer product);
}
