/*
 * Plain holder of the day's cards; cardInfo stays null unless filled, so readers must check it.
 */
package unnamed;

import java.util.List;

/**
 * The day's scratch cards, as stored in the "scratch_info" preference (card_json when nothing is
 * stored).
 */
public class ScratchCardData {
    public List<Card> cardInfo;

    public static class Card {
        public int id;
        public boolean used;
        public boolean isCash;
        public int maxAward;
    }
}
