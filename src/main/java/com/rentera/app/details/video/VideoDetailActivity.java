/*
 * Shows a vertically paged list of VideoBean items, plays the page on screen, and lets the user
 * apply it either as a live wallpaper or as a call video, depending on the type passed in the
 * launching Intent. The pager adapter recycles page views through mCacheView, and each page's
 * VideoDetailHolder is found through the position tag set on its view. toPlayer binds and starts
 * the current page and stops the one recorded in currPos. Applying runs settingBtnClick,
 * optionally through a rewarded ad, then downloadVideo to make sure the file is cached, then
 * toSetting. Results come back as EventBus ResultCode events and through onActivityResult, and
 * more items are requested from FragmentTracker's loader near the end of the list.
 */
package com.rentera.app.details.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ads.manager.AdDisplayer;
import ads.manager.RewardAdPresenter;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

import com.rentera.app.JTApplication;
import com.rentera.app.R;
import com.rentera.app.activity.BaseActivity;
import com.rentera.app.bean.VideoBean;
import com.rentera.app.databinding.ActivityVideoDetailBinding;
import com.rentera.app.databinding.ItemVideoDetailBinding;
import com.rentera.app.details.DetailBean;
import com.rentera.app.details.DetailLoadMoreCallBack;
import com.rentera.app.details.DownloadCallback;
import com.rentera.app.dialog.SettingSuccessDialog;
import com.rentera.app.view.PullOrRefreshVerticalViewPager;

import config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.tracking.FragmentTracker;

import util.Logger;

import app.model.DownloadEvent;
import app.model.ResultCode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionStatus;

import app.promo.ChannelConfig;
import app.promo.DebouncedClickListener;
import app.promo.Toast;
import app.promo.WallpaperApplier;

import app.provider.AdUnitProvider;

import storage.Prefs;

import strings.StringLookup;

public class VideoDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PullOrRefreshVerticalViewPager.LoadMoreListener, ViewPager.OnPageChangeListener, DetailLoadMoreCallBack<VideoBean> {
    /**
     * Preference key recording whether the swipe guide still needs showing; read and cleared by
     * checkGuide.
     */
    public static final String VideoDetailGuideKey = StringLookup.lookup("", "");
    /**
     * Intent extra carrying the serialized DetailBean with the initial list, start position and
     * source.
     */
    public static final String DetailBeanKey = StringLookup.lookup("", "");
    /**
     * Intent extra holding videoType; when it is missing, ringtoneVideoType is used.
     */
    public static final String TypeKey = StringLookup.lookup("", "");

    public static final int LiveWallpaperSettingRequestCode = 100;
    /**
     * Checked in onActivityResult: on return, the apply goes ahead only if notification listener
     * access is enabled.
     */
    public static final int DefaultDialAppSettingRequestCode = 10;
    /**
     * On return from this request, the apply goes ahead if the phone permission is granted, and
     * the hot splash is re-enabled whatever the outcome.
     */
    public static final int AlertWindowSettingRequestCode = 99;

    /**
     * Only this value selects the wallpaper flow; any other value, including the default
     * ringtoneVideoType, takes the call-video flow.
     */
    public static final int LiveWallpaperVideoType = 1;
    public static final int ringtoneVideoType = 0;

    /**
     * Items backing the pager; loadMoreSuccess replaces the whole list, so page positions always
     * index into the latest full list.
     */
    private ArrayList<VideoBean> mData;
    /**
     * Pool of detached page views reused by instantiateItem; onDestroy also adds the attached
     * pages to it so that every holder gets released.
     */
    private LinkedList<View> mCacheView;
    /**
     * Position of the page that is playing; play and pause use it as the tag to look up that
     * page's holder.
     */
    private int currPos;
    private int videoType;
    private ActivityVideoDetailBinding binding;
    private VideoSetManager callVideoSetManager;
    private final Handler mHandler;
    /**
     * Guards toLoadMoreData so that only one load request is outstanding; both load callbacks
     * clear it.
     */
    private boolean isLoadMore;
    private DetailBean<VideoBean> detailBean;
    private RewardAdPresenter rewardAdPresenter;
    /**
     * Counts page selections so that paid users see an ad on every third one.
     */
    private int pageSelectedCount;
    /**
     * Item that toPlayer last made current; downloadVideo and toSetting act on it.
     */
    private VideoBean currentVideoShow;

