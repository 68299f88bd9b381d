package com.selretro.library;

public final class R {
    public static final class styleable {
        public static final int[] StaggeredGridView = {
                0x7f010273, 0x7f010274, 0x7f010275
        };
        public static final int StaggeredGridView_drawSelectorOnTop = 0;
        public static final int StaggeredGridView_itemMargin = 2;
        public static final int StaggeredGridView_numColumns = 1;
    }
}
