/*
 * Answers channel and payment questions from keys fixed at build time. The channel code and the
 * special and free codes are each looked up once through StringLookup. isPaidUser combines those
 * codes with the buy-channel SDK. getChannelFor returns the same channel code whatever context it
 * receives, so every check compares fixed strings. The class is reached through a lazily created
 * shared instance.
 */
package app.promo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;
import com.jtkj.questions.buychannel.BuyChannelSdk;
import com.rentera.app.R;
import strings.StringLookup;

public class ChannelConfig {

    public static ChannelConfig instance;

    /**
     * Static finals, resolved once when the class loads; the instance methods only read them.
     */
    public final static String sourceKey = StringLookup.lookup("","");
    public final static String storeKey = StringLookup.lookup("","");
    public final static String brandKey = StringLookup.lookup("","");
    public final static String channelCode = StringLookup.lookup("","");
    public final static String vendorKey = StringLookup.lookup("","");
    public final static String regionKey = StringLookup.lookup("","");
    public final static String flavorKey = StringLookup.lookup("","");
    public final static String buildKey = StringLookup.lookup("","");
    public final static String specialChannelCode = StringLookup.lookup("","");
    public final static String freeChannelCode = StringLookup.lookup("","");

    public static ChannelConfig getInstance() {
        if (instance == null) {
            instance = new ChannelConfig();
        }
        return instance;
    }

    public String getChannel() {
        return channelCode;
    }

    public String getChannelFor(Context ctx) {
        return channelCode;
    }

    public int getAppId() {
        // Read from resources on every call, through the app context held by Utils.
        return Utils.getApp().getResources().getInteger(R.integer.jt_app_id);
    }

    public Boolean isSpecialChannel() {
        String channelCode = getChannelFor(Utils.getApp());
        if (specialChannelCode.equals(channelCode)) {
            return true;
        }
        return false;
    }

    /** Whether the running app is a debuggable build. */
    public boolean isDebugMode() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isPaidUser() {
        return isPaidUser(Utils.getApp());
    }

    /**
     * 已付费
     */
    public boolean isPaidUser(Context ctx) {
        // Short-circuits in order: a free or special channel answers true without consulting the
        // SDK, and only otherwise does isBuyUser decide. For example, a free channel gives true,
        // while any other channel with a non-buyer gives false.
        return isFreeChannel(ctx)
                || isSpecialChannel()
                || BuyChannelSdk.Companion.isBuyUser();
    }

    /**
     * 是否免计费渠道
     */
    public final Boolean isFreeChannel(Context ctx) {
        String channelCode = getChannelFor(ctx);
        return freeChannelCode.equals(channelCode);
    }

}
