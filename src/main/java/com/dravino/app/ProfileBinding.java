/*
 * Ties the fifty views of the profile layout, plus its RelativeLayout root, to final fields.
 * inflate builds the layout and passes the root to bind. bind casts the root, looks up every view
 * by id among the root's descendants, and throws if any lookup came back null. Only then does it
 * call the private constructor, so each field of a returned binding is non-null, and getRoot hands
 * back the root for display.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.protect.strings.runtime.decoder.StringDecoder;

public final class ProfileBinding {

    /**
     * The root is a RelativeLayout, so getRoot and bind work with that type rather than the
     * LinearLayout used by the other bindings.
     */
    public final RelativeLayout root;

    public final LinearLayout linearMain;

    public final LinearLayout linear79;

    public final RelativeLayout relativelayout2;

    public final ImageView imageview69;

    public final LinearLayout linear80;

    public final TextView textviewEmail;

    public final LinearLayout linear81;

    public final TextView textviewUserId;

    public final LinearLayout linearInwith;

    public final TextView textview65;

    /**
     * Filled from the local withdrawButton in bind; the two names refer to the same view found
     * under button_withdraw1.
     */
    public final Button buttonWithdraw1;

    public final LinearLayout linear83;

    public final TextView textviewTotalBalance;

    public final LinearLayout linear84;

    public final LinearLayout linear4;

    public final LinearLayout linear86;

    public final TextView textview67;

    public final TextView textview68;

    public final TextView textviewTotalInviteBalance;

    public final LinearLayout linear3;

    public final LinearLayout linear89;

    public final TextView textview70;

    public final TextView textview71;

    public final TextView textviewTotalTaskAmount;

    public final LinearLayout linear2;

    public final TextView textview73;

    public final LinearLayout linear92;

    public final LinearLayout linearInv;

    public final ImageView imageviewInv;

    public final TextView textview74;

    public final LinearLayout linear103;

    public final LinearLayout linear94;

    public final ImageView imageviewTelegram;

    public final TextView textview75;

    public final LinearLayout linear1;

    public final TextView textview76;

    public final LinearLayout linear96;

    public final LinearLayout linear97;

    public final ImageView imageviewContact;

    public final TextView textview79;

    public final LinearLayout linear98;

    public final ImageView imageviewFeedback;

    public final TextView textview77;

    public final LinearLayout linear99;

    public final ImageView imageviewPrivacy;

    public final TextView textview80;

    public final LinearLayout linear100;

    public final LinearLayout linear101;

    public final ImageView imageviewTerms;

    public final TextView textview81;

    /**
     * Fifty-one parameters are matched by position, and most share a type with their neighbours.
     * Swapping, say, textview67 and textview68 in the call at the end of bind compiles without
     * complaint but stores each view in the other's field. Any added view needs a field, a
     * parameter here, a lookup, a null test and an argument, all in matching order.
     */
    private ProfileBinding(RelativeLayout root, LinearLayout linearMain, LinearLayout linear79, RelativeLayout relativelayout2, ImageView imageview69, LinearLayout linear80, TextView textviewEmail, LinearLayout linear81, TextView textviewUserId, LinearLayout linearInwith, TextView textview65, Button buttonWithdraw1, LinearLayout linear83, TextView textviewTotalBalance, LinearLayout linear84, LinearLayout linear4, LinearLayout linear86, TextView textview67, TextView textview68, TextView textviewTotalInviteBalance, LinearLayout linear3, LinearLayout linear89, TextView textview70, TextView textview71, TextView textviewTotalTaskAmount, LinearLayout linear2, TextView textview73, LinearLayout linear92, LinearLayout linearInv, ImageView imageviewInv, TextView textview74, LinearLayout linear103, LinearLayout linear94, ImageView imageviewTelegram, TextView textview75, LinearLayout linear1, TextView textview76, LinearLayout linear96, LinearLayout linear97, ImageView imageviewContact, TextView textview79, LinearLayout linear98, ImageView imageviewFeedback, TextView textview77, LinearLayout linear99, ImageView imageviewPrivacy, TextView textview80, LinearLayout linear100, LinearLayout linear101, ImageView imageviewTerms, TextView textview81) {
        this.root = root;
        this.linearMain = linearMain;
        this.linear79 = linear79;
        this.relativelayout2 = relativelayout2;
        this.imageview69 = imageview69;
        this.linear80 = linear80;
        this.textviewEmail = textviewEmail;
        this.linear81 = linear81;
        this.textviewUserId = textviewUserId;
        this.linearInwith = linearInwith;
        this.textview65 = textview65;
        this.buttonWithdraw1 = buttonWithdraw1;
        this.linear83 = linear83;
        this.textviewTotalBalance = textviewTotalBalance;
        this.linear84 = linear84;
        this.linear4 = linear4;
        this.linear86 = linear86;
        this.textview67 = textview67;
        this.textview68 = textview68;
        this.textviewTotalInviteBalance = textviewTotalInviteBalance;
        this.linear3 = linear3;
        this.linear89 = linear89;
        this.textview70 = textview70;
        this.textview71 = textview71;
        this.textviewTotalTaskAmount = textviewTotalTaskAmount;
        this.linear2 = linear2;
        this.textview73 = textview73;
        this.linear92 = linear92;
        this.linearInv = linearInv;
        this.imageviewInv = imageviewInv;
        this.textview74 = textview74;
        this.linear103 = linear103;
        this.linear94 = linear94;
        this.imageviewTelegram = imageviewTelegram;
        this.textview75 = textview75;
        this.linear1 = linear1;
        this.textview76 = textview76;
        this.linear96 = linear96;
        this.linear97 = linear97;
        this.imageviewContact = imageviewContact;
        this.textview79 = textview79;
        this.linear98 = linear98;
        this.imageviewFeedback = imageviewFeedback;
        this.textview77 = textview77;
        this.linear99 = linear99;
        this.imageviewPrivacy = imageviewPrivacy;
        this.textview80 = textview80;
        this.linear100 = linear100;
        this.linear101 = linear101;
        this.imageviewTerms = imageviewTerms;
        this.textview81 = textview81;
    }

    /**
     * Returns the same RelativeLayout object that bind received. It is the view to attach to a
     * parent or set as content.
     */
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The parent goes to the inflater so the root takes layout params from it, while attaching is
     * done by hand afterwards. Passing attachToParent true with a null parent makes addView throw
     * a NullPointerException.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent and does not attach, so the caller places getRoot into a view tree
     * itself.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Searches only the direct children's subtrees, not the parent itself
    private static <T extends View> T findChild(View parent, int id) {
        // bind casts the root to RelativeLayout before any lookup, so on that path this test
        // always passes; a root that is not a ViewGroup only yields null when findChild is reached
        // some other way.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Children are tried in index order and the first non-null hit wins. With children A
            // and B where only B holds the id, A yields null and B's view is returned. If both
            // held it, A's would be taken, and an id on the root itself is never matched.
            for (int index = 0; index < group.getChildCount(); index++) {
                // The cast is unchecked, so a view of the wrong type under an id fails with
                // ClassCastException at the assignment in bind rather than here.
                T result = (T) group.getChildAt(index).findViewById(id);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static ProfileBinding bind(View root) {

        // A layout whose root is not a RelativeLayout throws ClassCastException here, before any
        // lookup.
        RelativeLayout rootLayout = (RelativeLayout) root;
        // Each lookup starts a fresh search from the root's children, so the fifty calls walk the
        // tree fifty times. Their order does not change the results, which depend only on the
        // first-matching-child rule in findChild.
        LinearLayout linearMain = findChild(root, R.id.linear_main);
        LinearLayout linear79 = findChild(root, R.id.linear79);
        RelativeLayout relativelayout2 = findChild(root, R.id.relativelayout2);
        ImageView imageview69 = findChild(root, R.id.imageview69);
        LinearLayout linear80 = findChild(root, R.id.linear80);
        TextView textviewEmail = findChild(root, R.id.textview_email);
        LinearLayout linear81 = findChild(root, R.id.linear81);
        TextView textviewUserId = findChild(root, R.id.textview_user_id);
        LinearLayout linearInwith = findChild(root, R.id.linear_inwith);
        TextView textview65 = findChild(root, R.id.textview65);
        // The local is named withdrawButton but is stored into the buttonWithdraw1 field; the null
        // test below checks this local.
        Button withdrawButton = findChild(root, R.id.button_withdraw1);
        LinearLayout linear83 = findChild(root, R.id.linear83);
        TextView textviewTotalBalance = findChild(root, R.id.textview_total_balance);
        LinearLayout linear84 = findChild(root, R.id.linear84);
        LinearLayout linear4 = findChild(root, R.id.linear4);
        LinearLayout linear86 = findChild(root, R.id.linear86);
        TextView textview67 = findChild(root, R.id.textview67);
        TextView textview68 = findChild(root, R.id.textview68);
        TextView textviewTotalInviteBalance = findChild(root, R.id.textview_total_invite_balance);
        LinearLayout linear3 = findChild(root, R.id.linear3);
        LinearLayout linear89 = findChild(root, R.id.linear89);
        TextView textview70 = findChild(root, R.id.textview70);
        TextView textview71 = findChild(root, R.id.textview71);
        TextView textviewTotalTaskAmount = findChild(root, R.id.textview_total_task_amount);
        LinearLayout linear2 = findChild(root, R.id.linear2);
        TextView textview73 = findChild(root, R.id.textview73);
        LinearLayout linear92 = findChild(root, R.id.linear92);
        LinearLayout linearInv = findChild(root, R.id.linear_inv);
        ImageView imageviewInv = findChild(root, R.id.imageview_inv);
        TextView textview74 = findChild(root, R.id.textview74);
        LinearLayout linear103 = findChild(root, R.id.linear103);
        LinearLayout linear94 = findChild(root, R.id.linear94);
        // Ids and field names are linked only by lines like these, so renaming an id in the layout
        // means editing the matching lookup here.
        ImageView imageviewTelegram = findChild(root, R.id.imageview_telegram);
        TextView textview75 = findChild(root, R.id.textview75);
        LinearLayout linear1 = findChild(root, R.id.linear1);
        TextView textview76 = findChild(root, R.id.textview76);
        LinearLayout linear96 = findChild(root, R.id.linear96);
        LinearLayout linear97 = findChild(root, R.id.linear97);
        ImageView imageviewContact = findChild(root, R.id.imageview_contact);
        TextView textview79 = findChild(root, R.id.textview79);
        LinearLayout linear98 = findChild(root, R.id.linear98);
        ImageView imageviewFeedback = findChild(root, R.id.imageview_feedback);
        TextView textview77 = findChild(root, R.id.textview77);
        LinearLayout linear99 = findChild(root, R.id.linear99);
        ImageView imageviewPrivacy = findChild(root, R.id.imageview_privacy);
        TextView textview80 = findChild(root, R.id.textview80);
        LinearLayout linear100 = findChild(root, R.id.linear100);
        LinearLayout linear101 = findChild(root, R.id.linear101);
        ImageView imageviewTerms = findChild(root, R.id.imageview_terms);
        TextView textview81 = findChild(root, R.id.textview81);

        // All fifty lookups are tested in one condition. A single absent id throws an
        // IllegalStateException with a message from StringDecoder, and no binding is built.
        if (linearMain == null || linear79 == null || relativelayout2 == null || imageview69 == null || linear80 == null || textviewEmail == null || linear81 == null || textviewUserId == null || linearInwith == null || textview65 == null || withdrawButton == null || linear83 == null || textviewTotalBalance == null || linear84 == null || linear4 == null || linear86 == null || textview67 == null || textview68 == null || textviewTotalInviteBalance == null || linear3 == null || linear89 == null || textview70 == null || textview71 == null || textviewTotalTaskAmount == null || linear2 == null || textview73 == null || linear92 == null || linearInv == null || imageviewInv == null || textview74 == null || linear103 == null || linear94 == null || imageviewTelegram == null || textview75 == null || linear1 == null || textview76 == null || linear96 == null || linear97 == null || imageviewContact == null || textview79 == null || linear98 == null || imageviewFeedback == null || textview77 == null || linear99 == null || imageviewPrivacy == null || textview80 == null || linear100 == null || linear101 == null || imageviewTerms == null || textview81 == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Arguments follow the constructor's parameter order one for one, starting with the cast
        // root.
        return new ProfileBinding(rootLayout, linearMain, linear79, relativelayout2, imageview69, linear80, textviewEmail, linear81, textviewUserId, linearInwith, textview65, withdrawButton, linear83, textviewTotalBalance, linear84, linear4, linear86, textview67, textview68, textviewTotalInviteBalance, linear3, linear89, textview70, textview71, textviewTotalTaskAmount, linear2, textview73, linear92, linearInv, imageviewInv, textview74, linear103, linear94, imageviewTelegram, textview75, linear1, textview76, linear96, linear97, imageviewContact, textview79, linear98, imageviewFeedback, textview77, linear99, imageviewPrivacy, textview80, linear100, linear101, imageviewTerms, textview81);
    }
}
