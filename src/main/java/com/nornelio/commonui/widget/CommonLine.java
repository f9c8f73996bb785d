/*
 * A settings row showing a title, optional left and right text, and a red-dot badge. The
 * two-argument constructor reads three strings from XML attributes and inflates the row layout
 * into itself. onFinishInflate then looks up the four text views and applies those strings. The
 * setters use the view fields bound there, so they only work after inflation has finished. The
 * one-argument constructor reads no attributes and inflates nothing.
 */
package com.nornelio.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.app.R;
import com.nornelio.common.util.StringUtils;

/**
 * 设置项的自定义item，包含标题、左右两侧内容和红点
 * 
 */
public class CommonLine extends RelativeLayout {

	private TextView titleView;
	
	private TextView leftContentView;
	
	
	private TextView redPointView;
	
	private TextView rightContentView;
	
	private String title;
	private String leftContent;
	private String rightContent;
	
	private static final int BTN_LIMIT_TIME = 500;

	public CommonLine(Context context) {
		super(context);
	}

	public CommonLine(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		TypedArray mTypedArray = context.obtainStyledAttributes(attributeSet,
				R.styleable.CommonLine);
		// Indices are positions in R.styleable.CommonLine, so reordering that array's attributes
		// changes which string lands in title, leftContent or rightContent.
		title = mTypedArray.getString(0);
		leftContent = mTypedArray.getString(1);
		rightContent = mTypedArray.getString(2);
		// Recycling is fine here because the three strings have already been copied into fields.
		mTypedArray.recycle();
		// Inflating with this as root puts the layout's children directly under this view, which
		// is where the findViewById calls in onFinishInflate look for them.
		LayoutInflater.from(context).inflate(R.layout.view_common_line, this);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onFinishInflate() {
	    // Both branches run the same lookups and setters, so the layout-editor preview shows the
	    // XML strings exactly as a device does.
	    if (isInEditMode()) {
	    	titleView = (TextView) findViewById(R.id.title_left);
			leftContentView = (TextView)findViewById(R.id.content_left);
			redPointView = (TextView) findViewById(R.id.redpoint);
			rightContentView = (TextView) findViewById(R.id.content_right);
			setTitle(title);
			setLeftContent(leftContent);
			setRightContent(rightContent);

	    } else {
	    	titleView = (TextView) findViewById(R.id.title_left);
			leftContentView = (TextView)findViewById(R.id.content_left);
			redPointView = (TextView) findViewById(R.id.redpoint);
			rightContentView = (TextView) findViewById(R.id.content_right);
			setTitle(title);
			setLeftContent(leftContent);
			setRightContent(rightContent);
	    }
	}
	
	public void setTitle(String title){
		titleView.setText(title);
	}

	/**
	 * Null or empty text sets the view to GONE, removing it from layout; any earlier text stays in
	 * the hidden view.
	 */
	public void setLeftContent(String left) {
		if (!TextUtils.isEmpty(left)) {
			leftContentView.setText(left);
			leftContentView.setVisibility(View.VISIBLE);
		} else {
			leftContentView.setVisibility(View.GONE);
		}
	}

	/**
	 * The text is always replaced, but only non-empty content makes the dot visible. Empty content
	 * leaves visibility unchanged, so hiding the dot takes showRedPoint(false).
	 */
	public void setRedPoint(String content){
		redPointView.setText(content);
		if(StringUtils.isNotEmpty(content)){
			showRedPoint(true);
		}
	}
	
	public void showRedPoint(boolean show){
		redPointView.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	public void setRightContent(String right) {
		if (!TextUtils.isEmpty(right)) {
			rightContentView.setText(right);
			rightContentView.setVisibility(View.VISIBLE);
		} else {
			rightContentView.setVisibility(View.GONE);
		}
	}

}
