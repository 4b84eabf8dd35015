/*
 * Ties the views of the invite layout to typed final fields. inflate builds the layout and hands
 * the root to bind. bind looks up each view by id below the root and throws if any is absent,
 * calling the private constructor only after that, so every field of a returned binding is
 * non-null. getRoot gives back the top-level LinearLayout to place on screen.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.protect.strings.runtime.decoder.StringDecoder;

public final class InviteBinding {

    public final Button bindButton;

    public final EditText referCodeInput;

    public final LinearLayout root;

    public final Button rulesButton;

    /**
     * Parameters are matched by position, and many share a type. Swapping two Button or TextView
     * arguments still compiles but binds the wrong view, so keep this order in step with the call
     * at the end of bind.
     */
    private InviteBinding(LinearLayout root, LinearLayout mainLayout, LinearLayout linearTwo, LinearLayout linearBox3, Button rulesButton, LinearLayout linearBox5, LinearLayout linearBox4, TextView textView1, TextView textView2, LinearLayout linearBox, TextView referCodeText, TextView textView3, LinearLayout linearBox1, TextView totalUserText, TextView textView4, LinearLayout linearBox2, EditText referCodeInput, LinearLayout linearNine, Button bindButton, LinearLayout linearSeven, Button inviteNowButton) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.linearTwo = linearTwo;
        this.linearBox3 = linearBox3;
        this.rulesButton = rulesButton;
        this.linearBox5 = linearBox5;
        this.linearBox4 = linearBox4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.linearBox = linearBox;
        this.referCodeText = referCodeText;
        this.textView3 = textView3;
        this.linearBox1 = linearBox1;
        this.totalUserText = totalUserText;
        this.textView4 = textView4;
        this.linearBox2 = linearBox2;
        this.referCodeInput = referCodeInput;
        this.linearNine = linearNine;
        this.bindButton = bindButton;
        this.linearSeven = linearSeven;
        this.inviteNowButton = inviteNowButton;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public final LinearLayout mainLayout;

    public final LinearLayout linearTwo;

    public final LinearLayout linearBox3;

    public final LinearLayout linearBox5;

    public final LinearLayout linearBox4;

    public final TextView textView1;

    public final TextView textView2;

    public final LinearLayout linearBox;

    public final TextView referCodeText;

    public final TextView textView3;

    public final LinearLayout linearBox1;

    public final TextView totalUserText;

    public final TextView textView4;

    public final LinearLayout linearBox2;

    public final LinearLayout linearNine;

    public final LinearLayout linearSeven;

    public final Button inviteNowButton;

    /**
     * The parent goes to the inflater so the root gets layout params from it, but attaching is
     * done by hand afterwards. With attachToParent true and a null parent, addView throws a
     * NullPointerException.
     */
    public static InviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot to a view tree
     * itself.
     */
    public static InviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Searches only the direct children's subtrees, not the parent itself
    private static <T extends View> T findChild(View parent, int id) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Children are tried in index order and the first non-null hit wins. With children A
            // and B where only B holds the id, A yields null and B's match is returned; if both
            // held it, A's would be taken. An id carried by the root itself is never found.
            for (int index = 0; index < group.getChildCount(); index++) {
                // The cast is unchecked, so a view of another type under this id surfaces as a
                // ClassCastException at the assignment in bind, not here.
                T result = (T) group.getChildAt(index).findViewById(id);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static InviteBinding bind(View root) {

        // A layout whose root is not a LinearLayout fails here with ClassCastException, before any
        // lookup runs.
        LinearLayout rootLayout = (LinearLayout) root;
        LinearLayout mainLayout = findChild(root, R.id.linear_main);
        LinearLayout linearTwo = findChild(root, R.id.linear2);
        LinearLayout linearBox3 = findChild(root, R.id.linear_box3);
        Button rulesButton = findChild(root, R.id.button_rules);
        LinearLayout linearBox5 = findChild(root, R.id.linear_box5);
        LinearLayout linearBox4 = findChild(root, R.id.linear_box4);
        TextView textView1 = findChild(root, R.id.textview1);
        TextView textView2 = findChild(root, R.id.textview2);
        LinearLayout linearBox = findChild(root, R.id.linear_box);
        TextView referCodeText = findChild(root, R.id.textview_refer_code);
        TextView textView3 = findChild(root, R.id.textview3);
        LinearLayout linearBox1 = findChild(root, R.id.linear_box1);
        TextView totalUserText = findChild(root, R.id.textview_total_user);
        TextView textView4 = findChild(root, R.id.textview4);
        LinearLayout linearBox2 = findChild(root, R.id.linear_box2);
        EditText referCodeInput = findChild(root, R.id.edittext_enter_refercode);
        LinearLayout linearNine = findChild(root, R.id.linear9);
        Button bindButton = findChild(root, R.id.button_bind);
        LinearLayout linearSeven = findChild(root, R.id.linear7);
        Button inviteNowButton = findChild(root, R.id.button_invite_now);

        // All twenty lookups are checked together. One absent id throws an IllegalStateException
        // with a message from StringDecoder, so a partly bound object never reaches the caller.
        if (mainLayout == null || linearTwo == null || linearBox3 == null || rulesButton == null || linearBox5 == null || linearBox4 == null || textView1 == null || textView2 == null || linearBox == null || referCodeText == null || textView3 == null || linearBox1 == null || totalUserText == null || textView4 == null || linearBox2 == null || referCodeInput == null || linearNine == null || bindButton == null || linearSeven == null || inviteNowButton == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return new InviteBinding(rootLayout, mainLayout, linearTwo, linearBox3, rulesButton, linearBox5, linearBox4, textView1, textView2, linearBox, referCodeText, textView3, linearBox1, totalUserText, textView4, linearBox2, referCodeInput, linearNine, bindButton, linearSeven, inviteNowButton);
    }
}