    public VideoDetailActivity() {
        this.mData = new ArrayList<>();
        this.mCacheView = new LinkedList<>();
        this.currPos = 0;
        // Main-thread handler used for the delayed re-enable of the hot splash.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    private final PullOrRefreshVerticalViewPager.RefreshPagerAdapter mAdapter = new PullOrRefreshVerticalViewPager.RefreshPagerAdapter() {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses a pooled view when one exists; a new view gets its holder stored under a
            // dedicated tag key, so the holder survives recycling.
            View view = mCacheView.poll();
            if (view == null) {
                VideoDetailHolder videoDetailHolder = new VideoDetailHolder(ItemVideoDetailBinding.inflate(getLayoutInflater()), VideoDetailActivity.this);
                view = videoDetailHolder.getView();
                view.setTag(R.id.tag_video_detail, videoDetailHolder);
            }
            // The plain tag holds the position so that getVideoDetailHolder can find this page
            // with findViewWithTag; it is overwritten each time the view is reused.
            view.setTag(position);
            container.addView(view);
            // Runs after addView so the lookup by tag finds this view; the item is bound, but
            // playback starts only if this is the pager's current page.
            toPlayer(position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // Views are pushed to the front of the pool and polled from the front, so the most
            // recently removed view is reused first.
            mCacheView.push(view);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardAdPresenter = new RewardAdPresenter(this);
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unchecked cast of the serialized extra; when it is absent, an empty DetailBean is used
        // so that later reads of source and initPosition have an object to read from.
        detailBean = (DetailBean<VideoBean>) getIntent().getSerializableExtra(DetailBeanKey);
        videoType = getIntent().getIntExtra(TypeKey, ringtoneVideoType);
        if (detailBean == null) {
            detailBean = new DetailBean();
        } else {
            mData.addAll(detailBean.data);
        }
        // Start position taken from the bean; initViewPager clamps it to the list.
        currPos = detailBean.initPosition;
        // Registered before any page is shown, so ResultCode events posted while applying reach
        // onReceiveMsg; onDestroy undoes this.
        register();
        callVideoSetManager = new VideoSetManager();
        initData();
        initViewPager();
        // The wallpaper type hides both call buttons and the other type shows them; each branch
        // sets its own button text and ad placement, and the ad is shown only to paid users.
        if (isLiveWallpaper()) {
            binding.settingBtn.setText(StringLookup.lookup("", ""));
            binding.callOff.setVisibility(View.GONE);
            binding.callOn.setVisibility(View.GONE);
            if (ChannelConfig.getInstance().isPaidUser()) {
                AdDisplayer.INSTANCE.showAd(this, StringLookup.lookup("", ""), null, true);
            }
        } else {
            binding.settingBtn.setText(StringLookup.lookup("", ""));
            binding.callOff.setVisibility(View.VISIBLE);
            binding.callOn.setVisibility(View.VISIBLE);
            if (ChannelConfig.getInstance().isPaidUser()) {
                AdDisplayer.INSTANCE.showAd(this, StringLookup.lookup("", ""), null, true);
            }
        }
        binding.backBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.settingBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                settingBtnClick();
            }
        });
        checkGuide();
    }

    /**
     * Logs a type-specific analytics event, then takes the ad slot, placement, tip text and the
     * rewarded-ad requirement for that type from remote config. Without the requirement it goes
     * straight to downloadVideo; otherwise the download starts only after the ad reports that it
     * was watched.
     */
    private void settingBtnClick() {
        String adSlotId = "";
        String adPlacementId = "";
        String tipMsg = "";
        boolean isNeedRewardAd = false;
        if (isLiveWallpaper()) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringLookup.lookup("", ""),2);
            extra.put(StringLookup.lookup("", ""),detailBean.source);
            Analytics.instance.logEvent(StringLookup.lookup("", ""),extra);
            adSlotId = StringLookup.lookup("", "");
            adPlacementId = StringLookup.lookup("", "");
            tipMsg = StringLookup.lookup("", "");
            isNeedRewardAd = RemoteConfig.INSTANCE.rewardAdConfig().getWallpaper();
        } else {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringLookup.lookup("", ""),detailBean.source);
            Analytics.instance.logEvent(StringLookup.lookup("", ""),extra);
            adSlotId = StringLookup.lookup("", "");
            adPlacementId = StringLookup.lookup("", "");
            tipMsg = StringLookup.lookup("", "");
            isNeedRewardAd = RemoteConfig.INSTANCE.rewardAdConfig().getRingtoneVideo();
        }
        if (!isNeedRewardAd) {
            downloadVideo();
            return;
        }
        // The loading dialog covers the ad request and is dismissed when the ad either starts or
        // finishes.
        showLoadingDialog();
        RewardAdPresenter.RewardRequest request = new RewardAdPresenter.RewardRequest(AdUnitProvider.INSTANCE.rewardVideo(), adSlotId, StringLookup.lookup("", ""), new RewardAdPresenter.RewardCallback() {
            @Override
            public void onStart(String price) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished(boolean isWatched, String price) {
                dismissLoadingDialog();
                // A skipped or failed ad ends here and nothing is applied.
                if (!isWatched) {
                    return;
                }
                downloadVideo();
            }
        });
        request.setNote(tipMsg);
        rewardAdPresenter.showRewardAd(request);
        // The placement ad is requested right after the reward ad, whatever the reward ad's
        // outcome.
        if (ChannelConfig.getInstance().isPaidUser()) {
            AdDisplayer.INSTANCE.showAd(this, adPlacementId, null,true,true);
        }
    }

    private boolean isLiveWallpaper() {
        return videoType == LiveWallpaperVideoType;
    }

    /**
     * Applies at once when the current video's URL is already cached. Otherwise it pauses playback
     * and preloads the file; on success it applies and resumes, and on error it shows a toast and
     * resumes.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void downloadVideo() {
        if (VideoCacheManager.getInstance().isCached(currentVideoShow.getUrl())) {
            toSetting();
            return;
        }
        showLoadingDialog();
        // Pauses the current page while the loading dialog is shown for the download.
        pause();
        VideoCacheManager.getInstance().preload(currentVideoShow.getUrl(), new DownloadCallback() {
            @Override
            public void onDownloadComplete(File videoFile) {
                Log.e(StringLookup.lookup("", ""),StringLookup.lookup("", "") + videoFile);
                dismissLoadingDialog();
                toSetting();
                play();
            }

            @Override
            public void onDownloadError(Exception e) {
                Log.e(StringLookup.lookup("", ""),StringLookup.lookup("", "") + e.getMessage());
                dismissLoadingDialog();
                Toast.show(VideoDetailActivity.this,StringLookup.lookup("", ""),android.widget.Toast.LENGTH_SHORT);
                play();
            }
        });
    }

    /**
     * Turns the hot splash off before handing off to the wallpaper setter or the call-video
     * setter; it stays off until enableWarmSplash runs, which happens after a result and on
     * destroy.
     */
    private void toSetting() {
        JTApplication.getInstance().setHotSplashEnabled(false);
        if (isLiveWallpaper()) {
            WallpaperApplier.setVideoWallpaper(this, currentVideoShow);
        } else {
            callVideoSetManager.setVideoAndPlay(this, currentVideoShow);
        }
    }

    /**
     * Re-enables the hot splash 500 ms later on the main thread rather than at once.
     */
    public void enableWarmSplash() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JTApplication.getInstance().setHotSplashEnabled(true);
            }
        },500);
    }

    /**
     * Shows the guide only once: the flag defaults to true and is cleared on first show, and the
     * touch listener runs this method again on the next touch down, which then hides the guide.
     * Returning false lets the touch continue on to the content.
     */
    private void checkGuide() {
        if (Prefs.getBoolean(VideoDetailGuideKey, true)) {
            binding.guide.setVisibility(View.VISIBLE);
            Prefs.put(VideoDetailGuideKey,false);
            binding.contentLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        checkGuide();
                    }
                    return false;
                }
            });
        } else {
            binding.guide.setVisibility(View.GONE);
        }
    }

    private void showSettingSuccessDialog(String msg) {
        SettingSuccessDialog successDialog = new SettingSuccessDialog(this);
        successDialog.setMessage(msg);
        successDialog.setResultCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                // The follow-up ad is shown only when the dialog reports true and the user is a
                // paid user.
                if (result && ChannelConfig.getInstance().isPaidUser()) {
                    AdDisplayer.INSTANCE.showAd(VideoDetailActivity.this, StringLookup.lookup("", ""), null, true);
                }
                return null;
            }
        });
        successDialog.show();
    }

    private void initData() {

    }

    /**
     * Handles apply results on the main thread. Only codes 1 and 2 act: each logs its own
     * analytics event, then the success dialog is shown and the hot splash re-enable is scheduled.
     * Any other code is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(ResultCode msg) {
        Logger.error(StringLookup.lookup("", "") + msg.toString() + StringLookup.lookup("", "") + msg.code);
        if (msg.code == 1 || msg.code == 2) {
            String tipMsg = StringLookup.lookup("", "");
            if (msg.code == 2) {
                tipMsg = StringLookup.lookup("", "");
                Map<String, Object> extra = new HashMap<>();
                extra.put(StringLookup.lookup("", ""),detailBean.source);
                Analytics.instance.logEvent(StringLookup.lookup("", ""),extra);
            } else {
                Map<String, Object> extra = new HashMap<>();
                extra.put(StringLookup.lookup("", ""),2);
                extra.put(StringLookup.lookup("", ""),detailBean.source);
                Analytics.instance.logEvent(StringLookup.lookup("", ""),extra);
            }
            showSettingSuccessDialog(tipMsg);
            enableWarmSplash();
        }
    }

    /**
     * Clamps currPos to the last index before selecting it; for example, 5 items with initPosition
     * 7 give currPos 4. Pull-to-refresh is turned off, and load-more is disabled when
     * FragmentTracker has no loader.
     */
    private void initViewPager() {
        binding.viewPager.setOnRefreshListener(this);
        binding.viewPager.setOnLoadMoreListener(this);
        binding.viewPager.getViewPager().addOnPageChangeListener(this);
        binding.viewPager.getViewPager().setAdapter(mAdapter);
        if (currPos >= mData.size()) {
            currPos = mData.size() - 1;
        }
        binding.viewPager.setRefreshEnabled(false);
        binding.viewPager.getViewPager().setCurrentItem(currPos);
        if (FragmentTracker.getInstance().getLoader() == null) {
            binding.viewPager.setLoadMoreEnabled(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        toLoadMoreData();
    }

    /**
     * Sets isLoadMore before calling the loader, so overlapping triggers from the pull gesture and
     * from page selection send only one request.
     */
    private void toLoadMoreData() {
        if (!isLoadMore) {
            isLoadMore = true;
            FragmentTracker loader = FragmentTracker.getInstance().getLoader();
            if (loader != null) {
                loader.loadMore(this);
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Starts the selected page, shows an ad on every third selection for paid users, and
     * prefetches when the page is within two items of the end: with 10 items, selecting position 8
     * gives 10 - 8 = 2 and triggers a load.
     */
    @Override
    public void onPageSelected(int position) {
        toPlayer(position);
        pageSelectedCount++;
        if (ChannelConfig.getInstance().isPaidUser() && pageSelectedCount % 3 == 0) {
            AdDisplayer.INSTANCE.showAd(this, StringLookup.lookup("", ""), null, true);
        }
        if (mData.size() - position <= 2) {
            toLoadMoreData();
        }
    }

    /**
     * Does nothing while the page for this position isn't attached. Once it is attached the item
     * is bound, but only the pager's current item becomes currentVideoShow and plays, and the page
     * at currPos is stopped first when it differs.
     */
    private void toPlayer(int position) {
        VideoDetailHolder holder = getVideoDetailHolder(position);
        if (holder != null) {
            VideoBean videoBean = mData.get(position);
            holder.bindVideo(videoBean);
            // instantiateItem also calls this for neighbouring offscreen pages; this check leaves
            // them bound but not playing.
            if (position == binding.viewPager.getViewPager().getCurrentItem()) {
                currentVideoShow = videoBean;
                if (currPos != position) {
                    VideoDetailHolder oldHolder = getVideoDetailHolder(currPos);
                    if (oldHolder != null) {
                        oldHolder.stopPlayback();
                    }
                }
                holder.startPlayback();
                currPos = position;
            }
        }
    }

    /**
     * Finds the attached page by its position tag and returns the holder stored under the
     * dedicated key, or null when no page for that position is attached.
     */
    private VideoDetailHolder getVideoDetailHolder(int position) {
        View view = binding.viewPager.findViewWithTag(position);
        if (view != null) {
            return (VideoDetailHolder)view.getTag(R.id.tag_video_detail);
        }
        return null;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Treats data as the full list rather than an appended page, so mData is replaced before the
     * adapter is notified. Load-more is switched off when the loader reports that nothing more is
     * available.
     */
    @Override
    public void loadMoreSuccess(List<VideoBean> data, boolean hasMore) {
        if (!hasMore) {
            binding.viewPager.setLoadMoreEnabled(false);
        }
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        isLoadMore = false;
    }

    @Override
    public void loadMoreFailed(Error error) {
        // Clearing the flag lets the next page selection or pull try again.
        isLoadMore = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the holder at currPos is paused; the other pages keep the state toPlayer left them
        // in.
        pause();
    }


    private void play() {
        VideoDetailHolder holder = getVideoDetailHolder(currPos);
        if (holder != null) {
            holder.resumePlayback();
        }
    }

    private void pause() {
        VideoDetailHolder holder = getVideoDetailHolder(currPos);
        if (holder != null) {
            holder.pausePlayback();
        }
    }

    /**
     * The guard prevents a second registration, which EventBus rejects.
     */
    private void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the pages still attached to the pager are released with the pooled ones
        ViewPager pager = binding.viewPager.getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            mCacheView.add(pager.getChildAt(i));
        }
        // Releases the holder of each collected page view, whether it was attached or pooled.
        for (View v : mCacheView) {
            VideoDetailHolder holder = (VideoDetailHolder)v.getTag(R.id.tag_video_detail);
            if (holder != null) {
                holder.release();
            }
        }
        unregister();
        // Paid users get a DownloadEvent whose name depends on the video type.
        if (ChannelConfig.getInstance().isPaidUser()) {
            String name = isLiveWallpaper() ? StringLookup.lookup("", "") : StringLookup.lookup("", "");
            EventBus.getDefault().post(new DownloadEvent(name));
        }
        // Turns the hot splash back on in case toSetting disabled it and no result came back.
        enableWarmSplash();
        // Clears FragmentTracker's shared state once this screen no longer uses its loader.
        FragmentTracker.getInstance().clear();
    }

    /**
     * On return from a settings screen, it retries toSetting when the needed access is now
     * granted. For the dial-app request it shows a toast otherwise, and the alert-window request
     * re-enables the hot splash in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DefaultDialAppSettingRequestCode) {
            if (PermissionStatus.isNotificationListenerEnabled( this)) {
                toSetting();
            } else {
                Toast.show(this,StringLookup.lookup("", ""),android.widget.Toast.LENGTH_SHORT);
            }
        } else if (requestCode == AlertWindowSettingRequestCode) {
            if (PermissionStatus.isPhoneGranted(this)) {
                toSetting();
            }
            enableWarmSplash();
        }
    }

}
