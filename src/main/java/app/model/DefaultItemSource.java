package app.model;

import F4.w_2;

import F4.y_2;

import java.util.List;
import java.util.Set;

public final class DefaultItemSource implements ItemSource {
    public final List<Item> items;
    public final Set<Item> itemSet;

    /**
     * The list is kept as given, not copied; the set and the extra list come from y_2.a and w_2.a,
     * not from items.
     */
    public DefaultItemSource(List<Item> items) {
        y_2 initialSet = y_2.a;
        this.items = items;
        this.itemSet = initialSet;
    }

    @Override
    public final List<Item> getItems() {
        return this.items;
    }

    @Override
    public final List<Item> getExtraItems() {
        return w_2.a;
    }

    @Override
    public final Set<Item> getItemSet() {
        return this.itemSet;
    }
}
