/*
 * Holds direct references to the views of the reward layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each view by
 * id under the root's direct children; the first id it cannot find aborts with
 * IllegalStateException, and otherwise every view is passed to the private constructor. Each field
 * is final and set once there, and getRoot returns the LinearLayout the tree was bound from.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.strings.runtime.decoder.StringDecoder;

/**
 * Final with a private constructor, so an instance can only come from bind, either directly or
 * through inflate.
 */
public final class RewardBinding {
  /**
   * The view given to bind, cast to LinearLayout. It is never searched by id itself; only views
   * below it are matched.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout linear294;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linear293;

  @NonNull
  public final TextView textviewAero;

  @NonNull
  public final TextView textview513;

  @NonNull
  public final LinearLayout linearDesc;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView textview514;

  @NonNull
  public final TextView textview515;

  @NonNull
  public final LinearLayout linear1se3;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final TextView textview516;

  @NonNull
  public final TextView textview517;

  @NonNull
  public final LinearLayout linear20;

  @NonNull
  public final TextView textview519;

  @NonNull
  public final TextView textview520;

  @NonNull
  public final LinearLayout linear30;

  @NonNull
  public final TextView textview522;

  @NonNull
  public final TextView textview523;

  @NonNull
  public final LinearLayout linear7se6;

  @NonNull
  public final LinearLayout linear40;

  @NonNull
  public final TextView textview525;

  @NonNull
  public final TextView textview526;

  @NonNull
  public final LinearLayout linear50;

  @NonNull
  public final TextView textview528;

  @NonNull
  public final TextView textview529;

  @NonNull
  public final LinearLayout linear60;

  @NonNull
  public final TextView textview531;

  @NonNull
  public final TextView textview532;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout linear100;

  @NonNull
  public final TextView textview534;

  @NonNull
  public final TextView textview535;

  @NonNull
  public final LinearLayout linearRules;

  @NonNull
  public final TextView textview536;

  @NonNull
  public final TextView textview537;

  @NonNull
  public final TextView textview538;

  @NonNull
  public final TextView textview539;

  /**
   * Stores each argument in the field of the same name. Neighbouring parameters often share a
   * type, so a swapped argument in bind's call would still compile and bind the wrong view.
   */
  private RewardBinding(@NonNull LinearLayout root, @NonNull LinearLayout linear294,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linear293,
      @NonNull TextView textviewAero, @NonNull TextView textview513,
      @NonNull LinearLayout linearDesc, @NonNull ImageView imageview1,
      @NonNull TextView textview514, @NonNull TextView textview515,
      @NonNull LinearLayout linear1se3, @NonNull LinearLayout linear10,
      @NonNull TextView textview516, @NonNull TextView textview517, @NonNull LinearLayout linear20,
      @NonNull TextView textview519, @NonNull TextView textview520, @NonNull LinearLayout linear30,
      @NonNull TextView textview522, @NonNull TextView textview523,
      @NonNull LinearLayout linear7se6, @NonNull LinearLayout linear40,
      @NonNull TextView textview525, @NonNull TextView textview526, @NonNull LinearLayout linear50,
      @NonNull TextView textview528, @NonNull TextView textview529, @NonNull LinearLayout linear60,
      @NonNull TextView textview531, @NonNull TextView textview532, @NonNull LinearLayout linear7,
      @NonNull LinearLayout linear100, @NonNull TextView textview534, @NonNull TextView textview535,
      @NonNull LinearLayout linearRules, @NonNull TextView textview536,
      @NonNull TextView textview537, @NonNull TextView textview538, @NonNull TextView textview539) {
    this.root = root;
    this.linear294 = linear294;
    this.linearMain = linearMain;
    this.linear293 = linear293;
    this.textviewAero = textviewAero;
    this.textview513 = textview513;
    this.linearDesc = linearDesc;
    this.imageview1 = imageview1;
    this.textview514 = textview514;
    this.textview515 = textview515;
    this.linear1se3 = linear1se3;
    this.linear10 = linear10;
    this.textview516 = textview516;
    this.textview517 = textview517;
    this.linear20 = linear20;
    this.textview519 = textview519;
    this.textview520 = textview520;
    this.linear30 = linear30;
    this.textview522 = textview522;
    this.textview523 = textview523;
    this.linear7se6 = linear7se6;
    this.linear40 = linear40;
    this.textview525 = textview525;
    this.textview526 = textview526;
    this.linear50 = linear50;
    this.textview528 = textview528;
    this.textview529 = textview529;
    this.linear60 = linear60;
    this.textview531 = textview531;
    this.textview532 = textview532;
    this.linear7 = linear7;
    this.linear100 = linear100;
    this.textview534 = textview534;
    this.textview535 = textview535;
    this.linearRules = linearRules;
    this.textview536 = textview536;
    this.textview537 = textview537;
    this.textview538 = textview538;
    this.textview539 = textview539;
  }

