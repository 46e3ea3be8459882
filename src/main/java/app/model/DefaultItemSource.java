package app.model;

import kotlin.collections.EmptyList;

import kotlin.collections.EmptySet;

import java.util.List;
import java.util.Set;

public final class DefaultItemSource implements ItemSource {
    public final List<Item> items;
    public final Set<Item> itemSet;

    /**
     * The list is kept as given, not copied; the set and the extra list are the empty ones
     * (EmptySet and EmptyList), not taken from items.
     */
    public DefaultItemSource(List<Item> items) {
        EmptySet initialSet = EmptySet.INSTANCE;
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
