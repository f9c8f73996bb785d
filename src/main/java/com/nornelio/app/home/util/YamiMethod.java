package com.nornelio.app.home.util;

public class YamiMethod {

    /**
     * 计算差距时间，返回string
     * 差距时间<=0小时   返回 空字符串
     * 差距时间 n 小时   返回 提前n小时预定
     * 差距时间>=24小时   返回 提前一天预定
     * @param aheadOfTime
     * @return
     */
    public static String aheadOfTimeString(double aheadOfTime){
        // The cast truncates: 2.9 gives "提前2小时预定", 0.5 gives "", and 30 gives "提前一天预定".
        int hour = (int)aheadOfTime;
        String string = "";
        if(hour <= 0){

        }else if(hour >= 24){
            string = "提前一天预定";
        }else {
            string = "提前"+hour+"小时预定";
        }
        return string;
    }
}
