/*
 * Holds typed references to the views of the activity_report layout, so callers reach them without
 * repeated id lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or calls bind directly on a root that is already inflated.
 * bind resolves fourteen child ids one after another under that root and builds the object only
 * once all of them are found. Otherwise it throws with the resource name of the first id that
 * failed. Every field is final and set once in the constructor, so the references stay tied to the
 * root they were found under.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView contactContentTitle;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final RelativeLayout naviLayout;

  @NonNull
  public final TextView produceType;

  /**
   * The two EditText fields hold the user-editable input of the layout, while the TextView fields
   * around them are read-only labels and counters as far as their types show.
   */
  @NonNull
  public final EditText reportContactEdit;

  @NonNull
  public final EditText reportContentEdit;

  @NonNull
  public final TextView reportContentTitle;

  @NonNull
  public final TextView reportType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useType;

  /**
   * Stores the views exactly as given and checks nothing itself. bind is the path that ensures
   * each argument was actually found under rootView.
   */
  public ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView btn, @NonNull TextView contactContentTitle,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTitle,
      @NonNull TextView msgCount, @NonNull RelativeLayout naviLayout,
      @NonNull TextView produceType, @NonNull EditText reportContactEdit,
      @NonNull EditText reportContentEdit, @NonNull TextView reportContentTitle,
      @NonNull TextView reportType, @NonNull TextView title, @NonNull TextView useType) {
    this.rootView = rootView;
    this.back = back;
    this.btn = btn;
    this.contactContentTitle = contactContentTitle;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.msgCount = msgCount;
    this.naviLayout = naviLayout;
    this.produceType = produceType;
    this.reportContactEdit = reportContactEdit;
    this.reportContentEdit = reportContentEdit;
    this.reportContentTitle = reportContentTitle;
    this.reportType = reportType;
    this.title = title;
    this.useType = useType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached to a container nor given layout params
   * built for one.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand. This means
   * bind always receives the layout's own root rather than the parent. parent is still passed so
   * that the root's layout params are built for it. attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so when a lookup returns null the break leaves the labeled
   * block with id still naming that view. For example, if back and btn are found but
   * contactContentTitle is not, id holds R.id.contactContentTitle and the lookups after it never
   * run.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.contactContentTitle;
      TextView contactContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactContentTitle == null) {
        break missingId;
      }

      // Here the id resource and the field share the spelling contentLayout. Renaming the field
      // alone would not change which element is looked up.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.msgCount;
      TextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.naviLayout;
      RelativeLayout naviLayout = ViewBindings.findChildViewById(rootView, id);
      if (naviLayout == null) {
        break missingId;
      }

      id = R.id.produceType;
      TextView produceType = ViewBindings.findChildViewById(rootView, id);
      if (produceType == null) {
        break missingId;
      }

      id = R.id.reportContactEdit;
      EditText reportContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (reportContactEdit == null) {
        break missingId;
      }

      id = R.id.reportContentEdit;
      EditText reportContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (reportContentEdit == null) {
        break missingId;
      }

      id = R.id.reportContentTitle;
      TextView reportContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportContentTitle == null) {
        break missingId;
      }

      id = R.id.reportType;
      TextView reportType = ViewBindings.findChildViewById(rootView, id);
      if (reportType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.useType;
      TextView useType = ViewBindings.findChildViewById(rootView, id);
      if (useType == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityReportBinding((RelativeLayout) rootView, back, btn, contactContentTitle,
          contentLayout, contentTitle, msgCount, naviLayout, produceType, reportContactEdit,
          reportContentEdit, reportContentTitle, reportType, title, useType);
    }
    // Converts the numeric id of the failed lookup into its full package:type/entry name, so the
    // error points at the layout element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix returned by StringLookup.lookup followed by that name. Throwing
    // here means a partly filled binding is never returned.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
