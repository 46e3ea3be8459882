/*
 * A clickable text span that hands a navigation target to Navigator when tapped and draws its text
 * in the blue background colour with no underline.
 */
package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrerex.cgjnz.R;

import app.report.StringKeys;
import app.ui.Navigator;

public final class FirstLinkLastSpan extends ClickableSpan {

    public final Context context;

    public FirstLinkLastSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String target = StringKeys.get("", "");
        Navigator.navigate(context, target);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);

        // Runs after the base class applies the link colour and underline, so these two lines
        // override both.
        paint.setColor(context.getResources().getColor(R.color.colorBackgroundBlue));
        paint.setUnderlineText(false);
    }

}
