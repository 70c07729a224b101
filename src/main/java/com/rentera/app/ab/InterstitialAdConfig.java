/*
 * An AbConfig subclass, registered under its own key, holding twenty-seven int settings, each with
 * a plain getter and setter and a default of 100. No method combines, checks or clamps the values,
 * so whatever a setter receives is returned unchanged. Unlike FeedAdConfig and RewardAdConfig,
 * nothing here depends on the paid-user flag.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class InterstitialAdConfig extends AbConfig implements Serializable {

    /**
     * The constructor appears above the fields, but Java runs the field initializers right after
     * super returns, so every value is already 100 when construction ends.
     */
    public InterstitialAdConfig() {
        super(lookup("", ""));
    }

    /**
     * splash and splash_warm are separate fields; changing one leaves the other at its own value.
     */
    private int splash = 100;
    private int splash_warm = 100;
    /**
     * The jx_page fields keep underscore names and their accessors copy them exactly, as in
     * getJx_page_ringtone. Renaming one means changing the field and both accessors together.
     */
    private int jx_page_ringtone = 100;
    private int jx_page_video_ringtone = 100;
    private int jx_page_wallpaper = 100;
    /**
     * Each _exit field is independent of its page field above; both start at 100 and neither is
     * derived from the other.
     */
    private int jx_page_ringtone_exit = 100;
    private int jx_page_video_ringtone_exit = 100;
    private int jx_page_wallpaper_exit = 100;
    /**
     * Camel-case page entries, each paired with an Exit counterpart below.
     */
    private int wallpaperImgPage = 100;
    private int ringtoneVideoPage = 100;
    private int wallpaperVideoPage = 100;
    private int wallpaperImgPageExit = 100;
    private int ringtoneVideoPageExit = 100;
    private int wallpaperVideoPageExit = 100;
    /**
     * settingPageExit has no matching non-exit field in this class.
     */
    private int settingPageExit = 100;
    private int setSuccess = 100;
    private int exit = 100;
    private int makePage = 100;
    private int makePageExit = 100;
    /**
     * The leading a is only part of the name: no b counterpart exists here and no getter picks
     * between groups.
     */
    private int aMainTabMe = 100;
    private int mainTabSwitch = 100;
    private int topTabSwitch = 100;
    private int detailSlide = 100;
    /**
     * set_ringtone and set_wallpaper keep underscores, unlike setSuccess, so their accessors read
     * getSet_ringtone and setSet_ringtone.
     */
    private int set_ringtone = 100;
    private int set_wallpaper = 100;
    private int app_idle = 100;
    private int no_ad_close = 100;

    /**
     * Getters return the stored field directly, with no fallback; a value of 0 or below is
     * returned as is.
     */
    public int getSplash() {
        return splash;
    }

    /**
     * Setters accept any int, including negatives or values above 100, and store it without
     * checks.
     */
    public void setSplash(int splash) {
        this.splash = splash;
    }

    public int getSplash_warm() {
        return splash_warm;
    }

    public void setSplash_warm(int splash_warm) {
        this.splash_warm = splash_warm;
    }

    public int getJx_page_ringtone() {
        return jx_page_ringtone;
    }

    public void setJx_page_ringtone(int jx_page_ringtone) {
        this.jx_page_ringtone = jx_page_ringtone;
    }

    public int getJx_page_video_ringtone() {
        return jx_page_video_ringtone;
    }

    public void setJx_page_video_ringtone(int jx_page_video_ringtone) {
        this.jx_page_video_ringtone = jx_page_video_ringtone;
    }

    public int getJx_page_wallpaper() {
        return jx_page_wallpaper;
    }

    public void setJx_page_wallpaper(int jx_page_wallpaper) {
        this.jx_page_wallpaper = jx_page_wallpaper;
    }

    public int getJx_page_ringtone_exit() {
        return jx_page_ringtone_exit;
    }

    public void setJx_page_ringtone_exit(int jx_page_ringtone_exit) {
        this.jx_page_ringtone_exit = jx_page_ringtone_exit;
    }

    public int getJx_page_video_ringtone_exit() {
        return jx_page_video_ringtone_exit;
    }

    public void setJx_page_video_ringtone_exit(int jx_page_video_ringtone_exit) {
        this.jx_page_video_ringtone_exit = jx_page_video_ringtone_exit;
    }

    public int getJx_page_wallpaper_exit() {
        return jx_page_wallpaper_exit;
    }

    public void setJx_page_wallpaper_exit(int jx_page_wallpaper_exit) {
        this.jx_page_wallpaper_exit = jx_page_wallpaper_exit;
    }

    public int getWallpaperImgPage() {
        return wallpaperImgPage;
    }

    public void setWallpaperImgPage(int wallpaperImgPage) {
        this.wallpaperImgPage = wallpaperImgPage;
    }

    public int getRingtoneVideoPage() {
        return ringtoneVideoPage;
    }

    public void setRingtoneVideoPage(int ringtoneVideoPage) {
        this.ringtoneVideoPage = ringtoneVideoPage;
    }

    public int getWallpaperVideoPage() {
        return wallpaperVideoPage;
    }

    public void setWallpaperVideoPage(int wallpaperVideoPage) {
        this.wallpaperVideoPage = wallpaperVideoPage;
    }

    public int getWallpaperImgPageExit() {
        return wallpaperImgPageExit;
    }

    public void setWallpaperImgPageExit(int wallpaperImgPageExit) {
        this.wallpaperImgPageExit = wallpaperImgPageExit;
    }

    public int getRingtoneVideoPageExit() {
        return ringtoneVideoPageExit;
    }

    public void setRingtoneVideoPageExit(int ringtoneVideoPageExit) {
        this.ringtoneVideoPageExit = ringtoneVideoPageExit;
    }

    public int getWallpaperVideoPageExit() {
        return wallpaperVideoPageExit;
    }

    public void setWallpaperVideoPageExit(int wallpaperVideoPageExit) {
        this.wallpaperVideoPageExit = wallpaperVideoPageExit;
    }

    public int getSettingPageExit() {
        return settingPageExit;
    }

    public void setSettingPageExit(int settingPageExit) {
        this.settingPageExit = settingPageExit;
    }

    public int getSetSuccess() {
        return setSuccess;
    }

    public void setSetSuccess(int setSuccess) {
        this.setSuccess = setSuccess;
    }

    public int getExit() {
        return exit;
    }

    public void setExit(int exit) {
        this.exit = exit;
    }

    public int getMakePage() {
        return makePage;
    }

    public void setMakePage(int makePage) {
        this.makePage = makePage;
    }

    public int getMakePageExit() {
        return makePageExit;
    }

    public void setMakePageExit(int makePageExit) {
        this.makePageExit = makePageExit;
    }

    public int getAMainTabMe() {
        return aMainTabMe;
    }

    public void setAMainTabMe(int aMainTabMe) {
        this.aMainTabMe = aMainTabMe;
    }

    public int getMainTabSwitch() {
        return mainTabSwitch;
    }

    public void setMainTabSwitch(int mainTabSwitch) {
        this.mainTabSwitch = mainTabSwitch;
    }

    public int getTopTabSwitch() {
        return topTabSwitch;
    }

    public void setTopTabSwitch(int topTabSwitch) {
        this.topTabSwitch = topTabSwitch;
    }

    public int getDetailSlide() {
        return detailSlide;
    }

    public void setDetailSlide(int detailSlide) {
        this.detailSlide = detailSlide;
    }

    public int getSet_ringtone() {
        return set_ringtone;
    }

    public void setSet_ringtone(int set_ringtone) {
        this.set_ringtone = set_ringtone;
    }

    public int getSet_wallpaper() {
        return set_wallpaper;
    }

    public void setSet_wallpaper(int set_wallpaper) {
        this.set_wallpaper = set_wallpaper;
    }

    public int getApp_idle() {
        return app_idle;
    }

    public void setApp_idle(int app_idle) {
        this.app_idle = app_idle;
    }

    /**
     * The last pair; like the rest, it reads or writes its field with no side effects.
     */
    public int getNo_ad_close() {
        return no_ad_close;
    }

    public void setNo_ad_close(int no_ad_close) {
        this.no_ad_close = no_ad_close;
    }
}
