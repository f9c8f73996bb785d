/*
 * A row that shows a product's special offer: the date range with hours, the special price and the
 * daily supply. The three-argument constructor, which the other two delegate to, inflates the item
 * layout into this view and binds the text views. bindProduct hides the row unless the product is
 * special and its end date has not passed the cutoff.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Product;
import com.nornelio.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductSpecialView extends RelativeLayout {

	
	@InjectView(R.id.special_date)
	TextView mSpecialDate;
	
	@InjectView(R.id.special_price)
	TextView mSpecialPrice;

	@InjectView(R.id.special_supply)
	TextView mSpecialSupply;
	
	public ProductSpecialView(Context context) {
		this(context, null);
	}

	public ProductSpecialView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ProductSpecialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LayoutInflater.from(context).inflate(R.layout.view_product_special_item, this, true);
		
		ButterKnife.inject(this);
	}
	
	
	public void bindProduct(Product product, boolean today) {
		if (product == null || !product.isSpecial()) {
			setVisibility(GONE);
			return;
		}
		
		// Tomorrow is now plus 24 hours with hour and minute set to zero. Seconds and milliseconds
		// are kept, so at 15:20:45 the value becomes 00:00:45 on the next day.
		Date _tomorrow = new Date(new Date().getTime() + 24l * 3600 * 1000);
		_tomorrow.setHours(0);
		_tomorrow.setMinutes(0);
		final Date tomorrow = _tomorrow;
		
		Date specialEndDate = product.getSpecialEndDate();
		// With today true the special has expired once its end is before now. Otherwise the cutoff
		// is the start of tomorrow, so a special that ends tonight is hidden from the tomorrow
		// view.
		boolean expired = specialEndDate.getTime() < (today ? new Date().getTime() : tomorrow.getTime());
		
		if(expired){
			setVisibility(GONE);
		}else {
			setVisibility(VISIBLE);
			
			Date specialStartDate = product.getSpecialStartDate();
			specialEndDate = product.getSpecialEndDate();

			StringBuilder dateRange = new StringBuilder();
			DateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");

			if (specialStartDate != null) {
				dateRange.append(simpleDateFormat.format(specialStartDate));
			}

			dateRange.append("-");
			if (specialEndDate != null) {
				dateRange.append(simpleDateFormat.format(specialEndDate));
			}

			// The hours are appended right after the end date with no separator, for example
			// 03月01日-03月07日 followed by the hours string.
			dateRange.append(product.getSpecialHours());
			mSpecialDate.setText(dateRange.toString());
			
			mSpecialPrice.setText("活动价￥"+ product.getSpecialPrice());
			mSpecialSupply.setText("数量" + product.getSpecialSupplyPerDay() + "份");
		}
	}
}
