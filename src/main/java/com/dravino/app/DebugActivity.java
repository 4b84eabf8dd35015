/*
 * Shows a read-only text screen built from a string extra of the launching intent. The first line
 * of that text is swapped for a preset text from messageMap, or dropped when it has no entry. The
 * remaining lines are then shown as they are, and a fixed fallback text is shown when the extra is
 * missing or empty. The result goes into a selectable TextView that scrolls both vertically and
 * sideways.
 */
package com.dravino.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.protect.strings.runtime.decoder.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class DebugActivity extends Activity {

    // Maps the first line of the passed message to the text shown in its place
    private static final Map<String, String> messageMap = new HashMap<String, String>() {{
        put(StringDecoder.decode(""), StringDecoder.decode(""));
        put(StringDecoder.decode(""), StringDecoder.decode(""));
        put(StringDecoder.decode(""), StringDecoder.decode(""));
        put(StringDecoder.decode(""), StringDecoder.decode(""));
        put(StringDecoder.decode(""), StringDecoder.decode(""));
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SpannableStringBuilder messageEx = new SpannableStringBuilder();

        Intent intent = getIntent();

        String message = "";

        if (intent != null) {
            // getStringExtra gives null when the extra is absent, so message can become null here
            // and the next check must test for null as well as empty.
            message = intent.getStringExtra(StringDecoder.decode(""));
        }

        if (message != null && !message.isEmpty()) {
            String[] messageLines = message.split("\n");
            String messageText = messageLines[0];

            // An unmatched first line is not shown at all; only a mapped first line replaces it.
            if (messageMap.containsKey(messageText)) {
                messageText = messageMap.get(messageText);
            } else {
                messageText = "";
            }

            if (!messageText.isEmpty()) {
                messageEx.append(messageText);
            }

            // Lines from index 1 on are each followed by a newline, but the mapped text gets none,
            // so for "K\na\nb" with K mapped to T the output is "Ta\nb\n".
            for (int lineNumber = 1; lineNumber < messageLines.length; lineNumber++) {
                messageEx.append(messageLines[lineNumber]);
                messageEx.append("\n");
            }
        } else {
            messageEx.append(StringDecoder.decode(""));
        }

        // The suffix is added to the existing title, not set in its place.
        setTitle(getTitle() + StringDecoder.decode(""));

        TextView textView = new TextView(this);
        textView.setText(messageEx);
        textView.setTextIsSelectable(true);

        // The TextView sits inside a ScrollView inside a HorizontalScrollView, so text that is
        // long or wide can be scrolled in both directions.
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        ScrollView scrollView = new ScrollView(this);

        horizontalScrollView.addView(scrollView);
        scrollView.addView(textView);

        setContentView(horizontalScrollView);
    }
}
