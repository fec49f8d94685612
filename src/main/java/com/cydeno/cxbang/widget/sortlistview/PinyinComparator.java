/*
 * Orders rows by sort letter with the "#" group after every letter, then, within one letter, by
 * the case-insensitive pinyin spelling that CharacterParser gives for each name.
 */
package com.cydeno.cxbang.widget.sortlistview;

import java.util.Comparator;

/**
 * 按首字母A-Z排序，"#"排在最后；首字母相同时按名称的拼音排序
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        // Exactly one side is "#", and that side sorts last.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int c = o1.getSortLetters().compareTo(o2.getSortLetters());
        if (c != 0) {
            return c;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareToIgnoreCase(parser.getSelling(o2.getName()));
    }
}
