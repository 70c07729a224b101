/*
 * Holds typed references to the views of the dialog_trim_audio_name_as layout: a ConstraintLayout
 * root, two TextView buttons, an EditText for the file name and a TextView for a default name.
 * Both inflate overloads inflate the layout and then hand the root to bind, and bind can also be
 * called on a view that already exists. bind either returns a binding with every field filled or
 * throws, so a partly filled binding is never built.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class DialogTrimAudioNameAsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final TextView tvDefaultName;

  public DialogTrimAudioNameAsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull EditText etFileName, @NonNull TextView tvDefaultName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etFileName = etFileName;
    this.tvDefaultName = tvDefaultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrimAudioNameAsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not built from any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrimAudioNameAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. The false flag
    // keeps the inflater from attaching, and the explicit addView below does that step when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_trim_audio_name_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrimAudioNameAsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // Each lookup stores its id in id before it checks the result, so a break always leaves the id
    // of the first missing view. The order of the lookups decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFileName;
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.tvDefaultName;
      TextView tvDefaultName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultName == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type with all ids
      // present fails here with a ClassCastException, not with the exception below.
      return new DialogTrimAudioNameAsBinding((ConstraintLayout) rootView, btnCancel, btnSave, etFileName, tvDefaultName);
    }
    // getResourceName turns the numeric id into a readable name. For example, if btnSave is
    // absent, the message ends with com.rentera.app:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
