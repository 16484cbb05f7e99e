/*
 * Turns a tapped banner into a screen launch chosen by redirect_type: 1 opens a web page, 2 a book
 * detail page, 4 a topic detail page and 5 the interactive novels page, while a null banner or any
 * other type does nothing. jump is the entry point; each private helper builds an explicit Intent
 * for one activity, puts its extras and starts it from the given activity.
 */
package com.brarelix.readbook.util;

import android.app.Activity;
import android.content.Intent;

import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.activity.CommonWebActivity;
import com.brarelix.readbook.activity.InteractiveNovelsPageActivity;
import com.brarelix.readbook.activity.OtherWebActivity;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.calnelor.baselib.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BannerJumper {
    public static void jump(Activity activity, BannerBean bannerBean) {
        if (null == bannerBean) {
            return;
        }
        if (bannerBean.redirect_type == 1) {
            // 网页：完整地址走外部网页，否则拼接站内地址
            if(bannerBean.link_url.contains("//")){
                openOtherWeb(activity, bannerBean.link_url);
            }else{
                try {
                    String url = URLDecoder.decode(bannerBean.link_url.replace("/?path=",""), "UTF-8");
                    String finalJump = AppConfig.BASE_URL + url;
                    openCommonWeb(activity, finalJump);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (bannerBean.redirect_type == 2) {
            // 小说详情页
            int novelId = Integer.parseInt(bannerBean.link_url);
            // link_url must parse as an int on the line above, otherwise NumberFormatException
            // propagates out of jump; the click source is left empty.
            openBookDetail(activity, novelId, "");
        } else if (bannerBean.redirect_type == 4) {
            openTopicDetail(activity, bannerBean.link_url);
        } else if (bannerBean.redirect_type == 5) {
            openInteractiveNovels(activity);
        }
    }

    private static void openBookDetail(Activity activity, int novelId, String clickSource) {
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("click_resource", clickSource);
        activity.startActivity(intent);
    }


    private static void openOtherWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, OtherWebActivity.class);
        intent.putExtra("JUMP_URL", url);
        activity.startActivity(intent);
    }

    private static void openTopicDetail(Activity activity, String dynamic_id){
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("dynamic_id",dynamic_id);
        activity.startActivity(intent);
    }
    private static void openCommonWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, CommonWebActivity.class); // type--网页
        intent.putExtra("JUMP_URL", url);
        activity.startActivity(intent);
    }

    private static void openInteractiveNovels(Activity activity) {
        // Stores the open time in preferences and records an analytics event before launching the
        // page.
        AppConfigPrefs.getInstance().putLong("open_interactive_novel_time", System.currentTimeMillis());

        AnalyticsTracker.trackHeartButtonClick(activity);
        Intent intent = new Intent(activity, InteractiveNovelsPageActivity.class);
        activity.startActivity(intent);
    }
}
