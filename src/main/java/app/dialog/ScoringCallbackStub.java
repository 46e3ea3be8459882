/*
 * Implements WeightedScoringView.WeightedScoringListener and declares no members of its own.
 */
package app.dialog;

import com.elrerex.cgjnz.app.ui.view.WeightedScoringView;

public final class ScoringCallbackStub implements WeightedScoringView.WeightedScoringListener {

}
