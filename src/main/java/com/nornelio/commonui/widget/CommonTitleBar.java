/*
 * A shared title bar with left, middle and right slots, each holding an image and a text view. The
 * constructor reads eight attribute values and picks a layout. Attribute bgStyle "1" selects the
 * white layout, and any other value selects the default one. At runtime, onFinishInflate binds the
 * views, shows an icon only for a non-zero resource id, falls back to navigation_color for the
 * background, and applies the three texts. In edit mode the constructor does all of this itself,
 * because onFinishInflate skips that case. Click listeners go on the left and right area views,
 * each wrapped in GlobalLimitClickOnClickListener with 500L.
 */
package com.nornelio.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.app.R;
import com.nornelio.common.util.StringUtils;

/**
 * 公用的标题栏
 */
public class CommonTitleBar extends RelativeLayout {

	private View mainArea;
	private ImageView leftButtonImg;

	private TextView leftButton;

	private TextView middleButton;

	private ImageView middleButtonImg;

	private TextView rightButton;

	private ImageView rightButtonImg;

	private String leftBtnStr;

	private String titleTxtStr;

    /**
     * A resource id of 0 is the getResourceId default for an absent attribute, and the code treats
     * it as "no icon", hiding the matching image.
     */
    private int leftBtnIconId;

    private int rightBtnIconId;

    private int titleBtnIconId;

    private String rightBtnStr;

    /**
     * A value of 0 makes the bar use R.color.navigation_color instead.
     */
    private int background;

	/**
	 * 标题的类型 1:白色背景；其他:默认背景
	 */
	private String bgStyle;

	/**
	 * 防快速点击的间隔（毫秒）
	 */
	private static final int BTN_LIMIT_TIME = 500;

    public CommonTitleBar(Context context) {
		super(context);
	}

