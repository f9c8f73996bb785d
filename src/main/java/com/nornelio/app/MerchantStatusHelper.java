package com.nornelio.app;

import android.view.View;
import android.widget.TextView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.api.vo.Product;

import java.util.Calendar;
import java.util.Date;

/**
 * How a kitchen's or a dish's state shows on a row: resting, special offer running.
 */
public class MerchantStatusHelper {

	/** The rest label shows "休店中" while the kitchen rests and is gone otherwise. */
	public static void setRestStatus(TextView view, Merchant merchant) {
		if (merchant != null && merchant.isRest()) {
			view.setVisibility(View.VISIBLE);
			view.setText(R.string.merchant_rest);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * A special offer is running when today lies between its start and end dates and the time of
	 * day inside its hours ("11:00-13:30").
	 */
	public static boolean isSpecialActive(Product product) {
		if (product == null || !product.isSpecial() || product.getSpecialStartDate() == null
				|| product.getSpecialEndDate() == null || product.getSpecialHours() == null) {
			return false;
		}
		String[] hours = product.getSpecialHours().split("[-:]");
		if (hours.length != 4) {
			return false;
		}
		Date now = new Date();
		Date start = at(product.getSpecialStartDate(), hours[0], hours[1]);
		Date end = at(product.getSpecialEndDate(), hours[2], hours[3]);
		Date startToday = at(now, hours[0], hours[1]);
		Date endToday = at(now, hours[2], hours[3]);
		return !now.before(start) && now.before(end) && !now.before(startToday) && now.before(endToday);
	}

	private static Date at(Date day, String hour, String minute) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour.trim()));
		c.set(Calendar.MINUTE, Integer.parseInt(minute.trim()));
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}
}
