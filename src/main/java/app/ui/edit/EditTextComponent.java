/*
 * Declarative edit-text component. Attribute key/value pairs arrive through dk(String, String) and
 * are parsed into fields. dk() creates an AttachAwareEditText and registers this component as its
 * lifecycle callback, and yp() pushes every stored field onto that EditText. Parsed values only
 * reach the view when yp() runs, so attributes set later take effect on the next yp().
 */
package app.ui.edit;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import app.util.ColorUtils;

public final class EditTextComponent extends com.bytedance.adsdk.ugeno.yp.b {
    public int inputType;
    public String text;
    public float textSize;
    public int textColor;
    public int lines;
    public int maxLines;
    public String hint;
    public int gravity;

    public EditTextComponent(Context context) {
        super(context);
        // No line limit unless a maxLines attribute is given.
        maxLines = Integer.MAX_VALUE;
        // Default gravity is 2, the same value used for unrecognised textAlign values.
        gravity = 2;
        inputType = InputType.TYPE_CLASS_TEXT;
    }

    /**
     * Creates a new view on each call and registers this component as its callback, so measure,
     * layout and focus events return to this object.
     */
    @Override
    public View dk() {
        AttachAwareEditText editText = new AttachAwareEditText(yp_3);
        editText.listener = this;
        return editText;
    }

    /**
     * Pushes every field on each call, whether or not its attribute was ever supplied. textSize is
     * applied in density-independent pixels.
     */
    @Override
    public void yp() {
        super.yp();
        ((EditText) a).setInputType(inputType);
        ((EditText) a).setText(text);
        ((EditText) a).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((EditText) a).setTextColor(textColor);
        ((EditText) a).setLines(lines);
        ((EditText) a).setMaxLines(maxLines);
        ((EditText) a).setGravity(gravity);
        ((EditText) a).setHint(hint);
    }

    /**
     * content is matched as the attribute key and attrName is used as its value; for example,
     * ("lines", "3") sets lines to 3. Empty keys are ignored. The superclass sees every non-empty
     * pair first, and keys not listed here are left to it alone.
     */
    @Override
    public void dk(String content, String attrName) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        super.dk(content, attrName);
        switch (content) {
            case "textAlign":
                switch (attrName) {
                    case "left":
                        gravity = Gravity.LEFT;
                        break;
                    case "center":
                        gravity = Gravity.CENTER;
                        break;
                    case "right":
                        gravity = Gravity.RIGHT;
                        break;
                    default:
                        gravity = 2;
                        break;
                }
                break;
            case "textSize":
                // A non-numeric value throws NumberFormatException, which is not caught here. The
                // same applies to lines and maxLines.
                textSize = Float.parseFloat(attrName);
                break;
            case "textColor":
                // Color.BLACK is passed as the fallback argument for the parsed value.
                textColor = ColorUtils.parseColor(attrName, Color.BLACK);
                break;
            case "text":
                text = attrName;
                break;
            case "lines":
                lines = Integer.parseInt(attrName);
                break;
            case "hint":
                hint = attrName;
                break;
            case "maxLines":
                maxLines = Integer.parseInt(attrName);
                break;
            case "inputType":
                switch (attrName) {
                    case "password":
                        // Combines the text class with the password variation so that input is
                        // masked.
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        break;
                    case "number":
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        break;
                    // "text" and any unrecognised value share the plain-text type. Case order
                    // makes no difference in a switch.
                    case "text":
                    default:
                        inputType = InputType.TYPE_CLASS_TEXT;
                        break;
                    case "phone":
                        inputType = InputType.TYPE_CLASS_PHONE;
                        break;
                    case "email":
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                        break;
                }
                break;
        }
    }
}
