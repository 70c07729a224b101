/*
 * Shows a vertically paging list of wallpapers passed in through the launching intent, and lets
 * the user set the visible one as the device wallpaper. Page views are pooled and rebound by
 * position, and bindPage records the bean on the current page in currentShow, which the setting
 * flow later reads. The setting button logs an event and may first require a watched reward ad. It
 * then downloads through WallpaperDownloader, checks storage and set-wallpaper permissions and
 * applies the cached file. Nearing the end of the list asks the shared FragmentTracker loader for
 * more, with isLoadMore allowing one request at a time until loadMoreSuccess or loadMoreFailed
 * answers.
 */
package com.rentera.app.details.wallpaper;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.promo.ChannelConfig;
import app.promo.DebouncedClickListener;
import app.promo.Toast;
import app.promo.WallpaperUtils;

import ads.manager.AdDisplayer;
import ads.manager.RewardAdPresenter;

import app.model.DownloadEvent;
import app.provider.AdUnitProvider;

import com.rentera.app.R;
import com.rentera.app.activity.BaseActivity;
import com.rentera.app.bean.WallpaperImgBean;
import com.rentera.app.databinding.ActivityWallpaperDetailBinding;
import com.rentera.app.databinding.ItemWallpaperDetailBinding;
import com.rentera.app.details.DetailBean;
import com.rentera.app.details.DetailLoadMoreCallBack;
import com.rentera.app.details.DownloadCallback;
import com.rentera.app.dialog.SettingSuccessDialog;
import com.rentera.app.view.PullOrRefreshVerticalViewPager;

import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import config.RemoteConfig;
import storage.Prefs;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import permission.PermissionHelper;
import app.tracking.FragmentTracker;
import permissionutil.ListChecker;
import strings.StringLookup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the pager's refresh, load-more, page-change and load-more-result
 * callbacks, so all paging state lives in the fields below.
 */
public class WallpaperDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PullOrRefreshVerticalViewPager.LoadMoreListener, ViewPager.OnPageChangeListener, DetailLoadMoreCallBack<WallpaperImgBean> {
    public static final String DetailBeanKey = StringLookup.lookup("", "");
    public static final String WallpaperDetailGuideKey = StringLookup.lookup("", "");
    public static final String SetWallpaperPermission = StringLookup.lookup("", "");
    /**
     * Backing list for the adapter; filled from the intent in onCreate and replaced as a whole by
     * loadMoreSuccess.
     */
    private ArrayList<WallpaperImgBean> mData = new ArrayList<WallpaperImgBean>();
    /**
     * Pool of detached page views: destroyItem pushes to the head and instantiateItem polls from
     * the head, so the most recently removed page is reused first.
     */
    private LinkedList<View> mCacheView = new LinkedList<>();
    /**
     * Index to open on; taken from the intent bean and pulled back to the last index in
     * initViewPager when it is past the end.
     */
    private int currPos = 0;
    private ActivityWallpaperDetailBinding binding;
    /**
     * Set while a load-more request is outstanding so repeated triggers do not start a second one.
     */
    private boolean isLoadMore;
    private DetailBean<WallpaperImgBean> detailBean;
    private RewardAdPresenter rewardAdPresenter;
    /**
     * Bean on the page the pager currently shows, set in bindPage; the download and set-wallpaper
     * steps read it.
     */
    private WallpaperImgBean currentShow;
    /**
     * Counts page selections so a paid user sees an ad on every third one.
     */
    private int pageSelectedCount;

    private void initData() {

    }

    /**
     * Wires this activity in as the pager's listeners and adapter; mData must already be filled,
     * since the clamp and setCurrentItem depend on its size.
     */
    private void initViewPager() {
        binding.viewPager.setOnRefreshListener(this);
        binding.viewPager.setOnLoadMoreListener(this);
        binding.viewPager.getViewPager().addOnPageChangeListener(this);
        binding.viewPager.getViewPager().setAdapter(mAdapter);
        // Example: with 5 beans and initPosition 7, currPos becomes 4; with no beans it becomes
        // -1.
        if (currPos >= mData.size()) currPos = mData.size() - 1;
        // Pull-to-refresh stays off; onRefresh does nothing.
        binding.viewPager.setRefreshEnabled(false);
        binding.viewPager.getViewPager().setCurrentItem(currPos);

        // Without a loader there is nothing to page in, so the load-more gesture is turned off.
        if (FragmentTracker.getInstance().getLoader() == null) {
            binding.viewPager.setLoadMoreEnabled(false);
        }

        mAdapter.notifyDataSetChanged();
    }

