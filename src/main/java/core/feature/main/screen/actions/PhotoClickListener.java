/*
 * Toggles the card on each tap. A VISIBLE card becomes GONE, and an INVISIBLE card counts as
 * hidden and becomes VISIBLE.
 */
package core.feature.main.screen.actions;

import android.view.View;

import androidx.cardview.widget.CardView;

/** Shows or hides the wallpaper card. */
public final class PhotoClickListener implements View.OnClickListener {
    public final CardView card;

    @Override
    public final void onClick(View view) {
        card.setVisibility(card.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public PhotoClickListener(CardView card) {
        this.card = card;
    }
}
