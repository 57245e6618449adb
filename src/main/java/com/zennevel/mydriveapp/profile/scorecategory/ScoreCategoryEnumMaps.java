/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements over ScoreCategoryRange and ScoreCategory. Three tables are indexed by
 * ScoreCategoryRange ordinals and map BAD, AVERAGE and EXPERT to 1, 2 and 3. Two tables are
 * indexed by ScoreCategory ordinals and map PACE and SMOOTHNESS to 1 and 2. Tables for the same
 * enum hold the same contents. Each table's length comes from values(), so any constant not
 * assigned here keeps Java's default of 0.
 */
package com.zennevel.mydriveapp.profile.scorecategory;

public final class ScoreCategoryEnumMaps {
    /**
     * This table is created in its declaration, which runs before the static block below, so the
     * block can write into it straight away; the other four tables are created inside the block.
     */
    public static final int[] $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating = new int[ScoreCategoryRange.values().length];
    public static final int[] $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType;
    public static final int[] $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$;
    public static final int[] $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$$;
    public static final int[] $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType$;

    static {
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating[ScoreCategoryRange.BAD.ordinal()] = 1;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating[ScoreCategoryRange.AVERAGE.ordinal()] = 2;
        // Example: reading this table at EXPERT.ordinal() yields 3, which selects the third case
        // of a switch keyed on it.
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating[ScoreCategoryRange.EXPERT.ordinal()] = 3;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType = new int[ScoreCategory.values().length];
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType[ScoreCategory.PACE.ordinal()] = 1;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType[ScoreCategory.SMOOTHNESS.ordinal()] = 2;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$ = new int[ScoreCategoryRange.values().length];
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$[ScoreCategoryRange.BAD.ordinal()] = 1;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$[ScoreCategoryRange.AVERAGE.ordinal()] = 2;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$[ScoreCategoryRange.EXPERT.ordinal()] = 3;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$$ = new int[ScoreCategoryRange.values().length];
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$$[ScoreCategoryRange.BAD.ordinal()] = 1;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$$[ScoreCategoryRange.AVERAGE.ordinal()] = 2;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreRating$$[ScoreCategoryRange.EXPERT.ordinal()] = 3;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType$ = new int[ScoreCategory.values().length];
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType$[ScoreCategory.PACE.ordinal()] = 1;
        $SwitchMap$com$zennevel$mydriveapp$profile$scorecategory$ScoreCategoryType$[ScoreCategory.SMOOTHNESS.ordinal()] = 2;
    }
}
