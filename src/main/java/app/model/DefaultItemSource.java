package app.model;

import kotlin.collections.EmptyList;

import F4.y_2;

import java.util.List;
import java.util.Set;

public final class DefaultItemSource implements ItemSource {
    public final List<Item> items;
    public final Set<Item> itemSet;

    /**
     * The list is kept as given, not copied; the set and the extra list are the empty ones (y_2.a and
     * EmptyList), not taken from items.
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
        return EmptyList.INSTANCE;
    }

    @Override
    public final Set<Item> getItemSet() {
        return this.itemSet;
    }
}
