/*
 * Supplies items in three forms: a set, a main list and an extra list.
 */
package app.model;

import java.util.List;
import java.util.Set;

public interface ItemSource {
    Set<Item> getItemSet();
    List<Item> getItems();
    List<Item> getExtraItems();
}
