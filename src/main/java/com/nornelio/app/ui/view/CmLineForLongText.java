package com.nornelio.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornelio.app.R;

/**
 * leftContent/rightContent 代表在设计的时候（传进来的属性）
 * 左边或右边的内容
 */
public class CmLineForLongText extends FrameLayout {

	private ViewGroup container;

	private TextView leftLabel;
	private TextView rightLabel;

	private String leftContent;
	private String rightContent;

	
	public CmLineForLongText(Context context) {
		super(context);
	}

	/**
	 * XML定义的时候使用。
	 */
	public CmLineForLongText(Context context, AttributeSet attrs) {
		super(context, attrs);
		//使用系统的方法得到属性的值。
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CmLineForLongText);
		// Indices 0 and 1 follow the attribute order in R.styleable.CmLineForLongText; reordering
		// the declared attributes swaps the sides. An unset attribute gives null, which hides that
		// label.
		leftContent = a.getString(0);
		rightContent = a.getString(1);
		// The TypedArray must be recycled once its values are read.
		a.recycle();
		//添加布局到本控件上面来。
		LayoutInflater.from(context).inflate(R.layout.component_line_for_long_text, this);
	}

	/**
	 * The labels are looked up here, after inflation. A call to setLeftContent or setRightContent
	 * before this point has no label to write to.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if(isInEditMode()){
			leftLabel = (TextView) this.findViewById(R.id.line_left_text);
			rightLabel = (TextView) this.findViewById(R.id.line_right_text);
			setLeftContent(leftContent);
			setRightContent(rightContent);
			container = (ViewGroup) this.findViewById(R.id.container);
		}else{
			leftLabel = (TextView) this.findViewById(R.id.line_left_text);
			rightLabel = (TextView) this.findViewById(R.id.line_right_text);
			container = (ViewGroup) this.findViewById(R.id.container);
			setLeftContent(leftContent);
			setRightContent(rightContent);
		}
	}
	
	/**
	 * 设置左边内容
	 */
	public void setLeftContent(String leftContent){
		// Null or empty text hides the label with GONE, so it takes no space.
		if(!TextUtils.isEmpty(leftContent) ){
			leftLabel.setText(leftContent);
			leftLabel.setVisibility(View.VISIBLE);
		}else{
			leftLabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置右边边内容
	 */
	public void setRightContent(String rightContent){
		if(!TextUtils.isEmpty(rightContent)){
			rightLabel.setText(rightContent);
			rightLabel.setVisibility(View.VISIBLE);
		}else{
			rightLabel.setVisibility(View.GONE);
		}
	}
}
