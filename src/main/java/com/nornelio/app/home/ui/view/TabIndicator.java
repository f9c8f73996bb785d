/*
 * A tab view that inflates an icon and a text badge from a layout and adds them as its own child.
 */
package com.nornelio.app.home.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.app.R;

public class TabIndicator extends RelativeLayout{
	private ImageView icon;
	private TextView redPoint;

	public TabIndicator(Context paramContext) {
		super(paramContext);

		View viewLayout = LayoutInflater.from(paramContext).inflate(
				R.layout.view_tab_indicator, null);
		icon = (ImageView)viewLayout.findViewById(R.id.icon);
		redPoint = (TextView)viewLayout.findViewById(R.id.redpoint);
		addView(viewLayout);
	}

	public void setIcon(int resId) {
		this.icon.setImageResource(resId);
	}

	/**
	 * Only the icon gets the selected state; super is not called, so this layout's own selected
	 * flag stays unchanged.
	 */
	public void setSelected(boolean paramBoolean) {
		icon.setSelected(paramBoolean);
	}

	public void setRedPoint(String point){
		redPoint.setVisibility(View.VISIBLE);
		redPoint.setText(point);
	}

	/**
	 * Clears the badge and uses GONE, so it takes no space until setRedPoint shows it again.
	 */
	public void hiddenPoint(){
		redPoint.setText("");
		redPoint.setVisibility(View.GONE);
	}
}
