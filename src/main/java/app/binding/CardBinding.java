/*
 * Wraps a layout whose root is itself a CardView, exposing that one view both through getRoot and
 * as the named field, with no child lookups.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView moveHouseUpcomingTipsCard;

  private CardBinding(CardView rootView, CardView moveHouseUpcomingTipsCard) {
    this.rootView = rootView;
    this.moveHouseUpcomingTipsCard = moveHouseUpcomingTipsCard;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Null input throws NullPointerException with message rootView; a non-null root that is not a
   * CardView fails the cast with ClassCastException instead.
   */
  public static CardBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView moveHouseUpcomingTipsCard = (CardView) rootView;
    return new CardBinding((CardView) rootView, moveHouseUpcomingTipsCard);
  }
}
