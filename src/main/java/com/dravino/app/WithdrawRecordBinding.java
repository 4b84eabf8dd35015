/*
 * Gives typed access to the views of the withdraw_record layout: a root LinearLayout holding two
 * LinearLayouts, a TextView and a ListView. Both inflate overloads end in bind, which looks up
 * each child view by id and fails if any is missing.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.protect.strings.runtime.decoder.StringDecoder;

public final class WithdrawRecordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearGap;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ListView recordList;

  private WithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearGap,
      @NonNull LinearLayout linearMain, @NonNull TextView recordText,
      @NonNull ListView recordList) {
    this.rootView = rootView;
    this.linearGap = linearGap;
    this.linearMain = linearMain;
    this.recordText = recordText;
    this.recordList = recordList;
  }

  // Looks the id up in each direct child's subtree, never matching the root itself.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      // Children are searched in index order, so the first subtree holding the id wins.
      for (int index = 0; index < group.getChildCount(); index++) {
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          return (T) found;
        }
      }
    }
    return null;
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; when attachToParent is true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    LinearLayout linearGap = findChildViewById(rootView, R.id.linear_gap);
    LinearLayout linearMain = findChildViewById(rootView, R.id.linear_main);
    TextView recordText = findChildViewById(rootView, R.id.textview_record);
    ListView recordList = findChildViewById(rootView, R.id.listview1);
    // One missing id is enough to throw, so a returned binding never holds a null view.
    if (linearGap == null || linearMain == null || recordText == null || recordList == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    return new WithdrawRecordBinding(root, linearGap, linearMain, recordText, recordList);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
