/*
 * Implements MusicStyle2SIgnView.SignListener without adding behaviour of its own.
 */
package app.dialog;

import com.elrerex.cgjnz.app.ui.view.MusicStyle2SIgnView;

public final class StyleSignListener implements MusicStyle2SIgnView.SignListener {
}
