/*
 * Gives typed access to the views of the dashboard layout, so callers use fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which pass the new tree to bind, or hands an already inflated tree straight to bind. bind looks
 * up each expected id under the root with findChildView and builds the object only when every
 * lookup finds a view. The first id that is not found stops the lookups and causes an
 * IllegalStateException instead of a partly filled binding. All fields are final, so a binding
 * always points into the single tree it was built from.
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

public final class DashboardBinding {

  /**
   * The outermost view of the layout. bind casts the given root view to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind fails with ClassCastException.
   */
  public final LinearLayout root;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  public final LinearLayout linearMain;

  public final LinearLayout lineargap;

  public final LinearLayout linear17;

  public final TextView textview18;

  public final TextView textview19;

  public final ImageView imageviewTel;

  public final LinearLayout linearWithInvite;

  public final LinearLayout linear19;

  public final TextView textviewBalance;

  public final TextView textviewAllBalance;

  public final TextView textviewRecord;

  public final TextView textviewTotalTaskAmount;

  public final LinearLayout linear20;

  public final Button buttonWithdraw;

  public final TextView textviewInviteAmount;

  public final TextView textviewAllInvite;

  public final LinearLayout linear21;

  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  public final LinearLayout linear2;

  public final ImageView imageview1;

  public final ImageView imageview2;

  public final ImageView imageview3;

  public final ImageView imageview4;

  /**
   * Only bind calls this, and only after every lookup succeeded. A null root view makes the first
   * lookup return null, so every argument reaching here is non-null.
   */
  private DashboardBinding(LinearLayout root, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, LinearLayout linearMain, 
      LinearLayout lineargap, LinearLayout linear17, TextView textview18, TextView textview19,
      ImageView imageviewTel, LinearLayout linearWithInvite, LinearLayout linear19,
      TextView textviewBalance, TextView textviewAllBalance, TextView textviewRecord,
      TextView textviewTotalTaskAmount, LinearLayout linear20, Button buttonWithdraw,
      TextView textviewInviteAmount, TextView textviewAllInvite, LinearLayout linear21,
      androidx.recyclerview.widget.RecyclerView recyclerview, LinearLayout linear2, ImageView imageview1,
      ImageView imageview2, ImageView imageview3, ImageView imageview4) {
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.linearMain = linearMain;
    this.lineargap = lineargap;
    this.linear17 = linear17;
    this.textview18 = textview18;
    this.textview19 = textview19;
    this.imageviewTel = imageviewTel;
    this.linearWithInvite = linearWithInvite;
    this.linear19 = linear19;
    this.textviewBalance = textviewBalance;
    this.textviewAllBalance = textviewAllBalance;
    this.textviewRecord = textviewRecord;
    this.textviewTotalTaskAmount = textviewTotalTaskAmount;
    this.linear20 = linear20;
    this.buttonWithdraw = buttonWithdraw;
    this.textviewInviteAmount = textviewInviteAmount;
    this.textviewAllInvite = textviewAllInvite;
    this.linear21 = linear21;
    this.recyclerview = recyclerview;
    this.linear2 = linear2;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
  }

  /**
   * Returns the same object as the root field. This is the view to pass to setContentView or to
   * add to a container.
   */
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Searches each direct child of parent in turn and returns the first hit from that child's
   * findViewById, which checks the child itself and all its descendants. The parent's own id is
   * not compared. A parent that is not a ViewGroup, including null, yields null. T is inferred
   * from the caller's assignment, so a view of another class carrying the id makes that assignment
   * throw ClassCastException.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildView(View parent, int id) {
    if (parent instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) parent;
      int childCount = group.getChildCount();
      // Order matters only when the id appears under more than one child, and then the earliest
      // child wins. Example: if children 0 and 2 both contain the id, child 0's view is returned
      // and child 2 is never searched.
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

  /**
   * Same as inflating with no parent and no attaching. The result is detached, and no parent
   * layout params are applied to the root.
   */
  public static DashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the root itself when asked. This way bind gets
   * the layout's own root rather than the parent, which the inflater returns when it attaches.
   * When attachToParent is true, parent must be non-null.
   */
  public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order. id always holds the id currently being sought, so after a
   * break it names the view that was missing.
   */
  public static DashboardBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. The only normal exit is the return at the block's end.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.swiperefreshlayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = findChildView(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = findChildView(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.lineargap;
      LinearLayout lineargap = findChildView(rootView, id);
      if (lineargap == null) {
        break missingId;
      }

      id = R.id.linear17;
      LinearLayout linear17 = findChildView(rootView, id);
      if (linear17 == null) {
        break missingId;
      }

      id = R.id.textview18;
      TextView textview18 = findChildView(rootView, id);
      if (textview18 == null) {
        break missingId;
      }

      id = R.id.textview19;
      TextView textview19 = findChildView(rootView, id);
      if (textview19 == null) {
        break missingId;
      }

      id = R.id.imageview_tel;
      ImageView imageviewTel = findChildView(rootView, id);
      if (imageviewTel == null) {
        break missingId;
      }

      id = R.id.linear_with_invite;
      LinearLayout linearWithInvite = findChildView(rootView, id);
      if (linearWithInvite == null) {
        break missingId;
      }

      id = R.id.linear19;
      LinearLayout linear19 = findChildView(rootView, id);
      if (linear19 == null) {
        break missingId;
      }

      id = R.id.textview_balance;
      TextView textviewBalance = findChildView(rootView, id);
      if (textviewBalance == null) {
        break missingId;
      }

      id = R.id.textview_all_balance;
      TextView textviewAllBalance = findChildView(rootView, id);
      if (textviewAllBalance == null) {
        break missingId;
      }

      id = R.id.textview_record;
      TextView textviewRecord = findChildView(rootView, id);
      if (textviewRecord == null) {
        break missingId;
      }

      id = R.id.textview_total_task_amount;
      TextView textviewTotalTaskAmount = findChildView(rootView, id);
      if (textviewTotalTaskAmount == null) {
        break missingId;
      }

      id = R.id.linear20;
      LinearLayout linear20 = findChildView(rootView, id);
      if (linear20 == null) {
        break missingId;
      }

      id = R.id.button_withdraw;
      Button buttonWithdraw = findChildView(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.textview_invite_amount;
      TextView textviewInviteAmount = findChildView(rootView, id);
      if (textviewInviteAmount == null) {
        break missingId;
      }

      id = R.id.textview_all_invite;
      TextView textviewAllInvite = findChildView(rootView, id);
      if (textviewAllInvite == null) {
        break missingId;
      }

      id = R.id.linear21;
      LinearLayout linear21 = findChildView(rootView, id);
      if (linear21 == null) {
        break missingId;
      }

      // The field is named recyclerview, but the layout id looked up is recyclerview1.
      id = R.id.recyclerview1;
      androidx.recyclerview.widget.RecyclerView recyclerview = findChildView(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = findChildView(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = findChildView(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = findChildView(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = findChildView(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.imageview4;
      ImageView imageview4 = findChildView(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      return new DashboardBinding(root, swipeRefresh, linearMain, lineargap,
          linear17, textview18, textview19, imageviewTel, linearWithInvite, linear19,
          textviewBalance, textviewAllBalance, textviewRecord, textviewTotalTaskAmount, linear20,
          buttonWithdraw, textviewInviteAmount, textviewAllInvite, linear21, recyclerview, linear2,
          imageview1, imageview2, imageview3, imageview4);
    }
    // Reached only through a break. The message comes from StringDecoder.decode, and the missing
    // id held in id is not included.
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
