/*
 * Shows a merchant's bulletin in a ViewPager that moves on one page every 3000 ms while the view
 * is attached to a window. setMerchant stores the merchant and recomputes visibility, which also
 * installs a new adapter on the pager. onAttachedToWindow starts the self-repeating autoScrollTask
 * and onDetachedFromWindow removes it. Only the constructor taking an AttributeSet inflates the
 * layout and binds mViewPager and mArrowBulletin.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Merchant;
import com.nornelio.app.R;
import com.nornelio.app.common.ListUtils;

/**
 * 商家公告栏
 * <p/>
 */
public class BulletinView extends RelativeLayout {

	@InjectView(R.id.view_pager)
	ViewPager mViewPager;

	@InjectView(R.id.arrow_bulletin)
	ImageView mArrowBulletin;

	Merchant merchant;

	OnClickListener clickListener;

	public BulletinView(Context context) {
		super(context);
	}

	public BulletinView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_bulletin, this);
		ButterKnife.inject(this);
		// merchant is still null at this point, so the view starts out GONE.
		refreshVisibility();

	}

	private void refreshVisibility() {
		// The bar is visible when there is a merchant with a non-empty bulletin or with a discount
		// list of non-zero size.
		boolean flag = merchant != null
				&& (!TextUtils.isEmpty(merchant.getBulletin()) || ListUtils
						.size(merchant.getMerchantDiscount()) != 0);
		if (flag) {
			setVisibility(View.VISIBLE);

			mViewPager.setAdapter(new Adapter(this));
		} else {
			setVisibility(View.GONE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first advance comes 3000 ms after attach; removing the task on detach stops it from
		// posting itself again.
		postDelayed(autoScrollTask, 3000);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(autoScrollTask);
	}

	final Runnable autoScrollTask = new Runnable() {

		@Override
		public void run() {
			scrollToNext();
			// Posting itself again makes the scroll repeat every 3000 ms until removeCallbacks
			// runs in onDetachedFromWindow.
			BulletinView.this.postDelayed(this, 3000);
		}
	};

	final void scrollToNext() {
		if (mViewPager.getAdapter() != null
				&& mViewPager.getAdapter().getCount() > 0) {
			int totalCount = mViewPager.getAdapter().getCount();
			// Wraps back to the first page: with 3 pages and current item 2, (2 + 1) % 3 = 0. The
			// count check above avoids a modulo by zero.
			mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1)
					% totalCount);
		}
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
		refreshVisibility();
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		// The listener goes to both this layout and the pager, so taps that land on the pager also
		// reach l.
		this.mViewPager.setOnClickListener(l);
		this.clickListener = l;
	}

}
