/*
 * Turns an inflated layout's root view into its typed binding object by way of three static
 * tables. getDataBinder first maps the layout resource ID through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small local index. It then reads the root view's tag and checks, through InnerLayoutIdLookup,
 * that the tag resolves back to that same resource ID before building the matching *BindingImpl.
 * getLayoutId runs the reverse path, from a tag string to a resource ID, and convertBrIdToString
 * reads InnerBrLookup. All tables are static and filled by static initializers when their class is
 * first loaded, so no setup call is needed before use.
 */
package com.rentera.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentera.app.databinding.ActivitySettingBindingImpl;
import com.rentera.app.databinding.ActivitySplashBindingImpl;
import com.rentera.app.databinding.DialogCommonBindingImpl;
import com.rentera.app.databinding.DialogContactBindingImpl;
import com.rentera.app.databinding.DialogExternalRedPacketBindingImpl;
import com.rentera.app.databinding.DialogLoginTipsBindingImpl;
import com.rentera.app.databinding.DialogMoneyExceedBindingImpl;
import com.rentera.app.databinding.DialogNetErrorBindingImpl;
import com.rentera.app.databinding.FragmentRedPacketGroupBindingImpl;
import com.rentera.app.databinding.ItemEcpmTipsBindingImpl;
import com.rentera.app.databinding.ItemTestBindingImpl;
import com.rentera.app.databinding.LayoutAutoRobHbBindingImpl;
import com.rentera.app.databinding.LayoutTestBindingImpl;
import com.rentera.app.databinding.RedPacketGroupItemFeedBindingImpl;
import com.rentera.app.databinding.RedPacketGroupItemRedPacketBindingImpl;
import com.rentera.app.databinding.RedPacketGroupItemSystemBindingImpl;
import com.rentera.app.databinding.RedPacketGroupItemTextBindingImpl;
import com.rentera.app.databinding.RedPacketGroupItemTextMineBindingImpl;
import com.rentera.app.databinding.RedPacketGroupListItemBindingImpl;
import com.rentera.app.databinding.ViewWatchRewardAdTipsBindingImpl;
import com.rentera.app.databinding.WatchFullAdGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the 21 layouts listed below; collectDependencies names two further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 21 and are used only as switch labels. They must stay positive and
   * unique, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_DIALOGCOMMON = 3;

  private static final int LAYOUT_DIALOGCONTACT = 4;

  private static final int LAYOUT_DIALOGEXTERNALREDPACKET = 5;

  private static final int LAYOUT_DIALOGLOGINTIPS = 6;

  private static final int LAYOUT_DIALOGMONEYEXCEED = 7;

  private static final int LAYOUT_DIALOGNETERROR = 8;

  private static final int LAYOUT_FRAGMENTREDPACKETGROUP = 9;

  private static final int LAYOUT_ITEMECPMTIPS = 10;

  private static final int LAYOUT_ITEMTEST = 11;

  private static final int LAYOUT_LAYOUTAUTOROBHB = 12;

  private static final int LAYOUT_LAYOUTTEST = 13;

  private static final int LAYOUT_REDPACKETGROUPITEMFEED = 14;

  private static final int LAYOUT_REDPACKETGROUPITEMREDPACKET = 15;

  private static final int LAYOUT_REDPACKETGROUPITEMSYSTEM = 16;

  private static final int LAYOUT_REDPACKETGROUPITEMTEXT = 17;

  private static final int LAYOUT_REDPACKETGROUPITEMTEXTMINE = 18;

  private static final int LAYOUT_REDPACKETGROUPLISTITEM = 19;

  private static final int LAYOUT_VIEWWATCHREWARDADTIPS = 20;

  private static final int LAYOUT_WATCHFULLADGUIDE = 21;

  /**
   * Keys are R.layout resource IDs and values are the LAYOUT_ indices above; the initial capacity
   * of 21 matches the number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout has one entry here. Adding a layout needs a new constant, a put here, a switch
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup; if any one is missing, that
    // layout either returns null or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact, LAYOUT_DIALOGCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_external_red_packet, LAYOUT_DIALOGEXTERNALREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_tips, LAYOUT_DIALOGLOGINTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money_exceed, LAYOUT_DIALOGMONEYEXCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_error, LAYOUT_DIALOGNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_packet_group, LAYOUT_FRAGMENTREDPACKETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ecpm_tips, LAYOUT_ITEMECPMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_rob_hb, LAYOUT_LAYOUTAUTOROBHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_group_item_feed, LAYOUT_REDPACKETGROUPITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_group_item_red_packet, LAYOUT_REDPACKETGROUPITEMREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_group_item_system, LAYOUT_REDPACKETGROUPITEMSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_group_item_text, LAYOUT_REDPACKETGROUPITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_group_item_text_mine, LAYOUT_REDPACKETGROUPITEMTEXTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_group_list_item, LAYOUT_REDPACKETGROUPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watch_reward_ad_tips, LAYOUT_VIEWWATCHREWARDADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_full_ad_guide, LAYOUT_WATCHFULLADGUIDE);
  }

  /**
   * Example: for R.layout.dialog_common the lookup gives 3. If the view's tag resolves through
   * InnerLayoutIdLookup to R.layout.dialog_common, a DialogCommonBindingImpl is built. For a
   * resource ID not in the table the lookup gives 0, and the method returns null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, not an exception, so unknown layouts are screened out by the check
    // below instead of by a catch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // may carry any tag, or none.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected layout,
      // so it fails fast here instead of building a binding on the wrong view.
      if(tag == null) {
        throw new RuntimeException(strings.StringLookup.lookup("", ""));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING: {
          // The Integer returned by sKeys.get is null for an unknown tag. Calling equals on the
          // boxed layoutId compares safely with null, where unboxing the result would throw a
          // NullPointerException. A tag that maps to a different layout also fails this test.
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new ActivitySettingBindingImpl(component, view);
          }
          // The offending tag is appended to the message, so a mismatched or unknown tag shows up
          // in the exception text. The same pattern repeats in every case below.
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_DIALOGCONTACT: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new DialogContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_DIALOGEXTERNALREDPACKET: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new DialogExternalRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_DIALOGLOGINTIPS: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new DialogLoginTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_DIALOGMONEYEXCEED: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new DialogMoneyExceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_DIALOGNETERROR: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new DialogNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKETGROUP: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new FragmentRedPacketGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_ITEMECPMTIPS: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new ItemEcpmTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_LAYOUTAUTOROBHB: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new LayoutAutoRobHbBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_LAYOUTTEST: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new LayoutTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_REDPACKETGROUPITEMFEED: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new RedPacketGroupItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_REDPACKETGROUPITEMREDPACKET: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new RedPacketGroupItemRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_REDPACKETGROUPITEMSYSTEM: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new RedPacketGroupItemSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_REDPACKETGROUPITEMTEXT: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new RedPacketGroupItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_REDPACKETGROUPITEMTEXTMINE: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new RedPacketGroupItemTextMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_REDPACKETGROUPLISTITEM: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new RedPacketGroupListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_VIEWWATCHREWARDADTIPS: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new ViewWatchRewardAdTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
        case  LAYOUT_WATCHFULLADGUIDE: {
          if (Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
            return new WatchFullAdGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(strings.StringLookup.lookup("", "") + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP. Every index from 1 to
    // 21 has a case that either returns or throws.
    return null;
  }

  /**
   * Array form, used when a layout's root is spread over several views. Only the first view's tag
   * is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout with an untagged first view throws.
      if(tag == null) {
        throw new RuntimeException(strings.StringLookup.lookup("", ""));
      }
    }
    // Every path through this method that does not throw returns null, including a known layout
    // whose first view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource ID.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null is checked first, and 0 is returned for a null tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, which becomes 0 here, so callers never receive null and
    // the unboxing never fails.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for any ID that was never put, so only the entry registered in
   * InnerBrLookup gives a non-null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two other mappers: the androidx base adapters mapper and the com.jtkj.base one. A
   * fresh list with new instances is built on each call, with capacity 2 to match the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jtkj.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the ID-to-name table in a nested class, so its static initializer runs on first access
   * to sKeys and not when the outer mapper loads. Being abstract, it is never instantiated and
   * serves only as a static holder.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Registers ID 0 only; convertBrIdToString returns null for every other ID.
      sKeys.put(0, strings.StringLookup.lookup("", ""));
    }
  }

  /**
   * Tag-string-to-resource-ID table, shared by both getDataBinder overloads and getLayoutId and
   * filled on first access. Each key must be distinct. A repeated key would let the later put
   * replace the earlier one, and the earlier layout would then fail the tag check in
   * getDataBinder.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each resource ID here must be the same one registered for that layout in
      // INTERNAL_LAYOUT_ID_LOOKUP. Otherwise the equals check in getDataBinder fails for every
      // view of that layout and it always throws IllegalArgumentException.
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.activity_setting);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.activity_splash);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.dialog_common);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.dialog_contact);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.dialog_external_red_packet);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.dialog_login_tips);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.dialog_money_exceed);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.dialog_net_error);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.fragment_red_packet_group);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.item_ecpm_tips);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.item_test);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.layout_auto_rob_hb);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.layout_test);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.red_packet_group_item_feed);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.red_packet_group_item_red_packet);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.red_packet_group_item_system);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.red_packet_group_item_text);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.red_packet_group_item_text_mine);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.red_packet_group_list_item);
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.view_watch_reward_ad_tips);
      // Twenty-one entries are put in total, matching the HashMap's initial capacity and the 21
      // entries in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put(strings.StringLookup.lookup("", ""), R.layout.watch_full_ad_guide);
    }
  }
}
