/*
 * Binds the record layout's LinearLayout root, two inner LinearLayouts, a TextView and a ListView
 * to final fields. inflate builds the layout and defers to bind, which finds each view below the
 * root and throws before construction if any is absent, so a returned binding never holds a null
 * field.
 */
package com.dravino.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.protect.strings.runtime.decoder.StringDecoder;

public final class RecordBinding {

    public final LinearLayout root;

    public final LinearLayout linearGap;

    public final ListView listviewRecord;

    public final LinearLayout mainLayout;

    public final TextView textView1;

    /**
     * Parameters run root, gap, main, text, list, matching the call in bind. The ListView comes
     * last and is stored as listviewRecord.
     */
    private RecordBinding(LinearLayout root, LinearLayout linearGap, LinearLayout mainLayout, TextView textView1, ListView listView) {
        this.root = root;
        this.linearGap = linearGap;
        this.mainLayout = mainLayout;
        this.textView1 = textView1;
        this.listviewRecord = listView;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static RecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent but attached by hand, so attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Searches only the direct children's subtrees, not the parent itself
    private static <T extends View> T findChild(View parent, int id) {
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Tries children in index order and returns the first subtree holding the id; an id on
            // the root itself is never matched.
            for (int index = 0; index < group.getChildCount(); index++) {
                T result = (T) group.getChildAt(index).findViewById(id);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public static RecordBinding bind(View root) {

        // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
        LinearLayout rootLayout = (LinearLayout) root;
        LinearLayout linearGap = findChild(root, R.id.linear_gap);
        LinearLayout mainLayout = findChild(root, R.id.linear_main);
        TextView textView1 = findChild(root, R.id.textview1);
        // Found under the id listview1 and stored as listviewRecord.
        ListView listviewRecord = findChild(root, R.id.listview1);

        // If any of the four views is absent, an IllegalStateException is thrown with a message
        // from StringDecoder.
        if (linearGap == null || mainLayout == null || textView1 == null || listviewRecord == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return new RecordBinding(rootLayout, linearGap, mainLayout, textView1, listviewRecord);
    }
}
