/*
 * Holds direct references to the views of the withdraw layout, including a record button and
 * several image and text views, so callers reach them without repeated lookups. inflate builds the
 * view tree and passes it to bind. bind looks up each view by id under the root's direct children;
 * the first id not found aborts with IllegalStateException, and otherwise every view goes to the
 * private constructor. Each field is final and set once there, and getRoot returns the
 * LinearLayout the tree was bound from.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.protect.strings.runtime.decoder.StringDecoder;

/**
 * Final with a private constructor; instances come only from bind, either directly or through
 * inflate.
 */
public final class WithdrawBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout. Its own id is never searched; only views
   * below it are.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView textview1;

  /**
   * The only Button field. Button extends TextView, so a plain TextView carrying this id is found
   * by the lookup but fails bind's cast to Button.
   */
  @NonNull
  public final Button buttonRecord;

  @NonNull
  public final LinearLayout linearGapi;

  @NonNull
  public final LinearLayout linearBl;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final LinearLayout linearCoin;

  @NonNull
  public final TextView textviewCurrencyLeft;

  @NonNull
  public final ImageView imageCoinMain;

  @NonNull
  public final TextView textviewCoinsRight;

  @NonNull
  public final LinearLayout linearIndia;

  @NonNull
  public final LinearLayout linearIn10000;

  @NonNull
  public final ImageView imageviewUpi;

  @NonNull
  public final TextView textview10000;

  @NonNull
  public final LinearLayout linear79;

  @NonNull
  public final LinearLayout linearIn25000;

  @NonNull
  public final ImageView imageviewUpi1;

  @NonNull
  public final TextView textview25000;

  @NonNull
  public final LinearLayout linear84;

  /**
   * Bound from R.id.linear_doller50000, a different id from linear_dollar50000, which feeds
   * linearDollar50000; the layout must define both.
   */
  @NonNull
  public final LinearLayout linearDoller50000;

  @NonNull
  public final ImageView bnb5;

  @NonNull
  public final TextView textview50000;

  @NonNull
  public final LinearLayout linear72;

  @NonNull
  public final LinearLayout linearAllCountry;

  @NonNull
  public final LinearLayout linearDollar20000;

  @NonNull
  public final ImageView bnb2;

  @NonNull
  public final TextView textview20000;

  @NonNull
  public final LinearLayout linear85;

  @NonNull
  public final LinearLayout linearDollar50000;

  @NonNull
  public final ImageView bnb4;

  /**
   * Bound from R.id.textviewe_50000, an id separate from textview_50000; bind succeeds only if the
   * layout defines both.
   */
  @NonNull
  public final TextView textviewe50000;

  @NonNull
  public final LinearLayout linear87;

  @NonNull
  public final LinearLayout linearDollar100000;

  @NonNull
  public final ImageView bnb10;

  @NonNull
  public final TextView textview100000;

  @NonNull
  public final LinearLayout linear77;

  @NonNull
  public final LinearLayout linearAllCountry1;

  @NonNull
  public final LinearLayout linearDollar200000;

  @NonNull
  public final ImageView bnb20;

  @NonNull
  public final TextView textview200000;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview9;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  /**
   * Copies each argument into the field of the same name. Long runs of parameters share a type, so
   * a swapped pair in bind's call still compiles and puts views into the wrong fields.
   */
  private WithdrawBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linear3, @NonNull LinearLayout linear2, @NonNull TextView textview1,
      @NonNull Button buttonRecord, @NonNull LinearLayout linearGapi, @NonNull LinearLayout linearBl,
      @NonNull TextView textview7, @NonNull LinearLayout linearCoin,
      @NonNull TextView textviewCurrencyLeft, @NonNull ImageView imageCoinMain,
      @NonNull TextView textviewCoinsRight, @NonNull LinearLayout linearIndia,
      @NonNull LinearLayout linearIn10000, @NonNull ImageView imageviewUpi,
      @NonNull TextView textview10000, @NonNull LinearLayout linear79,
      @NonNull LinearLayout linearIn25000, @NonNull ImageView imageviewUpi1,
      @NonNull TextView textview25000, @NonNull LinearLayout linear84,
      @NonNull LinearLayout linearDoller50000, @NonNull ImageView bnb5,
      @NonNull TextView textview50000, @NonNull LinearLayout linear72,
      @NonNull LinearLayout linearAllCountry, @NonNull LinearLayout linearDollar20000,
      @NonNull ImageView bnb2, @NonNull TextView textview20000, @NonNull LinearLayout linear85,
      @NonNull LinearLayout linearDollar50000, @NonNull ImageView bnb4,
      @NonNull TextView textviewe50000, @NonNull LinearLayout linear87,
      @NonNull LinearLayout linearDollar100000, @NonNull ImageView bnb10,
      @NonNull TextView textview100000, @NonNull LinearLayout linear77,
      @NonNull LinearLayout linearAllCountry1, @NonNull LinearLayout linearDollar200000,
      @NonNull ImageView bnb20, @NonNull TextView textview200000, @NonNull TextView textview2,
      @NonNull TextView textview9, @NonNull TextView textview3, @NonNull TextView textview4,
      @NonNull TextView textview5, @NonNull TextView textview6) {
    this.root = root;
    this.linearMain = linearMain;
    this.linear3 = linear3;
    this.linear2 = linear2;
    this.textview1 = textview1;
    this.buttonRecord = buttonRecord;
    this.linearGapi = linearGapi;
    this.linearBl = linearBl;
    this.textview7 = textview7;
    this.linearCoin = linearCoin;
    this.textviewCurrencyLeft = textviewCurrencyLeft;
    this.imageCoinMain = imageCoinMain;
    this.textviewCoinsRight = textviewCoinsRight;
    this.linearIndia = linearIndia;
    this.linearIn10000 = linearIn10000;
    this.imageviewUpi = imageviewUpi;
    this.textview10000 = textview10000;
    this.linear79 = linear79;
    this.linearIn25000 = linearIn25000;
    this.imageviewUpi1 = imageviewUpi1;
    this.textview25000 = textview25000;
    this.linear84 = linear84;
    this.linearDoller50000 = linearDoller50000;
    this.bnb5 = bnb5;
    this.textview50000 = textview50000;
    this.linear72 = linear72;
    this.linearAllCountry = linearAllCountry;
    this.linearDollar20000 = linearDollar20000;
    this.bnb2 = bnb2;
    this.textview20000 = textview20000;
    this.linear85 = linear85;
    this.linearDollar50000 = linearDollar50000;
    this.bnb4 = bnb4;
    this.textviewe50000 = textviewe50000;
    this.linear87 = linear87;
    this.linearDollar100000 = linearDollar100000;
    this.bnb10 = bnb10;
    this.textview100000 = textview100000;
    this.linear77 = linear77;
    this.linearAllCountry1 = linearAllCountry1;
    this.linearDollar200000 = linearDollar200000;
    this.bnb20 = bnb20;
    this.textview200000 = textview200000;
    this.textview2 = textview2;
    this.textview9 = textview9;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
  }

  // Searches only inside the root's direct children, not the root itself
  private static <T extends View> T findChildViewById(View rootView, int id) {
    // Tries findViewById on each direct child in index order and returns the first non-null
    // result, so if an id occurs under two children the lower-index one wins. The child itself and
    // its full subtree are searched. For a root that is not a ViewGroup it returns null, and bind
    // fails on the first id.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int index = 0; index < group.getChildCount(); index++) {
        View view = group.getChildAt(index).findViewById(id);
        if (view != null) {
          // Unchecked generic cast. The class check happens at the typed assignment in bind, where
          // a view of the wrong class throws ClassCastException instead of reaching the
          // missing-view throw.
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
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams and the returned
   * tree is not attached to anything.
   */
  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so LayoutParams come from parent either way.
   * attachToParent true then appends the view as parent's last child and needs parent to be
   * non-null.
   */
  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a break leaves the block, it still holds the id that was
    // missing.
    int id;
    // Any break jumps past the return to the throw after the block. A binding is returned only
    // when every lookup in the block finds a view.
    missingId: {
      // R.id.linear_main is the same constant RewardBinding looks up, so shared ids alone do not
      // tell the layouts apart; a tree is accepted by whichever bind finds all of its ids. Lookups
      // run top to bottom and stop at the first miss.
      id = R.id.linear_main;
      LinearLayout linearMain = findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.button_record;
      // The cast to Button happens during this assignment, before the null check, so a wrong-typed
      // view with this id throws ClassCastException here.
      Button buttonRecord = findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.linear_gapi;
      LinearLayout linearGapi = findChildViewById(rootView, id);
      if (linearGapi == null) {
        break missingId;
      }

      id = R.id.linear_bl;
      LinearLayout linearBl = findChildViewById(rootView, id);
      if (linearBl == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = findChildViewById(rootView, id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.linear_coin;
      LinearLayout linearCoin = findChildViewById(rootView, id);
      if (linearCoin == null) {
        break missingId;
      }

      id = R.id.textview_currency_left;
      TextView textviewCurrencyLeft = findChildViewById(rootView, id);
      if (textviewCurrencyLeft == null) {
        break missingId;
      }

      id = R.id.image_coin_main;
      ImageView imageCoinMain = findChildViewById(rootView, id);
      if (imageCoinMain == null) {
        break missingId;
      }

      id = R.id.textview_coins_right;
      TextView textviewCoinsRight = findChildViewById(rootView, id);
      if (textviewCoinsRight == null) {
        break missingId;
      }

      id = R.id.linear_india;
      LinearLayout linearIndia = findChildViewById(rootView, id);
      if (linearIndia == null) {
        break missingId;
      }

      id = R.id.linear_in10000;
      LinearLayout linearIn10000 = findChildViewById(rootView, id);
      if (linearIn10000 == null) {
        break missingId;
      }

      id = R.id.imageview_upi;
      ImageView imageviewUpi = findChildViewById(rootView, id);
      if (imageviewUpi == null) {
        break missingId;
      }

      // The local and the field drop the underscore of the id name, so textview_10000 becomes
      // textview10000; use the id name when matching this to the layout.
      id = R.id.textview_10000;
      TextView textview10000 = findChildViewById(rootView, id);
      if (textview10000 == null) {
        break missingId;
      }

      id = R.id.linear79;
      LinearLayout linear79 = findChildViewById(rootView, id);
      if (linear79 == null) {
        break missingId;
      }

      id = R.id.linear_in25000;
      LinearLayout linearIn25000 = findChildViewById(rootView, id);
      if (linearIn25000 == null) {
        break missingId;
      }

      id = R.id.imageview_upi1;
      ImageView imageviewUpi1 = findChildViewById(rootView, id);
      if (imageviewUpi1 == null) {
        break missingId;
      }

      id = R.id.textview_25000;
      TextView textview25000 = findChildViewById(rootView, id);
      if (textview25000 == null) {
        break missingId;
      }

      id = R.id.linear84;
      LinearLayout linear84 = findChildViewById(rootView, id);
      if (linear84 == null) {
        break missingId;
      }

      id = R.id.linear_doller50000;
      LinearLayout linearDoller50000 = findChildViewById(rootView, id);
      if (linearDoller50000 == null) {
        break missingId;
      }

      // The lookup only requires that a view with exactly this id exists under a direct child and
      // is an ImageView.
      id = R.id.bnb5;
      ImageView bnb5 = findChildViewById(rootView, id);
      if (bnb5 == null) {
        break missingId;
      }

      id = R.id.textview_50000;
      TextView textview50000 = findChildViewById(rootView, id);
      if (textview50000 == null) {
        break missingId;
      }

      id = R.id.linear72;
      LinearLayout linear72 = findChildViewById(rootView, id);
      if (linear72 == null) {
        break missingId;
      }

      // linear_all_country and linear_all_country1 are two separate ids. A layout that has only
      // one of them fails at whichever is missing first, here or further down.
      id = R.id.linear_all_country;
      LinearLayout linearAllCountry = findChildViewById(rootView, id);
      if (linearAllCountry == null) {
        break missingId;
      }

      id = R.id.linear_dollar20000;
      LinearLayout linearDollar20000 = findChildViewById(rootView, id);
      if (linearDollar20000 == null) {
        break missingId;
      }

      id = R.id.bnb2;
      ImageView bnb2 = findChildViewById(rootView, id);
      if (bnb2 == null) {
        break missingId;
      }

      id = R.id.textview_20000;
      TextView textview20000 = findChildViewById(rootView, id);
      if (textview20000 == null) {
        break missingId;
      }

      id = R.id.linear85;
      LinearLayout linear85 = findChildViewById(rootView, id);
      if (linear85 == null) {
        break missingId;
      }

      id = R.id.linear_dollar50000;
      LinearLayout linearDollar50000 = findChildViewById(rootView, id);
      if (linearDollar50000 == null) {
        break missingId;
      }

      id = R.id.bnb4;
      ImageView bnb4 = findChildViewById(rootView, id);
      if (bnb4 == null) {
        break missingId;
      }

      id = R.id.textviewe_50000;
      TextView textviewe50000 = findChildViewById(rootView, id);
      if (textviewe50000 == null) {
        break missingId;
      }

      id = R.id.linear87;
      LinearLayout linear87 = findChildViewById(rootView, id);
      if (linear87 == null) {
        break missingId;
      }

      id = R.id.linear_dollar100000;
      LinearLayout linearDollar100000 = findChildViewById(rootView, id);
      if (linearDollar100000 == null) {
        break missingId;
      }

      id = R.id.bnb10;
      ImageView bnb10 = findChildViewById(rootView, id);
      if (bnb10 == null) {
        break missingId;
      }

      id = R.id.textview_100000;
      TextView textview100000 = findChildViewById(rootView, id);
      if (textview100000 == null) {
        break missingId;
      }

      id = R.id.linear77;
      LinearLayout linear77 = findChildViewById(rootView, id);
      if (linear77 == null) {
        break missingId;
      }

      // Lookups are independent of each other. Reordering them changes only which missing id stops
      // binding first, not the result when all are found.
      id = R.id.linear_all_country1;
      LinearLayout linearAllCountry1 = findChildViewById(rootView, id);
      if (linearAllCountry1 == null) {
        break missingId;
      }

      id = R.id.linear_dollar200000;
      LinearLayout linearDollar200000 = findChildViewById(rootView, id);
      if (linearDollar200000 == null) {
        break missingId;
      }

      id = R.id.bnb20;
      ImageView bnb20 = findChildViewById(rootView, id);
      if (bnb20 == null) {
        break missingId;
      }

      id = R.id.textview_200000;
      TextView textview200000 = findChildViewById(rootView, id);
      if (textview200000 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview9;
      TextView textview9 = findChildViewById(rootView, id);
      if (textview9 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      // Final lookup. After it succeeds every local is assigned, which is why the constructor call
      // can only follow here.
      id = R.id.textview6;
      TextView textview6 = findChildViewById(rootView, id);
      if (textview6 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the top view of the bound tree to be one.
      // Another ViewGroup holding every id passes all lookups and throws ClassCastException here.
      return new WithdrawBinding((LinearLayout) rootView, linearMain, linear3, linear2, textview1,
          buttonRecord, linearGapi, linearBl, textview7, linearCoin, textviewCurrencyLeft,
          imageCoinMain, textviewCoinsRight, linearIndia, linearIn10000, imageviewUpi, textview10000,
          linear79, linearIn25000, imageviewUpi1, textview25000, linear84, linearDoller50000, bnb5,
          textview50000, linear72, linearAllCountry, linearDollar20000, bnb2, textview20000,
          linear85, linearDollar50000, bnb4, textviewe50000, linear87, linearDollar100000, bnb10,
          textview100000, linear77, linearAllCountry1, linearDollar200000, bnb20, textview200000,
          textview2, textview9, textview3, textview4, textview5, textview6);
    }
    // Reached only through a break, so every unsuccessful lookup ends in this same
    // IllegalStateException.
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
