/*
 * Holds one placement rule parsed from JSON: a name, a show-every count, a repeat gap, a serve
 * flag and a limit that the listeners treat as minutes. No setter exists for limit, so it comes
 * from the parsed JSON or stays 0.
 */
package co.bravatra.commonlib.admob.models;

import serialization.JsonField;

public class CountItem {

    @JsonField("name")
    private final String name;

    @JsonField("count")
    private final int count;
    @JsonField("repeat")
    private final int repeat;
    @JsonField("serve")
    private final boolean serve;

    @JsonField("limit")
    private int limit;


    /**
     * Defaults to no repeat gap and serving enabled; limit stays 0, which the listeners treat as
     * no time block.
     */
    public CountItem(int count, String name) {
        this(count, name, 0, true);
    }

    public CountItem(int count, String name, int repeat, boolean serve) {
        this.name = name;
        this.count = count;
        this.repeat = repeat;
        this.serve = serve;
    }

    public int getCount() {
        return this.count;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        // Maps a missing name to an empty string, so the result is never null.
        return this.name != null ? this.name : "";
    }

    public int getRepeatGap() {
        return this.repeat;
    }

    public boolean isServeAble() {
        return this.serve;
    }

}
