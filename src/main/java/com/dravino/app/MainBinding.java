/*
 * Binds the main layout's LinearLayout root and four views below it to final fields. inflate
 * creates the layout and defers to bind, which finds each view among the root's descendants and
 * throws before construction if one is absent, so a returned object has no null fields.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.protect.strings.runtime.decoder.StringDecoder;

public final class MainBinding {
    public final LinearLayout regLayout;

    public final ImageView imagePoint;

    public final TextView header;

    public final LinearLayout signInLayout;

    public final LinearLayout rootView;

    private MainBinding(LinearLayout root, LinearLayout regLayout, ImageView imagePoint, TextView header, LinearLayout signInLayout) {
        this.rootView = root;
        this.regLayout = regLayout;
        this.imagePoint = imagePoint;
        this.header = header;
        this.signInLayout = signInLayout;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent but attached by hand, so attachToParent true
        // needs a non-null parent, otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Searches only the direct children's subtrees, not the parent itself
    private static <T extends View> T findChild(View parent, int id) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Walks the children in index order and returns the first subtree that holds the id;
            // later duplicates are ignored.
            for (int index = 0; index < group.getChildCount(); index++) {
                T result = (T) group.getChildAt(index).findViewById(id);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static MainBinding bind(View root) {

        // A root that is not a LinearLayout fails here with ClassCastException, before any lookup.
        LinearLayout rootLayout = (LinearLayout) root;
        LinearLayout regLayout = findChild(root, R.id.linear);
        ImageView imagePoint = findChild(root, R.id.imageview1);
        // If the root itself carried one of these ids, the lookup would still return null, because
        // findChild only walks the children's subtrees.
        TextView header = findChild(root, R.id.textview2);
        LinearLayout signInLayout = findChild(root, R.id.signin);

        // If any of the four is absent, an IllegalStateException is thrown with a message from
        // StringDecoder.
        if (regLayout == null || imagePoint == null || header == null || signInLayout == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return new MainBinding(rootLayout, regLayout, imagePoint, header, signInLayout);
    }
}
