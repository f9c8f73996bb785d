/*
 * Opens the ShareSDK one-key share dialog for coupons, the app itself and banner pages. Each
 * method builds a new OnekeyShare and fills in title, text, link and image. It then sets the
 * classic theme and share type 4 and calls show with the given context. The content comes from
 * fixed strings, a ShareMsg, or banner entries read from Umeng online config.
 */
package com.nornelio.app.home.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.nornelio.api.response.Banner;
import com.nornelio.api.vo.ShareMsg;
import com.nornelio.app.R;

import java.util.List;

public class ShareUtils {
    /**
     * 优惠券
     * @param context
     */
    public static void ShareCoupon(Context context, String webURL){
        // Title and text are fixed; only the link varies, and the image is the bundled share icon.
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("【还在地沟油？送你15元，吃到家里菜！】");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("丫米成为你的外卖救世主，分享得到大红包");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(webURL);
        //分享图片
        Bitmap imageData = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
        oks.setImageData(imageData);
        oks.setTheme(OnekeyShareTheme.CLASSIC);//经典主题
        oks.setShareType(4);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享优惠券
     * @param context 上下文
     * @param share 分享内容
     */
    public static void ShareCoupon(Context context, ShareMsg share){
        OnekeyShare oks = new OnekeyShare();
        // A null message shows a data-error toast and opens no dialog.
        if(share == null){
            ToastUtil.showShort(context,"数据出错");
            return;
        }
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(share.getTitle());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(share.getContent());
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(share.getUrl());
        //分享图片
        Bitmap imageData = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share);
        // Here the image is passed as a URL from the message instead of as bitmap data.
        oks.setImageUrl(share.getIconUrl());
        oks.setTheme(OnekeyShareTheme.CLASSIC);//经典主题
        oks.setShareType(4);
        // 启动分享GUI
        oks.show(context);
    }

    public static void ShareApp(Context context,boolean isComments){
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("推荐一款订餐应用【丫米厨房】，吃出家的味道");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("安心，美味，地道，家的味道。点击下载，吃妈妈爸爸做的爱心餐。");
        // Comment mode replaces the default text set just above; the title and link stay the same.
        if (isComments) {
            oks.setText("推荐一款订餐应用【丫米厨房】，吃妈妈爸爸做的爱心餐，快来试试！");
        }
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://www.food-app.example/down");
        //分享图片
        Bitmap imageData = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        oks.setImageData(imageData);
        oks.setTheme(OnekeyShareTheme.CLASSIC);//经典主题
        oks.setShareType(4);
        // 启动分享GUI
        oks.show(context);
    }

    public static void ShareUrl(Context context,String webUrl){
        OnekeyShare oks = new OnekeyShare();
        String str;
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(webUrl);
        // Reads the "banner" online config parameter and parses it as a JSON array of Banner.
        str = MobclickAgent.getConfigParams(context, "banner");
        List<Banner> banners = JSON.parseArray(str,Banner.class);
        if (banners != null) {
            for (Banner banner : banners) {
                // Each banner whose URL equals webUrl sets the title and text, so a later match
                // overrides an earlier one. With no match both stay unset, and only the link and
                // the launcher icon are shared.
                if (TextUtils.equals(banner.getUrl(),webUrl)){
                    // text是分享文本，所有平台都需要这个字段
                    oks.setText(banner.getContent());
                    // title标题，微信、QQ和QQ空间等平台使用
                    oks.setTitle(banner.getTitle());
                }
            }
        }
        //分享图片
        Bitmap imageData = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        oks.setImageData(imageData);
        oks.setTheme(OnekeyShareTheme.CLASSIC);//经典主题
        oks.setShareType(4);
        // 启动分享GUI
        oks.show(context);
    }
}
