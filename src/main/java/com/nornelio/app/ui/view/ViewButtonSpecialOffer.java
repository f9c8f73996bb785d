/*
 * Shows a product's time-limited sale as a countdown, a buy state or an ended label. setProduct
 * checks that the product is a sale with start and end dates, parses its daily hours into four
 * fields, renders once and starts a one-second timer. Each tick calls updateButtons, which first
 * compares now with the whole sale period and then with today's window. The timer is cancelled on
 * each setProduct and on detach.
 */
package com.nornelio.app.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.api.vo.Product;
import com.nornelio.app.R;

import java.util.Date;

public class ViewButtonSpecialOffer extends LinearLayout {

    /**
     * One day in milliseconds. It is also the total run time of the countdown timer.
     */
    private static long dayMillis=3600000*24;

    private static long hourMillis=3600000;
    private static long minuteMillis=60000;
    private static long secondMillis=1000;

    /**
     * Splits the remaining time into days, hours, minutes and seconds, taking each unit off before
     * computing the next. For example, 90061000 gives 1 day and "1天1时". 3725000 gives 1 hour, 2
     * minutes and 5 seconds, so it returns "1:02:05". Minutes and seconds are padded to two
     * digits; hours are not.
     */
    public static String formatRemaining(long reaminingMillis){
        long hour=0;
        long days=reaminingMillis/dayMillis;
        reaminingMillis=reaminingMillis-days*dayMillis;
        hour=reaminingMillis/hourMillis;
        reaminingMillis=reaminingMillis-hour*hourMillis;
        long minute=reaminingMillis/minuteMillis;
        reaminingMillis=reaminingMillis-minute*minuteMillis;
        long second=reaminingMillis/secondMillis;
        return days>0?
                (  days+"天"+hour+"时")
                :(hour+":"+(minute<10?"0"+minute:minute)+":"+(second<10?("0"+second):second));
    }

    /**
     * Daily window set by setProduct. updateButtons applies it both to the sale's first and last
     * dates and to today.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;


    /**
     * Filled in by ButterKnife.inject from the inflated layout.
     */
    @InjectView(R.id.bt_top) TextView mBtTop;
    @InjectView(R.id.bt_bottom) TextView mBtBottom;
    @InjectView(R.id.bt_no_more) TextView mBtNoMore;

    private Product product;



    /**
     * Runs for one day. Every tick and the final onFinish re-evaluate the buttons. Once the day
     * has passed, ticking stops until setProduct starts the timer again.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(dayMillis, 1000) {
        @Override
        public void onTick(long l) {
            updateButtons();
        }

        @Override
        public void onFinish() {
            updateButtons();
        }
    };


    public ViewButtonSpecialOffer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before inject, because inject looks the ids up among
        // this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_button_special_offer, this, true);
        ButterKnife.inject(this);
    }

    public ViewButtonSpecialOffer(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_button_special_offer, this, true);
        ButterKnife.inject(this);
    }


    /**
     * Cancel comes first so that a previous product's timer stops before the new state is decided.
     * Null, non-sale or dateless products hide the whole view.
     */
    public void setProduct(Product product){
        this.product=product;
        countDownTimer.cancel();
        if (product==null||!product.isSpecial()||product.getSpecialEndDate()==null||product.getSpecialStartDate()==null){
            setVisibility(GONE);
        } else {
            // The ended label is hidden so that the time-based branches can show it again if
            // needed.
            mBtNoMore.setVisibility(GONE);
            setVisibility(VISIBLE);
            // Splitting at both '-' and ':' turns "10:00-22:30" into 10, 0, 22 and 30. Any other
            // number of pieces hides the view, and a piece that is not a number makes parseInt
            // throw.
            String[]  hours=product.getSpecialHours().split("[-:]");
            if (hours.length!=4){
                setVisibility(GONE);
            } else {
                startHour =Integer.parseInt(hours[0].trim());
                startMinute =Integer.parseInt(hours[1].trim());
                endHour =Integer.parseInt(hours[2].trim());
                endMinute =Integer.parseInt(hours[3].trim());
                // Renders the current state at once, then keeps it current through the timer
                // ticks.
                updateButtons();
                countDownTimer.start();
            }
        }
    }