    private final PullOrRefreshVerticalViewPager.RefreshPagerAdapter mAdapter = new PullOrRefreshVerticalViewPager.RefreshPagerAdapter() {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses a pooled view when there is one; otherwise inflates a new page and stores its
            // holder under the keyed tag, which the plain tag set below does not overwrite.
            View view = mCacheView.poll();
            if (view == null) {
                WallpaperDetailHolder holder = new WallpaperDetailHolder(ItemWallpaperDetailBinding.inflate(getLayoutInflater()), WallpaperDetailActivity.this);
                view = holder.getView();
                view.setTag(R.id.tag_wallpaper_detail, holder);
            }
            // The plain tag holds the position as an Integer, which getWallpaperDetailHolder
            // matches with findViewWithTag; it must be set and the view attached before bindPage
            // runs.
            view.setTag(position);
            container.addView(view);

            bindPage(position);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            // Detached pages go back to the pool instead of being discarded.
            mCacheView.push(view);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Keeps the PagerAdapter default, so after notifyDataSetChanged the pages already
            // attached stay in place and are not rebound.
            return super.getItemPosition(object);
        }
    };

    /**
     * Shows the guide overlay only while the stored flag is still true, its default. The first
     * call flips the flag and installs a touch listener, and the next ACTION_DOWN calls this
     * method again, which now takes the else branch and hides the guide.
     */
    private void checkGuide() {
        if (Prefs.getBoolean(WallpaperDetailGuideKey, true)) {
            binding.guide.setVisibility(View.VISIBLE);
            Prefs.put(WallpaperDetailGuideKey, false);
            binding.contentLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        checkGuide();
                    }
                    // Returning false leaves the touch unconsumed, so the content still receives
                    // it.
                    return false;
                }
            });
        } else {
            binding.guide.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the holder of an attached page with its bean; a position with no attached view is
     * skipped.
     */
    private void bindPage(int position) {
        WallpaperDetailHolder holder = getWallpaperDetailHolder(position);
        if (holder != null) {
            WallpaperImgBean bean = mData.get(position);
            holder.bind(bean);
            // Only the pager's current item updates currentShow, so binding offscreen neighbours
            // does not change what the setting button acts on.
            if (position == binding.viewPager.getViewPager().getCurrentItem()) {
                currentShow = bean;
            }
        }
    }

    private WallpaperDetailHolder getWallpaperDetailHolder(int position) {
        View view = binding.viewPager.findViewWithTag(position);
        if (view != null) {
            return (WallpaperDetailHolder) view.getTag(R.id.tag_wallpaper_detail);
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardAdPresenter = new RewardAdPresenter(this);

        binding = ActivityWallpaperDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The bean arrives as a Serializable extra; when it is absent an empty bean is used and
        // mData stays empty.
        detailBean = (DetailBean<WallpaperImgBean>) getIntent().getSerializableExtra(DetailBeanKey);
        if (detailBean == null) {
            detailBean = new DetailBean<>();
        } else {
            mData.addAll(detailBean.data);
        }

        currPos = detailBean.initPosition;

        initData();
        initViewPager();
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

        if (ChannelConfig.getInstance().isPaidUser()) {
            AdDisplayer.INSTANCE.showAd(this, StringLookup.lookup("", ""), null, true);
        }
    }

    /**
     * Downloads the currently shown wallpaper, or takes its cached file at once, then applies it.
     * The callback runs on the main thread, so the dialog and permission calls below are made from
     * there.
     */
    private void processDownloadWallpaper() {
        showLoadingDialog();
        WallpaperDownloader.getInstance(this).download(currentShow.getWallpaperId(), currentShow.getUrl(), new DownloadCallback() {
            @Override
            public void onDownloadComplete(File file) {
                dismissLoadingDialog();
                // Android 11 and later go straight to setting the wallpaper; older versions ask
                // for storage permission first and continue only from its grant callback.
                if (WallpaperUtils.isAndroid11OrLater()) {
                    setPicWallpaper();
                } else {
                    PermissionHelper.requestStoragePermissionDefault(WallpaperDetailActivity.this, R.string.comm_rational_storage_type_setting_wallpaper_final, new Runnable() {
                        @Override
                        public void run() {
                            setPicWallpaper();
                        }
                    }, null, null);
                }
            }

            @Override
            public void onDownloadError(Exception e) {
                dismissLoadingDialog();
                Toast.show(WallpaperDetailActivity.this, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Logs the click, then either downloads at once when the remote config does not require a
     * reward ad for wallpapers, or shows the reward ad and downloads only after it is watched.
     */
    private void settingBtnClick() {
        Map logData = new HashMap();
        logData.put(StringLookup.lookup("", ""), 1);
        logData.put(StringLookup.lookup("", ""), detailBean.source);
        Analytics.INSTANCE.track(StringLookup.lookup("", ""), logData);

        if (!RemoteConfig.INSTANCE.rewardAdConfig().getWallpaper()) {
            processDownloadWallpaper();
            return;
        }

        showLoadingDialog();
        RewardAdPresenter.RewardRequest request = new RewardAdPresenter.RewardRequest(AdUnitProvider.INSTANCE.rewardVideo(), StringLookup.lookup("", ""), StringLookup.lookup("", ""), new RewardAdPresenter.RewardCallback() {
            @Override
            public void onStart(String price) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished(boolean isWatched, String price) {
                dismissLoadingDialog();
                // An unwatched ad ends the flow with no download.
                if (!isWatched) return;
                processDownloadWallpaper();
            }
        });
        request.setNote(StringLookup.lookup("", ""));
        rewardAdPresenter.showRewardAd(request);

        if (ChannelConfig.getInstance().isPaidUser()) {
            AdDisplayer.INSTANCE.showAd(this, StringLookup.lookup("", ""), null, true, true);
        }
    }

    /**
     * Needs the set-wallpaper permission; when it is missing, this requests it and re-enters from
     * the grant callback, so the rest runs only once the permission is held.
     */
    private void setPicWallpaper() {
        if (!ListChecker.hasPermissions(this, SetWallpaperPermission)) {
            PermissionHelper.requestPermissionWithRationale(this, SetWallpaperPermission, R.string.comm_rational_set_wallpaper_ask, R.string.comm_rational_set_wallpaper_final, getString(R.string.permission_denied_set_wallpaper), new Runnable() {
                @Override
                public void run() {
                    setPicWallpaper();
                }
            }, null);
            return;
        }

        // getCachedPath returns an empty string when the entry or its file is gone. The boolean
        // from setWallpaperFromFile picks between the success dialog and the failure toast, each
        // with its own analytics event.
        if (WallpaperUtils.setWallpaperFromFile(this, WallpaperDownloader.getInstance(this).getCachedPath(currentShow.getWallpaperId()))) {
            showSettingSuccessDialog(StringLookup.lookup("", ""));
            Map logData = new HashMap();
            logData.put(StringLookup.lookup("", ""), 1);
            logData.put(StringLookup.lookup("", ""), detailBean.source);
            Analytics.INSTANCE.track(StringLookup.lookup("", ""), logData);
        } else {
            Toast.show(this, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT);
            Map logData = new HashMap();
            logData.put(StringLookup.lookup("", ""), 1);
            logData.put(StringLookup.lookup("", ""), detailBean.source);
            Analytics.INSTANCE.track(StringLookup.lookup("", ""), logData);
        }
    }

    private void showSettingSuccessDialog(String message) {
        SettingSuccessDialog dialog = new SettingSuccessDialog(this);
        dialog.setMessage(message);
        dialog.setResultCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                // Only a true result leads to an ad, and only for paid users.
                if (success) {
                    if (ChannelConfig.getInstance().isPaidUser()) {
                        AdDisplayer.INSTANCE.showAd(WallpaperDetailActivity.this, StringLookup.lookup("", ""), null, true);
                    }
                }
                return null;
            }
        });
        dialog.show();
    }

    private void toLoadMoreData() {
        // Only one request runs at a time; loadMoreSuccess and loadMoreFailed clear the flag. When
        // no loader exists the flag stays set, so later calls return here.
        if (isLoadMore) return;
        isLoadMore = true;
        FragmentTracker loader = FragmentTracker.getInstance().getLoader();
        if (loader != null) {
            loader.loadMore(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        bindPage(position);
        pageSelectedCount++;
        // Example: selections 3, 6 and 9 show the ad; 1, 2, 4 and 5 do not.
        if (ChannelConfig.getInstance().isPaidUser() && pageSelectedCount % 3 == 0) {
            AdDisplayer.INSTANCE.showAd(this, StringLookup.lookup("", ""), null, true);
        }
        // Starts loading more when the selected page is one of the last two, e.g. with 10 beans,
        // positions 8 and 9 trigger it.
        if (mData.size() - position <= 2) {
            toLoadMoreData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // the pages still attached to the pager are released with the pooled ones
        ViewPager pager = binding.viewPager.getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            mCacheView.add(pager.getChildAt(i));
        }
        // Each view gathered here has its holder released; a view without the keyed holder tag is
        // skipped.
        for (View view : mCacheView) {
            WallpaperDetailHolder holder = (WallpaperDetailHolder) view.getTag(R.id.tag_wallpaper_detail);
            if (holder != null) {
                holder.release();
            }
        }

        // Paid users post a DownloadEvent on the default EventBus as the screen is destroyed.
        if (ChannelConfig.getInstance().isPaidUser()) {
            EventBus.getDefault().post(new DownloadEvent(StringLookup.lookup("", "")));
        }

        FragmentTracker.getInstance().clear();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMore() {
        toLoadMoreData();
    }

    @Override
    public void loadMoreFailed(Error error) {
        // Clearing the flag lets the next trigger retry; the list is left unchanged.
        isLoadMore = false;
    }

    @Override
    public void loadMoreSuccess(List<WallpaperImgBean> data, boolean hasMore) {
        // Treats data as the full list rather than a page to append: mData is cleared and
        // refilled, and once hasMore is false load-more is switched off for this screen.
        if (!hasMore) binding.viewPager.setLoadMoreEnabled(false);
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        isLoadMore = false;
    }
}