	public CommonTitleBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
        TypedArray mTypedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.CommonTitleBar);
        // Index map within R.styleable.CommonTitleBar: 0 bgStyle, 1 background, 2 left icon, 3
        // left text, 4 title text, 5 title icon, 6 right text, 7 right icon. Changing that array's
        // order remaps all of these.
        leftBtnStr = mTypedArray
                .getString(3);

        leftBtnIconId = mTypedArray.getResourceId(
                2, 0);

        titleTxtStr = mTypedArray
                .getString(4);
        titleBtnIconId = mTypedArray.getResourceId(
                5, 0);


        rightBtnStr = mTypedArray
                .getString(6);
        rightBtnIconId = mTypedArray.getResourceId(
                7, 0);


        bgStyle = mTypedArray
                .getString(0);

        background = mTypedArray.getResourceId(
                1, 0);

        // 编辑模式下直接初始化预览
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_title_bar_white, this);
            leftButtonImg = (ImageView)findViewById(R.id.title_left_btn);
            leftButton = (TextView)findViewById(R.id.title_left);
            middleButtonImg = (ImageView) findViewById(R.id.title_middle_btn);
            middleButton = (TextView)findViewById(R.id.title_middle);
            rightButtonImg = (ImageView) findViewById(R.id.title_right_btn);
            rightButton = (TextView)findViewById(R.id.title_right);

            mainArea = findViewById(R.id.main_area);

            if (leftBtnIconId != 0) {
                leftButtonImg.setImageResource(leftBtnIconId);
                leftButtonImg.setVisibility(View.VISIBLE);
            } else {
                leftButtonImg.setVisibility(View.GONE);
            }

            if (rightBtnIconId != 0) {
                rightButtonImg.setImageResource(rightBtnIconId);
                rightButtonImg.setVisibility(View.VISIBLE);
            } else {
                rightButtonImg.setVisibility(View.GONE);
            }

            if (titleBtnIconId != 0) {
                middleButtonImg.setImageResource(titleBtnIconId);
                middleButtonImg.setVisibility(View.VISIBLE);
            } else {
                middleButtonImg.setVisibility(View.GONE);
            }

            if (background != 0) {
                mainArea.setBackgroundResource(background);
            } else {
                mainArea.setBackgroundResource(R.color.navigation_color);
            }
            setLeftTxtBtn(leftBtnStr);
            setTitleTxt(titleTxtStr);
            setRightTxtBtn(rightBtnStr);

        } else {
            // Only the exact string "1" selects the white layout; for example, "0" or "white" both
            // pick view_title_bar.
            if (StringUtils.equals("1", bgStyle)) {
                LayoutInflater.from(context).inflate(R.layout.view_title_bar_white, this);
            } else {
                LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
            }
            // All values are copied into fields above, so the array can be recycled before
            // onFinishInflate reads them.
            mTypedArray.recycle();
        }
	}

    /**
     * Each public setter dereferences fields bound here, so they can only be called once inflation
     * has finished.
     */
    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            leftButtonImg = (ImageView) findViewById(R.id.title_left_btn);
            leftButton = (TextView) findViewById(R.id.title_left);
            middleButtonImg = (ImageView) findViewById(R.id.title_middle_btn);
            middleButton = (TextView) findViewById(R.id.title_middle);
            rightButtonImg = (ImageView) findViewById(R.id.title_right_btn);
            rightButton = (TextView) findViewById(R.id.title_right);

            mainArea = findViewById(R.id.main_area);
            if (leftBtnIconId != 0) {
                leftButtonImg.setImageResource(leftBtnIconId);
                leftButtonImg.setVisibility(View.VISIBLE);
            } else {
                leftButtonImg.setVisibility(View.GONE);
            }

            if (rightBtnIconId != 0) {
                rightButtonImg.setImageResource(rightBtnIconId);
                rightButtonImg.setVisibility(View.VISIBLE);
            } else {
                rightButtonImg.setVisibility(View.GONE);
            }

            // The title icon attribute drives the middle image, beside the middle text.
            if (titleBtnIconId != 0) {
                middleButtonImg.setImageResource(titleBtnIconId);
                middleButtonImg.setVisibility(View.VISIBLE);
            } else {
                middleButtonImg.setVisibility(View.GONE);
            }

            if (background != 0) {
                mainArea.setBackgroundResource(background);
            } else {
                mainArea.setBackgroundResource(R.color.navigation_color);
            }
            setLeftTxtBtn(leftBtnStr);
            setTitleTxt(titleTxtStr);
            setRightTxtBtn(rightBtnStr);
        }
    }

	/**
	 * Null or empty text hides the right text view; the right image is controlled separately.
	 */
	public void setRightTxtBtn(String btnTxt) {
		if (!TextUtils.isEmpty(btnTxt)) {
			rightButton.setText(btnTxt);
			rightButton.setVisibility(VISIBLE);
		} else {
			rightButton.setVisibility(GONE);
		}
	}

    /**
     * Only the drawable changes. If no right icon was given in XML, the image is still GONE and
     * this call alone will not show it.
     */
    public void setRightImg(int drawableId) {
        rightButtonImg.setImageResource(drawableId);
    }

	public void setLeftTxtBtn(String leftBtnStr) {
		if (!TextUtils.isEmpty(leftBtnStr)) {
			leftButton.setText(leftBtnStr);
			leftButton.setVisibility(VISIBLE);
		} else {
			leftButton.setVisibility(GONE);
		}
	}

	public void setTitleTxt(String title) {
		if (!TextUtils.isEmpty(title)) {
			middleButton.setText(title);
			middleButton.setVisibility(VISIBLE);
		} else {
			middleButton.setVisibility(GONE);
		}
	}

	@SuppressWarnings("deprecation")
	public void setBackgroundAlpha(int i) {
		// mutate() gives this view its own drawable state, so the alpha (0–255) does not change
		// other views that share the same background resource.
		mainArea.getBackground().mutate().setAlpha(i);
	}

	public void hideLeftBtn(){
		leftButton.setVisibility(View.GONE);
        leftButtonImg.setVisibility(View.GONE);
        // Clearing the area's listener means taps on the left area no longer reach a listener set
        // through setLeftBtnOnclickListener.
        findViewById(R.id.title_left_area).setOnClickListener(null);
	}

	/**
	 * Each call builds a new wrapper and replaces any earlier listener on title_left_area. The
	 * 500L argument equals BTN_LIMIT_TIME.
	 */
	public void setLeftBtnOnclickListener(OnClickListener listener) {
		OnClickListener myListener = new GlobalLimitClickOnClickListener(listener, 500L);
		findViewById(R.id.title_left_area).setOnClickListener(myListener);
	}

	public void setRightBtnOnclickListener(OnClickListener listener) {
		OnClickListener myListener = new GlobalLimitClickOnClickListener(listener, 500L);
		findViewById(R.id.title_right_area).setOnClickListener(myListener);
	}

	public View getMainArea() {
		return mainArea;
	}

	/**
	 * This only swaps the reference that getMainArea and setBackgroundAlpha use; the new view is
	 * not added to the layout.
	 */
	public void setMainArea(View mainArea) {
		this.mainArea = mainArea;
	}
}