    /**
     * Depends on setProduct having stored a product with non-null dates. The timer is only started
     * on that path. The Date setters work in the device's local time zone. The overall period runs
     * from the start date at the opening time to the end date at the closing time.
     */
    final void updateButtons(){
        Date now=new Date();
        Date start=new Date(product.getSpecialStartDate().getTime());
        start.setHours(startHour);
        start.setMinutes(startMinute);
        start.setSeconds(0);
        Date end=new Date(product.getSpecialEndDate().getTime());
        end.setHours(endHour);
        end.setMinutes(endMinute);
        end.setSeconds(0);

        if (start.getTime()>=now.getTime()){
            // This takes a fresh timestamp, so the value can differ slightly from now.
            long remainingMillis=start.getTime()-new Date().getTime();
            mBtBottom.setEnabled(false);
            mBtTop.setEnabled(false);
            mBtTop.setVisibility(VISIBLE);
            mBtBottom.setVisibility(VISIBLE);
            mBtTop.setText("距开始还有"+formatRemaining(remainingMillis));
            mBtTop.setTextColor(getResources().getColor(R.color.main_font_color_contrast));
            mBtBottom.setText("马上开始");
            mBtBottom.setTextColor(getResources().getColor(R.color.main_orange));
            mBtTop.setEnabled(false);
            mBtBottom.setEnabled(false);
            setClickable(false);
            return;
        } else if (now.getTime()>=end.getTime()){
            // Reached at or after the closing time on the end date.
            mBtTop.setVisibility(GONE);
            mBtBottom.setVisibility(GONE);
            mBtNoMore.setVisibility(VISIBLE);
            mBtNoMore.setText("已结束");
            setClickable(false);
            return;
        }


        // today's sale hours
        Date startToday=new Date();
        startToday.setHours(startHour);
        startToday.setMinutes(startMinute);
        startToday.setSeconds(0);
        Date endToday=new Date();
        endToday.setHours(endHour);
        endToday.setMinutes(endMinute);
        endToday.setSeconds(0);

        // Within the overall period, a rest count of zero or less shows the sold-out label
        // whatever the time of day.
        if (product.getSpecialRestCount()<=0){
            mBtTop.setVisibility(GONE);
            mBtBottom.setVisibility(GONE);
            mBtNoMore.setVisibility(VISIBLE);
            mBtNoMore.setText("已抢光");
        } else {

            // The buy state needs now to be strictly inside today's window. With 10:00-22:30 and
            // now at 21:00, the label counts down 5400000 ms, shown as "1:30:00".
            if (now.getTime()> startToday.getTime() && now.getTime()<endToday.getTime()){
                mBtTop.setVisibility(VISIBLE);
                mBtBottom.setVisibility(VISIBLE);
                mBtTop.setEnabled(true);
                mBtBottom.setEnabled(true);
                mBtTop.setTextColor( com.nornelio.common.util.ThemeUtils.getThemeColor(getContext().getTheme(), R.attr.main_theme_color));
                mBtTop.setText("距结束"+formatRemaining(endToday.getTime()-now.getTime()));
                mBtBottom.setText("立即抢购");
            } else if (now.getTime()<=startToday.getTime()){
                // Reached up to and including today's opening time. It shows a disabled countdown
                // to the opening.
                mBtBottom.setEnabled(false);
                mBtTop.setEnabled(false);
                mBtTop.setVisibility(VISIBLE);
                mBtBottom.setVisibility(VISIBLE);
                mBtTop.setText("距开始还有"+formatRemaining(startToday.getTime()-now.getTime()));
                mBtTop.setTextColor(getResources().getColor(R.color.main_font_color_contrast));
                mBtBottom.setText("马上开始");
                mBtBottom.setTextColor(getResources().getColor(R.color.main_orange));
                mBtTop.setEnabled(false);
                mBtBottom.setEnabled(false);
                setClickable(false);
            } else {
                // Reached at or after today's closing time.
                mBtTop.setVisibility(GONE);
                mBtBottom.setVisibility(GONE);
                mBtNoMore.setVisibility(VISIBLE);
                mBtNoMore.setText("今日已结束");
            }
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks from calling updateButtons on a view that has left the window.
        countDownTimer.cancel();
    }
}
