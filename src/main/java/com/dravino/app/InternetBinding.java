/*
 * Binds the internet layout the same way as the other bindings: inflate produces the view tree and
 * hands it to bind. bind fetches four child views by id under the root. The object is built only
 * if all four are found; otherwise an IllegalStateException is thrown.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.protect.strings.runtime.decoder.StringDecoder;

public final class InternetBinding {

  public final LinearLayout root;

  public final LinearLayout linearLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final Button button;

  /**
   * The parameters take the layout id names, while the fields use different names. For example,
   * linear1 becomes linearLayout and button2 becomes button.
   */
  private InternetBinding(LinearLayout root, LinearLayout linear1, ImageView imageview1,
      TextView textview1, Button button2) {
    this.root = root;
    this.linearLayout = linear1;
    this.imageView = imageview1;
    this.titleText = textview1;
    this.button = button2;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Checks only the direct children of parent, each with its own subtree, and returns the first
   * match. A non-ViewGroup or null parent gives null.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildView(View parent, int id) {
    if (parent instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) parent;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
        View child = group.getChildAt(index);
        T view = child.findViewById(id);
        if (view != null) {
          return view;
        }
      }
      return null;
    } else {
      return null;
    }
  }

  public static InternetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToParent is true.
   * In that case parent must be non-null.
   */
  public static InternetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order, and the first one that is missing ends the lookups and
   * leads to the throw. rootView must be a LinearLayout.
   */
  public static InternetBinding bind(View rootView) {
    int id;
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.linear1;
      LinearLayout linear1 = findChildView(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = findChildView(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = findChildView(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = findChildView(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      return new InternetBinding(root, linear1, imageview1, textview1, button2);
    }
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
