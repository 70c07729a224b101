/*
 * Holds link-related strings that are resolved once, when the class is first loaded, and chooses
 * which agreement URL to show. The three URLs are read from app resources through
 * JTApplication.getInstance(), so the application instance must exist before this class is first
 * touched. getAgreementUrl returns serviceUrl for users ChannelConfig reports as paid, and
 * serviceMarkUrl for everyone else.
 */
package app.promo;

import com.rentera.app.JTApplication;
import com.rentera.app.R;
import strings.StringLookup;

public abstract class LinkConfig {

    /**
     * text1 to text13 are each produced by StringLookup during class initialization.
     */
    public final static String text1 = StringLookup.lookup("","");
    public final static String text2 = StringLookup.lookup("","");
    public final static String text3 = StringLookup.lookup("","");
    public final static String text4 = StringLookup.lookup("","");
    public final static String text5 = StringLookup.lookup("","");
    public final static String text6 = StringLookup.lookup("","");
    public final static String text7 = StringLookup.lookup("","");
    public final static String text8 = StringLookup.lookup("","");
    public final static String text9 = StringLookup.lookup("","");
    public final static String text10 = StringLookup.lookup("","");
    public final static String text11 = StringLookup.lookup("","");
    public final static String text12 = StringLookup.lookup("","");
    public final static String text13 = StringLookup.lookup("","");

    /**
     * If resource lookup throws during static initialization, the class fails to initialize and
     * every later use of LinkConfig also fails.
     */
    public final static String privacyUrl = JTApplication.getInstance().getString(R.string.privacy_url);
    public final static String serviceUrl = JTApplication.getInstance().getString(R.string.service_url);

    public final static String serviceMarkUrl = JTApplication.getInstance().getString(R.string.service_mark_url);

    public static String getAgreementUrl(){
        // The paid check runs on each call, so a change in channel state shows up without
        // reloading the class.
        if(ChannelConfig.getInstance().isPaidUser(JTApplication.getInstance())){
            return serviceUrl;
        }else{
            return serviceMarkUrl;
        }
    }
}
