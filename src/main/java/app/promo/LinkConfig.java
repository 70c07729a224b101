package app.promo;

import com.rentera.app.JTApplication;
import com.rentera.app.R;
import strings.StringLookup;

public abstract class LinkConfig {

    public final static String text1 = StringLookup.decode("","");
    public final static String text2 = StringLookup.decode("","");
    public final static String text3 = StringLookup.decode("","");
    public final static String text4 = StringLookup.decode("","");
    public final static String text5 = StringLookup.decode("","");
    public final static String text6 = StringLookup.decode("","");
    public final static String text7 = StringLookup.decode("","");
    public final static String text8 = StringLookup.decode("","");
    public final static String text9 = StringLookup.decode("","");
    public final static String text10 = StringLookup.decode("","");
    public final static String text11 = StringLookup.decode("","");
    public final static String text12 = StringLookup.decode("","");
    public final static String text13 = StringLookup.decode("","");

    public final static String privacyUrl = JTApplication.getInstance().getString(R.string.privacy_url);
    public final static String serviceUrl = JTApplication.getInstance().getString(R.string.service_url);

    public final static String serviceMarkUrl = JTApplication.getInstance().getString(R.string.service_mark_url);

    public static String getAgreementUrl(){
        if(AppConfig2.getInstance().isPaidUser(JTApplication.getInstance())){
            return serviceUrl;
        }else{
            return serviceMarkUrl;
        }
    }
}
