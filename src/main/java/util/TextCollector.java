/*
 * Walks a view tree depth first and adds the text of every non-empty TextView to the given sorted
 * set. Repeated texts therefore collapse into one entry, and the set orders them alphabetically
 * rather than by layout.
 */
package util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.TreeSet;

/** Gathers the texts shown under a view. */
public final class TextCollector {

    public static void collectTexts(ViewGroup group, TreeSet<String> texts) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                CharSequence text = ((TextView) child).getText();
                if (text != null && text.length() > 0) texts.add(text.toString());
            } else if (child instanceof ViewGroup) {
                collectTexts((ViewGroup) child, texts);
            }
        }
    }
}