  // Searches only inside the root's direct children, not the root itself
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Calls findViewById on each direct child in index order and returns the first hit, so when an
    // id occurs under two children the lower index wins. Each child's own id and its whole subtree
    // are checked. A root that is not a ViewGroup yields null, so bind fails on its first lookup.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        View view = group.getChildAt(index).findViewById(id);
        if (view != null) {
          // Unchecked cast. The real type check happens when bind assigns the result to a typed
          // local, where a view of another class throws ClassCastException rather than the
          // missing-view exception.
          return (T) view;
        }
      }
    }
    return null;
  }

  /**
   * Returns the root field, which is the same object bind received.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams from the root's layout_ attributes, and
   * the returned view is left unattached.
   */
  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so parent supplies LayoutParams
   * in both cases. Passing true requires a non-null parent, because addView is then called on it
   * and appends the view as its last child.
   */
  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on a break it still holds the id of the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skipping the return and reaching the throw. Only a run in
    // which every lookup succeeds returns a binding.
    missingId: {
      // Lookups run in the listed order and stop at the first miss, so when several views are
      // absent only the earliest one listed here triggers the failure.
      id = R.id.linear294;
      LinearLayout linear294 = findChildViewById(rootView, id);
      if (linear294 == null) {
        break missingId;
      }

      id = R.id.linear_main;
      LinearLayout linearMain = findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linear293;
      LinearLayout linear293 = findChildViewById(rootView, id);
      if (linear293 == null) {
        break missingId;
      }

      id = R.id.textview_aero;
      // A view nested several levels deep, for example inside a LinearLayout child, is still
      // found, because each child's subtree is searched in full.
      TextView textviewAero = findChildViewById(rootView, id);
      if (textviewAero == null) {
        break missingId;
      }

      id = R.id.textview513;
      TextView textview513 = findChildViewById(rootView, id);
      if (textview513 == null) {
        break missingId;
      }

      id = R.id.linear_desc;
      LinearLayout linearDesc = findChildViewById(rootView, id);
      if (linearDesc == null) {
        break missingId;
      }

      id = R.id.imageview1;
      // Typed as ImageView. A view of another class with this id fails the cast during this
      // assignment, before the null check runs.
      ImageView imageview1 = findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.textview514;
      TextView textview514 = findChildViewById(rootView, id);
      if (textview514 == null) {
        break missingId;
      }

      id = R.id.textview515;
      TextView textview515 = findChildViewById(rootView, id);
      if (textview515 == null) {
        break missingId;
      }

      id = R.id.linear1se3;
      LinearLayout linear1se3 = findChildViewById(rootView, id);
      if (linear1se3 == null) {
        break missingId;
      }

      id = R.id.linear10;
      LinearLayout linear10 = findChildViewById(rootView, id);
      if (linear10 == null) {
        break missingId;
      }

      id = R.id.textview516;
      TextView textview516 = findChildViewById(rootView, id);
      if (textview516 == null) {
        break missingId;
      }

      id = R.id.textview517;
      TextView textview517 = findChildViewById(rootView, id);
      if (textview517 == null) {
        break missingId;
      }

      id = R.id.linear20;
      LinearLayout linear20 = findChildViewById(rootView, id);
      if (linear20 == null) {
        break missingId;
      }

      id = R.id.textview519;
      TextView textview519 = findChildViewById(rootView, id);
      if (textview519 == null) {
        break missingId;
      }

      id = R.id.textview520;
      TextView textview520 = findChildViewById(rootView, id);
      if (textview520 == null) {
        break missingId;
      }

      id = R.id.linear30;
      LinearLayout linear30 = findChildViewById(rootView, id);
      if (linear30 == null) {
        break missingId;
      }

      id = R.id.textview522;
      TextView textview522 = findChildViewById(rootView, id);
      if (textview522 == null) {
        break missingId;
      }

      id = R.id.textview523;
      TextView textview523 = findChildViewById(rootView, id);
      if (textview523 == null) {
        break missingId;
      }

      id = R.id.linear7se6;
      LinearLayout linear7se6 = findChildViewById(rootView, id);
      if (linear7se6 == null) {
        break missingId;
      }

      id = R.id.linear40;
      LinearLayout linear40 = findChildViewById(rootView, id);
      if (linear40 == null) {
        break missingId;
      }

      id = R.id.textview525;
      TextView textview525 = findChildViewById(rootView, id);
      if (textview525 == null) {
        break missingId;
      }

      id = R.id.textview526;
      TextView textview526 = findChildViewById(rootView, id);
      if (textview526 == null) {
        break missingId;
      }

      id = R.id.linear50;
      LinearLayout linear50 = findChildViewById(rootView, id);
      if (linear50 == null) {
        break missingId;
      }

      id = R.id.textview528;
      TextView textview528 = findChildViewById(rootView, id);
      if (textview528 == null) {
        break missingId;
      }

      id = R.id.textview529;
      TextView textview529 = findChildViewById(rootView, id);
      if (textview529 == null) {
        break missingId;
      }

      id = R.id.linear60;
      LinearLayout linear60 = findChildViewById(rootView, id);
      if (linear60 == null) {
        break missingId;
      }

      id = R.id.textview531;
      TextView textview531 = findChildViewById(rootView, id);
      if (textview531 == null) {
        break missingId;
      }

      id = R.id.textview532;
      TextView textview532 = findChildViewById(rootView, id);
      if (textview532 == null) {
        break missingId;
      }

      // Only ids matter, not position in the tree: binding succeeds as long as each id appears
      // somewhere below one of root's direct children.
      id = R.id.linear7;
      LinearLayout linear7 = findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linear100;
      LinearLayout linear100 = findChildViewById(rootView, id);
      if (linear100 == null) {
        break missingId;
      }

      id = R.id.textview534;
      TextView textview534 = findChildViewById(rootView, id);
      if (textview534 == null) {
        break missingId;
      }

      id = R.id.textview535;
      TextView textview535 = findChildViewById(rootView, id);
      if (textview535 == null) {
        break missingId;
      }

      id = R.id.linear_rules;
      LinearLayout linearRules = findChildViewById(rootView, id);
      if (linearRules == null) {
        break missingId;
      }

      id = R.id.textview536;
      TextView textview536 = findChildViewById(rootView, id);
      if (textview536 == null) {
        break missingId;
      }

      id = R.id.textview537;
      TextView textview537 = findChildViewById(rootView, id);
      if (textview537 == null) {
        break missingId;
      }

      id = R.id.textview538;
      TextView textview538 = findChildViewById(rootView, id);
      if (textview538 == null) {
        break missingId;
      }

      // Final lookup. Only once it succeeds are all locals assigned, which is why the constructor
      // call sits at the end of the block.
      id = R.id.textview539;
      TextView textview539 = findChildViewById(rootView, id);
      if (textview539 == null) {
        break missingId;
      }

      // The root cast requires the top view of the bound tree to be a LinearLayout. Any other
      // ViewGroup that holds all the ids passes the lookups and then throws ClassCastException
      // here.
      return new RewardBinding((LinearLayout) rootView, linear294, linearMain, linear293,
          textviewAero, textview513, linearDesc, imageview1, textview514, textview515, linear1se3,
          linear10, textview516, textview517, linear20, textview519, textview520, linear30,
          textview522, textview523, linear7se6, linear40, textview525, textview526, linear50,
          textview528, textview529, linear60, textview531, textview532, linear7, linear100,
          textview534, textview535, linearRules, textview536, textview537, textview538,
          textview539);
    }
    // Reached only through a break above, so every failed lookup ends here with the same exception
    // type.
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
