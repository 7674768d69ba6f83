/*
 * Predicate, usable with streams or removeIf, that matches a CountItem by its name.
 */
package co.bravatra.commonlib.admob;

import java.util.function.Predicate;

import co.bravatra.commonlib.admob.models.CountItem;

/**
 * Matches the CountItem with the given name.
 */
public final class ItemNamePredicate implements Predicate {
    public final String name;
    public final int mode;

    public ItemNamePredicate(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    @Override
    public final boolean test(Object item) {
        // Calling equals on the stored name makes a null item name simply not match. Input that is
        // not a CountItem throws ClassCastException.
        return this.name.equals(((CountItem) item).getName());
    }
}
